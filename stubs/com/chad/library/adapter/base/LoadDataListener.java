/*
 * Stand-in for the app's customised RecyclerView adapter library (see BaseQuickAdapter): the
 * loader the adapter asks for each page.
 */
package com.chad.library.adapter.base;

import com.chad.library.adapter.base.entity.ItemData;

/**
 * Loads one page for a BaseQuickAdapter: start is the offset of the page's first row (the number
 * of rows already in the list, 0 for the first page), count the page size.
 */
public interface LoadDataListener<T extends ItemData> {

    void onLoadData(int start, int count, DataCallback<T> callback);
}
