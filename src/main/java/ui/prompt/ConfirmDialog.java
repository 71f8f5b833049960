/*
 * Holds one pending ResultCallback for a confirmation dialog and delivers a single result to it.
 * showWithOptions stores the callback and the cancel flag before asking DialogHelper to show the
 * dialog. The dialog's click listener reports code 1. notifyResult clears the callback after each
 * delivery, so a callback is called at most once.
 */
package ui.prompt;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.view.dialog.DialogHelper;

import java.util.List;

public class ConfirmDialog {
    public ResultCallback callback;
    public boolean cancelable;
    public static ConfirmDialog instance;

    public ConfirmDialog() {
        this.cancelable = false;
    }

    public static ConfirmDialog getInstance() {
        synchronized (ConfirmDialog.class){
            if (instance == null) {
                synchronized (ConfirmDialog.class){
                    if (instance == null) {
                        instance = new ConfirmDialog();
                    }
                }
            }
            return instance;
        }
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public void notifyResult(int resultCode, List<String> st) {
        // Code 0 with a non-empty list passes through as 0, while code 0 with a null or empty list
        // is delivered as 2; for example, (0, []) becomes (2, []).
        if (resultCode == 0) {
            if (st != null) {
                if (st.size() != 0) {
                    if (this.callback != null) {
                        this.callback.onResult(0, st);
                    }
                    this.callback = null;
                    return;
                }
            }
            if (this.callback != null) {
                this.callback.onResult(2, st);
            }
            this.callback = null;
        } else {
            if (this.callback != null) {
                this.callback.onResult(resultCode, st);
            }
            this.callback = null;
        }
    }

    public void show(Context context, ResultCallback callback) {
        this.showWithOptions(context, callback, false);
    }

    public void showWithOptions(Context context, ResultCallback callback, boolean cancelable) {
        this.cancelable = cancelable;
        this.callback = callback;
        // The context is cast to Activity, so passing any other Context throws ClassCastException.
        DialogHelper.showDialog(
                (Activity) context,null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ConfirmDialog.this.notifyResult(1, null);
                    }
                });
    }

}
