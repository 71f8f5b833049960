/*
 * Header row holding a title and a count, reported with item type 1007 and not clickable,
 * long-clickable or expandable.
 */
package app.home.item;

import com.chad.library.adapter.base.entity.ItemData;
import kotlin.jvm.internal.Intrinsics;

/**
 * 头部信息
 */
public final class HeaderItem extends ItemData {
    /**
     * Defaults to the empty string, and setTitle throws from Intrinsics on null, so the title
     * cannot be set to null through the setter.
     */
    public String title = "";
    public int count;

    public final String getTitle() {
        return this.title;
    }

    public final int getCount() {
        return this.count;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    @Override // g.g.a.a.a.f.c
    public int getItemType() {
        return 1007;
    }

    @Override // g.g.a.a.a.f.c
    public boolean isClickable() {
        return false;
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
