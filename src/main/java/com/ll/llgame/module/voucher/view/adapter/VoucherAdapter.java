/*
 * Maps each row's view type to its holder, inflating the matching layout for the header or for a
 * spending row.
 */
package com.ll.llgame.module.voucher.view.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.ItemData;
import com.ll.llgame.module.voucher.view.adapter.holder.HolderVoucherHeader;
import com.ll.llgame.module.voucher.view.adapter.holder.HolderVoucherItem;
import com.quanquanyouxi.apk.R;

/**
 * A voucher's spending record: the head row (7001) and one row per spending (7002).
 */
public class VoucherAdapter extends BaseQuickAdapter<ItemData, BaseViewHolder<?>> {

    @Override
    protected BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Only these two types are handled. Any other ItemData type reaching this adapter throws
        // when its holder is created rather than showing a blank row.
        switch (viewType) {
            case 7001:
                return new HolderVoucherHeader(getItemView(R.layout.holder_voucher_record_header, parent));
            case 7002:
                return new HolderVoucherItem(getItemView(R.layout.holder_voucher_record_item, parent));
            default:
                throw new IllegalArgumentException("VoucherAdapter has no holder for view type " + viewType);
        }
    }
}
