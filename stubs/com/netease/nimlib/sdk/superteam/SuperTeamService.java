/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), kept in memory in this JVM: the super
 * teams and their members. The app's group chats are plain teams (TeamService), so the stand-in
 * holds no super team and every query answers none.
 */
package com.netease.nimlib.sdk.superteam;

/**
 * A class here; the NetEase SDK's SuperTeamService is an interface.
 */
public class SuperTeamService {

    /** Null: no super team is kept. */
    public SuperTeam queryTeamBlock(String teamId) {
        return null;
    }

    /** Null: no super team is kept, so no account is a member of one. */
    public SuperTeamMember queryTeamMemberBlock(String teamId, String account) {
        return null;
    }
}
