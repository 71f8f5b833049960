/*
 * Stand-in for the app's customised RecyclerView adapter library (a fork of
 * BaseRecyclerViewAdapterHelper with paging and page-state views), which no registry serves: the
 * row base class. See BaseQuickAdapter.
 */
package com.chad.library.adapter.base.entity;

/**
 * One row of a BaseQuickAdapter list. The adapter creates the row's holder by its item type; the
 * three flags describe the row and are false unless a row says otherwise.
 */
public abstract class ItemData {

    /** The view type the adapter creates this row's holder for. */
    public abstract int getItemType();

    public boolean isClickable() {
        return false;
    }

    public boolean isExpandable() {
        return false;
    }

    public boolean isLongClickable() {
        return false;
    }
}
