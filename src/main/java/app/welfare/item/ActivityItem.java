/*
 * Binds an ActivityPost to row type TYPE. getPostBase falls back to PostBase's default instance
 * when no post is set, so rows never get null.
 */
package app.welfare.item;

import app.proto.model.ActivityPost;
import app.proto.model.PostBase;

/**
 * An activity post of a game's community list (row type 4107).
 */
public final class ActivityItem extends CommunityPostItem<ActivityPost> {

    public static final int TYPE = 4107;

    @Override
    public PostBase getPostBase() {
        return getPost() == null ? PostBase.getDefaultInstance() : getPost().getBase();
    }

    @Override
    public int getItemType() {
        return TYPE;
    }
}
