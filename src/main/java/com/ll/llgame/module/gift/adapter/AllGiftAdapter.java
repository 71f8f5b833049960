/*
 * Builds the row views for a mixed gift list by mapping each view type number to a layout and
 * holder. Type 20001 gives HolderTitle, 5003 gives GameGiftHolder and 2333 gives HolderGiftMore,
 * and each is inflated with getItemView against the parent.
 */
package com.ll.llgame.module.gift.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.module.gift.view.holder.GameGiftHolder;
import com.ll.llgame.module.gift.view.holder.HolderGiftMore;
import com.ll.llgame.module.main.view.widget.HolderTitle;
import com.quanquanyouxi.apk.R;

import com.chad.library.adapter.base.entity.ItemData;

import kotlin.jvm.internal.Intrinsics;

public final class AllGiftAdapter extends BaseQuickAdapter<ItemData, BaseViewHolder<?>> {
    @Override
    public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 20001) {
            View itemView = getItemView(R.layout.holder_title, viewGroup);
            return new HolderTitle(itemView);
        } else if (viewType == 5003) {
            View itemView = getItemView(R.layout.holder_game_gift, viewGroup);
            Intrinsics.checkNotNullExpressionValue(itemView, "getItemView(R.layout.holder_game_gift, parent)");
            return new GameGiftHolder(itemView);
        } else if (viewType == 2333) {
            View itemView = getItemView(R.layout.holder_gift_more, viewGroup);
            Intrinsics.checkNotNullExpressionValue(itemView, "getItemView(R.layout.holder_gift_more, parent)");
            return new HolderGiftMore(itemView);
        } else {
            // Any other view type stops list rendering with an IllegalArgumentException, so every
            // ItemData put in this adapter must report one of the three types above.
            throw new IllegalArgumentException("AllGiftAdapter is not find view holder");
        }
    }
}
