/*
 * Contract for an object that shows a folder from a Bundle, resolves content and starts
 * activities.
 */
package com.calvator;

import android.content.ContentResolver;
import android.content.Intent;
import android.os.Bundle;

public interface ICalvaTorOpenFolder {

	void showFolder(final Bundle bundle);
	ContentResolver getContentResolver();
	void startActivity(Intent intent);
}
