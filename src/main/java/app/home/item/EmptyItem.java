package app.home.item;

import g.g.a.a.a.f.c;

/**
 * 空白 Item
 */
public final class EmptyItem extends c {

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
