/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), kept in memory in this JVM: the app's
 * parser of custom attachments, registered with MsgService.registerCustomAttachmentParser.
 */
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachmentParser {
    /** Rebuilds an attachment from the JSON its toJson(true) gave. */
    MsgAttachment parse(String attach);
}
