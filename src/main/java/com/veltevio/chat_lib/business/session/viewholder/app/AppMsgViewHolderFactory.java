/*
 * Sets up the concrete mapping from message attachment classes to the holder classes that draw
 * them, and fills the viewHolders map inherited from BaseMsgViewHolderFactory in its constructor.
 * Custom attachment types each get their own holder, and so does the SDK's NotificationAttachment.
 * Tip messages use MsgViewHolderTip, while the two overrides supply the holders for plain text and
 * for messages that have no mapping. An instance is meant to be handed to
 * MsgHolderFactoryManager.registerFactory so that the adapter can enumerate these holders and pick
 * among them.
 */
package com.veltevio.chat_lib.business.session.viewholder.app;

import com.veltevio.chat_lib.business.session.viewholder.BaseMsgViewHolderFactory;
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;

import app.chat.attachment.FlaggedImageAttachment;
import app.chat.attachment.CustomTextAttachment;
import app.chat.attachment.RedPacketAttachment;
import app.chat.attachment.Type1ImageAttachment;
import app.chat.attachment.Type3ImageAttachment;
import app.chat.attachment.RedPacketNoticeAttachment;
import app.chat.attachment.ReferencedMessageAttachment;
import app.chat.attachment.ShareAccountAttachment;
import app.chat.attachment.PostAttachment;
import app.chat.attachment.RedPacketAttachment2;

public class AppMsgViewHolderFactory extends BaseMsgViewHolderFactory {

  public AppMsgViewHolderFactory() {
    // The holder used for tip messages is kept separately from the attachment map.
    tipMsgViewHolder = MsgViewHolderTip.class;
    // Keys are exact attachment classes; a later put with the same key would replace the holder
    // for that attachment.
    viewHolders.put(NotificationAttachment.class, MsgViewHolderNotification.class);
    viewHolders.put(Type1ImageAttachment.class, MsgViewHolderPicture.class);
    viewHolders.put(RedPacketAttachment.class, MsgViewHolderOfficialRedPackage.class);
    viewHolders.put(RedPacketNoticeAttachment.class, MsgViewHolderRedPackageReservation.class);
    viewHolders.put(ShareAccountAttachment.class, MsgViewHolderShareAccount.class);
    viewHolders.put(RedPacketAttachment2.class, MsgViewHolderUserRedPackage.class);
    viewHolders.put(CustomTextAttachment.class, MsgViewHolderLocalKouLingRecord.class);
    viewHolders.put(Type3ImageAttachment.class, MsgViewHolderPictureText.class);
    viewHolders.put(FlaggedImageAttachment.class, MsgViewHolderAsk.class);
    viewHolders.put(
        ReferencedMessageAttachment.class, MsgViewHolderReply.class);
    viewHolders.put(PostAttachment.class, MsgViewHolderSharePost.class);
  }

  @Override
  public Class<? extends MsgViewHolderBase> getTextHolder() {
    // Holder for plain text messages, which are not looked up through the attachment map.
    return MsgViewHolderText.class;
  }

  @Override
  public Class<? extends MsgViewHolderBase> getUnKnowMsgHolder() {
    // Fallback holder returned for messages that none of the other mappings cover.
    return MsgViewHolderUnknown.class;
  }
}
