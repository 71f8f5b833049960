/*
 * The constructor sets up the feedback link once. The click reads mData at tap time, so it uses
 * whichever item the row is bound to at that moment.
 */
package com.ll.llgame.module.game_detail.view.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quanquanyouxi.apk.R;

import app.init.ViewJumpManager;
import app.voucher.item.FooterItem;

/**
 * Last row of a game's rebate pop-up: a link to the feedback page about the game's welfare.
 */
public class GameDetailWelfareFooterHolder extends BaseViewHolder<FooterItem> {

    public GameDetailWelfareFooterHolder(View itemView) {
        super(itemView);
        itemView.findViewById(R.id.game_detail_welfare_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Falls back to an empty name when no item is bound or the item has no game.
                String appName = mData == null || mData.getGameInfo() == null ? ""
                        : mData.getGameInfo().getBase().getAppName();
                ViewJumpManager.openFeedback(mContext, appName);
            }
        });
    }
}
