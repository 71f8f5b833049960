/*
 * onMeasure and onLayout walk the children with the same wrapping rule: a child goes on the
 * current row unless that row already holds something and the child would pass the available
 * width. Measuring sums the row heights and takes the widest row to size the layout; layout then
 * places each child at its measured size. GONE children are skipped in both passes. The spacings
 * are read once in the constructor and cannot change afterwards.
 */
package com.veltevio.basic_lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.quanquanyouxi.apk.R;

/**
 * Lays its children out left to right and starts a new row when the next child would pass the
 * right edge (tags, labels). Children are spaced by flow_horizontal_spacing in a row and rows by
 * flow_vertical_spacing (5dp each unless the layout says otherwise).
 */
public class FlowLayout extends ViewGroup {

    private final int horizontalSpacing;
    private final int verticalSpacing;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 5dp rounded to the nearest pixel: at density 2.75 that is 13.75 + 0.5, which truncates
        // to 14.
        int defaultSpacing = (int) (5 * context.getResources().getDisplayMetrics().density + 0.5f);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        horizontalSpacing = a.getDimensionPixelSize(R.styleable.FlowLayout_flow_horizontal_spacing, defaultSpacing);
        verticalSpacing = a.getDimensionPixelSize(R.styleable.FlowLayout_flow_vertical_spacing, defaultSpacing);
        // The values are already copied into the final fields, so the TypedArray can be handed
        // back here.
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An UNSPECIFIED width has no limit, so every child stays on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int rowWidth = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // measureChild subtracts this layout's padding from the specs, so each child is sized
            // against the whole inner width, not against the space left in its row.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // The rowWidth > 0 test keeps a child wider than the whole width alone on its own row
            // rather than breaking before it. With maxWidth 300, spacing 10 and three 120px
            // children, the third gives 250 + 10 + 120 = 380 > 300 and starts row two.
            if (rowWidth > 0 && rowWidth + horizontalSpacing + childWidth > maxWidth) {
                usedWidth = Math.max(usedWidth, rowWidth);
                totalHeight += rowHeight + verticalSpacing;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += (rowWidth > 0 ? horizontalSpacing : 0) + childWidth;
            rowHeight = Math.max(rowHeight, childHeight);
        }
        // The last row is never closed inside the loop, so its width and height are added here,
        // with no trailing spacing.
        usedWidth = Math.max(usedWidth, rowWidth);
        totalHeight += rowHeight;
        // resolveSize keeps the wanted size within an AT_MOST limit and takes the given size for
        // EXACTLY.
        setMeasuredDimension(
                resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // Same rule as onMeasure, with x already past the spacing, so rows break where they
            // were measured as long as the final width matches the measured one.
            if (x > getPaddingLeft() && x + childWidth > right) {
                x = getPaddingLeft();
                y += rowHeight + verticalSpacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + childWidth, y + childHeight);
            x += childWidth + horizontalSpacing;
            rowHeight = Math.max(rowHeight, childHeight);
        }
    }
}
