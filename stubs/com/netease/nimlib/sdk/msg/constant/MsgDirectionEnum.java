/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), kept in memory in this JVM: whether a
 * message was sent by the logged-in account (Out) or by someone else (In).
 */
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    Out,
    In
}
