/*
 * Item decoration that adds 10 dp of bottom space under list items whose adapter view type is
 * 20002. All other items keep zero offsets.
 */
package com.ll.llgame.module.common.view.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base.util.AppContext;
import app.base.util.ScreenUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CommonGameListDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // getChildAdapterPosition is negative for a view that currently has no adapter position,
        // such as one being removed.
        int itemPosition = parent.getChildAdapterPosition(view);

        // Both cases leave outRect unchanged, so those views get no extra space.
        if (itemPosition < 0 || parent.getAdapter() == null) {
            return;
        }
        int itemViewType = parent.getAdapter().getItemViewType(itemPosition);
        // bottom spacing below items of view type 20002
        if (itemViewType == 20002) {
            outRect.set(0, 0, 0, ScreenUtils.dp2px(AppContext.getContext(), 10));
        }
    }
}
