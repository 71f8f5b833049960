/*
 * Binds one plain group row and owns the chat-opening step that the card row also uses. setData
 * fills the icon and name, looks up the team session's last message through the NIM message
 * service and shows its text. It then sets the tap to call openChat.
 */
package com.veltevio.chat_lib.module.contact_list.view.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.module.contact_list.model.GroupChatListItem;
import com.veltevio.chat_lib.module.main.view.GroupChatSessionActivity;

import app.model.ChatDataProto;
import app.im.chat.core.AppContext;

/**
 * A row of the group chat list: the group's icon, name and latest message; a tap opens its chat.
 */
public final class GroupChatListItemHolder extends BaseViewHolder<GroupChatListItem> {

    public GroupChatListItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(GroupChatListItem data) {
        super.setData(data);
        final ChatDataProto.GroupChatItem group = data.getGroup();
        ((CommonImageView) itemView.findViewById(R.id.group_chat_item_icon)).setImage(group.getGroupIcon(), R.drawable.default_icon);
        ((TextView) itemView.findViewById(R.id.group_chat_item_name)).setText(group.getGroupName());
        // Queried on every bind, keyed by the group's yx session id as a team session. With no
        // last message (null), the line shows empty text; otherwise the app's message text
        // provider turns the message into text.
        IMMessage last = NIMClient.getService(MsgService.class).queryLastMessage(group.getYxSessionId(), SessionTypeEnum.Team);
        ((TextView) itemView.findViewById(R.id.group_chat_item_message)).setText(
                last == null ? "" : AppContext.messageTextProvider().textOf(last));
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openChat(v, group);
            }
        });
    }

    /** Opens the group's chat. */
    static void openChat(View view, ChatDataProto.GroupChatItem group) {
        // Package-private so the card holder can reuse it. Passes the game id, group name, yx
        // session id, group id and -1 to the launcher.
        GroupChatSessionActivity.Launcher.startActivity(view.getContext(), group.getGameData().getGameId(),
                group.getGroupName(), group.getYxSessionId(), group.getGroupId(), -1);
    }
}
