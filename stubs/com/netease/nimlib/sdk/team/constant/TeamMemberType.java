/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), kept in memory in this JVM: the role of a
 * team member.
 */
package com.netease.nimlib.sdk.team.constant;

public enum TeamMemberType {
    Normal,
    Owner,
    Manager,
    /** Has asked to join and is not a member yet. */
    Apply
}
