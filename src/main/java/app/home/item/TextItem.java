/*
 * Text row with a title, subtitle, hint, footer and an optional badge count, reported with item
 * type 0 and with every interaction flag false.
 */
package app.home.item;

import com.chad.library.adapter.base.entity.ItemData;

/**
 * 文字 Item
 */
public final class TextItem extends ItemData {

    public String title = "";
    public String subtitle = "";
    public String hint = "";
    public String footer = "";
    /**
     * A boxed Integer that stays null until setBadgeCount runs, while the four strings start as
     * empty strings.
     */
    public Integer badgeCount;

    public final Integer getBadgeCount() {
        return this.badgeCount;
    }

    public final String getFooter() {
        return this.footer;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getHint() {
        return this.hint;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    /**
     * None of the setters checks for null, so a caller can replace the empty-string defaults with
     * null.
     */
    public final void setBadgeCount(Integer badgeCount) {
        this.badgeCount = badgeCount;
    }

    public final void setFooter(String footer) {
        this.footer = footer;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setHint(String hint) {
        this.hint = hint;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override // g.g.a.a.a.f.c
    public int getItemType() {
        return 0;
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
