/*
 * Creates the income-history row holder for view type 3111, the only type this list accepts. Any
 * other type throws IllegalArgumentException with the type in its message, so a mismatched item
 * class fails at its first row.
 */
package com.ll.llgame.module.exchange.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.ItemData;
import com.ll.llgame.module.exchange.view.widget.holder.HolderExchangeIncomeHistory;
import com.quanquanyouxi.apk.R;

/**
 * The exchange centre's income history: one row per income or outlay log (IncomeHistoryItem,
 * type 3111).
 */
public class ExchangeIncomeHistoryAdapter extends BaseQuickAdapter<ItemData, BaseViewHolder<?>> {

    @Override
    protected BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 3111) {
            return new HolderExchangeIncomeHistory(getItemView(R.layout.holder_exchange_income_history_item, parent));
        }
        throw new IllegalArgumentException("ExchangeIncomeHistoryAdapter has no holder for view type " + viewType);
    }
}
