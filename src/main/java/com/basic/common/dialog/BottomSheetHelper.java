/*
 * Keeps the shown dialog in one static field. show dismisses and forgets any earlier sheet before
 * building a new BottomSheetDialog around the view. dismissCurrent can be called at any time, and
 * does nothing when no sheet is open.
 */
package com.basic.common.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Shows one view at a time as a bottom sheet over an activity, on a background of the caller's.
 */
public final class BottomSheetHelper {
    private static BottomSheetDialog current;

    private BottomSheetHelper() {
    }

    /** Shows the view, closing a sheet still open. */
    public static void show(Activity activity, View view, int backgroundRes) {
        dismissCurrent();
        // A view that still has a parent cannot become content, so it is detached first; this lets
        // the same view be shown again.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view.setBackgroundResource(backgroundRes);
        current = new BottomSheetDialog(activity);
        current.setContentView(view);
        // The view draws its own background, corners included.
        ((View) view.getParent()).setBackgroundColor(Color.TRANSPARENT);
        current.show();
    }

    public static void dismissCurrent() {
        if (current != null && current.isShowing()) {
            current.dismiss();
        }
        current = null;
    }
}
