/*
 * Binds a SimplePost to row type TYPE. getPostBase falls back to PostBase's default instance when
 * no post is set, so rows never get null.
 */
package app.welfare.item;

import app.model.CommunityInfo;
import app.proto.model.PostBase;

/**
 * A plain information post of a game's community list (row type 4101).
 */
public final class SimpleInfoItem extends CommunityPostItem<CommunityInfo.SimplePost> {

    public static final int TYPE = 4101;

    @Override
    public PostBase getPostBase() {
        return getPost() == null ? PostBase.getDefaultInstance() : getPost().getBase();
    }

    @Override
    public int getItemType() {
        return TYPE;
    }
}
