/*
 * Looks up the remaining-count view once, and on each bind formats the header's remaining value
 * into the voucher_record_remaining string.
 */
package com.ll.llgame.module.voucher.view.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quanquanyouxi.apk.R;

import app.support.ui.adapter.data.VoucherHeader;

/**
 * Head of a voucher's spending record: the uses left.
 */
public class HolderVoucherHeader extends BaseViewHolder<VoucherHeader> {

    private final TextView remainingView;

    public HolderVoucherHeader(View itemView) {
        super(itemView);
        remainingView = itemView.findViewById(R.id.voucher_record_remaining);
    }

    @Override
    public void setData(VoucherHeader data) {
        super.setData(data);
        // The voucher detail sheet formats its uses-left text with this same string resource.
        remainingView.setText(mContext.getString(R.string.voucher_record_remaining, data.getRemaining()));
    }
}
