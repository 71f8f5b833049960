/*
 * Binds the pictures row: for each picture URL of the item it adds a full-width image view to the
 * container and starts loading the URL into it. Because of adjustViewBounds and the wrap-content
 * height, each picture's height follows its own aspect.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quanquanyouxi.apk.R;
import com.veltevio.basic_lib.widget.CommonImageView;

import app.account.holder.AccountImageItem;
import app.eventbus.image.option.ImageOptions;

/**
 * 账号详情 账号截图: the goods' pictures, one under another at the row's width.
 */
public class HolderAccountImage extends BaseViewHolder<AccountImageItem> {
    private final LinearLayout container;

    public HolderAccountImage(View view) {
        super(view);
        container = view.findViewById(R.id.account_detail_img_container);
    }

    @Override
    public void setData(AccountImageItem data) {
        super.setData(data);
        // A recycled row must first drop the previous item's pictures, or they would pile up; an
        // empty list leaves the container empty.
        container.removeAllViews();
        int gap = (int) (10 * mContext.getResources().getDisplayMetrics().density);
        for (String url : data.getPictures()) {
            CommonImageView picture = new CommonImageView(mContext);
            picture.setAdjustViewBounds(true);
            picture.setScaleType(ImageView.ScaleType.FIT_CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = gap;
            container.addView(picture, params);
            picture.setImage(url, ImageOptions.defaultOptions());
        }
    }
}
