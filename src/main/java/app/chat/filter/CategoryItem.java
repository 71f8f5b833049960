/*
 * Filter option with a title, subtitle and key, all starting as empty strings; each setter goes
 * through Kotlin's null check, so the setters refuse null and the fields stay non-null unless the
 * public fields are assigned directly.
 */
package app.chat.filter;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryItem {
    public String title;
    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public String subtitle;
    public final String getSubtitle() {
        return this.subtitle;
    }

    public final void setSubtitle(String subtitle) {
        Intrinsics.checkNotNullParameter(subtitle, "<set-?>");
        this.subtitle = subtitle;
    }

    public String key;

    public final String getKey() {
        return this.key;
    }

    public final void setKey(String key) {
        Intrinsics.checkNotNullParameter(key, "<set-?>");
        this.key = key;
    }

    public CategoryItem() {
        this.title = "";
        this.subtitle = "";
        this.key = "";
    }
}
