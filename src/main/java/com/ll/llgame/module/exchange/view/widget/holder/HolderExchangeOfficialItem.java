/*
 * Plain RecyclerView holder for one officially recommended listing. Its owning adapter must call
 * bindData, which fills the icon, title, game name and price, and makes the whole row open that
 * listing's detail page when tapped.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.view.widget.PriceTextView;
import com.quanquanyouxi.apk.R;

import app.eventbus.image.option.ImageOptions;
import app.init.ViewJumpManager;
import app.base.util.ScreenUtils;
import app.core.main.module.exchange.item.ExchangeOfficialItem;
import app.core.main.util.PriceFormatter;

/**
 * 变现中心 官方推荐的一项
 */
public class HolderExchangeOfficialItem extends RecyclerView.ViewHolder {

    public CommonImageView iconView;
    public TextView titleView;
    public TextView gameNameView;
    public PriceTextView priceView;

    public HolderExchangeOfficialItem(@NonNull View itemView) {
        super(itemView);
        iconView = itemView.findViewById(R.id.holder_exchange_official_recommend_item_icon);
        titleView = itemView.findViewById(R.id.holder_exchange_official_recommend_item_title);
        gameNameView = itemView.findViewById(R.id.holder_exchange_official_recommend_item_game_name);
        priceView = itemView.findViewById(R.id.holder_exchange_official_recommend_item_price);
    }

    /**
     * Nothing is bound and no click listener is set when the item or its goods is null.
     */
    public void bindData(final ExchangeOfficialItem item) {
        if (item != null && item.getGoods() != null) {
            iconView.setImage(item.getGoods().getSoftData().getBase().getThumbnail().getUrl(), ImageOptions.defaultOptions());
            titleView.setText(item.getGoods().getAccountInfo().getTitle());
            gameNameView.setText(itemView.getContext().getString(R.string.goods_app_name,
                    item.getGoods().getSoftData().getBase().getAppName()));
            // The RMB symbol size is converted from 10 dp to pixels for the current screen.
            priceView.setRMBSymbolSize(ScreenUtils.dp2px(priceView.getContext(), 10));
            priceView.setText(itemView.getContext().getString(R.string.price_with_rmb_symbol,
                    PriceFormatter.format(item.getGoods().getPrice(), 2)));

            // The listener reads the goods id when tapped, from the item captured here, so it
            // opens the listing bound last.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewJumpManager.openAccountDetailSimple(item.getGoods().getId());
                }
            });
        }
    }

}
