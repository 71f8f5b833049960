/*
 * Builds a horizontal row in code. A FindGameGameListItemView takes all leftover width (zero
 * width, weight 1), and a DownloadProgressBar sized to its content sits at the right; both are
 * vertically centred. setData feeds the same item to both children, and the download callback goes
 * straight to the button.
 */
package com.ll.llgame.module.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.ll.llgame.view.widget.download.DownloadProgressBar;

import app.home.item.GameListItemData;

/**
 * A common game list row: the game's icon, name, info and tags (as in the find-game list) with its
 * download button on the right.
 */
public class LLCommonGameListItemView extends LinearLayout {
    private final FindGameGameListItemView gameView;
    private final DownloadProgressBar downloadButton;

    public LLCommonGameListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The children are created with null attributes, so only their defaults apply; this view's
        // own attrs are not passed on.
        gameView = new FindGameGameListItemView(context, null);
        addView(gameView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        downloadButton = new DownloadProgressBar(context, null);
        addView(downloadButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setData(GameListItemData data) {
        gameView.setData(data);
        downloadButton.bindSoftData(data.getSoftData(), false);
    }

    /** Told of each tap on the download button, with the button's state. */
    public void setDownloadClickCallback(DownloadProgressBar.ClickListener callback) {
        downloadButton.setMDownloadClickCallback(callback);
    }
}
