/*
 * Builds a fixed bottom-bar layout in code: a 36dp rounded icon, a middle column with a one-line
 * name over a thin horizontal progress bar, and a percentage label at the right end. setSoftData
 * fills the icon and name once per game. setValue can be called again and again as progress
 * changes. Both only update views created in the constructor.
 */
package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.veltevio.basic_lib.widget.CommonImageView;

import app.eventbus.image.option.ImageOptions;
import app.model.GameInfo;

/**
 * The main screen's bottom bar for a game being downloaded: its icon and name, a progress bar and
 * the percentage done.
 */
public class PurchaseDownloadView extends LinearLayout {
    private final CommonImageView iconView;
    private final TextView nameView;
    private final ProgressBar progressBar;
    private final TextView percentView;

    public PurchaseDownloadView(Context context) {
        this(context, null);
    }

    public PurchaseDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        int padding = dp(10);
        setPadding(padding, dp(6), padding, dp(6));

        iconView = new CommonImageView(context);
        iconView.setCornerRadius(dp(6));
        addView(iconView, new LayoutParams(dp(36), dp(36)));

        LinearLayout middle = new LinearLayout(context);
        middle.setOrientation(VERTICAL);
        // Zero width with weight 1 makes the middle column take the width left after the icon and
        // the percent label, so the name and bar fit into that space.
        LayoutParams middleParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        middleParams.leftMargin = padding;
        middleParams.rightMargin = padding;
        addView(middle, middleParams);

        nameView = new TextView(context);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        nameView.setTextColor(Color.parseColor("#333333"));
        nameView.setSingleLine(true);
        middle.addView(nameView);

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // A max of 100 lets setValue pass its clamped percentage straight to the bar with no
        // scaling.
        progressBar.setMax(100);
        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, dp(4));
        barParams.topMargin = dp(4);
        middle.addView(progressBar, barParams);

        percentView = new TextView(context);
        percentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        percentView.setTextColor(Color.parseColor("#5F6672"));
        addView(percentView);
    }

    /** Shows the game's icon and name. */
    public void setSoftData(GameInfo gameInfo) {
        // gameInfo, its base and its thumbnail must all be non-null, since the chain dereferences
        // each of them.
        iconView.setImage(gameInfo.getBase().getThumbnail().getUrl(), ImageOptions.defaultOptions());
        nameView.setText(gameInfo.getBase().getAppName());
    }

    /** Shows the progress, a percentage from 0 to 100. */
    public void setValue(float percent) {
        // The cast truncates toward zero before clamping, so 57.9 shows as 57%, -3 as 0% and 120
        // as 100%; NaN casts to 0.
        int value = Math.max(0, Math.min(100, (int) percent));
        progressBar.setProgress(value);
        percentView.setText(value + "%");
    }

    private int dp(float value) {
        // Truncates rather than rounds: at density 2.75, dp(10) is 27.5 and becomes 27 pixels.
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
