/*
 * Builds its content in code: a bold title TextView, then one inflated game row below it. setData
 * fills that row from a GuessYouLikeData and puts the item's click listener on the row only, so
 * tapping the title does nothing.
 */
package com.ll.llgame.module.game_detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanquanyouxi.apk.R;
import com.veltevio.basic_lib.widget.CommonImageView;

import app.base.util.ScreenUtils;
import app.core.game.module.recommend.data.GuessYouLikeData;
import app.model.GameInfo;

/**
 * "Guess you like" part of a game's introduction dialog: a recommended game (icon, name,
 * summary); a tap runs the item's click listener.
 */
public class GameDetailGuessYouLikeView extends LinearLayout {

    private final View game;
    private final CommonImageView icon;
    private final TextView name;
    private final TextView desc;

    public GameDetailGuessYouLikeView(Context context) {
        this(context, null);
    }

    public GameDetailGuessYouLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TextView title = new TextView(context);
        title.setText("猜你喜欢");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        title.setTextColor(getResources().getColor(R.color.common_272b37));
        // Converts 15dp to pixels for the title's left and right padding; top and bottom stay 0.
        int padding = ScreenUtils.dp2px(context, 15f);
        title.setPadding(padding, 0, padding, 0);
        // Fake bold on the paint makes the title bold without a bold typeface.
        title.getPaint().setFakeBoldText(true);
        addView(title);
        // Inflated without attaching, so the layout's own parameters are kept, then added below
        // the title.
        game = LayoutInflater.from(context).inflate(R.layout.holder_game_detail_guess_game_list_item, this, false);
        addView(game);
        icon = game.findViewById(R.id.game_detail_guess_game_icon);
        name = game.findViewById(R.id.game_detail_guess_game_name);
        desc = game.findViewById(R.id.game_detail_guess_game_desc);
    }

    public void setData(GuessYouLikeData data) {
        // The item must carry a game with its base and thumbnail, since they are read without null
        // checks.
        GameInfo item = data.getGameItem();
        icon.setImage(item.getBase().getThumbnail().getUrl(), R.drawable.default_icon);
        name.setText(item.getBase().getAppName());
        desc.setText(item.getSummary());
        // Each setData replaces the row's listener with the new item's.
        game.setOnClickListener(data.getClickListener());
    }
}
