/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), kept in memory in this JVM: the read
 * receipt of a team message sent asking for receipts (see TeamService.refreshTeamMessageReceipt).
 */
package com.netease.nimlib.sdk.msg.model;

public interface TeamMessageReceipt {
    /** The uuid of the message the receipt is for. */
    String getMsgId();
}
