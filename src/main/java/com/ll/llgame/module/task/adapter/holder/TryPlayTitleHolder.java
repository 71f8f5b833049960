/*
 * Binds a section title by putting the item's title on the row view.
 */
package com.ll.llgame.module.task.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

import app.tryplay.presenter.item.TitleItem;

/**
 * Section title of the try-play task list (TitleItem, type 1002).
 */
public class TryPlayTitleHolder extends BaseViewHolder<TitleItem> {

    public TryPlayTitleHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(TitleItem data) {
        // The row's root view must itself be a TextView, or the cast below fails.
        super.setData(data);
        ((TextView) itemView).setText(data.getTitle());
    }
}
