package com.h.calvator.util.impl;

import android.content.SharedPreferences;

/**
 * Class containing platform specific access to platform implementation. This is
 * introduced because some methods use platform specific APIs which are not
 * available on earlier versions.
 * 
 */
public class GingerbreadPlatformUtils extends EclairPlatformUtils {

	/* @see com.h.calvator.util.IPlatformUtils#applyEdits(android.content.SharedPreferences.Editor) */
	@Override
	public final void applyEdits(SharedPreferences.Editor editor) {
		// apply() writes asynchronously; fall back to commit() where it is missing
		try {
			editor.apply();
		} catch (NoSuchMethodError e) {
			// NoSuchMethodError means apply() is absent at runtime. The base commit() then writes
			// synchronously.
			super.applyEdits(editor);
		}
	}

}
