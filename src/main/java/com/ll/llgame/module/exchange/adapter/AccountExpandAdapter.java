/*
 * Creates holders for the sell-account list's two row types: 3203 for a game group row and 3202
 * for an account row under it, each with its own layout. Any other type throws
 * IllegalArgumentException naming it.
 */
package com.ll.llgame.module.exchange.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.ItemData;
import com.ll.llgame.module.exchange.view.widget.holder.HolderAccountForSaleChild;
import com.ll.llgame.module.exchange.view.widget.holder.HolderAccountForSaleGroup;
import com.quanquanyouxi.apk.R;

/**
 * The sell-account list: games (3203) that unfold into their accounts (3202).
 */
public class AccountExpandAdapter extends BaseQuickAdapter<ItemData, BaseViewHolder<?>> {

    @Override
    protected BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 3203:
                return new HolderAccountForSaleGroup(getItemView(R.layout.holder_account_for_sale_group, parent));
            case 3202:
                return new HolderAccountForSaleChild(getItemView(R.layout.holder_account_for_sale_child, parent));
            default:
                // Failing fast with the type in the message shows which item class returned a type
                // this adapter doesn't handle.
                throw new IllegalArgumentException("AccountExpandAdapter has no holder for view type " + viewType);
        }
    }
}
