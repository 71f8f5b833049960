/*
 * Builds the account market's title row in code: a bold sort label on the left and a single-line
 * search box taking the rest of the width. Callers attach the sort menu through
 * setSortTypeListener and react to searches through setSortSearchListener. After a choice they
 * call setSortType so the label follows it. The row starts on sort type 6.
 */
package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import shared.app.main.module.exchange.widget.popup.SortPopupWindow;

/**
 * The account market's title row: the sort type in use (a tap opens the sort menu) and the search
 * box (the search action hands the box to the search listener).
 */
public class ExchangeSortTitle extends LinearLayout {

    private final TextView sortView;
    private final EditText searchView;

    public ExchangeSortTitle(Context context) {
        this(context, null);
    }

    public ExchangeSortTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(15);
        setPadding(padding, dp(8), padding, dp(8));

        sortView = new TextView(context);
        sortView.setTextColor(Color.parseColor("#FF272B37"));
        sortView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Fake bold thickens the stroke of the default font instead of switching typeface.
        sortView.getPaint().setFakeBoldText(true);
        addView(sortView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        searchView = new EditText(context);
        searchView.setSingleLine(true);
        searchView.setHint("搜索游戏名");
        searchView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        searchView.setInputType(InputType.TYPE_CLASS_TEXT);
        // The search action is what setSortSearchListener waits for.
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        LayoutParams searchParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        searchParams.leftMargin = dp(15);
        addView(searchView, searchParams);
        setSortType(6);
    }

    /** Shows the name of this sort type. */
    public void setSortType(int sortType) {
        // The label is the name SortPopupWindow gives the type, followed by a down-arrow marker.
        sortView.setText(SortPopupWindow.nameOf(sortType) + " ▾");
    }

    /** Text size of the sort type, in sp. */
    public void setSortTitleTypeSize(int size) {
        sortView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setSortTypeListener(View.OnClickListener listener) {
        sortView.setOnClickListener(listener);
    }

    /** Told with the search box when the user searches. */
    public void setSortSearchListener(final View.OnClickListener listener) {
        // Each call replaces the previous listener, since the box holds only one editor action
        // listener.
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action, with a listener set, is consumed; any other action
                // returns false and gets the keyboard's default handling. The listener receives
                // the search box itself, so it reads the query from that view.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && listener != null) {
                    listener.onClick(searchView);
                    return true;
                }
                return false;
            }
        });
    }

    public void setSearchKey(String key) {
        searchView.setText(key);
    }

    private int dp(float value) {
        // applyDimension gives a float that the cast truncates: dp(15) at density 2.625 is 39.375,
        // giving 39.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
