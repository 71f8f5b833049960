/*
 * Builds in code a horizontal row for one recyclable account: a single-line name that takes all
 * spare width and, at the right end, the amount paid. The constructor lays out both text views
 * once, and setData only rewrites their texts, so one view can be rebound for any number of
 * accounts.
 */
package com.ll.llgame.module.exchange.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.main.util.PriceFormatter;
import app.model.AccountGameUin;
import app.model.RecycleAccount;

/**
 * One recyclable account under its game in the account-recycle list: the account's name and what
 * was paid on it.
 */
public class GameRecycleAccountView extends LinearLayout {

    private final TextView nameView;
    private final TextView amountView;

    public GameRecycleAccountView(Context context) {
        this(context, null);
    }

    public GameRecycleAccountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Converts 8dp of top and bottom padding to pixels for this screen, e.g. 24 px at a
        // density of 3.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);

        nameView = new TextView(context);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        nameView.setTextColor(Color.parseColor("#FF272B37"));
        nameView.setSingleLine(true);
        // Width 0 with weight 1 lets the name fill whatever the amount view leaves, so a long name
        // is cut to its one line instead of pushing the amount off the row.
        addView(nameView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        amountView = new TextView(context);
        amountView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        amountView.setTextColor(Color.parseColor("#FF979CA5"));
        addView(amountView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows an account of the game appName (package pkgName). */
    public void setData(RecycleAccount account, String appName, String pkgName) {
        AccountGameUin uin = account.getGameUin();
        nameView.setText("小号：" + uin.getAccountName());
        amountView.setText("已充值 ¥" + PriceFormatter.format(uin.getPayAmount(), 2));
    }
}
