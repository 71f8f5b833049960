/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), kept in memory in this JVM: a team (group
 * chat), as TeamService holds it.
 */
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;

import java.io.Serializable;

/**
 * A class here; the NetEase SDK's Team is an interface.
 */
public class Team implements Serializable {
    private final String id;
    private final String name;
    private final TeamTypeEnum type;

    public Team(String id, String name, TeamTypeEnum type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public TeamTypeEnum getType() {
        return type;
    }
}
