/*
 * Binds a RebatePost to row type TYPE. getPostBase falls back to PostBase's default instance when
 * no post is set, so rows never get null.
 */
package app.welfare.item;

import app.model.RebatePost;
import app.proto.model.PostBase;

/**
 * A recharge-rebate post of a game's community list (row type 4102).
 */
public final class RebateItem extends CommunityPostItem<RebatePost> {

    public static final int TYPE = 4102;

    @Override
    public PostBase getPostBase() {
        return getPost() == null ? PostBase.getDefaultInstance() : getPost().getBase();
    }

    @Override
    public int getItemType() {
        return TYPE;
    }
}
