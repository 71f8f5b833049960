/*
 * Item with no data, reported as type 2006 and as neither clickable, long-clickable nor
 * expandable, so no click, long-click or expand applies to it.
 */
package app.chat.item;

import com.chad.library.adapter.base.entity.ItemData;

public final class PlaceholderItem extends ItemData {

    public PlaceholderItem() {
    }

    @Override
    public int getItemType() {
        return 2006;
    }

    @Override
    public boolean isClickable() {
        return false;
    }

    @Override
    public boolean isExpandable() {
        return false;
    }

    @Override
    public boolean isLongClickable() {
        return false;
    }
}
