/*
 * Binds one card-style group row: icon, name and the game's app name, plus a tap that opens the
 * group's chat the same way a plain row does.
 */
package com.veltevio.chat_lib.module.contact_list.view.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.module.contact_list.model.GroupChatListItem;

import app.model.ChatDataProto;

/**
 * A group shown as a card in the group chat list: its icon, name and game; a tap opens its chat.
 */
public final class GroupChatListBlockItemHolder extends BaseViewHolder<GroupChatListItem> {

    public GroupChatListBlockItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(GroupChatListItem data) {
        // The base bind runs first, then this holder's views are filled.
        super.setData(data);
        final ChatDataProto.GroupChatItem group = data.getGroup();
        ((CommonImageView) itemView.findViewById(R.id.block_group_icon)).setImage(group.getGroupIcon(), R.drawable.default_icon);
        ((TextView) itemView.findViewById(R.id.block_group_name)).setText(group.getGroupName());
        ((TextView) itemView.findViewById(R.id.block_group_game)).setText(group.getGameData().getAppName());
        // Set on every bind, so a recycled holder opens the group it is now bound to.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares GroupChatListItemHolder.openChat, so both row kinds start the chat with
                // the same arguments.
                GroupChatListItemHolder.openChat(v, group);
            }
        });
    }
}
