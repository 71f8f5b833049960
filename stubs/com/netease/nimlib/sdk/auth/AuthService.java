/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), kept in memory in this JVM: logs an
 * account in and out. There is no cloud to check the token against, so a login with an account and
 * a token succeeds; from then on the account is NIMClient.getCurrentAccount(), which sends the
 * messages MessageBuilder creates.
 */
package com.netease.nimlib.sdk.auth;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;

/**
 * The SDK's AuthService is an interface handed out by NIMClient.getService; here it is a class
 * with a public constructor.
 */
public class AuthService {

    /** Told the account on each login, and null on logout. */
    private final Observer<String> accountListener;

    /** Made once by NIMClient, which hands it out through getService. */
    public AuthService(Observer<String> accountListener) {
        this.accountListener = accountListener;
    }

    /**
     * Opens the account's local data before login. One in-memory store serves every account of this
     * JVM, so there is nothing to open; false only for an empty account.
     */
    public boolean openLocalCache(String account) {
        return !TextUtils.isEmpty(account);
    }

    /** The callback hears the login info back once the account is logged in. */
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        // The account becomes current at once, on the calling thread, even if no callback is ever
        // set; on the SDK it changes only once the cloud accepts the login, and a bad token ends
        // in onFailed.
        accountListener.onEvent(info.getAccount());
        return callback -> new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(info));
    }

    public void logout() {
        accountListener.onEvent(null);
    }
}
