/*
 * Renders one counter-offer row: the offerer's name, the offer time, and the offered price. Each
 * field is read from the item's counter offer on every bind.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quanquanyouxi.apk.R;

import app.base.util.AppContext;
import app.support.util.StringUtils;
import app.core.main.module.exchange.item.CounterOfferItem;
import app.core.main.util.TimeFormatUtils;
import app.core.main.util.PriceFormatter;

public class HolderCounterOfferListItem extends BaseViewHolder<CounterOfferItem> {

    public TextView nameView;
    public TextView timeView;
    public TextView priceView;

    public HolderCounterOfferListItem(@NonNull View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.counter_offer_list_item_name);
        timeView = itemView.findViewById(R.id.counter_offer_list_item_time);
        priceView = itemView.findViewById(R.id.counter_offer_list_item_price);
    }

    @Override
    public void setData(CounterOfferItem data) {
        super.setData(data);
        nameView.setText(data.getCounterOffer().getName());
        // The timestamp is in seconds and is multiplied by 1000 for a millisecond-based date
        // format.
        timeView.setText(TimeFormatUtils.formatDate(data.getCounterOffer().getTimestamp() * 1000L));
        // The price is formatted with two decimals and inserted into a string resource. That text
        // is then parsed as HTML, so markup in the resource takes effect.
        priceView.setText(StringUtils.fromHtml(AppContext.getContext().getString(R.string.counter_offer_list_price,
                PriceFormatter.format(data.getCounterOffer().getPrice(), 2))));
    }
}
