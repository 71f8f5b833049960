/*
 * Creates a HolderAccountGoods from holder_account_goods for type 1012 and throws for every other
 * type. Only 1012 items can be added to this list.
 */
package com.ll.llgame.module.main.view.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.ItemData;
import com.ll.llgame.module.main.view.widget.HolderAccountGoods;
import com.quanquanyouxi.apk.R;

/**
 * The account market's goods list: one goods row (AccountGoodsData, type 1012) each.
 */
public class ExchangeTabAdapter extends BaseQuickAdapter<ItemData, BaseViewHolder<?>> {

    @Override
    protected BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1012) {
            return new HolderAccountGoods(getItemView(R.layout.holder_account_goods, parent));
        }
        throw new IllegalArgumentException("ExchangeTabAdapter has no holder for view type " + viewType);
    }
}
