/*
 * Fills the base factory's map for game SDK mode in its constructor, so lookups work as soon as
 * the object exists. An attachment class that is neither put here nor a subclass of one put here
 * falls to MsgViewHolderUnknown. Text messages go to MsgViewHolderText whatever the map holds.
 */
package com.veltevio.chat_lib.business.session.viewholder.game_sdk;

import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.veltevio.chat_lib.business.session.viewholder.BaseMsgViewHolderFactory;
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase;
import com.veltevio.chat_lib.business.session.viewholder.app.MsgViewHolderLocalKouLingRecord;
import com.veltevio.chat_lib.business.session.viewholder.app.MsgViewHolderNotification;
import com.veltevio.chat_lib.business.session.viewholder.app.MsgViewHolderOfficialRedPackage;
import com.veltevio.chat_lib.business.session.viewholder.app.MsgViewHolderPicture;
import com.veltevio.chat_lib.business.session.viewholder.app.MsgViewHolderPictureText;
import com.veltevio.chat_lib.business.session.viewholder.app.MsgViewHolderRedPackageReservation;
import com.veltevio.chat_lib.business.session.viewholder.app.MsgViewHolderReply;
import com.veltevio.chat_lib.business.session.viewholder.app.MsgViewHolderText;
import com.veltevio.chat_lib.business.session.viewholder.app.MsgViewHolderTip;
import com.veltevio.chat_lib.business.session.viewholder.app.MsgViewHolderUnknown;
import com.veltevio.chat_lib.business.session.viewholder.app.MsgViewHolderUserRedPackage;

import app.chat.attachment.CustomTextAttachment;
import app.chat.attachment.RedPacketAttachment;
import app.chat.attachment.RedPacketAttachment2;
import app.chat.attachment.RedPacketNoticeAttachment;
import app.chat.attachment.ReferencedMessageAttachment;
import app.chat.attachment.Type1ImageAttachment;
import app.chat.attachment.Type3ImageAttachment;

/**
 * The holders of the chat inside a game (game SDK mode): the group's own messages (text, tips,
 * notifications, pictures, replies) and its red packets. The app's shares (small accounts, posts)
 * and questions are not shown there and fall to the unknown holder.
 */
public class GameSdkMsgViewHolderFactory extends BaseMsgViewHolderFactory {

    public GameSdkMsgViewHolderFactory() {
        // Setting this makes tip messages use MsgViewHolderTip instead of the unknown holder.
        tipMsgViewHolder = MsgViewHolderTip.class;
        // NIM notification attachments, and any subclass of them, resolve here through the base
        // class's superclass walk.
        viewHolders.put(NotificationAttachment.class, MsgViewHolderNotification.class);
        // Type1ImageAttachment gets the picture-only holder, while Type3ImageAttachment gets the
        // text-with-picture holder.
        viewHolders.put(Type1ImageAttachment.class, MsgViewHolderPicture.class);
        viewHolders.put(Type3ImageAttachment.class, MsgViewHolderPictureText.class);
        viewHolders.put(ReferencedMessageAttachment.class, MsgViewHolderReply.class);
        // RedPacketAttachment and RedPacketAttachment2 each have their own holder. Even if one
        // extended the other, each keeps its own holder, because the exact class is looked up
        // before the walk moves up.
        viewHolders.put(RedPacketAttachment.class, MsgViewHolderOfficialRedPackage.class);
        viewHolders.put(RedPacketNoticeAttachment.class, MsgViewHolderRedPackageReservation.class);
        viewHolders.put(RedPacketAttachment2.class, MsgViewHolderUserRedPackage.class);
        // Every CustomTextAttachment message is drawn as a kou-ling record.
        viewHolders.put(CustomTextAttachment.class, MsgViewHolderLocalKouLingRecord.class);
    }

    @Override
    public Class<? extends MsgViewHolderBase> getTextHolder() {
        return MsgViewHolderText.class;
    }

    @Override
    public Class<? extends MsgViewHolderBase> getUnKnowMsgHolder() {
        return MsgViewHolderUnknown.class;
    }
}
