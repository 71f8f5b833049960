/*
 * Binds one IncomeRecord to a withdraw row's four text views: the constructor finds them once and
 * setData refills them on every bind. Unlike the income row, it sets no click listener.
 */
package com.ll.llgame.module.my_income.view.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quanquanyouxi.apk.R;

import app.core.main.util.PriceFormatter;
import app.core.main.util.TimeFormatUtils;
import app.income.model.IncomeRecord;

/**
 * A withdraw record (type 8802): what it was, when, the amount withdrawn and the note.
 */
public class HolderMyWithdrawRecord extends BaseViewHolder<IncomeRecord> {

    private final TextView nameView;
    private final TextView timeView;
    private final TextView amountView;
    private final TextView noteView;

    public HolderMyWithdrawRecord(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.my_withdraw_record_name);
        timeView = itemView.findViewById(R.id.my_withdraw_record_time);
        amountView = itemView.findViewById(R.id.my_withdraw_record_amount);
        noteView = itemView.findViewById(R.id.my_withdraw_record_note);
    }

    @Override
    public void setData(IncomeRecord data) {
        super.setData(data);
        nameView.setText(data.getName());
        timeView.setText(TimeFormatUtils.formatTime(data.getTime() * 1000L));
        // The minus sign marks money leaving the balance.
        amountView.setText("-" + PriceFormatter.format(data.getAmount(), 2));
        noteView.setText(data.getNote());
        // A null or empty note hides the view so no blank line is left.
        noteView.setVisibility(TextUtils.isEmpty(data.getNote()) ? View.GONE : View.VISIBLE);
    }
}
