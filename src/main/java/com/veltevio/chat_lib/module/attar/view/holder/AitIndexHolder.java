/*
 * Binds a section header row by writing the header item's title into its text view. When the SDK
 * reports game mode, the constructor also gives the row a fixed background color.
 */
package com.veltevio.chat_lib.module.attar.view.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.chat_lib.databinding.HolderAitIndexBinding;

import app.team.member.model.SectionHeaderItem;

import chat.sdk.ChatSdkManager;

public final class AitIndexHolder extends BaseViewHolder<SectionHeaderItem> {
    public final HolderAitIndexBinding binding;

    public AitIndexHolder(View view) {
        super(view);
        HolderAitIndexBinding bind = HolderAitIndexBinding.bind(view);
        binding = bind;
        // The color is set once when the holder is created, not on each bind, because the mode
        // check doesn't depend on the item.
        if (ChatSdkManager.Companion.getInstance().isGameSdk()) {
            binding.getRoot().setBackgroundColor(Color.parseColor("#E9EBEE"));
        }
    }

    @Override
    public void setData(SectionHeaderItem data) {
        super.setData(data);
        TextView textView = binding.tvIndexTitle;
        textView.setText(data.getTitle());
    }
}
