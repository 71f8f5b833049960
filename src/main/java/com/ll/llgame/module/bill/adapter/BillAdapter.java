/*
 * Builds the bill list's rows: view type 1 gets a consumption row, and every other type gets a
 * recharge row. A consumption row owns a nested BillAdapter and feeds it one recharge-style row
 * per payment, so payments reuse the recharge layout and binding. Amounts go through
 * PriceFormatter. Times are stored in seconds and go through TimeFormatUtils as milliseconds.
 */
package com.ll.llgame.module.bill.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.ItemData;
import com.ll.llgame.databinding.HolderBillConsumeBinding;
import com.ll.llgame.databinding.HolderBillRechargeBinding;
import com.quanquanyouxi.apk.R;

import java.util.ArrayList;
import java.util.List;

import app.core.main.util.PriceFormatter;
import app.core.main.util.TimeFormatUtils;
import app.model.ItemDetail;
import app.model.ItemSummary;
import app.share.item.ShareItemType1;
import app.share.item.ShareItemType2;

/**
 * Rows of the bill: a consumption (type 1: what was bought, the amount, when, and the payments it
 * was paid with, listed in the row as rows of this adapter) and a recharge (type 2: how it was
 * paid, the amount, when).
 */
public final class BillAdapter extends BaseQuickAdapter<ItemData, BaseViewHolder<?>> {

    @Override
    protected BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 1 falls through to the recharge holder, so an unknown type
        // shows as a recharge instead of failing.
        if (viewType == 1) {
            return new ConsumeHolder(getItemView(R.layout.holder_bill_consume, parent));
        }
        return new RechargeHolder(getItemView(R.layout.holder_bill_recharge, parent));
    }

    private static final class RechargeHolder extends BaseViewHolder<ShareItemType2> {
        private final HolderBillRechargeBinding binding;

        RechargeHolder(View itemView) {
            super(itemView);
            binding = HolderBillRechargeBinding.bind(itemView);
        }

        @Override
        public void setData(ShareItemType2 data) {
            super.setData(data);
            ItemSummary recharge = data.getData();
            binding.channel.setText(recharge.getChannel());
            binding.amount.setText(getString(R.string.bill_rmb_amount_reduce, PriceFormatter.format(recharge.getAmount(), 2)));
            // Seconds become milliseconds. Multiplying by the long literal 1000L makes the product
            // a long, so large second counts don't wrap as an int product would.
            binding.time.setText(TimeFormatUtils.formatTime(recharge.getTime() * 1000L));
        }
    }

    private static final class ConsumeHolder extends BaseViewHolder<ShareItemType1> {
        private final HolderBillConsumeBinding binding;
        /**
         * Each consumption row owns one nested adapter for its payments. It is created with the
         * holder and reused whenever the holder is rebound to another consumption.
         */
        private final BillAdapter payments = new BillAdapter();

        ConsumeHolder(View itemView) {
            super(itemView);
            binding = HolderBillConsumeBinding.bind(itemView);
            binding.consumeList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            binding.consumeList.setAdapter(payments);
        }

        @Override
        public void setData(ShareItemType1 data) {
            super.setData(data);
            ItemDetail consume = data.getData();
            binding.name.setText(consume.getName());
            binding.amount.setText(getString(R.string.bill_rmb_amount_reduce, PriceFormatter.format(consume.getAmount(), 2)));
            binding.time.setText(TimeFormatUtils.formatTime(consume.getTime() * 1000L));
            // The payment rows are rebuilt on every bind, and setNewData replaces the previous
            // consumption's payments. An empty payments list leaves the nested list empty.
            List<ItemData> rows = new ArrayList<>();
            for (ItemSummary payment : consume.getPaymentsList()) {
                rows.add(new ShareItemType2(payment));
            }
            payments.setNewData(rows);
        }
    }
}
