/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), kept in memory in this JVM: what an
 * asynchronous service call returns. The work is done when the call is made; the callback set here
 * hears the result on the main thread.
 */
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
