/*
 * Central entry for sign-in. requireLogin returns at once when UserInfoManager already reports a
 * signed-in user; otherwise login runs the sign-in service. Only on success does it record the
 * user, notify the listeners with state 1 and start a profile fetch, all before the caller hears
 * the code. bindPhone chains a login in front of the binding. Listeners live in a copy-on-write
 * list, so they may be added or removed while setStatus is iterating.
 */
package app.client.core.common.navigator;

import android.content.Context;

import com.ll.llgame.core.login.LoginStateListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.init.UserInfoManager;
import app.login.ActionCallback;
import app.proto.model.LoginResult;
import sdk.login.core.impl.LoginSdk;

/**
 * Login and account router. A job that needs a signed-in user asks it for a login: the sign-in
 * service (LoginSdk) signs the user in, UserInfoManager records the user, every registered
 * LoginStateListener is told (state 1), and then the caller's ActionCallback gets the result code
 * (0 signed in). The user's profile is fetched after each login. It also starts the phone binding
 * and real-name check of the sign-in service, and on logout ends the sign-in service's session
 * (clearSession) and tells the listeners (setStatus(2)).
 */
public final class ChatNavigator {

    public static final ChatNavigator instance = new ChatNavigator();

    /**
     * Copy-on-write, so setStatus iterates a snapshot: a listener that removes itself inside
     * onLoginStateChanged does not disturb the loop.
     */
    private final List<LoginStateListener> listeners = new CopyOnWriteArrayList<>();

    private ChatNavigator() {
    }

    public static ChatNavigator getInstance() {
        return instance;
    }

    /**
     * Signs the user in, or answers 0 at once when a user is signed in. The callback may be null.
     */
    public void requireLogin(Context context, final ActionCallback callback) {
        if (UserInfoManager.getUserInfo().isLogined()) {
            if (callback != null) {
                callback.onLoginResult(0);
            }
            return;
        }
        login(context, callback);
    }

    /**
     * Signs the user in anew, also while the local user is marked signed in (the server may have
     * dropped the session). The callback may be null.
     */
    public void login(Context context, final ActionCallback callback) {
        LoginSdk.getInstance().login(context, new LoginSdk.LoginCallback() {
            @Override
            public void onLoginResult(int code, LoginResult result, String userName) {
                // Only success records the user and notifies the listeners; any other code goes
                // straight to the callback, so listeners never hear of failed logins.
                if (code == LoginSdk.RESULT_OK) {
                    UserInfoManager.onLoginSuccess(result, userName);
                    // Listeners are told before the caller's callback, so a listener that reloads
                    // user data has started its work before the caller continues.
                    setStatus(1);
                    // Passes no callback, so the profile result is not awaited; the caller's
                    // callback runs right after this call returns.
                    UserInfoManager.fetchUserInfo(null);
                }
                if (callback != null) {
                    callback.onLoginResult(code);
                }
            }
        });
    }

    /** Binds a phone number to the signed-in user's account; signs the user in first. */
    public void bindPhone(final Context context, final ActionCallback callback) {
        requireLogin(context, new ActionCallback() {
            @Override
            public void onLoginResult(int code) {
                // A login that did not answer 0 ends the chain with the login's own code; the
                // binding only starts after code 0.
                if (code != 0) {
                    if (callback != null) {
                        callback.onLoginResult(code);
                    }
                    return;
                }
                LoginSdk.getInstance().bindPhone(context, new LoginSdk.ResultCallback() {
                    @Override
                    public void onResult(int result) {
                        // The binding's result code comes back through the same callback as a
                        // login code, so callers can tell the two apart only by value.
                        if (callback != null) {
                            callback.onLoginResult(result);
                        }
                    }
                });
            }
        });
    }

    /** Asks the sign-in service for the real-name check of the signed-in user. */
    public void verifyRealName(final ActionCallback callback) {
        LoginSdk.getInstance().verifyRealName(new LoginSdk.ResultCallback() {
            @Override
            public void onResult(int result) {
                if (callback != null) {
                    callback.onLoginResult(result);
                }
            }
        });
    }

    public void addListener(LoginStateListener listener) {
        // Ignores null and an already registered listener, so each listener is told once per state
        // change.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(LoginStateListener listener) {
        listeners.remove(listener);
    }

    /** Ends the sign-in service's session; UserInfoManager.logout forgets the user itself. */
    public void clearSession() {
        LoginSdk.getInstance().logout();
    }

    /** Tells every registered listener the new login state: 1 logged in, 2 logged out, 3 profile updated. */
    public void setStatus(int state) {
        // Calls the listeners on the caller's thread, in the order they were registered.
        for (LoginStateListener listener : listeners) {
            listener.onLoginStateChanged(state);
        }
    }
}
