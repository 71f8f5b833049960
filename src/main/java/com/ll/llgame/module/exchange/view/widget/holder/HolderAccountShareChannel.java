/*
 * Binds the share row: the channel list is fixed once in the constructor, and each bind only hands
 * the layout the item's channel listener and sets the row's top margin.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.view.widget.share.ShareChannelLayout;
import com.quanquanyouxi.apk.R;

import java.util.Arrays;

import app.account.holder.ShareChannelItem;

/**
 * 账号详情 分享: the share channels (WeChat friend, WeChat moments, QQ, group chat); a tap goes to
 * the item's listener.
 */
public class HolderAccountShareChannel extends BaseViewHolder<ShareChannelItem> {
    private final ShareChannelLayout channelLayout;

    public HolderAccountShareChannel(View view) {
        super(view);
        channelLayout = view.findViewById(R.id.account_detail_share_channel_layout);
        channelLayout.setChannels(Arrays.asList(1, 2, 4, 5));
    }

    @Override
    public void setData(ShareChannelItem data) {
        super.setData(data);
        channelLayout.setShareChannelClick(data.getOnChannelListener());
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        // A RecyclerView row's params are margin params, so this normally applies; the margin is
        // set on every bind so a recycled row never keeps another item's value.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin = data.getTopMargin();
            itemView.setLayoutParams(params);
        }
    }
}
