/*
 * Binds a NewsPost to row type TYPE. getPostBase falls back to PostBase's default instance when no
 * post is set, so rows never get null.
 */
package app.welfare.item;

import app.model.CommunityInfo;
import app.proto.model.PostBase;

/**
 * A news post of a game's community list (row type 4106).
 */
public final class NewsItem extends CommunityPostItem<CommunityInfo.NewsPost> {

    public static final int TYPE = 4106;

    @Override
    public PostBase getPostBase() {
        return getPost() == null ? PostBase.getDefaultInstance() : getPost().getBase();
    }

    @Override
    public int getItemType() {
        return TYPE;
    }
}
