/*
 * One class serves two layouts: getItemType returns type, so setting type to TYPE_HISTORY makes
 * the adapter render the same keywords as history tags. keywords is a public field, null until
 * filled.
 */
package app.search.model;

import java.util.ArrayList;

import com.chad.library.adapter.base.entity.ItemData;

/**
 * Search home row: a group of keywords shown as tags, either the hot keywords (type 500001) or the
 * user's search history (type 500002). Tapping a keyword searches it.
 */
public final class KeywordGroupItem extends ItemData {

    public static final int TYPE_HOT = 500001;
    public static final int TYPE_HISTORY = 500002;

    public ArrayList<String> keywords;

    /** TYPE_HOT or TYPE_HISTORY; also the row's view type. */
    public int type = TYPE_HOT;

    public ArrayList<String> getKeywords() {
        return keywords;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
