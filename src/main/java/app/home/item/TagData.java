/*
 * Holds one game record with two listeners: clickListener for a tap on the row and
 * progressListener for its download button. It does not extend SectionData, although
 * BannerGameItem adds the same progress listener to SectionData; NormalGameItem extends this
 * class.
 */
package app.home.item;

import android.view.View;

import app.model.GameInfo;
import com.ll.llgame.view.widget.download.DownloadProgressBar;

/**
 * One game of a SectionListItem's list rows, what a tap on it does and the listener of its
 * download button.
 */
public class TagData {
    private GameInfo gameItem;
    private View.OnClickListener clickListener;
    /**
     * Null until setProgressListener.
     */
    private DownloadProgressBar.ClickListener progressListener;

    public GameInfo getGameItem() {
        return gameItem;
    }

    public void setGameItem(GameInfo gameItem) {
        this.gameItem = gameItem;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public DownloadProgressBar.ClickListener getProgressListener() {
        return progressListener;
    }

    public void setProgressListener(DownloadProgressBar.ClickListener progressListener) {
        this.progressListener = progressListener;
    }
}
