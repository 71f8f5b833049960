/*
 * Builds the discover tab's top bar in code: a tappable search field and a download entry, side by
 * side. The bar registers on EventBus between attach and detach. Because its subscriber is sticky,
 * a pending DownloadMainActivityEvent is delivered as soon as it registers. Both that event and
 * the download entry end in openDownloadMain.
 */
package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanquanyouxi.apk.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.client.core.module.data.model.DownloadMainActivityEvent;
import app.init.ViewJumpManager;

/**
 * Top bar of the discover tab: a search box that opens the search page and a download entry that
 * opens the download manager. While attached it listens for the sticky DownloadMainActivityEvent,
 * a request to show the download manager: the bar takes the event off the bus and opens it, also
 * when the request was posted before the bar existed.
 */
public class DiscoverTopBar extends LinearLayout {

    /**
     * Sent along with every opening of the download manager.
     */
    private static final String PAGE_NAME = "发现";

    public DiscoverTopBar(Context context) {
        this(context, null);
    }

    public DiscoverTopBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(15);
        setPadding(padding, dp(8), padding, dp(8));

        // A plain TextView, not an input: tapping it only opens the search page.
        TextView search = new TextView(context);
        search.setText("搜索游戏");
        search.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        search.setTextColor(getResources().getColor(R.color.font_gray_999));
        search.setBackgroundResource(R.drawable.bg_search_input);
        search.setGravity(Gravity.CENTER_VERTICAL);
        search.setPadding(dp(12), 0, dp(12), 0);
        search.setOnClickListener(v -> ViewJumpManager.openSearch(getContext()));
        // Width 0 with weight 1 lets the search field fill the width the download entry leaves.
        addView(search, new LayoutParams(0, dp(32), 1f));

        TextView download = new TextView(context);
        download.setText("下载");
        download.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        download.setTextColor(getResources().getColor(R.color.font_gray_333));
        download.setGravity(Gravity.CENTER);
        download.setOnClickListener(v -> openDownloadMain());
        LayoutParams downloadParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(32));
        downloadParams.leftMargin = dp(12);
        addView(download, downloadParams);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Guarded so that attaching never registers the bar twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistered on detach, so a bar that has left the window no longer opens the download
        // manager.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onDownloadMainActivityEvent(DownloadMainActivityEvent event) {
        // Removed first, so the request opens the download manager once, not on every register.
        EventBus.getDefault().removeStickyEvent(event);
        openDownloadMain();
    }

    private void openDownloadMain() {
        // Every opening passes 0 and PAGE_NAME, whether it comes from a tap or from the event.
        ViewJumpManager.openDownloadMain(getContext(), 0, PAGE_NAME);
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: dp(12) at density 2.625 is 31.5 + 0.5, giving 32.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
