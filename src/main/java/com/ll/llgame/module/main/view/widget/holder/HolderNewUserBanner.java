/*
 * Binds one full-width banner image whose padding comes from the data. Its click handler is
 * replaced on every bind. On a tap it tags the view with a title/url map, opens the banner through
 * AdJumpHelper and then calls the item's own listener, in that order.
 */
package com.ll.llgame.module.main.view.widget.holder;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.helper.AdJumpHelper;
import com.veltevio.basic_lib.widget.CommonImageView;

import java.util.HashMap;
import java.util.Map;

import app.eventbus.image.option.ImageOptions;
import app.home.item.NewUserBannerData;

/**
 * New-user gift banner row: one picture; a tap opens what it points to and tells the row's
 * listener, with the picture tagged with a map of the banner's title and url.
 */
public class HolderNewUserBanner extends BaseViewHolder<NewUserBannerData> {
    private final CommonImageView image;

    public HolderNewUserBanner(ViewGroup parent) {
        super(new FrameLayout(parent.getContext()));
        FrameLayout itemView = (FrameLayout) this.itemView;
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        image = new CommonImageView(itemView.getContext());
        // With adjustViewBounds and wrap-content height, the row's height follows the image's
        // aspect ratio, and FIT_XY then fills that box.
        image.setAdjustViewBounds(true);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        itemView.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setData(NewUserBannerData data) {
        super.setData(data);
        // Padding is set on each bind because each item carries its own start, end and bottom
        // values; top padding is always zero.
        itemView.setPadding(data.getPaddingStart(), 0, data.getPaddingEnd(), data.getPaddingBottom());
        image.setImage(data.getBanner().getImageUrl(), ImageOptions.defaultOptions());
        image.setOnClickListener(v -> {
            Map<String, String> tag = new HashMap<>();
            tag.put("title", data.getBanner().getTitle());
            tag.put("url", data.getBanner().getJumpUrl());
            // The tag is set before the jump and the listener run, so a listener reading
            // v.getTag() sees this banner's title and url.
            v.setTag(tag);
            AdJumpHelper.jump(v.getContext(), data.getBanner());
            if (data.getClickListener() != null) {
                data.getClickListener().onClick(v);
            }
        });
    }
}
