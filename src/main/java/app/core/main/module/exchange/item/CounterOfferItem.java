/*
 * Wraps one CounterOffer as a counter-offer row of fixed type 3110. The row reads the offerer,
 * time and amount from it through getCounterOffer.
 */
package app.core.main.module.exchange.item;

import com.chad.library.adapter.base.entity.ItemData;

import app.model.CounterOffer;

/**
 * Row of a goods item's counter-offer list (type 3110): who offered, when and how much.
 */
public final class CounterOfferItem extends ItemData {

    private final CounterOffer counterOffer;

    public CounterOfferItem(CounterOffer counterOffer) {
        this.counterOffer = counterOffer;
    }

    public CounterOffer getCounterOffer() {
        return counterOffer;
    }

    @Override
    public int getItemType() {
        return 3110;
    }
}
