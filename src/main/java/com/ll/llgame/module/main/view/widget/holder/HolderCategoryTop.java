/*
 * Empty header holder that reserves space at the top of the category list; it binds nothing
 * itself.
 */
package com.ll.llgame.module.main.view.widget.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

import app.home.item.EmptyItem;

/**
 * 分类列表头部占位
 */
public final class HolderCategoryTop extends BaseViewHolder<EmptyItem> {

    public HolderCategoryTop(View view) {
        super(view);
    }
}
