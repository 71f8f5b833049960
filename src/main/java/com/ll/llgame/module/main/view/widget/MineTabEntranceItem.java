/*
 * Builds one entrance of the mine page's entrance row in code, as a vertical icon-over-name
 * column. It carries an entrance id that callers set and read back.
 */
package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One entrance of the mine page's entrance row: an icon over its name, and the entrance id
 * (AppConstants.menuIds) that decides whether it is shown.
 */
public class MineTabEntranceItem extends LinearLayout {
    private final ImageView iconView;
    private final TextView textView;
    /**
     * Only stored and returned: 0 until setEntranceId is called, and nothing in this class reads
     * it.
     */
    private int entranceId;

    public MineTabEntranceItem(Context context) {
        this(context, null);
    }

    public MineTabEntranceItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        float density = getResources().getDisplayMetrics().density;

        iconView = new ImageView(context);
        // Pixel sizes truncate the dp product: 28dp at density 2.625 is 73.5, giving 73.
        addView(iconView, new LayoutParams((int) (28 * density), (int) (28 * density)));

        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTextColor(Color.parseColor("#333333"));
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Gap between the icon and the name, truncated the same way as the icon size.
        textParams.topMargin = (int) (6 * density);
        addView(textView, textParams);
    }

    public int getEntranceId() {
        return entranceId;
    }

    public void setEntranceId(int entranceId) {
        this.entranceId = entranceId;
    }

    public void setIcon(int resId) {
        iconView.setImageResource(resId);
    }

    public String getText() {
        // Reads back what setText last showed, as a String.
        return textView.getText().toString();
    }

    public void setText(String text) {
        textView.setText(text);
    }
}
