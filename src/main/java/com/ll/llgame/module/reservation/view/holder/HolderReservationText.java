/*
 * Heading row of the reservation list: a single TextView built in code that shows a
 * ReservationTextItem's text.
 */
package com.ll.llgame.module.reservation.view.holder;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quanquanyouxi.apk.R;

import app.home.item.ReservationTextItem;

/**
 * Heading row over the reservable products of the test / reservation list.
 */
public class HolderReservationText extends BaseViewHolder<ReservationTextItem> {

    private final TextView title;

    public HolderReservationText(ViewGroup parent) {
        super(new TextView(parent.getContext()));
        title = (TextView) itemView;
        title.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = (int) (15 * parent.getResources().getDisplayMetrics().density);
        // The bottom padding is a third of the others, so the heading sits closer to the rows
        // below: at density 3.0 that is 45 px on the left, top and right and 15 px at the bottom.
        title.setPadding(padding, padding, padding, padding / 3);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTextColor(parent.getResources().getColor(R.color.font_gray_333));
    }

    @Override
    public void setData(ReservationTextItem data) {
        super.setData(data);
        title.setText(data.getText());
    }
}
