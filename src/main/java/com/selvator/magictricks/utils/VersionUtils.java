/*
 * Reports whether the device runs API level 16 (Jelly Bean) or newer.
 */
package com.selvator.magictricks.utils;

import android.os.Build;

public class VersionUtils {

	public static boolean isJellyBeanOrLater() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
	}

}
