/*
 * Maps each view type of the discover list to its holder. Some holders build their view from the
 * parent themselves; others get a view inflated here with getItemView and a named layout. Any
 * ItemData whose type is not listed makes holder creation throw. Every item put into this adapter
 * must therefore report one of these types.
 */
package com.ll.llgame.module.main.view.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.ItemData;
import com.ll.llgame.module.main.view.widget.HolderAccountExchange;
import com.ll.llgame.module.main.view.widget.HolderImportantGame;
import com.ll.llgame.module.main.view.widget.HolderTitle;
import com.ll.llgame.module.main.view.widget.holder.HolderBottomTips;
import com.ll.llgame.module.main.view.widget.holder.HolderCategory;
import com.ll.llgame.module.main.view.widget.holder.HolderDiscoverBanner;
import com.ll.llgame.module.main.view.widget.holder.HolderGuessModule;
import com.ll.llgame.module.main.view.widget.holder.HolderListHeader;
import com.ll.llgame.module.main.view.widget.holder.HolderModuleTitle;
import com.ll.llgame.module.main.view.widget.holder.HolderReward;
import com.ll.llgame.module.main.view.widget.holder.HolderSectionList;
import com.quanquanyouxi.apk.R;

/**
 * Rows of the discover recommend page: the top banner (1014), recommended games (1003), module
 * titles (1015), reward games (1016), game sections (1004), the account-exchange row (1011) and
 * list header (1023), "guess you like" modules (1009), section titles (20001), hot categories
 * (1017) and the end-of-list tip (1007).
 */
public class DiscoverAdapter extends BaseQuickAdapter<ItemData, BaseViewHolder<?>> {

    @Override
    protected BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The case values must equal the data items' getItemType. For example, the 1013 that
        // HolderTopBannerData returns has no case here and would reach the default.
        switch (viewType) {
            case 1014:
                return new HolderDiscoverBanner(parent);
            case 1003:
                return new HolderImportantGame(getItemView(R.layout.holder_important_game, parent));
            case 1015:
                return new HolderModuleTitle(parent);
            case 1016:
                return new HolderReward(parent);
            case 1004:
                return new HolderSectionList(parent);
            case 1011:
                return new HolderAccountExchange(getItemView(R.layout.holder_account_exchange, parent));
            case 1023:
                return new HolderListHeader(parent);
            case 1009:
                return new HolderGuessModule(parent);
            case 20001:
                return new HolderTitle(getItemView(R.layout.holder_title, parent));
            case 1017:
                return new HolderCategory(parent);
            case 1007:
                return new HolderBottomTips(getItemView(R.layout.holder_main_bottom_tips, parent));
            default:
                // Throwing with the type in the message names the unmapped type instead of leaving
                // a blank row.
                throw new IllegalArgumentException("DiscoverAdapter has no holder for view type " + viewType);
        }
    }
}
