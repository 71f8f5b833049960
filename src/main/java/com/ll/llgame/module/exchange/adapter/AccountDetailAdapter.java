/*
 * Creates the holder for each row type of the account-detail list. Types 3101 to 3108 are the
 * detail rows, and 1012 is an other-goods row taken from the main module. Most rows inflate a
 * layout into their own holder class. The divider is built in code, and the VIP row uses a plain
 * BaseViewHolder whose only behaviour is posting ClickVipTipsEvent on EventBus for a subscriber to
 * handle. Any other type throws, naming the type.
 */
package com.ll.llgame.module.exchange.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.ItemData;
import com.ll.llgame.module.exchange.view.widget.holder.HolderAccountDivider;
import com.ll.llgame.module.exchange.view.widget.holder.HolderAccountImage;
import com.ll.llgame.module.exchange.view.widget.holder.HolderAccountInformation;
import com.ll.llgame.module.exchange.view.widget.holder.HolderAccountIntroduction;
import com.ll.llgame.module.exchange.view.widget.holder.HolderAccountReleaseDate;
import com.ll.llgame.module.exchange.view.widget.holder.HolderAccountShareChannel;
import com.ll.llgame.module.exchange.view.widget.holder.HolderOtherGoodsTitle;
import com.ll.llgame.module.main.view.widget.HolderAccountGoods;
import com.quanquanyouxi.apk.R;

import org.greenrobot.eventbus.EventBus;

import app.client.core.module.data.model.ClickVipTipsEvent;

/**
 * The account-detail list (rows from AccountDetailPresenter): the goods' information, the VIP row
 * (a tap posts ClickVipTipsEvent), introduction, pictures, release time, divider and share row,
 * then the game's other goods under their title.
 */
public class AccountDetailAdapter extends BaseQuickAdapter<ItemData, BaseViewHolder<?>> {

    @Override
    protected BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 3101:
                return new HolderAccountInformation(getItemView(R.layout.holder_account_detail_information, parent));
            case 3102:
                return new HolderAccountIntroduction(getItemView(R.layout.holder_account_detail_introduction, parent));
            case 3103:
                return new HolderAccountImage(getItemView(R.layout.holder_account_detail_img, parent));
            case 3104:
                return new HolderAccountReleaseDate(getItemView(R.layout.holder_account_detail_release_date, parent));
            case 3105:
                // The divider is a bare full-width View, 10 dp high. The dp value is scaled by the
                // screen density, so at density 3 it is 30 px, with the int cast dropping any
                // fraction.
                View divider = new View(parent.getContext());
                divider.setBackgroundColor(Color.parseColor("#FFF5F6F8"));
                divider.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) (10 * parent.getResources().getDisplayMetrics().density)));
                return new HolderAccountDivider(divider);
            case 3106:
                return new HolderAccountShareChannel(getItemView(R.layout.holder_account_detail_share_channel, parent));
            case 3107:
                return new HolderOtherGoodsTitle(getItemView(R.layout.holder_account_detail_recommend_title, parent));
            case 3108:
                View vip = getItemView(R.layout.holder_account_detail_vip, parent);
                // The listener is attached once when the holder is made. It stays through rebinds
                // and posts a fresh event per tap, carrying no row data.
                vip.setOnClickListener(v -> EventBus.getDefault().post(new ClickVipTipsEvent()));
                // A plain holder is enough because this row only shows its inflated layout and
                // binds no fields of its own.
                return new BaseViewHolder<ItemData>(vip);
            case 1012:
                return new HolderAccountGoods(getItemView(R.layout.holder_account_goods, parent));
            default:
                throw new IllegalArgumentException("AccountDetailAdapter has no holder for view type " + viewType);
        }
    }
}
