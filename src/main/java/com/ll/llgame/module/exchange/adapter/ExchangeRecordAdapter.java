/*
 * Creates a HolderPurchaseRecordItem with its layout for view type 3120. It throws
 * IllegalArgumentException naming any other type, so each item on an exchange-record page must
 * report 3120.
 */
package com.ll.llgame.module.exchange.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.ItemData;
import com.ll.llgame.module.exchange.view.widget.holder.HolderPurchaseRecordItem;
import com.quanquanyouxi.apk.R;

/**
 * The rows of an exchange-record page: purchase records (type 3120).
 */
public class ExchangeRecordAdapter extends BaseQuickAdapter<ItemData, BaseViewHolder<?>> {

    @Override
    protected BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 3120) {
            return new HolderPurchaseRecordItem(getItemView(R.layout.holder_purchase_record_item, parent));
        }
        throw new IllegalArgumentException("ExchangeRecordAdapter has no holder for view type " + viewType);
    }
}
