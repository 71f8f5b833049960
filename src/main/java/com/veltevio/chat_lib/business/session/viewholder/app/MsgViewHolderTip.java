/*
 * Shows the message's own content, not an attachment, as a centred text row with no user bubble.
 * The game SDK factory uses it for every tip message.
 */
package com.veltevio.chat_lib.business.session.viewholder.app;

import android.view.View;
import android.widget.TextView;

import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase;
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * A tip message (e.g. the notice that a message was revoked): its text, centred, without avatar
 * or bubble.
 */
public final class MsgViewHolderTip extends MsgViewHolderBase {

    private TextView label;

    public MsgViewHolderTip(BaseMultiItemFetchLoadAdapter<?, ?> adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.holder_chat_message_tip;
    }

    @Override
    public void bindSubView(View subItemView) {
        label = subItemView.findViewById(R.id.message_item_tip_label);
    }

    @Override
    public void bindContentView() {
        // Reads getContent from the IMMessage directly, so it works for tips that carry no
        // attachment.
        label.setText(getMessage().getContent());
    }

    @Override
    public boolean isMiddleItem() {
        return true;
    }

    @Override
    public boolean isUserBubble() {
        return false;
    }
}
