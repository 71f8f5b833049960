/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), kept in memory in this JVM: a callback
 * that hears every outcome in one method, as a response code (200 success, 1000 exception).
 */
package com.netease.nimlib.sdk;

public abstract class RequestCallbackWrapper<T> implements RequestCallback<T> {

    /** Result is null unless code is 200; exception is set only with code 1000. */
    public abstract void onResult(int code, T result, Throwable exception);

    @Override
    public void onSuccess(T result) {
        onResult(200, result, null);
    }

    @Override
    public void onFailed(int code) {
        onResult(code, null, null);
    }

    @Override
    public void onException(Throwable exception) {
        onResult(1000, null, exception);
    }
}
