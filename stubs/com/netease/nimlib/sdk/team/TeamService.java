/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), kept in memory in this JVM: the teams
 * and their members. On the SDK they come down from the cloud; here whoever stands in for the cloud
 * (the chat bootstrap, the app-server stand-in or a test) puts them in with putTeam and
 * putTeamMember, which the SDK does not have.
 */
package com.netease.nimlib.sdk.team;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A plain class holding its own maps here; in the NetEase SDK, TeamService is an interface
 * obtained through NIMClient.getService.
 */
public class TeamService {
    private final Map<String, Team> teams = new HashMap<>();
    /** Each team's members by account, in the order they were put in. */
    private final Map<String, Map<String, TeamMember>> members = new HashMap<>();

    /** Keeps the team, in place of a kept one with its id. */
    public synchronized void putTeam(Team team) {
        teams.put(team.getId(), team);
    }

    /** Keeps the member in its team (getTid), in place of a kept one with its account. */
    public synchronized void putTeamMember(TeamMember member) {
        members.computeIfAbsent(member.getTid(), tid -> new LinkedHashMap<>()).put(member.getAccount(), member);
    }

    /** Null for a team not kept. */
    public synchronized Team queryTeamBlock(String teamId) {
        return teams.get(teamId);
    }

    /** Null when the account is not a kept member of the team. */
    public synchronized TeamMember queryTeamMemberBlock(String teamId, String account) {
        Map<String, TeamMember> teamMembers = members.get(teamId);
        return teamMembers == null ? null : teamMembers.get(account);
    }

    /** The team's members; the callback hears them on the main thread. */
    public InvocationFuture<List<TeamMember>> queryMemberList(String teamId) {
        List<TeamMember> list;
        synchronized (this) {
            Map<String, TeamMember> teamMembers = members.get(teamId);
            list = teamMembers == null ? new ArrayList<>() : new ArrayList<>(teamMembers.values());
        }
        return callback -> new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(list));
    }

    /**
     * Asks for the read receipts of these team messages, told to
     * MsgServiceObserve.observeTeamMessageReceipt. Only a message sent asking for receipts has them,
     * and no message here is sent asking, so there is nothing to ask for.
     */
    public void refreshTeamMessageReceipt(List<IMMessage> messages) {
    }
}
