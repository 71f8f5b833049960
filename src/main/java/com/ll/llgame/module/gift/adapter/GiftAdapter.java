/*
 * Creates row holders for a gift list whose items use view types 5001, 5002 or 5003, inflating
 * holder_my_gift_has_got, holder_my_gift_out_of_date or holder_game_gift. GiftBaseFragment uses it
 * as its list adapter. Type 5003 maps to the same layout and holder as in AllGiftAdapter.
 */
package com.ll.llgame.module.gift.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.module.gift.view.holder.GameGiftHolder;
import com.ll.llgame.module.gift.view.holder.MyGiftGotHolder;
import com.ll.llgame.module.gift.view.holder.MyGiftOutOfDateHolder;
import com.quanquanyouxi.apk.R;

import com.chad.library.adapter.base.entity.ItemData;

import kotlin.jvm.internal.Intrinsics;

public final class GiftAdapter extends BaseQuickAdapter<ItemData, BaseViewHolder<?>> {
    @Override
    public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
        // A null parent fails here with a Kotlin null-check exception before any inflation.
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (viewType == 5001) {
            View itemView = getItemView(R.layout.holder_my_gift_has_got, viewGroup);
            Intrinsics.checkNotNullExpressionValue(itemView, "getItemView(R.layout.hol\u2026_my_gift_has_got, parent)");
            return new MyGiftGotHolder(itemView);
        } else if (viewType == 5002) {
            View itemView = getItemView(R.layout.holder_my_gift_out_of_date, viewGroup);
            Intrinsics.checkNotNullExpressionValue(itemView, "getItemView(R.layout.hol\u2026gift_out_of_date, parent)");
            return new MyGiftOutOfDateHolder(itemView);
        } else if (viewType == 5003) {
            View itemView = getItemView(R.layout.holder_game_gift, viewGroup);
            Intrinsics.checkNotNullExpressionValue(itemView, "getItemView(R.layout.holder_game_gift, parent)");
            return new GameGiftHolder(itemView);
        } else {
            // Unknown view types throw, so data given to this adapter must be limited to the three
            // types handled here.
            throw new IllegalArgumentException("viewType is not defined");
        }
    }
}
