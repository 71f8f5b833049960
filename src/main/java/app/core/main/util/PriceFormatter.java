/*
 * Converts fen amounts to yuan text. Both format overloads and parsePrice feed a BigDecimal into
 * toYuan, which shifts the decimal point two places left and rounds to the requested number of
 * decimals.
 */
package app.core.main.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Turns amounts in fen (1/100 yuan), as the server sends them, into yuan text for display, with a
 * fixed number of decimals: 1250 with 2 decimals gives "12.50", 0 gives "0.00".
 */
public final class PriceFormatter {

    private PriceFormatter() {
    }

    /** The fen amount as yuan with the given number of decimals, rounded half up. */
    public static String format(long fen, int decimals) {
        return toYuan(BigDecimal.valueOf(fen), decimals);
    }

    /** The fen amount as yuan with the given number of decimals, rounded half up. */
    public static String format(double fen, int decimals) {
        return toYuan(BigDecimal.valueOf(fen), decimals);
    }

    /** The wallet balance in fen as yuan text with 2 decimals, as the mine tab shows it. */
    public static String parsePrice(float fen) {
        return format(fen, 2);
    }

    private static String toYuan(BigDecimal fen, int decimals) {
        // Shift first, then round half up. For example, 1255 fen with 1 decimal is 12.55, shown as
        // "12.6", and -1255 gives "-12.6".
        return fen.movePointLeft(2).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }
}
