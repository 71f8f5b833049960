/*
 * Lays out a rounded, center-cropped cover image 180dp high over a description line, and on each
 * bind hides whichever of the two has no content.
 */
package com.ll.llgame.module.main.view.widget.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.basic_lib.widget.CommonImageView;

import app.discover.item.BannerItem;
import app.eventbus.image.option.ImageOptions;

/**
 * The discover page's top banner (BannerItem): its video's cover picture and its text.
 */
public class HolderDiscoverBanner extends BaseViewHolder<BannerItem> {
    private final CommonImageView cover;
    private final TextView desc;

    public HolderDiscoverBanner(ViewGroup parent) {
        super(RowViews.row(parent.getContext()));
        LinearLayout itemView = (LinearLayout) this.itemView;
        cover = new CommonImageView(itemView.getContext());
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cover.setCornerRadius(RowViews.dp(itemView.getContext(), 8));
        itemView.addView(cover, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                RowViews.dp(itemView.getContext(), 180)));
        desc = RowViews.text(itemView.getContext(), 14, "#333333");
        itemView.addView(desc);
    }

    @Override
    public void setData(BannerItem data) {
        super.setData(data);
        // An empty or null url hides the cover, and the image is still set afterwards, so both
        // visibility and content are refreshed on every bind of a recycled row.
        cover.setVisibility(TextUtils.isEmpty(data.getVideoImgUrl()) ? View.GONE : View.VISIBLE);
        cover.setImage(data.getVideoImgUrl(), ImageOptions.defaultOptions());
        // The same rule applies to the description: empty text hides it, and setText still
        // replaces the previous row's text.
        desc.setVisibility(TextUtils.isEmpty(data.getBannerDesc()) ? View.GONE : View.VISIBLE);
        desc.setText(data.getBannerDesc());
    }
}
