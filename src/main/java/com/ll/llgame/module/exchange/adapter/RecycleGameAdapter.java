/*
 * Chooses between two holders by view type, each with its own layout: 3112 gets a game row with
 * its recyclable accounts, and 3113 gets the not-logged-in or empty tip. Any other type throws
 * IllegalArgumentException naming the type, so items must report one of these two.
 */
package com.ll.llgame.module.exchange.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.ItemData;
import com.ll.llgame.module.exchange.view.widget.holder.HolderGameRecycleListItem;
import com.ll.llgame.module.exchange.view.widget.holder.HolderGameRecycleNotDataOrLogin;
import com.quanquanyouxi.apk.R;

/**
 * The account-recycle list: the user's games with their recyclable accounts (type 3112), or the
 * tip shown when logged out or with nothing to recycle (type 3113).
 */
public class RecycleGameAdapter extends BaseQuickAdapter<ItemData, BaseViewHolder<?>> {

    @Override
    protected BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 3112) {
            return new HolderGameRecycleListItem(getItemView(R.layout.holder_game_recycle_list_item, parent));
        }
        // The tip is an ordinary row, so the list shows it through the same adapter as the games.
        if (viewType == 3113) {
            return new HolderGameRecycleNotDataOrLogin(getItemView(R.layout.holder_recycle_not_login, parent));
        }
        throw new IllegalArgumentException("RecycleGameAdapter has no holder for view type " + viewType);
    }
}
