package com.ll.llgame.module.open.model;

import com.chad.library.adapter.base.entity.ItemData;

import app.model.OpenGameInfo;

/**
 * Row of the user's open-server reminders (type 2004): the server opening and the reminder's
 * status (0 cancelled, 1 waiting, 2 reminded, 3 expired).
 */
public final class OpenGameItem extends ItemData {

    private final OpenGameInfo gameInfo;
    private int status;

    public OpenGameItem(OpenGameInfo gameInfo, int status) {
        this.gameInfo = gameInfo;
        this.status = status;
    }

    public OpenGameInfo getGameInfo() {
        return gameInfo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int getItemType() {
        return 2004;
    }
}
