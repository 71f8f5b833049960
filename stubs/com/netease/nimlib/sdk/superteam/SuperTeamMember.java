/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), kept in memory in this JVM: a member of a
 * super team (see SuperTeam).
 */
package com.netease.nimlib.sdk.superteam;

public interface SuperTeamMember {
    String getTeamNick();
}
