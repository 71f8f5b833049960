/*
 * Turns byte counts into readable size texts by handing them to SizeFormatter and fixing the
 * number of decimals for each use: one for speeds, which also get "/s" appended, two for package
 * sizes, or the caller's choice.
 */
package common.base.util;

import app.base.util.SizeFormatter;

/**
 * Texts of download sizes and speeds.
 */
public final class FormatUtils {

	private FormatUtils() {
	}

	/**
	 * Bytes per second, e.g. "1.2MB/s".
	 */
	public static String formatSpeed(long bytesPerSecond) {
		return SizeFormatter.format(bytesPerSecond, 1) + "/s";
	}

	public static String formatSize(long bytes, int decimals) {
		return SizeFormatter.format(bytes, decimals);
	}

	/**
	 * A package size with two decimals.
	 */
	public static String formatFileSize(long bytes) {
		return SizeFormatter.format(bytes, 2);
	}
}
