/*
 * Shows only a fixed title and line; no button id is passed, so the card has no button of its own.
 */
package com.ll.llgame.module.game_detail.widget.server_voucher_discount;

import android.content.Context;

import com.quanquanyouxi.apk.R;

/**
 * Section of the game detail page for a game whose test starts soon (test status 1).
 */
public final class GameDetailWillTestView extends BaseGameDetailModuleView {

    public GameDetailWillTestView(Context context) {
        super(context, R.layout.view_game_detail_module_sub_will_test, R.id.game_detail_will_test_title,
                R.id.game_detail_will_test_content, 0);
    }

    @Override
    protected void update() {
        // Same text for every game.
        titleView.setText("即将开测");
        contentView.setText("测试即将开启，敬请期待");
    }
}
