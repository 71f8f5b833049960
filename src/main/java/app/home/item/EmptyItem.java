/*
 * Blank list entry with no data of its own; it reports item type 2001, accepts taps but not long
 * presses, and never expands.
 */
package app.home.item;

import com.chad.library.adapter.base.entity.ItemData;

/**
 * 空白 Item
 */
public final class EmptyItem extends ItemData {

    @Override // g.g.a.a.a.f.c
    public int getItemType() {
        return 2001;
    }

    @Override // g.g.a.a.a.f.c
    public boolean isClickable() {
        return true;
    }

    @Override // g.g.a.a.a.f.c
    public boolean isExpandable() {
        return false;
    }

    @Override // g.g.a.a.a.f.c
    public boolean isLongClickable() {
        return false;
    }
}
