/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), kept in memory in this JVM: what revoke
 * observers are told: the message that was revoked (and is gone from its session's history).
 */
package com.netease.nimlib.sdk.msg.model;

public class RevokeMsgNotification {
    private final IMMessage message;

    public RevokeMsgNotification(IMMessage message) {
        this.message = message;
    }

    public IMMessage getMessage() {
        return message;
    }
}
