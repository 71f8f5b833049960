/*
 * softData is a public field, null until the code building the row sets it; view type 500005 keeps
 * this row apart from keyword suggestions (500006).
 */
package app.search.model;

import app.model.GameInfo;
import com.chad.library.adapter.base.entity.ItemData;

/**
 * Fuzzy-search suggestion row for a game whose name matches the typed text; tapping it opens the
 * game.
 */
public final class SearchGameItem extends ItemData {

    public static final int ITEM_TYPE = 500005;

    public GameInfo softData;

    public GameInfo getSoftData() {
        return softData;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }
}
