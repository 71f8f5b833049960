/*
 * Holds the game and its extra data, rebuilds the download button from them whenever either is
 * set, and wires the button's click callback. Subclasses supply the button and the bar height, and
 * must call bindDownloadButton once their button exists. startDownload lets the page take the same
 * path as a tap, but only while the button shows download or update.
 */
package com.ll.llgame.module.game_detail.widget.bottom_download;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ll.llgame.view.widget.download.DownloadProgressBar;

import app.base.util.ScreenUtils;
import app.base.util.prefs.SpUtil;
import app.download.task.DownloadUtils;
import app.gamedetail.view.BottomDownloadView;
import app.gamedetail.view.HostActivityProvider;
import app.model.GameInfo;
import app.proto.model.SoftDataEx;
import app.proto.model.SoftDetail;

/**
 * Bottom bar of the game detail page around the game's download button (reserve, download,
 * update, install, open, as the button's state says). When the user starts a download or an
 * update here, the task is remembered (KEY_PURCHASE_AMOUNT_TASK_ID) and the listener set with
 * Companion.setOnDownloadListener (the main page's download bar) is told the game.
 */
public abstract class BaseGameDetailBottomDownloadView extends FrameLayout implements BottomDownloadView {

    /** The button states that start a download: update and download. */
    private static final int STATE_UPDATE = 2001;
    private static final int STATE_DOWNLOAD = 2002;

    /** Told the game whose download was started on a detail page. */
    public interface OnDownloadListener {
        void onDownload(GameInfo game);
    }

    /**
     * A single static holder, so only one listener exists at a time; setting a new one replaces
     * the old for every detail page.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private OnDownloadListener onDownloadListener;

        private Companion() {
        }

        public void setOnDownloadListener(OnDownloadListener listener) {
            onDownloadListener = listener;
        }
    }

    protected GameInfo softData;
    protected SoftDataEx softDataEx;
    protected HostActivityProvider host;

    public BaseGameDetailBottomDownloadView(Context context) {
        super(context);
    }

    /** The bar's download button. */
    protected abstract DownloadProgressBar getDownloadButton();

    /** The bar's height in pixels. */
    protected abstract int getBarHeight();

    /**
     * Called from the subclass constructor after the button has been found; getDownloadButton
     * would still return null if this ran from the base constructor.
     */
    protected final void bindDownloadButton() {
        getDownloadButton().setMDownloadClickCallback(new DownloadProgressBar.ClickListener() {
            @Override
            public void onButtonClick(int state) {
                // Taps in any other state, or before setSoftData, store nothing and notify no one.
                if ((state == STATE_DOWNLOAD || state == STATE_UPDATE) && softData != null) {
                    // Saves the URL that DownloadUtils.selectDownloadUrl picks for the game under
                    // this key before the listener is told.
                    SpUtil.putString("KEY_PURCHASE_AMOUNT_TASK_ID", DownloadUtils.selectDownloadUrl(softData));
                    if (Companion.onDownloadListener != null) {
                        Companion.onDownloadListener.onDownload(softData);
                    }
                }
            }
        });
    }

    @Override
    public void refresh() {
        // Until setSoftData supplies a game, setSoftDataEx on its own leaves the button untouched.
        if (softData == null) {
            return;
        }
        // Only the reservation info is copied from the extra data; without it the button gets an
        // empty SoftDetail.
        SoftDetail.Builder detail = SoftDetail.newBuilder();
        if (softDataEx != null && softDataEx.hasReservationInfo()) {
            detail.setReservation(softDataEx.getReservationInfo());
        }
        getDownloadButton().bindData(softData, detail.build(), true);
    }

    @Override
    public void startDownload() {
        DownloadProgressBar button = getDownloadButton();
        int state = button.getState();
        if (state == STATE_DOWNLOAD || state == STATE_UPDATE) {
            // Goes through the button's own click handling rather than starting a task directly;
            // in any other state the call does nothing.
            button.onClick(button);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setSoftData(GameInfo softData) {
        this.softData = softData;
        refresh();
    }

    @Override
    public void setSoftDataEx(SoftDataEx softDataEx) {
        this.softDataEx = softDataEx;
        refresh();
    }

    @Override
    public void setHost(HostActivityProvider host) {
        this.host = host;
    }

    /** A fixed pixel height: the page measures its scroll against it. */
    @Override
    public ViewGroup.LayoutParams getViewLayoutParams() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getBarHeight());
    }

    protected final int dp(float dp) {
        return ScreenUtils.dp2px(getContext(), dp);
    }
}
