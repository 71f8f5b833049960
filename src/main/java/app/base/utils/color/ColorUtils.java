/*
 * Resolves colors from optional int or text values, falling back to the caller's default.
 */
package app.base.utils.color;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * Picks a color from data that may leave it unset, falling back to a default.
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    /** The color, or the default when the color is 0 (not set). */
    public static int getColorOrDefault(int color, int defaultColor) {
        // Because 0 means unset, a stored fully transparent black also gives the default.
        return color != 0 ? color : defaultColor;
    }

    /** The color written as "#RRGGBB" or "#AARRGGBB", or the default when it is empty or malformed. */
    public static int parseColor(String color, int defaultColor) {
        // A null string counts as empty too.
        if (TextUtils.isEmpty(color)) {
            return defaultColor;
        }
        try {
            // Color.parseColor also accepts a few color names such as "red". Anything it rejects
            // throws IllegalArgumentException, which is caught below.
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }
}
