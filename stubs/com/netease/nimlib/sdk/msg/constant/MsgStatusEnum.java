/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), kept in memory in this JVM: where a
 * message is in being sent.
 */
package com.netease.nimlib.sdk.msg.constant;

/**
 * The SDK also has draft, read and unread.
 */
public enum MsgStatusEnum {
    sending,
    success,
    fail
}
