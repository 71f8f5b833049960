/*
 * Holds the title row's exchange-mode index and the click listener for its "more" button, both set
 * by whoever builds the list.
 */
package app.account.holder;

import android.view.View;

import com.chad.library.adapter.base.entity.ItemData;

/**
 * Title row over the other goods of the same game on the account-detail list (type 3107): index
 * is the goods' exchange mode less one; "more" opens the search for the game's goods.
 */
public final class OtherGoodsTitleItem extends ItemData {
    /**
     * The exchange mode less one: mode 1 gives index 0, mode 2 gives 1.
     */
    private int index;
    /**
     * Null until setOnMoreClick, in which case the row has no handler for "more".
     */
    private View.OnClickListener onMoreClick;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public View.OnClickListener getOnMoreClick() {
        return onMoreClick;
    }

    public void setOnMoreClick(View.OnClickListener onMoreClick) {
        this.onMoreClick = onMoreClick;
    }

    @Override
    public int getItemType() {
        return 3107;
    }
}
