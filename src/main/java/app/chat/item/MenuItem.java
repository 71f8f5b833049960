/*
 * Menu entry data built on ParentItem of ListItem: a label and hint that start empty and reject
 * null in their setters, an icon resource id, a menu id, a badge count, a selected flag and a
 * click listener. It reports item type 2002, full span, clickable and not sticky, with a span size
 * of 0.
 */
package app.chat.item;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.adapter.item.ParentItem;

public final class MenuItem extends ParentItem<ListItem> {
    /**
     * badgeCount, iconRes and menuId start at 0 and selected starts false; the setters check no
     * range.
     */
    public int badgeCount;
    public View.OnClickListener clickListener;
    public boolean selected;

    public final int getBadgeCount() {
        return this.badgeCount;
    }

    public final void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String label;
    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String label) {
        Intrinsics.checkNotNullParameter(label, "<set-?>");
        this.label = label;
    }
    public String hint;

    public final String getHint() {
        return this.hint;
    }

    public final void setHint(String hint) {
        Intrinsics.checkNotNullParameter(hint, "<set-?>");
        this.hint = hint;
    }
    public int iconRes;
    public final int getIconRes() {
        return this.iconRes;
    }
    public final void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }
    public long menuId;

    public final long getMenuId() {
        return this.menuId;
    }

    public final void setMenuId(long menuId) {
        this.menuId = menuId;
    }

    public MenuItem() {
        this.label = "";
        this.hint = "";
    }

    @Override
    public int getItemType() {
        return 2002;
    }

    @Override
    public boolean isFullSpan() {
        return true;
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    /**
     * Returns 0 even though isFullSpan returns true; both are fixed and do not depend on the
     * item's fields.
     */
    @Override
    public int getSpanSize() {
        return 0;
    }

    @Override
    public boolean isSticky() {
        return false;
    }
}
