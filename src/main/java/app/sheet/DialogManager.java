/*
 * The shared instance builds and shows a new sheet dialog on each call and returns it, so the
 * caller can dismiss it.
 */
package app.sheet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Shows a view in a bottom sheet that can be dragged up and down; the scrolling part of the view
 * scrolls inside the sheet instead of dragging it.
 */
public final class DialogManager {
    public static final DialogManager instance = new DialogManager();

    private DialogManager() {
    }

    public BottomSheetDialog showInSheet(Context context, View view, View scrollingChild) {
        // A view can have only one parent, so setContentView would throw IllegalStateException if
        // the view were still attached elsewhere, for example in an earlier sheet.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (scrollingChild != null) {
            ViewCompat.setNestedScrollingEnabled(scrollingChild, true);
        }
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(view);
        dialog.show();
        return dialog;
    }
}
