/*
 * Binds the top entrance row of the my-game list. It has two entrances, one for exchange records
 * and one for reports; a click on either reports an analytics event and opens its page.
 */
package com.ll.llgame.module.my_game.adapter.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderMyRightsGameTopTabBinding;
import com.quanquanyouxi.apk.R;

import app.eventbus.Analytics;
import app.init.ViewJumpManager;
import app.game.core.module.mygame.adapter.data.MyRightsGameTopTabData;

/**
 * 我的游戏 Top Tab
 */
public final class MyRightsGameTopTabHolder extends BaseViewHolder<MyRightsGameTopTabData> implements View.OnClickListener {
    public final HolderMyRightsGameTopTabBinding binding;

    public MyRightsGameTopTabHolder(View view) {
        super(view);
        HolderMyRightsGameTopTabBinding itemBinding = HolderMyRightsGameTopTabBinding.bind(view);
        this.binding = itemBinding;
        // This holder handles both clicks and tells them apart by view id in onClick.
        itemBinding.entranceOfExchange.setOnClickListener(this);
        this.binding.entranceOfReport.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.entrance_of_exchange) {
            Analytics.getInstance().newEvent().report(3003);
            // Event 3003 is reported before the jump, and the record page opens with argument 0.
            ViewJumpManager.openExchangeRecord(0);
        } else if (view.getId() == R.id.entrance_of_report) {
            // Event 3004 is reported before the report page opens.
            Analytics.getInstance().newEvent().report(3004);
            ViewJumpManager.openMyReport();
        }
    }

    @Override
    public void setData(MyRightsGameTopTabData myRightsGameTopTabData) {
        // Nothing from the data is bound to views here; only the base class receives it.
        super.setData(myRightsGameTopTabData);
    }
}
