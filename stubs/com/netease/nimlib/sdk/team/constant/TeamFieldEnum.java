/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), kept in memory in this JVM: the team
 * fields a team update can change.
 */
package com.netease.nimlib.sdk.team.constant;

public enum TeamFieldEnum {
    Announcement
}
