/*
 * Data holder for a folded gift-group row; the adapter reads its fixed item type and the hidden
 * rows in giftList.
 */
package app.gift.model;

import com.chad.library.adapter.base.entity.ItemData;

import java.util.List;

/**
 * Adapter item for the folded rest of a gift group: type 2333, shown as one "show all N" row that
 * stands for the section rows in giftList until the user unfolds them.
 */
public final class GiftGroupItem2 extends ItemData {

    /**
     * Public and null until assigned; getGifts returns this same list, not a copy.
     */
    public List<GiftSectionItem> giftList;

    public final List<GiftSectionItem> getGifts() {
        return this.giftList;
    }

    @Override
    public int getItemType() {
        return 2333;
    }
}
