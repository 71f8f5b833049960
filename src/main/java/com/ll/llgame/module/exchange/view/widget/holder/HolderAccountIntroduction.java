/*
 * Shows one titled section of the account detail page: the title is always set, and the content
 * view is hidden when there is no text.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quanquanyouxi.apk.R;

import app.account.holder.AccountIntroductionItem;

/**
 * 账号详情 账号标题
 */
public class HolderAccountIntroduction extends BaseViewHolder<AccountIntroductionItem> {

    public TextView titleView;
    public TextView contentView;

    public HolderAccountIntroduction(View view) {
        super(view);
        titleView = view.findViewById(R.id.account_detail_introduction_title);
        contentView = view.findViewById(R.id.account_detail_introduction_content);
    }

    @Override
    public void setData(AccountIntroductionItem data) {
        super.setData(data);
        titleView.setText(data.getTitle());
        // Both null and an empty string hide the content view instead of showing a blank line.
        if (data.getContent() != null && !data.getContent().equals("")) {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(data.getContent());
        } else {
            contentView.setVisibility(View.GONE);
        }
    }
}
