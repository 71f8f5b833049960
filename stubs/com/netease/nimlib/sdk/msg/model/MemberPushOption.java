/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), kept in memory in this JVM: how a team
 * message is pushed to members: forced past their mute settings, to everyone or only to the
 * accounts listed.
 */
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;
import java.util.List;

public class MemberPushOption implements Serializable {
    private boolean forcePush;
    private List<String> forcePushList;

    public boolean isForcePush() {
        return forcePush;
    }

    public void setForcePush(boolean forcePush) {
        this.forcePush = forcePush;
    }

    /** The accounts the push is forced to; null means every member. */
    public List<String> getForcePushList() {
        return forcePushList;
    }

    public void setForcePushList(List<String> forcePushList) {
        this.forcePushList = forcePushList;
    }
}
