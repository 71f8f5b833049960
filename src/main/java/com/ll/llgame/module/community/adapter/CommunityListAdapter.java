/*
 * Maps view types to holders for the game's post list, which the base adapter lays out inside the
 * given NestedScrollView. TYPE_TITLE rows get a HolderTitle. The seven post item types all share
 * one CommunityPostHolder and layout, so every post kind renders the same way. Any other view type
 * throws IllegalArgumentException when its holder is created.
 */
package com.ll.llgame.module.community.adapter;

import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.chad.library.adapter.base.BaseNestedScrollViewQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.ItemData;
import com.ll.llgame.module.community.view.holder.CommunityPostHolder;
import com.ll.llgame.module.main.view.widget.HolderTitle;
import com.quanquanyouxi.apk.R;

import app.welfare.item.ActivityItem;
import app.welfare.item.GiftItem;
import app.welfare.item.NewsItem;
import app.welfare.item.RebateItem;
import app.welfare.item.ServiceItem;
import app.welfare.item.SimpleInfoItem;
import app.welfare.item.WelfareItem;

/**
 * The community posts of a game under its detail page, in the page's scroll view: section titles
 * (featured, latest) and the posts of every kind.
 */
public class CommunityListAdapter extends BaseNestedScrollViewQuickAdapter<ItemData, BaseViewHolder> {

    /** Row type of a section title (MoreItem). */
    private static final int TYPE_TITLE = 20001;

    public CommunityListAdapter(NestedScrollView scrollView) {
        super(scrollView);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_TITLE:
                return new HolderTitle(getItemView(R.layout.holder_title, parent));
            // These TYPE constants must differ from each other and from TYPE_TITLE, or the switch
            // won't compile.
            case SimpleInfoItem.TYPE:
            case RebateItem.TYPE:
            case ServiceItem.TYPE:
            case WelfareItem.TYPE:
            case GiftItem.TYPE:
            case NewsItem.TYPE:
            case ActivityItem.TYPE:
                return new CommunityPostHolder(getItemView(R.layout.holder_community_post_normal, parent));
            // A new item type has to be added to this switch, or its first row crashes when the
            // holder is created.
            default:
                throw new IllegalArgumentException("viewType is not defined");
        }
    }
}
