/*
 * Data of a discover module title row, item type 1015. All three texts are null until set, and
 * count is a ready-made string rather than a number.
 */
package app.discover.item;

import com.chad.library.adapter.base.entity.ItemData;

/**
 * A module title of the discover page: title, a count text beside it and a description line.
 */
public class TitleItem extends ItemData {
    private String title;
    /**
     * Shown as given beside the title; no formatting is done here.
     */
    private String count;
    private String titleDesc;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getTitleDesc() {
        return titleDesc;
    }

    public void setTitleDesc(String titleDesc) {
        this.titleDesc = titleDesc;
    }

    @Override
    public int getItemType() {
        return 1015;
    }
}
