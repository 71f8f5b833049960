/*
 * Wraps one MyRecycleGame as an account-recycle row of fixed type 3112. The row gets the game and
 * its recyclable accounts through the getter.
 */
package app.core.main.module.exchange.item;

import com.chad.library.adapter.base.entity.ItemData;

import app.model.MyRecycleGame;

/**
 * Row of the account-recycle list (type 3112): one of the user's games with the accounts that can
 * be recycled.
 */
public final class RecycleGameItem extends ItemData {

    private final MyRecycleGame myRecycleGame;

    public RecycleGameItem(MyRecycleGame myRecycleGame) {
        this.myRecycleGame = myRecycleGame;
    }

    public MyRecycleGame getMyRecycleGame() {
        return myRecycleGame;
    }

    @Override
    public int getItemType() {
        return 3112;
    }
}
