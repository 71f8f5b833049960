/*
 * Handles the cancel button of a favorited rebate post: on click it calls the favorite helper with
 * the rebate post's id and 5, then sends analytics event 2216 with the game name and the post id
 * converted to a string.
 */
package com.ll.llgame.module.favorite.view.holder;

import android.view.View;

import app.core.main.feature.favorite.manager.GoodsFavoriteHelper;
import app.core.main.feature.favorite.model.MyFavoriteItem;
import app.eventbus.Analytics;

public final class RebasePostClickListener implements View.OnClickListener {

    /**
     * Captured at bind and read on every click.
     */
    public final MyFavoriteItem data;

    public RebasePostClickListener(MyFavoriteItem data) {
        this.data = data;
    }

    @Override
    public final void onClick(View it) {
        GoodsFavoriteHelper.Companion.getInstance().favorite(data.getInfo().getRebatePost().getBase().getPostId(), 5);
        Analytics.EventBuilder eventBuilder = Analytics.getInstance().newEvent();
        eventBuilder.put("appName", data.getInfo().getRebatePost().getBase().getGameName());
        eventBuilder.put("postID", String.valueOf(data.getInfo().getRebatePost().getBase().getPostId()));
        eventBuilder.report(2216);
    }
}
