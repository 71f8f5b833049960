/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), kept in memory in this JVM: the
 * attachment of a notification message, by which the cloud tells a team event (e.g.
 * UpdateTeamAttachment).
 */
package com.netease.nimlib.sdk.msg.attachment;

/**
 * This lacks the SDK's getType() for the notification's kind.
 */
public abstract class NotificationAttachment implements MsgAttachment {
}
