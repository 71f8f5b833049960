/*
 * Handles the two buttons of the dialog that showRechargeSuccessDialog builds. Each button reports
 * its own event, dismisses the dialog, finishes the host if it is a DialogActivity, and returns to
 * the main screen.
 */
package app.init;

import android.app.Dialog;
import android.content.Context;

import com.ll.llgame.view.activity.DialogActivity;

import app.eventbus.Analytics;
import app.widget.dialog.CommonDialog;
import kotlin.jvm.internal.Intrinsics;

public final class DialogCallback implements CommonDialog.DialogClickListener {
    @Override
    public void onCancel(Dialog dialog, Context context) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(context, "context");
        Analytics.getInstance().newEvent().report(2305);
        dialog.dismiss();
        // A dialog shown over any screen other than a DialogActivity leaves that screen open.
        if (context instanceof DialogActivity) {
            ((DialogActivity) context).finish();
        }
        ViewJumpManager.openMainHome(context);
    }

    @Override
    public void onConfirm(Dialog dialog, Context context) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(context, "context");
        Analytics.getInstance().newEvent().report(2306);
        dialog.dismiss();
        if (context instanceof DialogActivity) {
            ((DialogActivity) context).finish();
        }
        ViewJumpManager.openMainHome(context);
        // Runs after openMainHome and goes through the login gate, so a logged-out user gets the
        // login prompt instead of the bill screen.
        ViewJumpManager.openBill(context);
    }
}
