/*
 * Binds a ServicePost to row type TYPE. getPostBase falls back to PostBase's default instance when
 * no post is set, so rows never get null.
 */
package app.welfare.item;

import app.model.CommunityInfo;
import app.proto.model.PostBase;

/**
 * A customer-service post of a game's community list (row type 4103).
 */
public final class ServiceItem extends CommunityPostItem<CommunityInfo.ServicePost> {

    public static final int TYPE = 4103;

    @Override
    public PostBase getPostBase() {
        return getPost() == null ? PostBase.getDefaultInstance() : getPost().getBase();
    }

    @Override
    public int getItemType() {
        return TYPE;
    }
}
