/*
 * Shows a GuessYouLikeData built by OpenServerRemindPresenter.recommendItem. The constructor finds
 * the icon, name and summary views once; setData fills them from the wrapped game and puts the
 * item's listener on the whole row.
 */
package com.ll.llgame.module.game_detail.view.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quanquanyouxi.apk.R;
import com.veltevio.basic_lib.widget.CommonImageView;

import app.core.game.module.recommend.data.GuessYouLikeData;
import app.model.GameInfo;

/**
 * A recommended game under the open-server remind-me dialog: icon, name and summary; a tap runs
 * the item's click listener.
 */
public class GameDetailAIRecommendGameHolder extends BaseViewHolder<GuessYouLikeData> {

    private final CommonImageView icon;
    private final TextView name;
    private final TextView desc;

    public GameDetailAIRecommendGameHolder(View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.open_server_remind_me_ai_game_icon);
        name = itemView.findViewById(R.id.open_server_remind_me_ai_game_name);
        desc = itemView.findViewById(R.id.open_server_remind_me_ai_game_desc);
    }

    @Override
    public void setData(GuessYouLikeData data) {
        super.setData(data);
        // The item must carry a game with its base and thumbnail, since they are read without null
        // checks.
        GameInfo game = data.getGameItem();
        icon.setImage(game.getBase().getThumbnail().getUrl(), R.drawable.default_icon);
        name.setText(game.getBase().getAppName());
        desc.setText(game.getSummary());
        // The listener is set on every bind, replacing the one from whichever item this recycled
        // row showed before.
        itemView.setOnClickListener(data.getClickListener());
    }
}
