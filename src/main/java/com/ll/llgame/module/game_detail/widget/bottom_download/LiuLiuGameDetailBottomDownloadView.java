/*
 * Supplies the base bar with a button from one inflated layout and a fixed 64dp height.
 */
package com.ll.llgame.module.game_detail.widget.bottom_download;

import android.content.Context;
import android.view.LayoutInflater;

import com.ll.llgame.view.widget.download.DownloadProgressBar;
import com.quanquanyouxi.apk.R;

/**
 * The game detail page's bottom bar in this app: one large download button across the bar.
 */
public final class LiuLiuGameDetailBottomDownloadView extends BaseGameDetailBottomDownloadView {

    private static final float HEIGHT_DP = 64f;

    private final DownloadProgressBar downloadButton;

    public LiuLiuGameDetailBottomDownloadView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_game_detail_bottom, this, true);
        downloadButton = findViewById(R.id.game_detail_bottom_download_button);
        // Must come after the findViewById above, because the base class reads the button through
        // getDownloadButton.
        bindDownloadButton();
    }

    @Override
    protected DownloadProgressBar getDownloadButton() {
        return downloadButton;
    }

    @Override
    protected int getBarHeight() {
        // Converted on each call; for example, 64 dp is 192 pixels at 3 pixels per dp.
        return dp(HEIGHT_DP);
    }
}
