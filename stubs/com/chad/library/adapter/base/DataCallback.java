/*
 * Stand-in for the app's customised RecyclerView adapter library (see BaseQuickAdapter): the
 * answer to one page request.
 */
package com.chad.library.adapter.base;

import com.chad.library.adapter.base.entity.ItemData;

import java.util.ArrayList;
import java.util.List;

/**
 * Handed to LoadDataListener.onLoadData with each page request; the loader answers once, with the
 * page's rows or with a failure. The adapter's own callback appends the rows (or replaces the
 * list for the first page) and shows the empty or failure state when the list has no rows.
 */
public interface DataCallback<T extends ItemData> {

    /** The rows of the requested page; a page shorter than the requested count is the last one. */
    void onDataLoaded(List<ItemData> list);

    /** The page could not be loaded; a non-empty message is shown to the user. */
    void onLoadFailed(int code, String message);

    default void onLoadFailed(int code) {
        onLoadFailed(code, null);
    }

    default void onLoadFailed() {
        onLoadFailed(0, null);
    }

    /** The page has no rows. */
    default void onEmpty() {
        onDataLoaded(new ArrayList<>());
    }

    /** The request succeeded without rows to deliver. */
    default void onSuccess() {
    }
}
