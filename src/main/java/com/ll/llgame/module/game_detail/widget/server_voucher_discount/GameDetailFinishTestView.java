/*
 * Shows a fixed title and line whatever the game's data. It passes 0 for the button, so it has no
 * button of its own.
 */
package com.ll.llgame.module.game_detail.widget.server_voucher_discount;

import android.content.Context;

import com.quanquanyouxi.apk.R;

/**
 * Section of the game detail page for a game whose test is over (test status 3 or 4).
 */
public final class GameDetailFinishTestView extends BaseGameDetailModuleView {

    public GameDetailFinishTestView(Context context) {
        super(context, R.layout.view_game_detail_module_sub_finish_test, R.id.game_detail_finish_test_title,
                R.id.game_detail_finish_test_content, 0);
    }

    @Override
    protected void update() {
        // Same text for every game; update only fills the fixed lines.
        titleView.setText("测试已结束");
        contentView.setText("感谢参与，正式上线敬请期待");
    }
}
