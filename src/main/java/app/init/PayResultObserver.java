/*
 * Pay observer that startRecharge installs. It shows the recharge-success dialog for result codes
 * 0 and 7, then passes every result on to the caller's observer when one was given.
 */
package app.init;

import android.content.Context;

import com.ll.llgame.module.pay.api.GPPayResult;
import com.ll.llgame.module.pay.api.IGPPayObsv;

public final class PayResultObserver implements IGPPayObsv {
    private final Context context;
    private final IGPPayObsv obsv;

    public PayResultObserver(Context context2, IGPPayObsv iGPPayObsv) {
        this.context = context2;
        this.obsv = iGPPayObsv;
    }

    @Override
    public final void onPayFinish(GPPayResult gPPayResult) {
        int i2 = gPPayResult.mErrCode;
        if (i2 == 7 || i2 == 0) {
            ViewJumpManager.showRechargeDialogFromObserver(ViewJumpManager.instance, this.context);
        }
        // Forwarding runs after the dialog call, and it also runs for every other result code.
        IGPPayObsv iGPPayObsv = this.obsv;
        if (iGPPayObsv != null) {
            iGPPayObsv.onPayFinish(gPPayResult);
        }
    }
}
