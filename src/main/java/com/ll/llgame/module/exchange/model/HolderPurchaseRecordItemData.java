/*
 * Wraps one BuyItem as a list row. The fixed item type returned by getItemType lets the list
 * adapter choose the purchase-record holder for every such row.
 */
package com.ll.llgame.module.exchange.model;

import com.chad.library.adapter.base.entity.ItemData;

import app.model.BuyItem;

/**
 * One row of the purchase records (type 3120): an order of the user and its goods.
 */
public class HolderPurchaseRecordItemData extends ItemData {
    private final BuyItem buyItem;

    public HolderPurchaseRecordItemData(BuyItem buyItem) {
        this.buyItem = buyItem;
    }

    public BuyItem getBuyItem() {
        return buyItem;
    }

    @Override
    public int getItemType() {
        return 3120;
    }
}
