package app.chat.filter;

import j.v.d.l_2;

/**
 * Title, subtitle and key all start as empty strings, so their getters return non-null values
 * unless a public field is assigned directly.
 */
public final class CategoryItem {
    public String title;
    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        l_2.e(title, "<set-?>");
        this.title = title;
    }

    public String subtitle;
    public final String getSubtitle() {
        return this.subtitle;
    }

    public final void setSubtitle(String subtitle) {
        l_2.e(subtitle, "<set-?>");
        this.subtitle = subtitle;
    }

    public String key;

    public final String getKey() {
        return this.key;
    }

    public final void setKey(String key) {
        l_2.e(key, "<set-?>");
        this.key = key;
    }

    public CategoryItem() {
        this.title = "";
        this.subtitle = "";
        this.key = "";
    }
}
