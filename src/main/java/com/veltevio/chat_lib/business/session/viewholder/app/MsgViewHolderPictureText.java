/*
 * Binds an ImageAttachment's text and picture into the two views that bindSubView finds.
 * bindSubView must run before bindContentView, or the fields are null.
 */
package com.veltevio.chat_lib.business.session.viewholder.app;

import android.view.View;
import android.widget.TextView;

import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase;
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.veltevio.chat_lib.common.widget.ViewChatPictureMessage;

import app.chat.attachment.ImageAttachment;
import app.chat.text.ChatTextHelper;

/**
 * A picture-with-text message: the text (with its emoji) above the picture.
 */
public final class MsgViewHolderPictureText extends MsgViewHolderBase {

    private TextView body;
    private ViewChatPictureMessage picture;

    public MsgViewHolderPictureText(BaseMultiItemFetchLoadAdapter<?, ?> adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.holder_chat_message_picture_text;
    }

    @Override
    public void bindSubView(View subItemView) {
        body = subItemView.findViewById(R.id.message_item_picture_text_body);
        picture = subItemView.findViewById(R.id.message_item_picture_text_pic);
    }

    @Override
    public void bindContentView() {
        // Requires an ImageAttachment; unlike the plain picture holder, it also reads getMsg for
        // the text.
        ImageAttachment attachment = (ImageAttachment) getMessage().getAttachment();
        // Emoji names in the text are drawn as emoji images.
        body.setText(ChatTextHelper.buildEmojiText(body.getContext(), attachment.getMsg(), 0.6f, 0));
        // Hides the picture view when the attachment has no picture info, leaving only the text.
        MsgViewHolderPicture.showPicture(picture, attachment);
    }
}
