/*
 * List row data that pairs a GameInfo with a click listener for the row; both stay null until they
 * are set.
 */
package app.core.game.module.recommend.data;

import android.view.View;

import com.chad.library.adapter.base.entity.ItemData;

import app.model.GameInfo;

/**
 * One "guess you like" game and what a tap on it does.
 */
public class GuessYouLikeData extends ItemData {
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

    @Override
    public int getItemType() {
        // A fixed type that the list adapter uses to tell this row apart from other kinds of row.
        return 1018;
    }
}
