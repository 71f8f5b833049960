/*
 * Draws a question message from a FlaggedImageAttachment: the fixed label, the question text with
 * emoji and the picture. These are bound into views that bindSubView finds once.
 */
package com.veltevio.chat_lib.business.session.viewholder.app;

import android.view.View;
import android.widget.TextView;

import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase;
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.veltevio.chat_lib.common.widget.ViewChatPictureMessage;

import app.chat.attachment.FlaggedImageAttachment;
import app.chat.text.ChatTextHelper;

/**
 * A question asked in the group: the "提问" label, the question (with its emoji) and its picture.
 */
public final class MsgViewHolderAsk extends MsgViewHolderBase {

    private TextView label;
    private TextView body;
    private ViewChatPictureMessage picture;

    public MsgViewHolderAsk(BaseMultiItemFetchLoadAdapter<?, ?> adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.holder_chat_message_ask;
    }

    @Override
    public void bindSubView(View subItemView) {
        label = subItemView.findViewById(R.id.message_item_ask_label);
        body = subItemView.findViewById(R.id.message_item_ask_body);
        picture = subItemView.findViewById(R.id.message_item_ask_pic);
    }

    @Override
    public void bindContentView() {
        // Requires a FlaggedImageAttachment; any other attachment type fails this cast.
        FlaggedImageAttachment attachment = (FlaggedImageAttachment) getMessage().getAttachment();
        label.setText("提问");
        // Turns emoji names in the question into emoji images, with the same arguments the
        // picture-text and reply holders use.
        body.setText(ChatTextHelper.buildEmojiText(body.getContext(), attachment.getMsg(), 0.6f, 0));
        // Uses the picture holder's shared logic, which hides the view when there is no picture.
        MsgViewHolderPicture.showPicture(picture, attachment);
    }
}
