/*
 * Wraps one GoodsItem as an adapter item of type 1019 for a cell of the account-exchange grid.
 */
package app.home.item;

import com.chad.library.adapter.base.entity.ItemData;

import app.model.GoodsItem;

/**
 * One account on sale in the account-exchange row's grid.
 */
public class AccountExchangeItemData extends ItemData {
    /**
     * Null until setSaleItem is called.
     */
    private GoodsItem saleItem;

    public GoodsItem getSaleItem() {
        return saleItem;
    }

    public void setSaleItem(GoodsItem saleItem) {
        this.saleItem = saleItem;
    }

    @Override
    public int getItemType() {
        return 1019;
    }
}
