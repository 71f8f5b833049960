/*
 * Hides itself unless the extra data marks the game as including welfare, and lists which of four
 * card kinds are usable. The card and its button share one listener, which posts the extra data's
 * card list in a TaskHolder for the page to show.
 */
package com.ll.llgame.module.game_detail.widget.server_voucher_discount;

import android.content.Context;
import android.view.View;

import com.quanquanyouxi.apk.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.data.model.TaskHolder;
import app.model.CardListInfo;

/**
 * Section of the game detail page for a game that includes welfare: the welfare cards usable in
 * it; a tap asks the page to list the cards.
 */
public final class GameDetailIncludeWelfareView extends BaseGameDetailModuleView {

    public GameDetailIncludeWelfareView(Context context) {
        super(context, R.layout.view_game_detail_module_include_welfare_view, R.id.game_detail_include_welfare_title,
                R.id.game_detail_include_welfare_content, R.id.game_detail_include_welfare_button);
        OnClickListener showCards = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored until extra data with card list info has arrived.
                if (softDataEx == null || !softDataEx.hasCardListInfo()) {
                    return;
                }
                TaskHolder event = new TaskHolder();
                event.setTask(softDataEx.getCardListInfo());
                EventBus.getDefault().post(event);
            }
        };
        setOnClickListener(showCards);
        // A button id was passed to the base constructor, so buttonView is set here.
        buttonView.setOnClickListener(showCards);
    }

    @Override
    protected void update() {
        // Visibility is decided on every update, so later extra data can show or hide the card.
        setVisibility(softDataEx != null && softDataEx.getIncludeWelfare() ? VISIBLE : GONE);
        titleView.setText("包含福利");
        List<String> cards = new ArrayList<>();
        if (softDataEx != null) {
            CardListInfo list = softDataEx.getCardListInfo();
            // Status 1 and 2: the card is usable in this game.
            if (usable(list.getMonthCardInfo().getStatus())) {
                cards.add("月卡");
            }
            if (usable(list.getPlayfreeCardInfo().getStatus())) {
                cards.add("畅玩卡");
            }
            if (usable(list.getWelfareCardInfo().getStatus())) {
                cards.add("福利币");
            }
            if (usable(list.getChangeGameInfo().getStatus())) {
                cards.add("换游卡");
            }
        }
        // Names are joined in the fixed order above. For example, the month card at status 1 and
        // welfare coins at status 2, with the others at neither, gives the two names joined by " ·
        // " after the prefix. No usable card gives the prompt text instead.
        contentView.setText(cards.isEmpty() ? "查看本游戏可用的福利卡" : "可用：" + String.join(" · ", cards));
    }

    private static boolean usable(int status) {
        return status == 1 || status == 2;
    }
}
