/*
 * Shows a RedPacketNoticeAttachment's content as one line of text in the middle of the list, with
 * no user bubble.
 */
package com.veltevio.chat_lib.business.session.viewholder.app;

import android.view.View;
import android.widget.TextView;

import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase;
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import app.chat.attachment.RedPacketNoticeAttachment;

/**
 * A red packet notice: its text, centred, without avatar or bubble.
 */
public final class MsgViewHolderRedPackageReservation extends MsgViewHolderBase {

    private TextView text;

    public MsgViewHolderRedPackageReservation(BaseMultiItemFetchLoadAdapter<?, ?> adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.holder_red_package_reservation;
    }

    @Override
    public void bindSubView(View subItemView) {
        text = subItemView.findViewById(R.id.red_package_reservation_text);
    }

    @Override
    public void bindContentView() {
        // Requires a RedPacketNoticeAttachment and shows its content as is, without emoji
        // conversion.
        text.setText(((RedPacketNoticeAttachment) getMessage().getAttachment()).getContent());
    }

    @Override
    public boolean isMiddleItem() {
        // Returns the same flags as the tip and kou-ling record holders, so all three rows are
        // laid out alike.
        return true;
    }

    @Override
    public boolean isUserBubble() {
        return false;
    }
}
