/*
 * Binds a WelfarePost to row type TYPE. getPostBase falls back to PostBase's default instance when
 * no post is set, so rows never get null.
 */
package app.welfare.item;

import app.model.CommunityInfo;
import app.proto.model.PostBase;

/**
 * An exclusive-welfare post of a game's community list (row type 4104).
 */
public final class WelfareItem extends CommunityPostItem<CommunityInfo.WelfarePost> {

    public static final int TYPE = 4104;

    @Override
    public PostBase getPostBase() {
        return getPost() == null ? PostBase.getDefaultInstance() : getPost().getBase();
    }

    @Override
    public int getItemType() {
        return TYPE;
    }
}
