/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), kept in memory in this JVM: the outcome
 * of an asynchronous call, told on the main thread.
 */
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T result);

    /** The call was refused; code is the SDK's response code. */
    void onFailed(int code);

    void onException(Throwable exception);
}
