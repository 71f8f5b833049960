/*
 * List row model for one group that chooses its row layout from the group's type.
 */
package com.veltevio.chat_lib.module.contact_list.model;

import com.chad.library.adapter.base.entity.ItemData;

import app.model.ChatDataProto;

/**
 * One of the user's groups in the group chat list: a group chat row (1001), or for a group of type
 * 2 a block row (1002).
 */
public final class GroupChatListItem extends ItemData {

    public static final int TYPE_GROUP = 1001;
    public static final int TYPE_BLOCK = 1002;

    private final ChatDataProto.GroupChatItem group;

    public GroupChatListItem(ChatDataProto.GroupChatItem group) {
        this.group = group;
    }

    public ChatDataProto.GroupChatItem getGroup() {
        return group;
    }

    @Override
    public int getItemType() {
        // Type 2 gives TYPE_BLOCK; any other value, for example 0 or 1, gives TYPE_GROUP.
        return group.getType() == 2 ? TYPE_BLOCK : TYPE_GROUP;
    }

    @Override
    public boolean isClickable() {
        // Every group row takes taps.
        return true;
    }
}
