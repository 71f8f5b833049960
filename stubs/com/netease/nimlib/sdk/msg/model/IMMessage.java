/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), kept in memory in this JVM: a message of
 * a session. MessageBuilder makes them; MsgService keeps them in their session's history and hands
 * the same objects back from its queries.
 */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

/**
 * IMMessage is an interface in the SDK, so its public constructor exists only here.
 */
public class IMMessage implements Serializable {
    private final String uuid;
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final MsgTypeEnum msgType;
    private final long time;
    private String fromAccount;
    private MsgDirectionEnum direct = MsgDirectionEnum.Out;
    private MsgStatusEnum status = MsgStatusEnum.sending;
    private long serverId;
    private String content;
    private MsgAttachment attachment;
    private Map<String, Object> remoteExtension;
    private Map<String, Object> localExtension;
    private MemberPushOption memberPushOption;
    private int subtype;

    /** A new outgoing message, still sending; use MessageBuilder rather than this. */
    public IMMessage(String uuid, String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType,
                     String fromAccount, long time) {
        this.uuid = uuid;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.msgType = msgType;
        this.fromAccount = fromAccount;
        this.time = time;
    }

    /** Unique to the message and the same on every member's device. */
    public String getUuid() {
        return uuid;
    }

    /** Whether the two are the same message (the same uuid). */
    public boolean isTheSame(IMMessage other) {
        return other != null && Objects.equals(uuid, other.uuid);
    }

    /** The team id for a team message. */
    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    /** When the message was made, in milliseconds since the epoch. */
    public long getTime() {
        return time;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public MsgDirectionEnum getDirect() {
        return direct;
    }

    public void setDirect(MsgDirectionEnum direct) {
        this.direct = direct;
    }

    public MsgStatusEnum getStatus() {
        return status;
    }

    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    /** The id the cloud gave the message when it passed through it; 0 for one only kept locally. */
    public long getServerId() {
        return serverId;
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    /** The text of a text message. */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public MsgAttachment getAttachment() {
        return attachment;
    }

    public void setAttachment(MsgAttachment attachment) {
        this.attachment = attachment;
    }

    /** The attachment's JSON as kept with the local message, or null without an attachment. */
    public String getAttachStr() {
        return attachment == null ? null : attachment.toJson(false);
    }

    /** Fields the sender added, which every member receives. */
    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension;
    }

    /** Fields kept only on this device. */
    public Map<String, Object> getLocalExtension() {
        return localExtension;
    }

    public void setLocalExtension(Map<String, Object> localExtension) {
        this.localExtension = localExtension;
    }

    public MemberPushOption getMemberPushOption() {
        return memberPushOption;
    }

    public void setMemberPushOption(MemberPushOption memberPushOption) {
        this.memberPushOption = memberPushOption;
    }

    /** A kind the app gives the message within its type; 0 when none. */
    public int getSubtype() {
        return subtype;
    }

    public void setSubtype(int subtype) {
        this.subtype = subtype;
    }
}
