/*
 * Supplies the two row kinds of a gift detail list: view type 3000 inflates
 * holder_gift_detail_card into HolderGiftDetailCard, and 3001 inflates
 * holder_gift_detail_title_desc into HolderGiftDetailTitleDesc.
 */
package com.ll.llgame.module.gift.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.module.gift.view.holder.HolderGiftDetailCard;
import com.ll.llgame.module.gift.view.holder.HolderGiftDetailTitleDesc;
import com.quanquanyouxi.apk.R;

import com.chad.library.adapter.base.entity.ItemData;

import kotlin.jvm.internal.Intrinsics;

public final class GiftDetailAdapter extends BaseQuickAdapter<ItemData, BaseViewHolder<?>> {
    @Override
    public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 3000) {
            View itemView = getItemView(R.layout.holder_gift_detail_card, viewGroup);
            Intrinsics.checkNotNullExpressionValue(itemView, "getItemView(R.layout.hol\u2026gift_detail_card, parent)");
            return new HolderGiftDetailCard(itemView);
        } else if (viewType == 3001) {
            View itemView = getItemView(R.layout.holder_gift_detail_title_desc, viewGroup);
            Intrinsics.checkNotNullExpressionValue(itemView, "getItemView(R.layout.hol\u2026etail_title_desc, parent)");
            return new HolderGiftDetailTitleDesc(itemView);
        } else {
            // Every other view type throws IllegalArgumentException, so the detail list's ItemData
            // must report only 3000 or 3001.
            throw new IllegalArgumentException("GiftDetailAdapter can not define the holder");
        }
    }
}
