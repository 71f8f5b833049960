/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), kept in memory in this JVM: the kinds of
 * session a message belongs to.
 */
package com.netease.nimlib.sdk.msg.constant;

/**
 * The SDK also has P2P, missing here.
 */
public enum SessionTypeEnum {
    /** No session, e.g. for "chatting with nobody" (MsgService.setChattingAccount). */
    None,
    /** A team (group) chat; the session id is the team id. */
    Team,
    /** A chat room. */
    ChatRoom
}
