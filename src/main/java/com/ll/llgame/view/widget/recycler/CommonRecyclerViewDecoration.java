/*
 * Reserves the divider's height under each item in getItemOffsets and paints a line into that gap
 * in onDraw, between the list's left and right padding. isLast makes both methods skip the
 * adapter's last item.
 */
package com.ll.llgame.view.widget.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The lists' usual divider: a thin light grey line under every item but the last.
 */
public class CommonRecyclerViewDecoration extends RecyclerView.ItemDecoration {

    private static final int COLOR = 0xFFEEEEEE;

    private final int height;
    private final Paint paint = new Paint();

    public CommonRecyclerViewDecoration(Context context) {
        // 0.5 dp rounded down, with a minimum of 1 px. Density 3 gives 1.5, which becomes 1;
        // density 1 gives 0.5, which becomes 0 and then 1.
        height = Math.max(1, (int) (0.5f * context.getResources().getDisplayMetrics().density));
        paint.setColor(COLOR);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!isLast(view, parent)) {
            outRect.bottom = height;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            // The line starts at the child's bottom, inside the gap reserved below it.
            int top = child.getBottom();
            canvas.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + height, paint);
        }
    }

    private static boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // With no adapter, nothing counts as last, so every item gets a divider.
        return adapter != null && parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1;
    }
}
