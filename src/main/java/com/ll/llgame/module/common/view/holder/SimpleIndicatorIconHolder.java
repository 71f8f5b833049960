/*
 * Binds a picture tab of a SimpleIndicator. The base holder binds first, and then, only for a
 * PageDrawableItem, the icon is shown. The view is resized from the item's size fields, using
 * spanCount and padding as width and height when the item's view type is 2.
 */
package com.ll.llgame.module.common.view.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.data.model.ClickablePageItem;
import app.data.model.PageDrawableItem;

import com.quanquanyouxi.apk.R;

/**
 * Tab item of a SimpleIndicator whose indicator is a picture (a PageDrawableItem): its icon at
 * the larger size (spanCount x padding) while selected (view type 2), at width x height otherwise.
 * Until the icon has loaded, the default tab icon stands in.
 */
public final class SimpleIndicatorIconHolder extends SimpleIndicatorBaseHolder {

    private final ImageView iconView;

    public SimpleIndicatorIconHolder(View itemView) {
        super(itemView);
        iconView = itemView.findViewById(R.id.indicator_icon);
    }

    @Override
    public void bindData(ClickablePageItem data) {
        super.bindData(data);
        if (!(data instanceof PageDrawableItem)) {
            return;
        }
        PageDrawableItem item = (PageDrawableItem) data;
        if (item.getIcon() != null) {
            iconView.setImageDrawable(item.getIcon());
        } else {
            iconView.setImageResource(R.drawable.ic_main_discover_default_tab);
        }
        boolean selected = item.getViewType() == 2;
        // For example, a selected item with spanCount 120 and padding 40 sizes the icon 120 by 40,
        // whatever its width and height fields hold.
        int width = selected ? item.getSpanCount() : item.getWidth();
        int height = selected ? item.getPadding() : item.getHeight();
        ViewGroup.LayoutParams params = iconView.getLayoutParams();
        // Sizes stay 0 until the icon has loaded; the view then keeps its layout size.
        if (width > 0 && height > 0) {
            // The params object is changed in place, so when the sizes are skipped, a reused view
            // keeps the size from its last bind.
            params.width = width;
            params.height = height;
            iconView.setLayoutParams(params);
        }
    }
}
