/*
 * Wraps a CommonBanner in a full-width frame that serves as the list item view, and hands each
 * bound BannerData to the banner after the base holder has stored it.
 */
package com.ll.llgame.module.main.view.widget.holder;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.view.widget.CommonBanner;

import app.home.item.BannerData;

/**
 * Banner carousel row (BannerData).
 */
public class HolderBanner extends BaseViewHolder<BannerData> {
    private final CommonBanner banner;

    public HolderBanner(ViewGroup parent) {
        super(new FrameLayout(parent.getContext()));
        FrameLayout itemView = (FrameLayout) this.itemView;
        // The frame is the item's root view, so it takes RecyclerView layout params: full width,
        // with the height set by the banner.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        banner = new CommonBanner(itemView.getContext());
        itemView.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setData(BannerData data) {
        super.setData(data);
        banner.setData(data);
    }
}
