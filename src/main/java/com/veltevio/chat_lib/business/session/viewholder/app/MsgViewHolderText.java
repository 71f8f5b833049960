/*
 * Draws a plain text message in a bubble body. bindSubView stores the binding for the text layout.
 * bindContentView sends clicks to onItemClick and long clicks to the base holder's long-click
 * listener, and does nothing while no binding is set. bindHolder lets the base class bind first
 * and then fills the text one of two ways. With a user bubble, it uses the bubble's font colour
 * and an emoji-only rendering of the text with mentions formatted. Without one, it uses
 * ChatTextHelper's standard message text display.
 */
package com.veltevio.chat_lib.business.session.viewholder.app;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase;
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.veltevio.chat_lib.common.ui.recyclerview.holder.BaseViewHolder;
import com.veltevio.chat_lib.databinding.HolderChatMessageTextBinding;

import app.chat.text.ChatTextHelper;
import app.im.chat.core.AppContext;

import kotlin.jvm.internal.Intrinsics;

public final class MsgViewHolderText extends MsgViewHolderBase {

    private HolderChatMessageTextBinding subBinding;

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter<?, ?> adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.holder_chat_message_text;
    }

    @Override
    public void bindSubView(View view) {
        Intrinsics.checkNotNullParameter(view, "subView");
        subBinding = HolderChatMessageTextBinding.bind(view);
    }

    @Override
    public void bindContentView() {
        if (subBinding == null) {
            return;
        }

        subBinding.nimMessageItemTextBody.setOnClickListener(v -> onItemClick());
        // The listener comes from the base holder, so long-press handling on the body matches the
        // rest of the item.
        subBinding.nimMessageItemTextBody.setOnLongClickListener(getLongClickListener());
    }

    @Override
    public void bindHolder(BaseViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The base binding runs first; the text set below assumes bindSubView has already given
        // subBinding a value, because the binding is used here without a check.
        super.bindHolder(holder);

        if (hasUserBubble()) {
            // The colour string is parsed by Color.parseColor, which throws
            // IllegalArgumentException if the string is not in a colour format it accepts.
            subBinding.nimMessageItemTextBody.setTextColor(Color.parseColor(getUserBubbleFontColor()));
            String content = ChatTextHelper.Companion.getInstance().formatMentions(getMessage(), "");
            // The text layout's root is itself a TextView, and its context is used to build the
            // emoji text.
            TextView textView = subBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(textView, "subBinding!!.root");
            Context context = textView.getContext();
            // The 0.6f argument is passed with the mention-formatted content; the empty string is
            // the second argument to formatMentions.
            subBinding.nimMessageItemTextBody.setText(ChatTextHelper.buildEmojiOnly(context, content, 0.6f, 0));
        } else {
            final ChatTextHelper instance = ChatTextHelper.Companion.getInstance();
            // This path uses the application context from AppContext rather than the view's
            // context.
            final Context appContext = AppContext.getContext();
            TextView textBody = subBinding.nimMessageItemTextBody;
            Intrinsics.checkNotNullExpressionValue(textBody, "subBinding!!.nimMessageItemTextBody");
            instance.showMessageText(appContext, textBody, getMessage(), 0);
        }
    }

}
