/*
 * Binds the expand-all row of a gift group. It registers the button's id through
 * addOnClickListener, so taps on the button are handled by the holder's base class, and it labels
 * the button with the number of gifts in the group.
 */
package com.ll.llgame.module.gift.view.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderGiftMoreBinding;

import app.gift.model.GiftGroupItem2;

import java.util.List;

/**
 * 更多礼包
 */
public final class HolderGiftMore extends BaseViewHolder<GiftGroupItem2> {
    public final HolderGiftMoreBinding binding;

    public HolderGiftMore(final View itemView) {
        super(itemView);
        HolderGiftMoreBinding holderGiftMoreBinding = HolderGiftMoreBinding.bind(itemView);
        binding = holderGiftMoreBinding;
    }

    @Override
    public void setData(final GiftGroupItem2 data) {
        super.setData(data);
        TextView btGiftListMore = binding.btGiftListMore;

        // Registration happens on every bind, so the button is hooked up whichever item the reused
        // holder last showed.
        addOnClickListener(btGiftListMore.getId());

        TextView moreText = binding.btGiftListMore;
        // The count is the full size of the gift list: for example, 5 gifts give "展开全部5项".
        List<?> list = data.getGifts();
        moreText.setText("展开全部" + list.size() + "项");
    }
}
