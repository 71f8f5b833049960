/*
 * A section row of item type 5003 holding a titled page of gifts for one game, along with an id, a
 * page index and a has-more flag. Unlike the other gift rows, it is neither clickable, expandable
 * nor long-clickable. Its fields are public and can also be changed through the setters.
 */
package app.gift.model;

import com.chad.library.adapter.base.entity.ItemData;
import app.model.GiftInfo;
import app.model.GameInfo;

import java.util.List;

public final class GiftSectionItem extends ItemData {

    public long id;
    /**
     * Null until setGiftList is called.
     */
    public List<GiftInfo> giftList;
    public String title = "";
    /**
     * hasMore and pageIndex are only stored here; nothing in this class advances the page or
     * clears the flag.
     */
    public boolean hasMore;
    public int pageIndex;
    public GameInfo softData;

    public final long getId() {
        return this.id;
    }

    public final List<GiftInfo> getGiftList() {
        return this.giftList;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isHasMore() {
        return this.hasMore;
    }

    public final int getPageIndex() {
        return this.pageIndex;
    }

    public final GameInfo getSoftData() {
        return this.softData;
    }

    public final void setId(final long id) {
        this.id = id;
    }

    public final void setGiftList(final List<GiftInfo> giftList) {
        this.giftList = giftList;
    }

    public final void setTitle(final String valueee) {
        this.title = valueee;
    }

    public final void setHasMore(final boolean value) {
        this.hasMore = value;
    }

    public final void setPageIndex(final int value) {
        this.pageIndex = value;
    }

    public final void setSoftData(final GameInfo value) {
        this.softData = value;
    }

    @Override
    public int getItemType() {
        return 5003;
    }

    @Override
    public boolean isClickable() {
        return false;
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
