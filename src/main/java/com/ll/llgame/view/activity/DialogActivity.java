package com.ll.llgame.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayDeque;

import app.base.util.AppContext;
import app.view.dialog.DialogHelper;
import app.widget.dialog.CommonDialog;

/**
 * Transparent host for a CommonDialog shown without an activity of the caller's
 * (DialogHelper.show(CommonDialog)). The dialog's listener gets this activity as its context, and
 * the activity finishes when the dialog goes away.
 */
public class DialogActivity extends AppCompatActivity {
    private static final ArrayDeque<CommonDialog> PENDING = new ArrayDeque<>();
    private Dialog dialog;

    /** Starts a host for the dialog; each host shows the dialog queued first. */
    public static void start(CommonDialog commonDialog) {
        PENDING.add(commonDialog);
        Context context = AppContext.getContext();
        context.startActivity(new Intent(context, DialogActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonDialog commonDialog = PENDING.poll();
        if (commonDialog == null) {
            finish();
            return;
        }
        dialog = DialogHelper.show(this, commonDialog);
        dialog.setOnDismissListener(d -> finish());
    }

    @Override
    protected void onDestroy() {
        // A listener may finish this activity without dismissing the dialog first.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
