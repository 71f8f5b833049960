/*
 * List row wrapping a non-null ItemSummary and reporting item type 2; it is clickable and
 * long-clickable but not expandable.
 */
package app.share.item;

import app.model.ItemSummary;
import com.chad.library.adapter.base.entity.ItemData;

import kotlin.jvm.internal.Intrinsics;

public final class ShareItemType2 extends ItemData {

    public final ItemSummary getData() {
        return data;
    }

    public ItemSummary data;

    public ShareItemType2(ItemSummary data) {
        super();
        // A null argument throws NullPointerException, and with no setter the data stays the value
        // given here unless the public field is reassigned.
        Intrinsics.checkNotNullParameter(data, "data"); this.data = data;
    }

    @Override
    public int getItemType() {
        return 2;
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    @Override
    public boolean isExpandable() {
        return false;
    }

    @Override
    public boolean isLongClickable() {
        return true;
    }
}
