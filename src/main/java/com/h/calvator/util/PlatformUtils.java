/*
 * Picks an IPlatformUtils implementation for the running API level and caches one shared instance.
 */
package com.h.calvator.util;

import android.os.Build;

import com.h.calvator.util.impl.EclairPlatformUtils;
import com.h.calvator.util.impl.GingerbreadPlatformUtils;
import com.h.calvator.util.impl.Honeycomb13PlatformUtils;
import com.h.calvator.util.impl.HoneycombPlatformUtils;

public class PlatformUtils {

	private static IPlatformUtils instance;

	public static IPlatformUtils createPlatformUtils() {
		// Build.VERSION.SDK is a string. The first matching branch wins, e.g. level 12 gets
		// HoneycombPlatformUtils and level 8 gets EclairPlatformUtils.
		int platformVersion = Integer.parseInt(Build.VERSION.SDK);
		if (platformVersion >= 13) {
			return new Honeycomb13PlatformUtils();
		} else if (platformVersion >= 11) {
			return new HoneycombPlatformUtils();
		} else if (platformVersion >= 9) {
			return new GingerbreadPlatformUtils();
		} else {
			return new EclairPlatformUtils();
		}
	}

	public static IPlatformUtils getInstance() {
		// Created on the first call and reused afterwards.
		if (instance == null) {
			instance = createPlatformUtils();
		}
		return instance;
	}
}
