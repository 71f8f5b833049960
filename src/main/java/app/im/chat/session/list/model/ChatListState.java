/*
 * Holds a chat list's status code, which starts at 111, and its chat items, which stay null until
 * setItems is called.
 */
package app.im.chat.session.list.model;

import app.chat.message.ChatItem;

import java.util.List;

/**
 * description: 管理聊天列表的数据状态
 */
public final class ChatListState {

    public int status = 111;

    public List<ChatItem> items;

    public final List<ChatItem> getItems() {
        return items;
    }

    public final void setItems(List<ChatItem> items) {
        this.items = items;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final int getStatus() {
        return status;
    }
}
