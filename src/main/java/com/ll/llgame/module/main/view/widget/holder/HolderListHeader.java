/*
 * Shows a list header through the shared title bar, filling the title and hint directly and using
 * the action slot for the count.
 */
package com.ll.llgame.module.main.view.widget.holder;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;

import app.home.item.ListHeaderItem;

/**
 * The account-exchange list header row (ListHeaderItem): its title, subtitle and count.
 */
public class HolderListHeader extends BaseViewHolder<ListHeaderItem> {
    private final RowViews.TitleBar titleBar;

    public HolderListHeader(ViewGroup parent) {
        super(RowViews.row(parent.getContext()));
        LinearLayout itemView = (LinearLayout) this.itemView;
        titleBar = new RowViews.TitleBar(itemView);
    }

    @Override
    public void setData(ListHeaderItem data) {
        super.setData(data);
        titleBar.title.setText(data.getTitle());
        titleBar.hint.setText(data.getSubtitle());
        // A count of 12 shows as "12个", while a null count gives null text, which hides the
        // action. The String overload leaves the title and hint as set above.
        titleBar.bind(data.getCount() == null ? null : data.getCount() + "个", null);
    }
}
