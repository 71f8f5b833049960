/*
 * List row wrapping a non-null ItemDetail and reporting item type 1; it is clickable and
 * long-clickable but not expandable.
 */
package app.share.item;

import app.model.ItemDetail;
import com.chad.library.adapter.base.entity.ItemData;

import kotlin.jvm.internal.Intrinsics;

public final class ShareItemType1 extends ItemData {

    public final ItemDetail getData() {
        return data;
    }

    public ItemDetail data;

    public ShareItemType1(ItemDetail data) {
        super();
        // A null argument throws NullPointerException, and with no setter the data stays the value
        // given here unless the public field is reassigned.
        Intrinsics.checkNotNullParameter(data, "data"); this.data = data;
    }

    @Override
    public int getItemType() {
        return 1;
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
