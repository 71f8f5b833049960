/*
 * Binds the header row of the my-game list onto a two-line text layout. text1 always shows the
 * title, and text2 shows a no-game hint only when hasGame is false.
 */
package com.ll.llgame.module.my_game.adapter.holder;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quanquanyouxi.apk.R;

import app.base.util.ScreenUtils;
import app.game.core.module.mygame.adapter.data.MyRightsGameTitleData;

public final class MyRightsGameTitleHolder extends BaseViewHolder<MyRightsGameTitleData> {
    public MyRightsGameTitleHolder(View view) {
        super(view);
    }

    @Override
    public void setData(MyRightsGameTitleData myRightsGameTitleData) {
        super.setData(myRightsGameTitleData);
        View view = this.itemView;
        view.setMinimumHeight(-2);
        TextView textView = this.itemView.findViewById(android.R.id.text1);
        textView.setText(R.string.my_game);
        // Size and color are set after the style, so they override whatever the style gives.
        textView.setTextAppearance(this.mContext, R.style.MyGameTitleStyle);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
        textView.setTextColor(this.mContext.getResources().getColor(R.color.common_272b37));
        TextView textView2 = this.itemView.findViewById(android.R.id.text2);
        // Both branches set padding and text2 visibility themselves, so a reused view does not
        // keep the other branch's look.
        this.itemView.setPadding(0, 0, 0, 0);
        if (myRightsGameTitleData.hasGame()) {
            textView2.setVisibility(View.GONE);
            // When there are games, the 5 dp gap sits under the title; when there are none, it
            // moves above and below the hint.
            textView.setPadding(0, 0, 0, ScreenUtils.dp2px(this.mContext, 5.0f));
            return;
        }
        textView.setPadding(0, 0, 0, 0);
        textView2.setText(R.string.my_rights_game_no_game);
        textView2.setPadding(0, ScreenUtils.dp2px(this.mContext, 5.0f), 0, ScreenUtils.dp2px(this.mContext, 5.0f));
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
        textView2.setTextColor(this.mContext.getResources().getColor(R.color.common_979ca5));
        textView2.setVisibility(View.VISIBLE);
    }
}
