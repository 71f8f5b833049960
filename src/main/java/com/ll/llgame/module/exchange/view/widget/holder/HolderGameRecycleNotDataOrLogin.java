/*
 * Shows a tip text and, when the item supplies button text, a button whose label and click handler
 * also come from the item. This lets the same row serve for empty lists and login prompts.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderRecycleNotLoginBinding;

import app.core.main.module.exchange.item.RecycleNotLoginItem;

public final class HolderGameRecycleNotDataOrLogin extends BaseViewHolder<RecycleNotLoginItem> {

    public final HolderRecycleNotLoginBinding binding;

    public HolderGameRecycleNotDataOrLogin(View itemView) {
        super(itemView);
        binding = HolderRecycleNotLoginBinding.bind(itemView);
    }

    @Override
    public void setData(RecycleNotLoginItem data) {
        super.setData(data);

        binding.recycleListTip.setText(data.getTipText());

        // Empty or null button text hides the button entirely.
        if (!TextUtils.isEmpty(data.getButtonText())) {
            binding.recycleLoginButton.setVisibility(View.VISIBLE);
            binding.recycleLoginButton.setText(data.getButtonText());
            // With no listener supplied, the button keeps any listener set by an earlier bind of
            // this holder.
            if (data.getOnClickListener() != null) {
                binding.recycleLoginButton.setOnClickListener(data.getOnClickListener());
            }
        } else {
            binding.recycleLoginButton.setVisibility(View.GONE);
        }
    }

}
