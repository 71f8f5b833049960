/*
 * Wraps one GiftInfo as a list row of item type 5001 that is clickable and expandable but not
 * long-clickable.
 */
package app.gift.model;

import com.chad.library.adapter.base.entity.ItemData;
import app.model.GiftInfo;

public final class GiftDataItem extends ItemData {

    public final GiftInfo data;

    public GiftDataItem(final GiftInfo data) {
        this.data = data;
    }

    public final GiftInfo getData() {
        return this.data;
    }

    @Override
    public int getItemType() {
        // Must differ from the other gift rows' types (3000, 3001, 5002, 5003).
        return 5001;
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    @Override
    public boolean isExpandable() {
        return true;
    }

    @Override
    public boolean isLongClickable() {
        return false;
    }
}
