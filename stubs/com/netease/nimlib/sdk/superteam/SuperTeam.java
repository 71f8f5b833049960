/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), kept in memory in this JVM: a super team
 * (a very large team). The app's group chats are plain teams, so the stand-in holds none.
 */
package com.netease.nimlib.sdk.superteam;

import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;

public interface SuperTeam {
    TeamTypeEnum getType();
}
