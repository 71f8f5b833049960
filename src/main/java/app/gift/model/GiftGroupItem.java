/*
 * A list row of item type 3001 grouping several gifts under a title and a name, with an expanded
 * flag that the list can toggle. Title and name default to empty strings, while gifts stays null
 * until set. Getters return the stored objects as they are.
 */
package app.gift.model;

import com.chad.library.adapter.base.entity.ItemData;
import app.model.GiftInfo;

import java.util.ArrayList;

public final class GiftGroupItem extends ItemData {

    public String title = "";
    /**
     * Stays null until setGifts is called.
     */
    public ArrayList<GiftInfo> gifts;
    public String name = "";
    /**
     * False by default, so a new group starts not expanded.
     */
    public boolean expanded;

    public final String getTitle() {
        return this.title;
    }

    public final ArrayList<GiftInfo> getGifts() {
        return this.gifts;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isExpanded() {
        return this.expanded;
    }

    public final void setExpanded(final boolean value) {
        this.expanded = value;
    }

    public final void setTitle(final String valueee) {
        this.title = valueee;
    }

    public final void setGifts(final ArrayList<GiftInfo> value) {
        this.gifts = value;
    }

    public final void setName(final String valueee) {
        this.name = valueee;
    }

    @Override
    public int getItemType() {
        return 3001;
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    @Override
    public boolean isExpandable() {
        return true;
    }

    @Override
    public boolean isLongClickable() {
        return false;
    }
}
