/*
 * onInit and requestData take the same start and limit window; only onInit's callback is typed to
 * ItemData rows.
 */
package com.client.app.ui.home.contract;

import com.chad.library.adapter.base.DataCallback;
import com.chad.library.adapter.base.entity.ItemData;

/**
 * Loads a list page by page for its ListDataView.
 */
public interface ListPresenterContract {

    void attachView(ListDataView view);

    /** The first load of the list. */
    void onInit(int start, int limit, DataCallback<ItemData> callback);

    /** A page of the list, starting at start. */
    void requestData(int start, int limit, DataCallback<?> callback);
}
