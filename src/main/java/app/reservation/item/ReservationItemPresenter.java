/*
 * A holder row: data is null until setData runs, and the constant view type 1026 lets the adapter
 * choose the product layout for every such row.
 */
package app.reservation.item;

import com.chad.library.adapter.base.entity.ItemData;

import app.model.SoftItem;

/**
 * Row of the reservation page (type 1026): one reservable product.
 */
public final class ReservationItemPresenter extends ItemData {

    private SoftItem data;

    public SoftItem getData() {
        return data;
    }

    public void setData(SoftItem data) {
        this.data = data;
    }

    @Override
    public int getItemType() {
        return 1026;
    }
}
