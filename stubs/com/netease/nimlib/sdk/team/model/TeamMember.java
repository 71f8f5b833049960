/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), kept in memory in this JVM: an account's
 * membership of a team: its role, its nickname there and the extension fields the app keeps on it.
 */
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;

import java.io.Serializable;
import java.util.Map;

/**
 * A class built by hand here with fixed fields; in the NetEase SDK, TeamMember is an interface.
 */
public class TeamMember implements Serializable {
    private final String tid;
    private final String account;
    private final TeamMemberType type;
    private final String teamNick;
    private final Map<String, Object> extension;

    public TeamMember(String tid, String account, TeamMemberType type, String teamNick,
                      Map<String, Object> extension) {
        this.tid = tid;
        this.account = account;
        this.type = type;
        this.teamNick = teamNick;
        this.extension = extension;
    }

    /** The team id. */
    public String getTid() {
        return tid;
    }

    public String getAccount() {
        return account;
    }

    public TeamMemberType getType() {
        return type;
    }

    /** Null when the member has no nickname in this team. */
    public String getTeamNick() {
        return teamNick;
    }

    /** Null when the member has no extension fields. */
    public Map<String, Object> getExtension() {
        return extension;
    }
}
