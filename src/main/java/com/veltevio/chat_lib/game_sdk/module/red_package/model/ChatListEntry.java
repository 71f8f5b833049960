/*
 * Base for the red packet entries a group chat hands its banner; it only passes the banner type
 * through to BannerItem.
 */
package com.veltevio.chat_lib.game_sdk.module.red_package.model;

import app.chat.core.ui.main.banner.item.BannerItem;

/**
 * An entry of a group chat's red packet list as the chat screen hands it to the banner: a red
 * packet to come (ReminderItem) or a kou-ling red packet (KouLingItem).
 */
public abstract class ChatListEntry extends BannerItem {

    protected ChatListEntry(int type) {
        super(type);
    }
}
