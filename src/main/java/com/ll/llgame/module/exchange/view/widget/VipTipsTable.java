/*
 * Turns a tips JSON object into table rows built in code. Every call first drops the old rows,
 * then adds one TableRow per entry of "data", and styles the first row as the header. All columns
 * stretch to share the table's width.
 */
package com.ll.llgame.module.exchange.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The VIP account-buying tips as a table: the tips JSON's "data" array holds the rows, each an
 * array of cell texts (the first row is the header).
 */
public class VipTipsTable extends TableLayout {

    public VipTipsTable(Context context) {
        super(context);
        setStretchAllColumns(true);
    }

    public void setVipTipsJson(JSONObject json) {
        // Clearing first makes a repeat call replace the table rather than add to it; a missing or
        // non-array "data" leaves the table empty.
        removeAllViews();
        JSONArray rows = json.optJSONArray("data");
        if (rows == null) {
            return;
        }
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
        for (int i = 0; i < rows.length(); i++) {
            JSONArray cells = rows.optJSONArray(i);
            TableRow row = new TableRow(getContext());
            // An entry that is not an array still gets a row, with one cell holding its string
            // form, e.g. ["A","B"] gives two cells but "note" gives one.
            if (cells == null) {
                row.addView(cell(rows.optString(i), i == 0, padding));
            } else {
                for (int j = 0; j < cells.length(); j++) {
                    row.addView(cell(cells.optString(j), i == 0, padding));
                }
            }
            row.setBackgroundColor(i == 0 ? Color.parseColor("#FFF2F4F7") : Color.WHITE);
            addView(row);
        }
    }

    private TextView cell(String text, boolean header, int padding) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(padding, padding, padding, padding);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, header ? 14 : 13);
        view.setTextColor(Color.parseColor(header ? "#FF272B37" : "#FF5F6672"));
        return view;
    }
}
