/*
 * Built by Builder, which stores the size in dp and the colour; the constructor turns the size
 * into pixels. getItemOffsets reserves size above or below each item for which hasSpace is true,
 * and onDraw fills the same band. Because both use hasSpace, they always agree on which items have
 * space.
 */
package com.ll.llgame.view.widget.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Space of one colour (transparent for plain spacing) above or below the items of a vertical
 * list: between the items, or after every item with {@link Mode#ALL}. Made with its
 * {@link Builder}.
 */
public class LinearDecoration extends RecyclerView.ItemDecoration {

    /** Side of each item that gets the space. */
    public enum Position { TOP, BOTTOM }

    /** BETWEEN leaves out the first item with TOP and the last with BOTTOM; ALL gives every item its space. */
    public enum Mode { BETWEEN, ALL }

    /**
     * In pixels, rounded to the nearest: 0.5 dp at density 3 is 1.5 + 0.5, giving 2 px; 10 dp at
     * density 2.75 gives 28 px.
     */
    private final int size;
    private final Position position;
    private final Mode mode;
    private final Paint paint = new Paint();

    private LinearDecoration(Builder builder) {
        float density = builder.context.getResources().getDisplayMetrics().density;
        size = (int) (builder.size * density + 0.5f);
        position = builder.position;
        mode = builder.mode;
        paint.setColor(builder.color);
    }

    /**
     * Shared by offsets and drawing so that both skip the same items. With BOTTOM and no adapter,
     * nothing is skipped.
     */
    private boolean hasSpace(View view, RecyclerView parent) {
        if (mode == Mode.ALL) {
            return true;
        }
        if (position == Position.TOP) {
            return parent.getChildAdapterPosition(view) != 0;
        }
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return adapter == null || parent.getChildAdapterPosition(view) != adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasSpace(view, parent)) {
            return;
        }
        if (position == Position.TOP) {
            outRect.top = size;
        } else {
            outRect.bottom = size;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // A colour of exactly 0 draws nothing while getItemOffsets still reserves the space, which
        // gives plain spacing.
        if (paint.getColor() == 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasSpace(child, parent)) {
                continue;
            }
            // TOP fills the band from size above the child's top down to its top; BOTTOM fills
            // from its bottom down by size.
            int top = position == Position.TOP ? child.getTop() - size : child.getBottom();
            canvas.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size, paint);
        }
    }

    /** Settings of a LinearDecoration: by default no space, transparent, BOTTOM, BETWEEN. */
    public static class Builder {
        private final Context context;
        /**
         * 0 unless set, which onDraw treats as no colour.
         */
        private int color;
        /**
         * 0 dp unless set, so by default no space is reserved.
         */
        private float size;
        private Position position = Position.BOTTOM;
        private Mode mode = Mode.BETWEEN;

        public Builder(Context context) {
            this.context = context;
        }

        /** Colour of the space (0 for none). */
        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        /** Height of the space in dp. */
        public Builder setSize(float sizeDp) {
            this.size = sizeDp;
            return this;
        }

        public Builder setPosition(Position position) {
            this.position = position;
            return this;
        }

        public Builder setMode(Mode mode) {
            this.mode = mode;
            return this;
        }

        /**
         * Each build() reads the current settings, so one Builder can make several decorations.
         */
        public LinearDecoration build() {
            return new LinearDecoration(this);
        }
    }
}
