/*
 * Builds a reply row from a ReferencedMessageAttachment. It shows the quoted sender's display name
 * in this session's team and the quoted message's text from the app's message text provider. Then
 * it shows the reply's own text and picture.
 */
package com.veltevio.chat_lib.business.session.viewholder.app;

import android.view.View;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase;
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.veltevio.chat_lib.common.widget.ViewChatPictureMessage;

import app.chat.attachment.ReferencedMessageAttachment;
import app.chat.name.TeamNameResolver;
import app.chat.text.ChatTextHelper;
import app.im.chat.core.AppContext;

/**
 * A reply: the quoted message ("name: its text", or the name alone while the quoted message is not
 * found), then the reply (with its emoji) and its picture.
 */
public final class MsgViewHolderReply extends MsgViewHolderBase {

    private TextView quote;
    private TextView body;
    private ViewChatPictureMessage picture;

    public MsgViewHolderReply(BaseMultiItemFetchLoadAdapter<?, ?> adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.holder_chat_message_reply;
    }

    @Override
    public void bindSubView(View subItemView) {
        quote = subItemView.findViewById(R.id.message_item_reply_quote);
        body = subItemView.findViewById(R.id.message_item_reply_body);
        picture = subItemView.findViewById(R.id.message_item_reply_pic);
    }

    @Override
    public void bindContentView() {
        ReferencedMessageAttachment attachment = (ReferencedMessageAttachment) getMessage().getAttachment();
        // Resolves the quoted account's name within this message's session.
        String name = TeamNameResolver.resolveDisplayName(getMessage().getSessionId(), attachment.getAccount());
        IMMessage quoted = attachment.getMessage();
        // With a quoted message from name A whose text is hi, the line reads "A: hi"; with a null
        // quoted message, only "A".
        quote.setText(quoted == null ? name : name + ": " + AppContext.messageTextProvider().textOf(quoted));
        // The reply's own text, with emoji names drawn as images.
        body.setText(ChatTextHelper.buildEmojiText(body.getContext(), attachment.getMsg(), 0.6f, 0));
        // Hidden when the reply carries no picture.
        MsgViewHolderPicture.showPicture(picture, attachment);
    }
}
