/*
 * Wraps one GiftInfo as a row of item type 5002; apart from that type it matches GiftDataItem,
 * being clickable and expandable but not long-clickable.
 */
package app.gift.model;

import com.chad.library.adapter.base.entity.ItemData;
import app.model.GiftInfo;

public final class GiftHeaderItem extends ItemData {

    public final GiftInfo data;

    public GiftHeaderItem(final GiftInfo data) {
        this.data = data;
    }

    public final GiftInfo getData() {
        return this.data;
    }

    @Override
    public int getItemType() {
        return 5002;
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
