/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), kept in memory in this JVM: what a
 * non-text message carries. A custom message's attachment is the app's own class; it travels as the
 * JSON toJson gives and is rebuilt on arrival by the MsgAttachmentParser the app registered.
 */
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
    /** send is true for the JSON sent to others, false for the JSON kept with the local message. */
    String toJson(boolean send);
}
