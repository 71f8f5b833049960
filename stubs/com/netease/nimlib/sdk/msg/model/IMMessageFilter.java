/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), kept in memory in this JVM: decides which
 * arriving messages are dropped before they are stored or told to observers; registered with
 * MsgService.registerIMMessageFilter.
 */
package com.netease.nimlib.sdk.msg.model;

public interface IMMessageFilter {
    boolean shouldIgnore(IMMessage message);
}
