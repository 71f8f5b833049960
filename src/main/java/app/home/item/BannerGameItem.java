/*
 * Extends SectionData, so it carries the game and tap listener of a section entry and adds only
 * the listener for the download button.
 */
package app.home.item;

import com.ll.llgame.view.widget.download.DownloadProgressBar;

/**
 * The first game of a BT section shown large (with its banner picture), and the listener of its
 * download button.
 */
public class BannerGameItem extends SectionData {
    /**
     * Null until setProgressListener.
     */
    private DownloadProgressBar.ClickListener progressListener;

    public DownloadProgressBar.ClickListener getProgressListener() {
        return progressListener;
    }

    public void setProgressListener(DownloadProgressBar.ClickListener progressListener) {
        this.progressListener = progressListener;
    }
}
