/*
 * Holds one kou-ling red packet for the banner: the packet id, and the listener the base class
 * asks for through getKouLingClickListener.
 */
package com.veltevio.chat_lib.game_sdk.module.red_package.model;

import app.chat.sdk.module.main.redpackage.data.KouLingRedPackageData;

/**
 * A kou-ling red packet that arrived in the group: its id, its kou-ling (password) and the chat
 * screen's listener, which puts the kou-ling into the input when the row's send button is tapped.
 */
public final class KouLingItem extends KouLingRedPackageData {

    /** Told the kou-ling to put into the input. */
    public interface KouLingListener extends KouLingClickListener {
        void onInput(String kouLing);

        /**
         * Routes the base click to onInput, so an implementer only writes onInput.
         */
        @Override
        default void onKouLingClick(String kouLing) {
            onInput(kouLing);
        }
    }

    public int packetId;
    public KouLingListener listener;

    public KouLingItem(int type) {
        super(type);
    }

    /** The red packet's id. */
    public int getId() {
        return packetId;
    }

    /**
     * Stores the password as the base class's kou-ling.
     */
    public void setPassword(String password) {
        setKouLing(password);
    }

    /**
     * Null until listener is assigned.
     */
    @Override
    public KouLingClickListener getKouLingClickListener() {
        return listener;
    }
}
