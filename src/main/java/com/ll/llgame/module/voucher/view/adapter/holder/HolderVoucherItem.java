/*
 * Caches three text views in the constructor and fills them on each bind from the row's
 * VoucherInfo. The condition is shown as it is, while the count and the total value go through
 * format strings.
 */
package com.ll.llgame.module.voucher.view.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quanquanyouxi.apk.R;

import app.model.VoucherInfo;
import app.support.ui.adapter.data.VoucherItem;

/**
 * One spending of a voucher: what it was spent on, how many were used and their value.
 */
public class HolderVoucherItem extends BaseViewHolder<VoucherItem> {

    private final TextView conditionView;
    private final TextView countView;
    private final TextView valueView;

    public HolderVoucherItem(View itemView) {
        super(itemView);
        conditionView = itemView.findViewById(R.id.voucher_record_condition);
        countView = itemView.findViewById(R.id.voucher_record_count);
        valueView = itemView.findViewById(R.id.voucher_record_value);
    }

    @Override
    public void setData(VoucherItem data) {
        super.setData(data);
        // The row must carry a VoucherInfo, because it is read here with no null check.
        VoucherInfo info = data.getVoucherInfo();
        conditionView.setText(info.getCondition());
        countView.setText(mContext.getString(R.string.voucher_record_count, info.getCount()));
        // getAllValue is inserted into the format string unconverted.
        valueView.setText(mContext.getString(R.string.voucher_record_value, info.getAllValue()));
    }
}
