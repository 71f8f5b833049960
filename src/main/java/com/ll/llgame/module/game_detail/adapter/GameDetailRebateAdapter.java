/*
 * Maps each row type of the rebate pop-up to a holder: rebate, welfare and voucher-list rows all
 * share GameDetailRebateHolder and one layout, and the footer row gets
 * GameDetailWelfareFooterHolder.
 */
package com.ll.llgame.module.game_detail.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.ItemData;
import com.ll.llgame.module.game_detail.view.holder.GameDetailRebateHolder;
import com.ll.llgame.module.game_detail.view.holder.GameDetailWelfareFooterHolder;
import com.quanquanyouxi.apk.R;

import app.voucher.item.FooterItem;
import app.voucher.item.VoucherListItem;
import app.welfare.item.RebateItem;
import app.welfare.item.WelfareItem;

/**
 * The rows of a game's rebate pop-up: rebate and welfare sections, the vouchers and the feedback
 * footer.
 */
public class GameDetailRebateAdapter extends BaseQuickAdapter<ItemData, BaseViewHolder> {

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case RebateItem.TYPE:
            case WelfareItem.TYPE:
            case VoucherListItem.TYPE:
                return new GameDetailRebateHolder(getItemView(R.layout.holder_game_detail_rebate, parent));
            case FooterItem.TYPE:
                return new GameDetailWelfareFooterHolder(getItemView(R.layout.holder_game_detail_welfare, parent));
            default:
                // An item of any other type throws when its row is created, so a new item type
                // needs a case here before it is added to the data.
                throw new IllegalArgumentException("viewType is not defined");
        }
    }
}
