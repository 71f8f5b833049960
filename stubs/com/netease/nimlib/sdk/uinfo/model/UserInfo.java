/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), kept in memory in this JVM: what any user
 * profile shows.
 */
package com.netease.nimlib.sdk.uinfo.model;

public interface UserInfo {
    String getName();
}
