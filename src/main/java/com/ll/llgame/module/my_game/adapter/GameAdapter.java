/*
 * Builds the row holders for a multi-type list on the my-game screen. onCreateDefViewHolder
 * inflates a layout chosen by the view type and wraps it in the matching holder, which then binds
 * its own data. Only types 2 through 6 are accepted; any other value, including 0 and 1, throws.
 */
package com.ll.llgame.module.my_game.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.module.common.view.widget.LLCommonGameListHolder;
import com.ll.llgame.module.my_game.adapter.holder.MyRightsGameHolder;
import com.ll.llgame.module.my_game.adapter.holder.MyRightsGameTitleHolder;
import com.ll.llgame.module.my_game.adapter.holder.MyRightsGameTopTabHolder;
import com.ll.llgame.module.open.view.holder.GameOpenServerContentHolder;
import com.quanquanyouxi.apk.R;

import com.chad.library.adapter.base.entity.ItemData;

public final class GameAdapter extends BaseQuickAdapter<ItemData, BaseViewHolder<?>> {
    @Override
    public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
        // Each case pairs one layout with one holder. For example, type 6 inflates
        // holder_my_rights_game and wraps it in MyRightsGameHolder, whose setData expects
        // MyRightsGameData.
        switch (viewType) {
            case 2:
                View openServerView = getItemView(R.layout.holder_game_open_server_content, viewGroup);
                return new GameOpenServerContentHolder(openServerView);
            case 3:
                View gameListView = getItemView(R.layout.bt_holder_common_game_list_item, viewGroup);
                return new LLCommonGameListHolder(gameListView);
            case 4:
                View topTabView = getItemView(R.layout.holder_my_rights_game_top_tab, viewGroup);
                return new MyRightsGameTopTabHolder(topTabView);
            case 5:
                // android.R.layout.simple_list_item_2
                View titleView = getItemView(17367044, viewGroup);
                return new MyRightsGameTitleHolder(titleView);
            case 6:
                View gameView = getItemView(R.layout.holder_my_rights_game, viewGroup);
                return new MyRightsGameHolder(gameView);
            default:
                throw new IllegalArgumentException("wrong view type!!!");
        }
    }
}
