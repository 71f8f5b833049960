/*
 * Holds the hot-categories list for the discover module of type 1017. The list is null until
 * setData and is kept as given, not copied.
 */
package app.discover.item;

import com.chad.library.adapter.base.entity.ItemData;

import java.util.List;

import app.model.CategoryInfo;

/**
 * The hot categories module of the discover page.
 */
public class CategoryItem extends ItemData {
    private List<CategoryInfo> data;

    public List<CategoryInfo> getData() {
        return data;
    }

    public void setData(List<CategoryInfo> data) {
        this.data = data;
    }

    @Override
    public int getItemType() {
        return 1017;
    }
}
