/*
 * Stand-in for the app's customised RecyclerView adapter library (see BaseQuickAdapter): the
 * variant for a list laid out in full inside a NestedScrollView, which the public library never
 * had.
 */
package com.chad.library.adapter.base;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.ItemData;

/**
 * A BaseQuickAdapter whose RecyclerView does not scroll by itself but sits inside a
 * NestedScrollView: the next page is asked for when that scroll view reaches its bottom. The
 * scroll view's scroll changes are passed on to the listener set with setOnScrollChangeListener.
 */
public abstract class BaseNestedScrollViewQuickAdapter<T extends ItemData, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {
    private NestedScrollView.OnScrollChangeListener onScrollChangeListener;

    public BaseNestedScrollViewQuickAdapter(NestedScrollView scrollView) {
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener)
                (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                    if (onScrollChangeListener != null) {
                        onScrollChangeListener.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY);
                    }
                    if (!v.canScrollVertically(1)) {
                        loadMore();
                    }
                });
    }

    public void setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener listener) {
        onScrollChangeListener = listener;
    }

    @Override
    protected void attachPaging(RecyclerView recyclerView) {
        // The RecyclerView is as tall as its rows; only the scroll view's bottom counts.
    }
}
