/*
 * List item data with a title and subtitle that start empty and whose setters reject null;
 * reported as type 2001 and clickable, but neither expandable nor long-clickable.
 */
package app.chat.item;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.entity.ItemData;

public final class TitleItem extends ItemData {
    public String title;
    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public String subtitle;
    public final String getSubtitle() {
        return subtitle;
    }

    public final void setSubtitle(String subtitle) {
        Intrinsics.checkNotNullParameter(subtitle, "<set-?>");
        this.subtitle = subtitle;
    }

    /**
     * Setting both strings here keeps the getters from returning null unless the public fields are
     * assigned null directly.
     */
    public TitleItem() {
        title = "";
        subtitle = "";
    }

    @Override
    public int getItemType() {
        return 2001;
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
        return false;
    }
}
