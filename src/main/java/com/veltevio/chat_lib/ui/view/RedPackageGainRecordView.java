/*
 * Holds a vertical LinearLayout of record rows inside a FrameLayout. setData rebuilds all rows
 * from the list, each inflated from the record row layout and bound by RedPackageGainRecordHolder,
 * and onHide empties it.
 */
package com.veltevio.chat_lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.ui.holder.RedPackageGainRecordHolder;

import java.util.List;

import app.chat.message.RedPacketRecord;

/**
 * The list of who got what from a red packet: one row (RedPackageGainRecordHolder) per record,
 * one under the other.
 */
public class RedPackageGainRecordView extends FrameLayout {

    private final LinearLayout rows;

    public RedPackageGainRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows these records in place of the ones shown. */
    public void setData(List<RedPacketRecord> records) {
        // The rows container is put back when something has taken it out of this view, so setData
        // works even after the view's children were removed.
        if (rows.getParent() != this) {
            addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // Old rows go first: an empty list leaves the view empty, and a repeated call never stacks
        // rows.
        rows.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (RedPacketRecord record : records) {
            // attachToRoot false gives the row the container's layout params without adding it;
            // the row is added only after binding.
            View row = inflater.inflate(R.layout.holder_red_package_gain_record, rows, false);
            new RedPackageGainRecordHolder(row).bindRecord(record);
            rows.addView(row);
        }
    }

    /** The list's owner is hidden: the records shown are dropped. */
    public void onHide() {
        rows.removeAllViews();
    }
}
