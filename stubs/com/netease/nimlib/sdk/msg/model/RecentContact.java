/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), kept in memory in this JVM: a session as
 * the recent-contact list shows it, with the number of messages in it not read yet.
 */
package com.netease.nimlib.sdk.msg.model;

/**
 * A plain class here; the NetEase SDK's RecentContact is an interface.
 */
public class RecentContact {
    private final String contactId;
    private final int unreadCount;

    public RecentContact(String contactId, int unreadCount) {
        this.contactId = contactId;
        this.unreadCount = unreadCount;
    }

    /** The session id: the team id for a team session. */
    public String getContactId() {
        return contactId;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
