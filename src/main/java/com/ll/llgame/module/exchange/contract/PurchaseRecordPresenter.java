/*
 * Presenter side of the purchase-record page. Call attachView before loadList or cancelOrder,
 * because the implementation reads the attached view in both.
 */
package com.ll.llgame.module.exchange.contract;

import com.chad.library.adapter.base.DataCallback;
import com.chad.library.adapter.base.entity.ItemData;

/**
 * Loads the user's purchase records and cancels an unpaid order.
 */
public interface PurchaseRecordPresenter {

    void attachView(PurchaseRecordView view);

    /** Loads count records from offset start into callback. */
    void loadList(int start, int count, DataCallback<ItemData> callback);

    void cancelOrder(String orderNumber);
}
