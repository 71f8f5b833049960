/*
 * One static comparison, used to decide whether an installed version is older than an offered one.
 */
package app.common.util;

/**
 * Compares version names such as "1.2.10".
 */
public class VersionUtils {

	/**
	 * Compares the dot-separated parts in turn, numerically where both are numbers and as text
	 * otherwise; a missing part counts as 0 ("1.2" equals "1.2.0").
	 *
	 * @return negative when v1 is lower, 0 when equal, positive when higher
	 */
	public static int compareVersion(String v1, String v2) {
		// A null version gives no parts, so it compares equal to "0" and "0.0".
		String[] a = v1 == null ? new String[0] : v1.trim().split("\\.");
		String[] b = v2 == null ? new String[0] : v2.trim().split("\\.");
		for (int i = 0; i < Math.max(a.length, b.length); i++) {
			String x = i < a.length ? a[i] : "0";
			String y = i < b.length ? b[i] : "0";
			int result;
			try {
				result = Long.compare(Long.parseLong(x), Long.parseLong(y));
			} catch (NumberFormatException e) {
				// The text fallback applies per part only. Example: "1.10" against "1.9b" compares
				// "10" with "9b" as text, and '1' sorts before '9', so v1 counts as lower.
				result = x.compareTo(y);
			}
			if (result != 0) {
				return result;
			}
		}
		return 0;
	}
}
