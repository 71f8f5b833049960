/*
 * Finds a package's installed APK path through PackageManager and hashes that file with
 * FileMd5Utils.
 */
package com.base.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.File;

import app.base.util.FileMd5Utils;

/**
 * Facts about installed packages.
 */
public final class ApkUtils {

	private ApkUtils() {
	}

	/**
	 * MD5 of the installed APK file of the package, or null when it is not installed or its file
	 * can't be read.
	 */
	public static String getInstalledMd5(Context context, String packageName) {
		// Any exception, including the name-not-found one PackageManager throws for a missing
		// package, becomes null.
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
			return info.sourceDir == null ? null : FileMd5Utils.getFileMd5(new File(info.sourceDir));
		} catch (Exception e) {
			return null;
		}
	}
}
