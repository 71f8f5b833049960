/*
 * Builds a summary-card entry in code as a FrameLayout of three layers: a value-over-title column
 * at the top left, a picture anchored to the bottom right, and a count badge at the top right. The
 * getters read the text back from those views, so they return whatever was last shown.
 */
package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One entry of the mine page's summary card (vouchers, gifts, wallet): its value over its title,
 * a picture in the bottom-right corner, and a red count badge shown while the count is not "0".
 */
public class MineInfoItem extends FrameLayout {
    private final TextView valueView;
    private final TextView titleView;
    private final TextView countView;
    private final ImageView imageView;

    public MineInfoItem(Context context) {
        this(context, null);
    }

    public MineInfoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = dp(12);
        setPadding(padding, padding, padding, padding);

        imageView = new ImageView(context);
        // Bottom and end gravity keep the picture in the corner whatever the text height.
        addView(imageView, new LayoutParams(dp(28), dp(28), Gravity.BOTTOM | Gravity.END));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        addView(texts, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        valueView = new TextView(context);
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        valueView.setTextColor(Color.parseColor("#333333"));
        valueView.getPaint().setFakeBoldText(true);
        texts.addView(valueView);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        titleView.setTextColor(Color.parseColor("#5F6672"));
        texts.addView(titleView);

        countView = new TextView(context);
        countView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        countView.setTextColor(Color.WHITE);
        countView.setGravity(Gravity.CENTER);
        countView.setMinWidth(dp(16));
        countView.setPadding(dp(4), 0, dp(4), 0);
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(Color.parseColor("#FF4B4B"));
        // A corner radius of half the 16dp height rounds the badge's ends; with one digit and the
        // 16dp minimum width, the badge is a circle.
        badge.setCornerRadius(dp(8));
        countView.setBackground(badge);
        // Hidden until setCount gets a count to show.
        countView.setVisibility(GONE);
        // Added last, so the badge is drawn over the other layers where they overlap.
        addView(countView, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(16), Gravity.TOP | Gravity.END));
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public String getValue() {
        return valueView.getText().toString();
    }

    public void setValue(String value) {
        valueView.setText(value);
    }

    public String getCount() {
        return countView.getText().toString();
    }

    public void setCount(String count) {
        countView.setText(count);
        // Null, empty and exactly "0" hide the badge; anything else shows it, such as "3" or "00".
        countView.setVisibility(TextUtils.isEmpty(count) || "0".equals(count) ? GONE : VISIBLE);
    }

    public void setBottomRightImage(int resId) {
        imageView.setImageResource(resId);
    }

    private int dp(float value) {
        // Truncates rather than rounds: dp(12) at density 2.625 is 31.5, giving 31.
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
