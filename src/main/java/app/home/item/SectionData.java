/*
 * Holds one game record and its tap listener; BannerGameItem extends it to add a listener for the
 * download button.
 */
package app.home.item;

import android.view.View;

import app.model.GameInfo;

/**
 * One game of a SectionListItem's section list, and what a tap on it does.
 */
public class SectionData {
    /**
     * Both fields are null until their setters run.
     */
    private GameInfo gameItem;
    private View.OnClickListener clickListener;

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
}
