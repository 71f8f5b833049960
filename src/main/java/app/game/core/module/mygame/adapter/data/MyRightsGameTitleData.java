/*
 * Title row of my-games, type 5. hasData is false until set, so by default the row says there are
 * no games.
 */
package app.game.core.module.mygame.adapter.data;

import com.chad.library.adapter.base.entity.ItemData;

/**
 * Title row of "my games" (type 5); hasGame tells whether the user has games with rights, else
 * the row says there are none.
 */
public final class MyRightsGameTitleData extends ItemData {

    private boolean hasData;

    public void setHasData(boolean hasData) {
        this.hasData = hasData;
    }

    public boolean hasGame() {
        return hasData;
    }

    @Override
    public int getItemType() {
        return 5;
    }
}
