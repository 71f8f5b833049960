/*
 * Fixed title and content text, plus a button that posts a GameDetailJoinTestFlightEvent with the
 * extra data's test flight id for the page to act on.
 */
package com.ll.llgame.module.game_detail.widget.server_voucher_discount;

import android.content.Context;
import android.view.View;

import com.quanquanyouxi.apk.R;

import org.greenrobot.eventbus.EventBus;

import app.client.core.module.data.model.GameDetailJoinTestFlightEvent;

/**
 * Section of the game detail page for a game whose test is open (test status 2): its button asks
 * the page to join the test.
 */
public final class GameDetailInternalTestView extends BaseGameDetailModuleView {

    public GameDetailInternalTestView(Context context) {
        super(context, R.layout.view_game_detail_module_sub_internal_test, R.id.game_detail_internal_test_title,
                R.id.game_detail_internal_test_content, R.id.game_detail_internal_test_button);
        buttonView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the extra data arrives, or when it has no test flight info, post
                // nothing.
                if (softDataEx == null || !softDataEx.hasTestFlightInfo()) {
                    return;
                }
                GameDetailJoinTestFlightEvent event = new GameDetailJoinTestFlightEvent();
                event.setTestFlightId(softDataEx.getTestFlightInfo().getId());
                EventBus.getDefault().post(event);
            }
        });
    }

    @Override
    protected void update() {
        // The text does not depend on the game; update only fills the fixed lines.
        titleView.setText("内测开启");
        contentView.setText("名额有限，加入测试即可下载体验");
    }
}
