/*
 * Stateless arithmetic: a percentage rounded down, and a short decimal string.
 */
package app.base.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Numbers shown with gifts and rewards: the share of a gift still left, and a reward amount.
 */
public final class GiftHelper {

    private GiftHelper() {
    }

    /**
     * The remaining count as a whole percent of the total, rounded down: 37 of 200 gives 18. A total
     * of 0 gives 0.
     */
    public static int calculateRatio(int remain, int total) {
        if (total <= 0) {
            return 0;
        }
        // Multiplies as long, so a remain near Integer.MAX_VALUE cannot overflow before the
        // division.
        return (int) (remain * 100L / total);
    }

    /** The number with at most 2 decimals and no trailing zeros: 1.5f gives "1.5", 2f gives "2". */
    public static String formatNumber(float number) {
        // Going through Float.toString keeps 0.1f as 0.1 instead of its binary expansion; 1.005f
        // then rounds HALF_UP to 1.01.
        return new BigDecimal(Float.toString(number)).setScale(2, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }
}
