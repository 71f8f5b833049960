/*
 * List entry for a "more" row, reported with item type 20001: clickable, but neither
 * long-clickable nor expandable. Its text is read from the R.string.more resource through
 * AppContext at construction, so constructing one needs AppContext.getContext() to return a usable
 * Context. Title, hint, icon, selection, margins, badge count, gravity and click listener are
 * plain fields with getters, and most of them also have setters.
 */
package app.home.item;

import android.view.Gravity;
import android.view.View;

import com.quanquanyouxi.apk.R;

import app.base.util.AppContext;
import com.chad.library.adapter.base.entity.ItemData;
import kotlin.jvm.internal.Intrinsics;

/**
 * 更多 Item
 */
public final class MoreItem extends ItemData {
    public boolean selected;
    /**
     * Starts as a single space, not empty, and setTitle throws on null, so the title cannot become
     * null through the setter.
     */
    public CharSequence title = " ";
    /**
     * iconId and badgeCount start at -1, and the constructor sets all four margins to -1 as well,
     * so each of these getters returns -1 until a value is assigned.
     */
    public int iconId = -1;
    public String hint;
    public View.OnClickListener clickListener;
    public int marginTop;
    public int marginRight;
    public int marginBottom;
    public int marginLeft;
    public String text;
    public int badgeCount = -1;

    /**
     * Defaults to Gravity.CENTER and has no setter, so changing it means writing the public field
     * directly.
     */
    public int gravity = Gravity.CENTER;

    public MoreItem() {
        String string = AppContext.getContext().getString(R.string.more);
        // Intrinsics throws if getString returned null; otherwise text holds the resource string,
        // and it has no setter.
        Intrinsics.checkNotNullExpressionValue(string, "ApplicationUtils.getCont\u2026.getString(R.string.more)");
        this.text = string;
        this.marginLeft = -1;
        this.marginTop = -1;
        this.marginRight = -1;
        this.marginBottom = -1;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final void setTitle(CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "<set-?>");
        this.title = charSequence;
    }

    public final void setHint(String hint) {
        this.hint = hint;
    }

    public final void setIconId(int iconId) {
        this.iconId = iconId;
    }

    @Override // g.g.a.a.a.f.c
    public int getItemType() {
        return 20001;
    }

    /**
     * Null unless setClickListener has run.
     */
    public final View.OnClickListener getClickListener() {
        return this.clickListener;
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

    public final int getMarginTop() {
        return this.marginTop;
    }

    public final int getMarginRight() {
        return this.marginRight;
    }

    public final int getMarginBottom() {
        return this.marginBottom;
    }

    public final int getMarginLeft() {
        return this.marginLeft;
    }

    public final String getText() {
        return this.text;
    }

    public final int getBadgeCount() {
        return this.badgeCount;
    }

    public final CharSequence getTitle() {
        return this.title;
    }

    public final int getGravity() {
        return this.gravity;
    }

    public final String getHint() {
        return this.hint;
    }

    public final int getIconId() {
        return this.iconId;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public final void setMarginRight(int marginRight) {
        this.marginRight = marginRight;
    }

    public final void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    public final void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public final void setCompact(boolean compact) {
    }
}
