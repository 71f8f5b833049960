/*
 * games is a public field filled directly, so it is null until assigned; ITEM_TYPE keeps this
 * row's layout apart from the other search rows, which use 500001 to 500006.
 */
package app.search.model;

import java.util.List;

import app.model.GameInfo;
import com.chad.library.adapter.base.entity.ItemData;

/**
 * Search home row holding the games the AI recommendation request returned; shown as one row of
 * game entries above the hot keywords.
 */
public final class AiRecommendItem extends ItemData {

    public static final int ITEM_TYPE = 500003;

    /** The recommended games, in the order the server gave them. */
    public List<GameInfo> games;

    public List<GameInfo> getGames() {
        return games;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }
}
