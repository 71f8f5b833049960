package app.home.item;

import com.chad.library.adapter.base.entity.ItemData;

/**
 * 空白 Item
 */
public final class EmptyItem extends ItemData {

    @Override // g.g.a.a.a.f.c
    public int d() {
        // Returns the same value as SoftDataItem.d(), 2001.
        return 2001;
    }

    @Override // g.g.a.a.a.f.c
    public boolean e() {
        return true;
    }

    @Override // g.g.a.a.a.f.c
    public boolean f() {
        return false;
    }

    @Override // g.g.a.a.a.f.c
    public boolean g() {
        return false;
    }
}
