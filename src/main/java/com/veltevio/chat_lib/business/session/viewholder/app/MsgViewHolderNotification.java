/*
 * Draws a notification message as one text label, and reports itself as a middle item rather than
 * a left or right bubble. bindSubView stores the binding for the inflated notification layout.
 * bindContentView then builds the display text from the message and its session id and hands it to
 * handleTextNotification. That method renders the text with emoji support and sets
 * LinkMovementMethod, so clickable spans in the text respond to taps. If bindContentView runs
 * before bindSubView, the label is left untouched.
 */
package com.veltevio.chat_lib.business.session.viewholder.app;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase;
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.veltevio.chat_lib.databinding.HolderChatMessageNotificationBinding;

import app.chat.text.ChatTextHelper;
import app.common.helper.MessageDisplayHelper;

import kotlin.jvm.internal.Intrinsics;

public final class MsgViewHolderNotification extends MsgViewHolderBase {
    private HolderChatMessageNotificationBinding subBinding;

    @Override
    public boolean isMiddleItem() {
        return true;
    }

    public MsgViewHolderNotification(BaseMultiItemFetchLoadAdapter<?, ?> adapter) {
        super(adapter);
        // Throws if the adapter is null; the null check runs only after the superclass constructor
        // has used the adapter.
        Intrinsics.checkNotNullParameter(adapter, "adapter");
    }

    @Override
    public int getContentResId() {
        return R.layout.holder_chat_message_notification;
    }

    @Override
    public void bindSubView(View view) {
        Intrinsics.checkNotNullParameter(view, "subView");
        // Binds to the view inflated from getContentResId; until this runs, subBinding stays null.
        subBinding = HolderChatMessageNotificationBinding.bind(view);
    }

    @Override
    public void bindContentView() {
        String text = MessageDisplayHelper.getDisplayText(
                getMessage(),
                getMessage().getSessionId()
        );
        // Throws if the helper returns null text, so a notification is never drawn with a null
        // string.
        Intrinsics.checkNotNullExpressionValue(text, "displayText");
        handleTextNotification(text);
    }

    private final void handleTextNotification(String text) {
        // Without a sub-binding there is no label to fill, so the whole update is skipped.
        if (subBinding != null) {
            ViewGroup root = getBinding().getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            // The context comes from the holder's root view, so emoji rendering uses that view's
            // context.
            Context context = root.getContext();
            HolderChatMessageNotificationBinding subBinding2 = subBinding;
            Intrinsics.checkNotNull(subBinding2);
            TextView label = subBinding2.messageItemNotificationLabel;
            Intrinsics.checkNotNullExpressionValue(label, "subBinding!!.messageItemNotificationLabel");
            ChatTextHelper.showEmojiText(context, label, text, 0);
            HolderChatMessageNotificationBinding subBinding3 = subBinding;
            Intrinsics.checkNotNull(subBinding3);
            TextView label2 = subBinding3.messageItemNotificationLabel;
            Intrinsics.checkNotNullExpressionValue(label2, "subBinding!!.messageItemNotificationLabel");
            // Without this movement method, link spans in the label would not react to taps.
            label2.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

}
