/*
 * keyword is a public field, null until set; view type 500006 keeps it apart from game
 * suggestions, which use 500005.
 */
package app.search.model;

import com.chad.library.adapter.base.entity.ItemData;

/**
 * Fuzzy-search suggestion row for a keyword matching the typed text; tapping it searches the
 * keyword.
 */
public final class SearchKeywordItem extends ItemData {

    public static final int ITEM_TYPE = 500006;

    public String keyword;

    public String getKeyword() {
        return keyword;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }
}
