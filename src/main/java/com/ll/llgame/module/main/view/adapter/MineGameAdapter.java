/*
 * Creates HolderMineGameItem from holder_mine_game_item for type 100 and HolderMinePlayingGame
 * from holder_mine_playing_item for type 102. It throws for every other type, so the items added
 * must report 100 or 102.
 */
package com.ll.llgame.module.main.view.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.ItemData;
import com.ll.llgame.module.main.view.widget.holder.HolderMineGameItem;
import com.ll.llgame.module.main.view.widget.holder.HolderMinePlayingGame;
import com.quanquanyouxi.apk.R;

/**
 * Rows of the mine page's my-games tabs: reserved or followed games (ServiceItem, 100) and games
 * being played (PromoItem, 102).
 */
public class MineGameAdapter extends BaseQuickAdapter<ItemData, BaseViewHolder<?>> {

    @Override
    protected BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The view type comes from each item's getItemType, so an item's type decides which holder
        // and layout it gets.
        switch (viewType) {
            case 100:
                return new HolderMineGameItem(getItemView(R.layout.holder_mine_game_item, parent));
            case 102:
                return new HolderMinePlayingGame(getItemView(R.layout.holder_mine_playing_item, parent));
            default:
                throw new IllegalArgumentException("MineGameAdapter has no holder for view type " + viewType);
        }
    }
}
