/*
 * Wraps one CommunityInfo as a favourites row whose type number follows the post: 9102 when the
 * info has a rebate post, else 9101. The info must be non-null, since getItemType reads it.
 */
package app.core.main.feature.favorite.model;

import com.chad.library.adapter.base.entity.ItemData;

import app.model.CommunityInfo;

/**
 * Row of the user's favourite posts: a rebate post (type 9102) or an activity post (type 9101) of
 * a game's community.
 */
public final class MyFavoriteItem extends ItemData {

    private final CommunityInfo info;

    public MyFavoriteItem(CommunityInfo info) {
        this.info = info;
    }

    public CommunityInfo getInfo() {
        return info;
    }

    @Override
    public int getItemType() {
        return info.hasRebatePost() ? 9102 : 9101;
    }
}
