/*
 * checkForUpdate sends command 244 with the installed version name in a 1501 packet to updateUrl.
 * A reply of the right type stores its code in lastCode before UpdateCheckEvent is posted, so
 * subscribers that call hasUpdate already see the new answer; the listener is told after that.
 * Replies of any other type, and transport failures, both reach the listener as false and leave
 * lastCode unchanged. Callers show the dialog through the shared UpdateDialog instance.
 */
package app.init;

import android.app.Activity;

import org.greenrobot.eventbus.EventBus;

import app.base.util.AppContext;
import app.client.core.module.data.model.UpdateCheckEvent;
import app.config.UrlConfig;
import app.main.game.net.BaseRequestSender;
import app.model.net.RequestManager;
import app.model.net.ResponseCallback;
import app.model.net.ResponseWrapper;
import app.proto.model.NetRequest;
import app.view.dialog.DialogHelper;
import app.widget.dialog.CommonDialog;
import base.proto.api.AppAPIProto;

/**
 * The app's self-update check: asks the server whether a newer version of this app exists
 * (page-API command 244, text = installed version name; reply AppAPIProto, code 101-103 a newer
 * version, 0 none), remembers the last answer for hasUpdate() and posts UpdateCheckEvent. dialog
 * tells the user about a newer version.
 */
public final class UpdateManager extends BaseRequestSender {

    /** App self-update check: text = installed version name. Reply AppAPIProto. */
    private static final int CMD_APP_UPDATE = 244;

    /** Told the outcome of a check: success with the reply, or failure. */
    public abstract static class Listener {
        /**
         * success is true only when result.data held an AppAPIProto; result is handed over either
         * way.
         */
        public abstract void onResult(boolean success, ResponseWrapper result);
    }

    /** Shows the update dialogs. */
    public static final class UpdateDialog {
        private UpdateDialog() {
        }

        /** Tells the user a newer version of the app exists. */
        public void showUpdateDialog(Activity activity, AppAPIProto app) {
            // A single-button dialog: with the negative button hidden, the user can only
            // acknowledge it.
            CommonDialog dialog = new CommonDialog();
            dialog.setTitle("发现新版本");
            dialog.setContent("有新版本可以更新，请前往应用商店下载最新版本。");
            dialog.setPositiveText("我知道了");
            dialog.setShowNegative(false);
            DialogHelper.show(activity, dialog);
        }
    }

    public static final UpdateDialog dialog = new UpdateDialog();

    /**
     * Stays 0 until a check succeeds, so hasUpdate is false before the first answer; a later
     * failed check keeps the earlier answer.
     */
    private static int lastCode;

    private UpdateManager() {
    }

    /** Whether the last check found a newer version. */
    public static boolean hasUpdate() {
        // For example, code 102 gives true, while 0 or 104 give false.
        return lastCode >= 101 && lastCode <= 103;
    }

    /** Starts a check; false when the request could not be sent. */
    public static boolean checkForUpdate(final Listener listener) {
        NetRequest request = NetRequest.newBuilder().setCmd(CMD_APP_UPDATE)
                .setText(AppContext.getVersionName(AppContext.getContext())).build();
        byte[] packet = createPacket(1501, request.toByteArray()).toByteArray();
        return RequestManager.getInstance().sendRequest(UrlConfig.updateUrl, packet, AppAPIProto.parser(),
                new ResponseCallback() {
                    @Override
                    public void onSuccess(ResponseWrapper result) {
                        // Guards the cast: missing or foreign data goes down the failure path, so
                        // the listener still gets exactly one answer.
                        if (!(result.data instanceof AppAPIProto)) {
                            onFailure(result);
                            return;
                        }
                        // Stored before the event is posted, so handlers of UpdateCheckEvent read
                        // the new code.
                        lastCode = ((AppAPIProto) result.data).getAppUpdateRes().getCode();
                        EventBus.getDefault().post(new UpdateCheckEvent());
                        listener.onResult(true, result);
                    }

                    @Override
                    public void onFailure(ResponseWrapper result) {
                        listener.onResult(false, result);
                    }
                });
    }
}
