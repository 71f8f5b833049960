/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), kept in memory in this JVM: short ways
 * to the services NIMClient.getService hands out.
 */
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.team.TeamService;

public class NIMSDK {

    private NIMSDK() {
    }

    public static TeamService getTeamService() {
        return NIMClient.getService(TeamService.class);
    }
}
