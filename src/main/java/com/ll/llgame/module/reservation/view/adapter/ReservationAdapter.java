/*
 * Maps the reservation list's two view types to their holders; BaseQuickAdapter asks
 * onCreateDefViewHolder for a new holder and then binds each row's item to it.
 */
package com.ll.llgame.module.reservation.view.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.ItemData;
import com.ll.llgame.module.reservation.view.holder.HolderReservationSoft;
import com.ll.llgame.module.reservation.view.holder.HolderReservationText;

/**
 * Rows of the test / reservation list: the heading of the products (ReservationTextItem, type
 * 1025) and one row per reservable product (ReservationItemPresenter, type 1026).
 */
public class ReservationAdapter extends BaseQuickAdapter<ItemData, BaseViewHolder<?>> {

    @Override
    protected BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1025) {
            return new HolderReservationText(parent);
        }
        if (viewType == 1026) {
            return new HolderReservationSoft(parent);
        }
        // Any other view type ends in IllegalArgumentException instead of a holder, so an item of
        // an unlisted type fails as soon as its row is created.
        throw new IllegalArgumentException("ReservationAdapter has no holder for view type " + viewType);
    }
}
