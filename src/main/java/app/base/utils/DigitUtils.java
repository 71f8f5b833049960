/*
 * Formats numbers for display with a fixed count of decimals.
 */
package app.base.utils;

import java.util.Locale;

/**
 * Number formatting helpers.
 */
public final class DigitUtils {

    private DigitUtils() {
    }

    /** The value with exactly one decimal, rounded half up: 8.46 gives "8.5", 8 gives "8.0". */
    public static String floatToOneDecimalMust(float value) {
        // Locale.US keeps the decimal separator a dot on devices whose locale writes a comma.
        return String.format(Locale.US, "%.1f", value);
    }
}
