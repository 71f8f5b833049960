/*
 * Binds one IncomeDetail to a row of four text views and turns a tap into an EventBus post. The
 * constructor looks the views up once; setData refills them on every bind and replaces the click
 * listener so it carries the record now shown.
 */
package com.ll.llgame.module.my_income.view.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quanquanyouxi.apk.R;

import org.greenrobot.eventbus.EventBus;

import app.core.main.util.PriceFormatter;
import app.core.main.util.TimeFormatUtils;
import app.data.model.ResourceHolder;
import app.income.model.IncomeDetail;

/**
 * An income record (type 8801): the game, when, the amount earned and the note; a tap posts the
 * record in a ResourceHolder so the my-income page shows its detail.
 */
public class HolderMyIncomeRecord extends BaseViewHolder<IncomeDetail> {

    private final TextView nameView;
    private final TextView timeView;
    private final TextView amountView;
    private final TextView noteView;

    public HolderMyIncomeRecord(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.my_income_record_name);
        timeView = itemView.findViewById(R.id.my_income_record_time);
        amountView = itemView.findViewById(R.id.my_income_record_amount);
        noteView = itemView.findViewById(R.id.my_income_record_note);
    }

    @Override
    public void setData(final IncomeDetail data) {
        super.setData(data);
        nameView.setText(data.getGameName());
        // The record's time is in seconds; multiplying by 1000L gives the milliseconds the
        // formatter takes (90 becomes 90000), and the long literal makes the product long.
        timeView.setText(TimeFormatUtils.formatTime(data.getTime() * 1000L));
        // The plus sign marks money earned, against the minus of withdraw rows; the amount is
        // formatted with 2 decimals.
        amountView.setText("+" + PriceFormatter.format(data.getAmount(), 2));
        noteView.setText(data.getNote());
        // TextUtils.isEmpty treats null and "" alike, so a row without a note hides the view
        // instead of leaving a blank line.
        noteView.setVisibility(TextUtils.isEmpty(data.getNote()) ? View.GONE : View.VISIBLE);
        // Set on each bind because holders are reused; the listener captures the final data, so a
        // tap posts the record bound at that moment.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResourceHolder event = new ResourceHolder();
                event.setResource(data);
                EventBus.getDefault().post(event);
            }
        });
    }
}
