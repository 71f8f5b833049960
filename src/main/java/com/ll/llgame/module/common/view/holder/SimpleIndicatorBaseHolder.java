/*
 * Base holder for indicator rows. bindData stores the item and installs a click listener on the
 * whole row that forwards clicks to the item's own click listener. Subclasses overriding bindData
 * must call super, as CallSuper marks, or clicks and getIndicator will not follow the bound item.
 */
package com.ll.llgame.module.common.view.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.ClickablePageItem;

import kotlin.jvm.internal.Intrinsics;

public abstract class SimpleIndicatorBaseHolder extends RecyclerView.ViewHolder {

    public ClickablePageItem indicator;

    public final ClickablePageItem getIndicator() {
        return indicator;
    }

    public SimpleIndicatorBaseHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }

    @CallSuper
    public void bindData(ClickablePageItem data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.indicator = data;
        bindClickListener();
    }

    public final void bindClickListener() {
        // The lambda reads the indicator at click time, so a recycled holder forwards clicks to
        // the item bound last. A null item or a null item listener makes the click do nothing.
        itemView.setOnClickListener(view -> {
            ClickablePageItem indicator = getIndicator();
            if (indicator != null) {
                View.OnClickListener onClickListener = indicator.getClickListener();
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
            }
        });
    }

}
