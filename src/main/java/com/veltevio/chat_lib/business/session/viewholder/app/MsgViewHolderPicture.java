/*
 * Shows an ImageAttachment's picture with no bubble and transparent side backgrounds. Its static
 * showPicture is also used by the ask, picture-text and reply holders, so a change to it affects
 * all four.
 */
package com.veltevio.chat_lib.business.session.viewholder.app;

import android.text.TextUtils;
import android.view.View;

import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase;
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.veltevio.chat_lib.common.widget.ViewChatPictureMessage;

import app.chat.attachment.ImageAttachment;

/**
 * A picture message: the picture, sized by its shape, without a bubble.
 */
public final class MsgViewHolderPicture extends MsgViewHolderBase {

    private ViewChatPictureMessage picture;

    public MsgViewHolderPicture(BaseMultiItemFetchLoadAdapter<?, ?> adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.holder_chat_message_picture;
    }

    @Override
    public void bindSubView(View subItemView) {
        picture = subItemView.findViewById(R.id.message_item_picture);
    }

    @Override
    public void bindContentView() {
        showPicture(picture, (ImageAttachment) getMessage().getAttachment());
    }

    @Override
    public boolean isUserBubble() {
        return false;
    }

    @Override
    public int leftBackground() {
        return R.color.transparent;
    }

    @Override
    public int rightBackground() {
        return R.color.transparent;
    }

    /**
     * Shows the attachment's picture in view: the uploaded one from its URL, else the local one
     * (the attachment loads it); the view is hidden when the message has no picture.
     */
    static void showPicture(ViewChatPictureMessage view, ImageAttachment attachment) {
        // A null attachment, or one without picture info, hides the view, so a recycled view never
        // keeps an old picture.
        if (attachment == null || !attachment.hasPicInfo()) {
            view.setVisibility(View.GONE);
            return;
        }
        // Set back to visible because an earlier bind may have hidden the view.
        view.setVisibility(View.VISIBLE);
        // A non-empty URL wins over the local drawable. The drawable branch also passes the
        // attachment's width and height.
        if (!TextUtils.isEmpty(attachment.getPicUrl())) {
            view.setPicture(attachment.getPicUrl());
        } else {
            view.setPictureDrawable(attachment.getDrawable(), attachment.getWidth(), attachment.getHeight());
        }
    }
}
