/*
 * Mutable holder that the member list fills in per member; every field starts at its Java default,
 * so a member never set reads as role 0 (plain member), join time 0 and offline.
 */
package app.chat.message;

/**
 * One member of a group as the group's member list shows them: their role (1 owner, 2 manager, 0
 * member), when they joined (milliseconds) and whether they are online.
 */
public final class GroupMemberItem {

    private int role;
    private long joinTime;
    private boolean online;

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
