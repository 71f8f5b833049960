/*
 * Holds one MySoftData for a my-games row of fixed type 6. The data is null until
 * setMyRightsGameData is called.
 */
package app.game.core.module.mygame.adapter.data;

import com.chad.library.adapter.base.entity.ItemData;

import app.model.MySoftData;

/**
 * Row of "my games" (type 6): one game the user plays, with its accounts and what was paid on
 * them.
 */
public final class MyRightsGameData extends ItemData {

    private MySoftData mySoftData;

    public void setMyRightsGameData(MySoftData mySoftData) {
        this.mySoftData = mySoftData;
    }

    public MySoftData getMySoftData() {
        return mySoftData;
    }

    @Override
    public int getItemType() {
        return 6;
    }
}
