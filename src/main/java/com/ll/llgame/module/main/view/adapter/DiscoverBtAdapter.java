/*
 * Maps the BT discover list's view types to their holders, and throws for any other type. Types
 * 1004 and 1007 use the same holder classes and layout as in DiscoverAdapter. Items added here
 * must report one of these five types.
 */
package com.ll.llgame.module.main.view.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.ItemData;
import com.ll.llgame.module.main.view.widget.HolderQuickEntrances;
import com.ll.llgame.module.main.view.widget.holder.HolderBanner;
import com.ll.llgame.module.main.view.widget.holder.HolderBottomTips;
import com.ll.llgame.module.main.view.widget.holder.HolderNewUserBanner;
import com.ll.llgame.module.main.view.widget.holder.HolderSectionList;
import com.quanquanyouxi.apk.R;

/**
 * Rows of the BT discover page: the banner carousel (1001), the quick entrances (1002), the
 * new-user gift banner (1010), the game sections (1004) and the end-of-list tip (1007).
 */
public class DiscoverBtAdapter extends BaseQuickAdapter<ItemData, BaseViewHolder<?>> {

    @Override
    protected BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Holders given the parent build their own view; the two given getItemView use layouts
        // named here.
        switch (viewType) {
            case 1001:
                return new HolderBanner(parent);
            case 1002:
                return new HolderQuickEntrances(getItemView(R.layout.holder_quick_entrances, parent));
            case 1010:
                return new HolderNewUserBanner(parent);
            case 1004:
                return new HolderSectionList(parent);
            case 1007:
                return new HolderBottomTips(getItemView(R.layout.holder_main_bottom_tips, parent));
            default:
                // Any other type fails at creation, with the type in the message.
                throw new IllegalArgumentException("DiscoverBtAdapter has no holder for view type " + viewType);
        }
    }
}
