/*
 * A single shared instance holds at most one BottomSheetDialog. show closes any open sheet and
 * detaches the view from a former parent so it can be reused. It then builds a fresh dialog around
 * the view and shows it. reportClick dismisses that dialog and forgets it.
 */
package app.lib.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Shows an action sheet (a view of tappable entries) from the bottom of the screen. Entries call
 * reportClick when tapped, which closes the sheet.
 */
public final class SheetDialogHelper {
    private static final SheetDialogHelper INSTANCE = new SheetDialogHelper();
    /**
     * Null when no sheet is known. A sheet the user swipes away stays referenced until the next
     * show or reportClick, which then only clears it.
     */
    private BottomSheetDialog dialog;

    private SheetDialogHelper() {
    }

    public static SheetDialogHelper getInstance() {
        return INSTANCE;
    }

    /** Shows the view over the context's activity on the given background, replacing a sheet still open. */
    public void show(Context context, View view, int backgroundRes) {
        reportClick();
        // A view shown before is still inside the old sheet's container; without removing it,
        // setContentView would fail because a view can have only one parent.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view.setBackgroundResource(backgroundRes);
        dialog = new BottomSheetDialog(context);
        dialog.setContentView(view);
        // The view draws its own background, corners included.
        ((View) view.getParent()).setBackgroundColor(Color.TRANSPARENT);
        dialog.show();
    }

    /** An entry of the sheet was tapped: the sheet closes. */
    public void reportClick() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
