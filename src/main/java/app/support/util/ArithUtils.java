/*
 * Works on the given strings through BigDecimal, so no binary rounding creeps in.
 */
package app.support.util;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic on numbers given as text, for prices typed by the user.
 */
public final class ArithUtils {

    private ArithUtils() {
    }

    /** The exact product of two decimal numbers: mul("12.34", "100") gives "1234.00". */
    public static String mul(String a, String b) {
        // Scales add up, hence the two decimals in "1234.00"; non-numeric text throws
        // NumberFormatException.
        return new BigDecimal(a).multiply(new BigDecimal(b)).toPlainString();
    }
}
