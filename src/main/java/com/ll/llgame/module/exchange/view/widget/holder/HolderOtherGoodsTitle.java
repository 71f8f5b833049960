/*
 * Binds the title row over other goods; its only per-item work is giving the "more" view the
 * item's click listener.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quanquanyouxi.apk.R;

import app.account.holder.OtherGoodsTitleItem;

/**
 * 账号详情 其它商品标题: the title over the game's other goods and its "more" link.
 */
public class HolderOtherGoodsTitle extends BaseViewHolder<OtherGoodsTitleItem> {
    private final View moreView;

    public HolderOtherGoodsTitle(View view) {
        super(view);
        moreView = view.findViewById(R.id.account_detail_recommend_more);
    }

    @Override
    public void setData(OtherGoodsTitleItem data) {
        super.setData(data);
        // The listener is replaced on every bind, so a recycled row runs the current item's
        // action.
        moreView.setOnClickListener(data.getOnMoreClick());
    }
}
