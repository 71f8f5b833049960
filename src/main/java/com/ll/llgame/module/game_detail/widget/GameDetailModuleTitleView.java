/*
 * A DetailView section that shows only a fixed title and uses neither the game, its extra data nor
 * the host, so the three setters do nothing. getViewLayoutParams gives the page LinearLayout
 * params: full width, wrapped height and a 5dp top margin.
 */
package com.ll.llgame.module.game_detail.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanquanyouxi.apk.R;

import app.base.util.ScreenUtils;
import app.gamedetail.view.DetailView;
import app.gamedetail.view.HostActivityProvider;
import app.model.GameInfo;
import app.proto.model.SoftDataEx;

/**
 * Last section of the game detail page: the title over the game's community posts, which the
 * page lists below the sections.
 */
public final class GameDetailModuleTitleView extends FrameLayout implements DetailView {

    public GameDetailModuleTitleView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_game_detail_module_title, this, true);
        TextView title = findViewById(R.id.game_detail_module_title_text);
        title.setText("玩家社区");
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Nothing here depends on the game, so the call has no effect.
     */
    @Override
    public void setSoftData(GameInfo softData) {
    }

    @Override
    public void setSoftDataEx(SoftDataEx softDataEx) {
    }

    @Override
    public void setHost(HostActivityProvider host) {
    }

    @Override
    public ViewGroup.LayoutParams getViewLayoutParams() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Converts 5dp to pixels; a new params object is built on every call.
        layoutParams.topMargin = ScreenUtils.dp2px(getContext(), 5f);
        return layoutParams;
    }
}
