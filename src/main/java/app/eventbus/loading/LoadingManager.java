/*
 * Keeps at most one loading dialog. show() dismisses any current dialog and builds a new one over
 * the top activity; dismiss() closes it and drops the reference.
 */
package app.eventbus.loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import app.base.util.AppContext;
import app.view.dialog.DialogHelper;

/**
 * One loading dialog at a time over the activity in front, for work that has no screen of its
 * own to show progress on.
 */
public final class LoadingManager {
    public static final LoadingManager instance = new LoadingManager();
    private Dialog dialog;

    private LoadingManager() {
    }

    public static LoadingManager getInstance() {
        return instance;
    }

    /** Shows the loading dialog with the text (empty: the default text), replacing one shown. */
    public void show(String text) {
        dismiss();
        Context top = AppContext.getTopContext();
        // If the top context is not an activity, no dialog is made and the field stays null, so a
        // later dismiss() does nothing.
        if (top instanceof Activity) {
            dialog = DialogHelper.createLoadingDialog((Activity) top, text);
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
