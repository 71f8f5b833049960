/*
 * Adds a kou-ling to a chat list entry; the type goes to ChatListEntry unchanged.
 */
package app.chat.core.ui.main.banner.item;

import com.veltevio.chat_lib.game_sdk.module.red_package.model.ChatListEntry;

/**
 * A banner entry of a red packet claimed by sending its kou-ling (the word to send).
 */
public abstract class BannerMessageItem extends ChatListEntry {

    /**
     * Starts as "", and only subclasses can change it, through the protected setter.
     */
    private String kouLing = "";

    protected BannerMessageItem(int type) {
        super(type);
    }

    public String getKouLing() {
        return kouLing;
    }

    protected void setKouLing(String kouLing) {
        this.kouLing = kouLing;
    }
}
