/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), kept in memory in this JVM: what an
 * observer registered with a service's observe* method is told, on the main thread.
 */
package com.netease.nimlib.sdk;

public interface Observer<T> {
    void onEvent(T event);
}
