/*
 * Shows a non-cancelable explanation dialog before the permission request; callers go through
 * Builder, which picks the window's context and shows the dialog at once. Each button first
 * dismisses the dialog and then calls the matching ExplainCallback method, so the callback always
 * runs after the dialog has closed. With a null callback the buttons only close it.
 */
package com.ll.llgame.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.quanquanyouxi.apk.R;

import app.base.util.AppContext;

/**
 * Says why the app asks for the phone-state and storage permissions before the system asks. It
 * closes only through its two buttons, which report to the ExplainCallback.
 */
public class PermissionExplainDialog extends Dialog {

    public interface ExplainCallback {
        void onConfirm();

        void onCancel();
    }

    /**
     * Private, so that Builder chooses the context. setCancelable(false) below turns off the back
     * key and outside taps, which leaves the two buttons as the only way to close it.
     */
    private PermissionExplainDialog(Context context, final ExplainCallback callback) {
        super(context, R.style.CommonDialogTheme);
        setContentView(R.layout.dialog_permission_explain);
        setCancelable(false);
        findViewById(R.id.permission_explain_confirm).setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onConfirm();
            }
        });
        findViewById(R.id.permission_explain_cancel).setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onCancel();
            }
        });
    }

    public static class Builder {
        private final Context context;
        private ExplainCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCallback(ExplainCallback callback) {
            this.callback = callback;
            return this;
        }

        /** Shows over the context's activity, or over the activity in front for any other context. */
        public PermissionExplainDialog show() {
            // When findActivity returns null, the top context from AppContext is used instead.
            Activity activity = AppContext.findActivity(context);
            PermissionExplainDialog dialog = new PermissionExplainDialog(
                    activity != null ? activity : AppContext.getTopContext(), callback);
            dialog.show();
            return dialog;
        }
    }
}
