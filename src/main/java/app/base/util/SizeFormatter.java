/*
 * Divides by 1024 until the value fits a unit, formats it with the asked decimals, and then trims
 * trailing zeros.
 */
package app.base.util;

import java.util.Locale;

/**
 * Byte counts as text in B, KB, MB or GB (steps of 1024).
 */
public final class SizeFormatter {

	private static final String[] UNITS = {"B", "KB", "MB", "GB"};

	private SizeFormatter() {
	}

	/**
	 * decimals places after the point, trailing zeros dropped: format(1572864, 2) gives "1.5MB".
	 */
	public static String format(long bytes, int decimals) {
		// Negative sizes show as 0B.
		double value = Math.max(0, bytes);
		int unit = 0;
		// Stops at GB, so 2 TB shows as 2048GB.
		while (value >= 1024 && unit < UNITS.length - 1) {
			value /= 1024;
			unit++;
		}
		// Locale.US keeps the decimal point as '.', which the trimming below looks for; a negative
		// decimals counts as 0.
		String text = String.format(Locale.US, "%." + Math.max(0, decimals) + "f", value);
		// Only trimmed when there is a point, so 100 with 0 decimals keeps its zeros.
		if (text.contains(".")) {
			// Zeros first, then a bare point: "1.50" gives "1.5" and "2.00" gives "2".
			text = text.replaceAll("0+$", "").replaceAll("\\.$", "");
		}
		return text + UNITS[unit];
	}
}
