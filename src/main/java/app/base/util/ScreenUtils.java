/*
 * Stateless conversions. The dp and sp methods scale by the context's display metrics. The screen
 * size reads the system metrics, so it needs no context.
 */
package app.base.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * Converts dp and sp values to pixels with the display metrics, and gives the screen size in
 * pixels.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** The dp value in whole pixels, rounded to the nearest pixel. */
    public static int dp2px(Context context, float dp) {
        // Rounds rather than truncates: 1.5dp at density 3.0 is 4.5, which becomes 5.
        return Math.round(dp2pxFloat(context, dp));
    }

    public static float dp2pxFloat(Context context, float dp) {
        return dp2pxFloat(context.getResources(), dp);
    }

    public static float dp2pxFloat(Resources resources, float dp) {
        // density is the dp scale: at 160 dpi it is 1.0, so 10dp is 10px; at 480 dpi it is 3.0, so
        // 10dp is 30px.
        return dp * resources.getDisplayMetrics().density;
    }

    /** The sp value in pixels, so it follows the user's font size setting. */
    public static float sp2px(Context context, float sp) {
        return sp2px(context.getResources(), sp);
    }

    public static float sp2px(Resources resources, float sp) {
        // scaledDensity also carries the user's font scale, so the same sp grows with larger text
        // settings.
        return sp * resources.getDisplayMetrics().scaledDensity;
    }

    public static int getScreenWidth() {
        // Resources.getSystem needs no context.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
