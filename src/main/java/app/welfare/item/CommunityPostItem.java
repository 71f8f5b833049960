/*
 * Generic row data shared by every post kind. It holds the post of type P and the data set
 * alongside it. It leaves getPostBase and the row type to each subclass. It reports every row as
 * clickable.
 */
package app.welfare.item;

import com.chad.library.adapter.base.entity.ItemData;

import app.entity.ListItemModel;
import app.model.GameInfo;
import app.proto.model.PostBase;

/**
 * One community post of a game's welfare / community list: the post of its kind, the tag and
 * category the server gave it, the game, and for the first post of a section the section's title
 * row (moreModel). Each kind of post is a subclass with its own row type.
 */
public abstract class CommunityPostItem<P> extends ItemData {
    private P post;
    /**
     * The tag starts as an empty string rather than null, so a row whose tag was never set can be
     * read without a null check.
     */
    private String tag = "";
    private GameInfo gameInfo;
    private int category;
    private ListItemModel moreModel;

    public P getPost() {
        return post;
    }

    public void setPost(P post) {
        this.post = post;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public ListItemModel getMoreModel() {
        return moreModel;
    }

    public void setMoreModel(ListItemModel moreModel) {
        this.moreModel = moreModel;
    }

    /** The common part (title, texts, link, pictures) of the post. */
    public abstract PostBase getPostBase();

    @Override
    public boolean isClickable() {
        // Every post row answers taps, whatever kind of post it holds.
        return true;
    }
}
