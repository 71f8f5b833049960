/*
 * Text tab row that shows a TabStyleConfig's title, with padding and style taken from that config.
 * bindData first lets the base class store the item and its click handling. Then, only for
 * TabStyleConfig items, it sets the title, turns the offset and border width from dp into top and
 * bottom padding, and calls updateTextStyle. Items of any other type get click handling, but the
 * text view keeps whatever it showed for its previous item.
 */
package com.ll.llgame.module.common.view.holder;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.ll.llgame.databinding.HolderSimpleIndicatorTextBinding;

import app.data.model.ClickablePageItem;
import app.data.model.TabStyleConfig;

import app.base.util.ScreenUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Description: tab item,indicator is text.
 */
public final class SimpleIndicatorTextHolder extends SimpleIndicatorBaseHolder {
    public final HolderSimpleIndicatorTextBinding binding;

    public SimpleIndicatorTextHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        HolderSimpleIndicatorTextBinding bind = HolderSimpleIndicatorTextBinding.bind(itemView);
        Intrinsics.checkNotNullExpressionValue(bind, "HolderSimpleIndicatorTextBinding.bind(itemView)");
        this.binding = bind;
    }

    /**
     * only TabStyleConfig data is shown
     */
    @Override
    public void bindData(ClickablePageItem data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Called first so the click listener forwards to this item even when the item is not a
        // TabStyleConfig.
        super.bindData(data);
        if (data instanceof TabStyleConfig) {
            TextView textView = this.binding.indicatorItem;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.indicatorItem");
            TabStyleConfig tabStyleConfig = (TabStyleConfig) data;
            textView.setText(tabStyleConfig.getTitle());
            Context context = binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
            // Top padding comes from getOffset and bottom padding from getBorderWidth, both
            // treated as dp. Horizontal padding is forced to 0.
            int offsetPaddingTop = ScreenUtils.dp2px(context, tabStyleConfig.getOffset());
            Context rootViewContext = binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(rootViewContext, "binding.root.context");
            int offsetPaddingBottom = ScreenUtils.dp2px(rootViewContext, tabStyleConfig.getBorderWidth());
            binding.indicatorItem.setPadding(0, offsetPaddingTop, 0, offsetPaddingBottom);
            updateTextStyle(tabStyleConfig);
        }
    }

    public final void updateTextStyle(TabStyleConfig t) {
        Context tempContext = binding.getRoot().getContext();
        // View type 2 gets bold text at getTitleSize sp in getNormalColor. Every other view type
        // gets normal weight at getSubTitleSize sp in getSelectedColor. Both colors are passed to
        // Resources.getColor, so they must be color resource ids, not color values.
        switch (t.getViewType()) {
            case 2:
                this.binding.indicatorItem.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                this.binding.indicatorItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, t.getTitleSize());
                this.binding.indicatorItem.setTextColor(tempContext.getResources().getColor(t.getNormalColor()));
                break;
            default:
                this.binding.indicatorItem.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                this.binding.indicatorItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, t.getSubTitleSize());
                this.binding.indicatorItem.setTextColor(tempContext.getResources().getColor(t.getSelectedColor()));
                break;
        }
    }
}
