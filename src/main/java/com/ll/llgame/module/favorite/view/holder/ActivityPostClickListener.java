/*
 * Handles the cancel button of a favorited activity post: a click passes the post's id to the
 * favorite helper along with 5, then reports an analytics event carrying the game name and the
 * post id as a string.
 */
package com.ll.llgame.module.favorite.view.holder;

import android.view.View;

import app.core.main.feature.favorite.manager.GoodsFavoriteHelper;
import app.core.main.feature.favorite.model.MyFavoriteItem;
import app.eventbus.Analytics;

public final class ActivityPostClickListener implements View.OnClickListener {

    /**
     * The item captured when the holder binds; it is read again on each click.
     */
    public final MyFavoriteItem data;

    public ActivityPostClickListener(MyFavoriteItem data) {
        this.data = data;
    }

    @Override
    public final void onClick(View it) {
        GoodsFavoriteHelper.Companion.getInstance().favorite(data.getInfo().getActivityPost().getBase().getPostId(), 5);
        Analytics.EventBuilder eventBuilder = Analytics.getInstance().newEvent();
        eventBuilder.put("appName", data.getInfo().getActivityPost().getBase().getGameName());
        eventBuilder.put("postID", String.valueOf(data.getInfo().getActivityPost().getBase().getPostId()));
        eventBuilder.report(2216);
    }
}
