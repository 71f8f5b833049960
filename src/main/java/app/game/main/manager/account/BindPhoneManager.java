/*
 * A process-wide singleton that hands a phone-binding request to ChatNavigator, together with an
 * activity. It passes the result code from ChatNavigator's ActionCallback straight on to the
 * caller's BindPhoneCallback, without changing it.
 */
package app.game.main.manager.account;

import android.app.Activity;

import app.client.core.common.navigator.ChatNavigator;
import app.login.ActionCallback;

/**
 * Binds a phone number to the signed-in account (through the sign-in service) and reports the
 * result.
 */
public final class BindPhoneManager {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static final BindPhoneManager INSTANCE = new BindPhoneManager();

    private BindPhoneManager() {
    }

    public static BindPhoneManager getInstance() {
        return INSTANCE;
    }

    public void bindPhone(Activity activity, final BindPhoneCallback callback) {
        ChatNavigator.getInstance().bindPhone(activity, new ActionCallback() {
            @Override
            public void onLoginResult(int code) {
                // A null callback is allowed; the result code is then dropped.
                if (callback != null) {
                    callback.onResult(code);
                }
            }
        });
    }
}
