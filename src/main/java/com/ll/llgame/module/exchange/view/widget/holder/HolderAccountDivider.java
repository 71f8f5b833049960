/*
 * Holds the divider row; it binds nothing beyond what BaseViewHolder does, so the layout alone
 * decides how the row looks.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

import app.account.holder.AccountDividerItem;

/**
 * 账号详情 分割线 between the goods' details and the share row.
 */
public class HolderAccountDivider extends BaseViewHolder<AccountDividerItem> {

    public HolderAccountDivider(View view) {
        super(view);
    }
}
