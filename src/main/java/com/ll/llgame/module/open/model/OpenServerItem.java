package com.ll.llgame.module.open.model;

import com.chad.library.adapter.base.entity.ItemData;

import app.model.OpenServiceInfo;

/**
 * Row of a game's open-server table (type 2): one server opening of the game appId, its text and
 * start time; serverInfo type 1 is a server opening at a fixed time, which can be reminded of.
 * The server sends the time in seconds; the rows take it in milliseconds.
 */
public final class OpenServerItem extends ItemData {

    private final long appId;
    private final OpenServiceInfo serverInfo;

    public OpenServerItem(long appId, OpenServiceInfo serverInfo) {
        this.appId = appId;
        this.serverInfo = serverInfo;
    }

    public long getAppId() {
        return appId;
    }

    public OpenServiceInfo getServerInfo() {
        return serverInfo;
    }

    public String getContent() {
        return serverInfo.getServiceText();
    }

    public long getStartTime() {
        return serverInfo.getTimestamp() * 1000L;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
