/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), kept in memory in this JVM: the kinds of
 * message.
 */
package com.netease.nimlib.sdk.msg.constant;

/**
 * Unlike the SDK's, these kinds have no getValue() number.
 */
public enum MsgTypeEnum {
    /** No kind: an empty message made only to anchor a history query. */
    undef,
    text,
    image,
    audio,
    video,
    location,
    file,
    /** A team event told by the cloud (members, team fields); its attachment is a NotificationAttachment. */
    notification,
    /** A short notice shown in the middle of the list. */
    tip,
    robot,
    /** A message whose attachment is the app's own (parsed with the registered MsgAttachmentParser). */
    custom
}
