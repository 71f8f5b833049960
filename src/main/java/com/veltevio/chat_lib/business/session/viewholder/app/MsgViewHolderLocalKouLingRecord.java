/*
 * Shows a CustomTextAttachment's text in one TextView. The row is a middle item with no user
 * bubble, the same flags the tip and red packet notice holders return.
 */
package com.veltevio.chat_lib.business.session.viewholder.app;

import android.view.View;
import android.widget.TextView;

import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase;
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import app.chat.attachment.CustomTextAttachment;

/**
 * The record of a kou-ling red packet the user claimed: its result text, centred, without avatar
 * or bubble.
 */
public final class MsgViewHolderLocalKouLingRecord extends MsgViewHolderBase {

    private TextView text;

    public MsgViewHolderLocalKouLingRecord(BaseMultiItemFetchLoadAdapter<?, ?> adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.holder_local_kou_ling_record;
    }

    @Override
    public void bindSubView(View subItemView) {
        text = subItemView.findViewById(R.id.kou_ling_record_text);
    }

    @Override
    public void bindContentView() {
        // Requires a CustomTextAttachment; any other attachment fails this cast.
        text.setText(((CustomTextAttachment) getMessage().getAttachment()).getText());
    }

    @Override
    public boolean isMiddleItem() {
        // Together with isUserBubble returning false, this gives the centred row without avatar or
        // bubble.
        return true;
    }

    @Override
    public boolean isUserBubble() {
        return false;
    }
}
