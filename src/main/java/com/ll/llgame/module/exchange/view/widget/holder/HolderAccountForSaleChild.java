/*
 * Binds one account row of the sell-account list from its AccountSaleChildItem and wires the sell
 * button. A tap builds a SoftDataHolder from the item's game and account and posts it on the
 * default EventBus, so whichever subscriber receives that event does the selling. The holder keeps
 * no state beyond its view binding.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderAccountForSaleChildBinding;
import com.quanquanyouxi.apk.R;

import org.greenrobot.eventbus.EventBus;

import app.core.main.module.exchange.item.AccountSaleChildItem;
import app.core.main.util.PriceFormatter;
import app.data.model.SoftDataHolder;

/**
 * An account of a game in the sell-account list: its name and what was paid on it; the sell
 * button posts the game and account (SoftDataHolder) so the screen starts selling it.
 */
public class HolderAccountForSaleChild extends BaseViewHolder<AccountSaleChildItem> {

    private final HolderAccountForSaleChildBinding binding;

    public HolderAccountForSaleChild(View itemView) {
        super(itemView);
        binding = HolderAccountForSaleChildBinding.bind(itemView);
    }

    @Override
    public void setData(final AccountSaleChildItem data) {
        super.setData(data);
        binding.name.setText("小号：" + data.getAccount().getAccountName());
        binding.consume.setText(getString(R.string.account_for_sale_game_uin_consume,
                PriceFormatter.format(data.getAccount().getPayAmount(), 2)));
        // The listener is replaced on every bind and captures this bind's data, so a recycled row
        // always posts the account it now shows.
        binding.sellButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoftDataHolder event = new SoftDataHolder();
                event.setSoftInfo(data.getSoft());
                event.setExtraInfo(data.getAccount());
                EventBus.getDefault().post(event);
            }
        });
    }
}
