/*
 * Draws messages that no other holder handles using a fixed layout with no dynamic content, so
 * both binding methods only do checks or nothing. It supplies its own left and right background
 * drawables in place of the base ones.
 */
package com.veltevio.chat_lib.business.session.viewholder.app;

import android.view.View;

import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase;
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class MsgViewHolderUnknown extends MsgViewHolderBase {

    public MsgViewHolderUnknown(BaseMultiItemFetchLoadAdapter<?, ?> adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_unknown;
    }

    @Override
    public void bindSubView(View subBinding) {
        // Only checks for null; nothing from the inflated layout is kept.
        Intrinsics.checkNotNullParameter(subBinding, "subView");
    }

    @Override
    public void bindContentView() {
    }

    @Override
    public int leftBackground() {
        return R.drawable.bg_chat_text_left_message;
    }

    @Override
    public int rightBackground() {
        return R.drawable.bg_share_message_right;
    }
}
