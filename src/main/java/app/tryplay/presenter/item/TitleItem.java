/*
 * List row holding a section title. It reports the fixed item type 1002 and is clickable, but
 * neither expandable nor long-clickable.
 */
package app.tryplay.presenter.item;

import com.chad.library.adapter.base.entity.ItemData;

public final class TitleItem extends ItemData {

    public String title;

    public TitleItem(String title) {
        super();
        this.title = title;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public int getItemType() {
        // Every title row shares this one type value, whatever its title text.
        return 1002;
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
