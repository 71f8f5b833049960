/*
 * Binds one game row of the sell-account list and toggles the game's account rows in the adapter.
 * The count shown comes from the item's sub items, while the paid total is summed from the game
 * data's account list. The arrow's rotation mirrors the item's expanded flag.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderAccountForSaleGroupBinding;
import com.quanquanyouxi.apk.R;

import app.core.main.module.exchange.item.AccountSaleGroupItem;
import app.eventbus.image.option.ImageOptions;
import app.model.AccountGameUin;
import app.model.GameInfo;
import app.core.main.util.PriceFormatter;

/**
 * A game in the sell-account list: icon, name, number of accounts and what was paid on them; a
 * tap unfolds or folds the game's accounts below it.
 */
public class HolderAccountForSaleGroup extends BaseViewHolder<AccountSaleGroupItem> {

    private final HolderAccountForSaleGroupBinding binding;

    public HolderAccountForSaleGroup(View itemView) {
        super(itemView);
        binding = HolderAccountForSaleGroupBinding.bind(itemView);
    }

    @Override
    public void setData(AccountSaleGroupItem data) {
        super.setData(data);
        GameInfo soft = data.getSoftData().getSoft();
        binding.icon.setImage(soft.getBase().getThumbnail().getUrl(), ImageOptions.defaultOptions());
        binding.name.setText(soft.getBase().getAppName());
        binding.count.setText(getString(R.string.account_for_sale_game_uin_count, data.getSubItems().size()));
        // The total is summed as doubles, e.g. payments of 6 and 30.5 give 36.5 before formatting;
        // an empty list shows 0.
        double paid = 0;
        for (AccountGameUin account : data.getSoftData().getAccountGameUinList()) {
            paid += account.getPayAmount();
        }
        binding.requireMoney.setText(getString(R.string.account_for_sale_game_uin_consume, PriceFormatter.format(paid, 2)));
        binding.arrow.setRotation(data.isExpanded() ? 180 : 0);
        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time because rows above may have been inserted or
                // removed since binding. A negative value means the holder has no known place in
                // the adapter, and then the tap does nothing.
                int position = getAdapterPosition();
                if (position < 0 || mAdapter == null) {
                    return;
                }
                if (mData.isExpanded()) {
                    mAdapter.collapse(position, true);
                } else {
                    mAdapter.expand(position, true);
                }
            }
        });
    }
}
