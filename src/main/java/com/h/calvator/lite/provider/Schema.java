/*
 * Exposes the content authority, taken from this package's name, and the base content URI built
 * from that authority.
 */
package com.h.calvator.lite.provider;

import android.net.Uri;

import com.h.calvator.provider.AbstractSchema;

public class Schema extends AbstractSchema {
	public final static String	authority	= com.h.calvator.lite.provider.Schema.class.getPackage().getName();
	public static final Uri		contentUri	= Uri.parse("content://" + authority);

}
