/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), kept in memory in this JVM: the kinds of
 * team (the app's group chats are advanced teams).
 */
package com.netease.nimlib.sdk.team.constant;

/**
 * The SDK also has Normal.
 */
public enum TeamTypeEnum {
    /** A managed team with an owner, managers and member nicknames. */
    Advanced
}
