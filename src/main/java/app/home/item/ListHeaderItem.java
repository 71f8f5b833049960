/*
 * Header row for a list, holding a title, a subtitle, a boxed count and the ListItemInfo entries
 * beneath it. It is reported with item type 1023, and every interaction flag is false.
 */
package app.home.item;

import app.model.ListItemInfo;
import com.chad.library.adapter.base.entity.ItemData;

import java.util.List;

/**
 * 列表头部信息
 */
public final class ListHeaderItem extends ItemData {

    /**
     * Null until setItems runs, while title and subtitle start as empty strings and count starts
     * as 0.
     */
    public List<ListItemInfo> items;
    public String title = "";
    public String subtitle = "";
    public Integer count = 0;

    public final List<ListItemInfo> getItems() {
        return this.items;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final Integer getCount() {
        return this.count;
    }

    public final void setItems(List<ListItemInfo> items) {
        this.items = items;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * Unlike HeaderItem.setTitle, none of these setters checks for null, so passing null makes
     * getCount return null, and unboxing that result would throw a NullPointerException.
     */
    public final void setCount(Integer count) {
        this.count = count;
    }

    @Override // g.g.a.a.a.f.c
    public int getItemType() {
        return 1023;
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
