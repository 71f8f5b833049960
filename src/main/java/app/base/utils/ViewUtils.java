/*
 * Measures a view outside layout, and pads a view down below the status bar using the bar's height
 * from the platform's dimension resource.
 */
package app.base.utils;

import android.content.res.Resources;
import android.view.View;

/**
 * Measures views before they are laid out and makes room for the status bar above a view.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** The width the view wants when nothing limits it, measured before it is added to a layout. */
    public static int measureWidth(View view) {
        // UNSPECIFIED lets the view take whatever size it asks for, and the 0 size is ignored in
        // that mode. The same spec goes to the height, so the height is measured too.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredWidth();
    }

    /** Adds the status bar height to the view's top padding, for a view drawn under the status bar. */
    public static void addStatusBarPadding(View view) {
        // Adds to the current top padding, so each call pushes the content down again by the bar's
        // height.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(view.getResources()),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    private static int getStatusBarHeight(Resources resources) {
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier gives 0 when the resource is missing, and then no padding is added.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
