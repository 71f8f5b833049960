/*
 * List item data for an action button: start, end and top padding, a click listener and an enabled
 * flag, reported as item type 2005 and as clickable and long-clickable but not expandable. Top
 * padding has only a getter, so it stays 0 unless the public field is assigned.
 */
package app.chat.item;

import android.view.View;

import com.chad.library.adapter.base.entity.ItemData;

public final class ActionButtonItem extends ItemData {
    public float paddingEnd;

    public final float getPaddingEnd() {
        return this.paddingEnd;
    }

    public final void setPaddingEnd(float paddingEnd) {
        this.paddingEnd = paddingEnd;
    }

    public float paddingStart;
    public final float getPaddingStart() {
        return this.paddingStart;
    }
    public final void setPaddingStart(float paddingStart) {
        this.paddingStart = paddingStart;
    }

    public View.OnClickListener clickListener;
    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }
    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public float paddingTop;
    public final float getPaddingTop() {
       return this.paddingTop;
    }

    public boolean enabled;
    public final boolean isEnabled() {
        return this.enabled;
    }
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Each item class here returns its own type: 2000 FileItem, 2001 TitleItem, 2002 MenuItem,
     * 2003 ReadStatusItem, 2004 TimeItem, 2005 this class, 2006 PlaceholderItem.
     */
    @Override
    public int getItemType() {
        return 2005;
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
        return true;
    }
}
