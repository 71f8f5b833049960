package com.ll.llgame.module.my_game.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quanquanyouxi.apk.R;

import app.base.util.ScreenUtils;
import app.game.core.module.mygame.adapter.data.MyRightsGameTitleData;

/**
 * The list header. It shows the "my game" title and, when the user has no games, a second line
 * with a message.
 */
public final class MyRightsGameTitleHolder extends BaseViewHolder<MyRightsGameTitleData> {
    public MyRightsGameTitleHolder(View view) {
        super(view);
    }

    @Override
    public void setData(MyRightsGameTitleData myRightsGameTitleData) {
        super.setData(myRightsGameTitleData);
        View view = this.itemView;
        view.setMinimumHeight(-2);
        // The first view found holds the title; the second holds the empty-state message.
        TextView textView = (TextView) this.itemView.findViewById(16908308);
        textView.setText(R.string.my_game);
        textView.setTextAppearance(this.mContext, R.style.MyGameTitleStyle);
        textView.setTextSize(2, 20.0f);
        Context context = this.mContext;
        textView.setTextColor(context.getResources().getColor(R.color.common_272b37));
        TextView textView2 = (TextView) this.itemView.findViewById(16908309);
        // The holder is reused, so padding is reset on each bind rather than kept from the
        // previous state.
        this.itemView.setPadding(0, 0, 0, 0);
        // With games, the message is hidden and 5dp of space sits below the title. Without games,
        // that space moves to the message, above and below it.
        if (myRightsGameTitleData.hasGame()) {
            textView2.setVisibility(8);
            textView.setPadding(0, 0, 0, ScreenUtils.dp2px(this.mContext, 5.0f));
            return;
        }
        textView.setPadding(0, 0, 0, 0);
        textView2.setText(R.string.my_rights_game_no_game);
        textView2.setPadding(0, ScreenUtils.dp2px(this.mContext, 5.0f), 0, ScreenUtils.dp2px(this.mContext, 5.0f));
        textView2.setTextSize(2, 12.0f);
        Context context2 = this.mContext;
        textView2.setTextColor(context2.getResources().getColor(R.color.common_979ca5));
        textView2.setVisibility(0);
    }
}
