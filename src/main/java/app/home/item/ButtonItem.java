/*
 * List entry for a button row that carries a ButtonAction, an int type and a click listener. It
 * reports a fixed item type of 2000 to the list adapter and is clickable and long-clickable but
 * never expandable.
 */
package app.home.item;

import android.view.View;

import app.model.ButtonAction;
import com.chad.library.adapter.base.entity.ItemData;

/**
 * 按钮 Item
 */
public final class ButtonItem extends ItemData {

    public ButtonAction action;

    /**
     * Starts at 0 and is independent of getItemType, which returns 2000 whatever this field holds.
     */
    public int type = 0;

    public View.OnClickListener clickListener;

    public final ButtonAction getAction() {
        return this.action;
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final int getType() {
        return this.type;
    }

    public final void setAction(ButtonAction buttonAction) {
        this.action = buttonAction;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setType(int type) {
        this.type = type;
    }

    @Override // g.g.a.a.a.f.c
    public int getItemType() {
        return 2000;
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
        return true;
    }
}
