/*
 * Shows one income record with title, time and signed amount. The record type chooses between the
 * increase and decrease string and text color.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quanquanyouxi.apk.R;

import app.model.IncomeRecord;
import app.core.main.module.exchange.item.IncomeHistoryItem;
import app.core.main.util.TimeFormatUtils;
import app.core.main.util.PriceFormatter;

/**
 * 变现中心 收入记录
 */
public class HolderExchangeIncomeHistory extends BaseViewHolder<IncomeHistoryItem> {

    public TextView timeView;
    public TextView titleView;
    public TextView changeAmountView;

    public HolderExchangeIncomeHistory(View view) {
        super(view);
        timeView = view.findViewById(R.id.exchange_income_history_item_time);
        titleView = view.findViewById(R.id.exchange_income_history_item_title);
        changeAmountView = view.findViewById(R.id.exchange_income_history_item_change_amount);
    }

    @Override
    public void setData(IncomeHistoryItem data) {
        super.setData(data);
        // A null record leaves all three views with whatever a previous bind put there.
        if (data.getRecord() != null) {
            IncomeRecord record = data.getRecord();
            titleView.setText(record.getTitle());
            // Seconds are converted to milliseconds for formatTime.
            timeView.setText(TimeFormatUtils.formatTime(record.getTimestamp() * 1000L));
            // Any type of 1 or more counts as income and gets the increase string and color. Zero
            // or negative types get the decrease pair. Both use the same two-decimal amount.
            if (record.getType() >= 1) {
                changeAmountView.setTextColor(Color.parseColor("#15B2A1"));
                changeAmountView.setText(mContext.getString(R.string.exchange_income_history_increase,
                        PriceFormatter.format(record.getAmount(), 2)));
            } else {
                changeAmountView.setTextColor(Color.parseColor("#FA4C46"));
                changeAmountView.setText(mContext.getString(R.string.exchange_income_history_decrease,
                        PriceFormatter.format(record.getAmount(), 2)));
            }
        }
    }
}
