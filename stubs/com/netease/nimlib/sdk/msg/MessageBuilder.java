/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), kept in memory in this JVM: makes new
 * messages. Each gets a fresh uuid, the current time and the logged-in account as sender; it is
 * outgoing and still sending until it is saved or arrives (MsgService).
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.UUID;

public class MessageBuilder {

    private MessageBuilder() {
    }

    /**
     * A message with only a session and a time, to anchor a history query there; time 0 anchors at
     * the newest end. It has no uuid and no sender.
     */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        return new IMMessage(null, sessionId, sessionType, MsgTypeEnum.undef, null, time);
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        IMMessage message = create(sessionId, sessionType, MsgTypeEnum.text);
        message.setContent(text);
        return message;
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType,
                                                MsgAttachment attachment) {
        IMMessage message = create(sessionId, sessionType, MsgTypeEnum.custom);
        message.setAttachment(attachment);
        return message;
    }

    private static IMMessage create(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType) {
        String uuid = UUID.randomUUID().toString().replace("-", "");
        return new IMMessage(uuid, sessionId, sessionType, msgType, NIMClient.getCurrentAccount(),
                System.currentTimeMillis());
    }
}
