/*
 * A row with no data; its only role is the view type 500004, which selects the history title
 * layout.
 */
package app.search.model;

import com.chad.library.adapter.base.entity.ItemData;

/**
 * Search home row: the title of the search history section, with the button that clears it.
 */
public final class HistoryTitleItem extends ItemData {

    public static final int ITEM_TYPE = 500004;

    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }
}
