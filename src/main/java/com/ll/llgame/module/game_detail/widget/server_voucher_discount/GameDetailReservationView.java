/*
 * Shows a fixed title and a content line built from the extra data's reservation date.
 */
package com.ll.llgame.module.game_detail.widget.server_voucher_discount;

import android.content.Context;
import android.text.TextUtils;

import com.quanquanyouxi.apk.R;

/**
 * Section of the game detail page for a game open for reservation: when it comes out. Reserving
 * is the bottom bar's button.
 */
public final class GameDetailReservationView extends BaseGameDetailModuleView {

    public GameDetailReservationView(Context context) {
        super(context, R.layout.view_game_detail_module_sub_reservation, R.id.game_detail_reservation_title,
                R.id.game_detail_reservation_content, 0);
    }

    @Override
    protected void update() {
        titleView.setText("游戏预约中");
        // With no extra data yet the date is empty, and like a missing date it shows the notify
        // prompt; otherwise the date is appended, as given, to the expected-launch prefix.
        String date = softDataEx == null ? "" : softDataEx.getReservationInfo().getReservationDate();
        contentView.setText(TextUtils.isEmpty(date) ? "预约后上线第一时间通知你" : "预计上线：" + date);
    }
}
