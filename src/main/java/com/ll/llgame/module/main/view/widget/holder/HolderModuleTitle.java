/*
 * Fills the shared title bar with the item's title and count, and puts the description in a grey
 * line below it.
 */
package com.ll.llgame.module.main.view.widget.holder;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

import app.discover.item.TitleItem;

/**
 * A discover module title (TitleItem): title with its count text, and the description below.
 */
public class HolderModuleTitle extends BaseViewHolder<TitleItem> {
    private final RowViews.TitleBar titleBar;
    private final TextView desc;

    public HolderModuleTitle(ViewGroup parent) {
        super(RowViews.row(parent.getContext()));
        LinearLayout itemView = (LinearLayout) this.itemView;
        titleBar = new RowViews.TitleBar(itemView);
        desc = RowViews.text(itemView.getContext(), 13, "#5F6672");
        itemView.addView(desc);
    }

    @Override
    public void setData(TitleItem data) {
        super.setData(data);
        titleBar.title.setText(data.getTitle());
        titleBar.hint.setText(data.getCount());
        // Null text hides the action and a null listener clears any click handler, so this row
        // never shows a tappable action.
        titleBar.bind(null, null);
        desc.setText(data.getTitleDesc());
    }
}
