/*
 * Row data for the footer link at the end of a game's welfare list. It carries the game for the
 * row to use, and getItemType returns the fixed TYPE so the adapter picks the footer layout.
 */
package app.voucher.item;

import com.chad.library.adapter.base.entity.ItemData;

import app.model.GameInfo;

/**
 * The last row of a game's welfare list (row type 4111): a link to report a missing or wrong
 * welfare of the game.
 */
public final class FooterItem extends ItemData {

    public static final int TYPE = 4111;

    private GameInfo gameInfo;

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    public void setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

    @Override
    public int getItemType() {
        return TYPE;
    }
}
