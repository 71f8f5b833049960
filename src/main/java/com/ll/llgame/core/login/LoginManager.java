/*
 * Eager singleton whose methods forward to ChatNavigator's singleton: login to requireLogin, and
 * the listener add and remove calls unchanged. adConfig is a plain static field that any code may
 * set or read.
 */
package com.ll.llgame.core.login;

import android.content.Context;

import app.client.core.common.navigator.ChatNavigator;
import app.login.ActionCallback;
import app.model.AdConfig;

/**
 * The login entry that the game-detail and account screens use: login and the login-state
 * listeners go through ChatNavigator. adConfig holds the account the user last signed in with
 * (its type says which of its two values is the account name); it is null until one is known.
 */
public final class LoginManager {

    /**
     * Static, so one value is shared by the whole process.
     */
    public static AdConfig adConfig;

    private static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** Signs the user in (or answers 0 at once when signed in); the callback may be null. */
    public void login(Context context, ActionCallback callback) {
        // Passes context and callback through unchanged; handling a null callback is up to the
        // navigator.
        ChatNavigator.getInstance().requireLogin(context, callback);
    }

    public void addListener(LoginStateListener listener) {
        // ChatNavigator keeps the listener, so the same object has to be passed to removeListener
        // to drop it.
        ChatNavigator.getInstance().addListener(listener);
    }

    public void removeListener(LoginStateListener listener) {
        ChatNavigator.getInstance().removeListener(listener);
    }
}
