/*
 * Static helpers, with a private constructor so none is created, that ask the system input method
 * manager to hide the soft keyboard. handleBack takes the window token from the focused view or,
 * when nothing has focus, from the window's decor view, and passes that view to hideKeyboard.
 */
package com.utils.common.input;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Closes the soft keyboard: for a given view, or for an activity that is being left.
 */
public final class ActivityHelper {

    private ActivityHelper() {
    }

    /** Hides the soft keyboard opened for the view's window. */
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Called on back before the activity finishes, so a keyboard it opened does not stay on screen
     * over the page below.
     */
    public static void handleBack(Activity activity) {
        View focus = activity.getCurrentFocus();
        hideKeyboard(activity, focus != null ? focus : activity.getWindow().getDecorView());
    }
}
