/*
 * Binds a GiftPost to row type TYPE. getPostBase falls back to PostBase's default instance when no
 * post is set, so rows never get null.
 */
package app.welfare.item;

import app.model.CommunityInfo;
import app.proto.model.PostBase;

/**
 * A gift post of a game's community list (row type 4105).
 */
public final class GiftItem extends CommunityPostItem<CommunityInfo.GiftPost> {

    public static final int TYPE = 4105;

    @Override
    public PostBase getPostBase() {
        return getPost() == null ? PostBase.getDefaultInstance() : getPost().getBase();
    }

    @Override
    public int getItemType() {
        return TYPE;
    }
}
