package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanquanyouxi.apk.R;
import com.veltevio.basic_lib.widget.CommonImageView;

import app.init.UserInfoManager;

/**
 * The bar shown at the top of the mine page once its user header has scrolled away: the user's
 * head image and nickname.
 */
public class MineTopBar extends LinearLayout {
    private final CommonImageView headView;
    private final TextView nameView;
    private boolean showing;

    public MineTopBar(Context context) {
        this(context, null);
    }

    public MineTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (15 * density);
        setPadding(padding, (int) (8 * density), padding, (int) (8 * density));

        headView = new CommonImageView(context);
        headView.setOval(true);
        addView(headView, new LayoutParams((int) (30 * density), (int) (30 * density)));

        nameView = new TextView(context);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        nameView.setTextColor(Color.parseColor("#333333"));
        nameView.setSingleLine(true);
        LayoutParams nameParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nameParams.leftMargin = (int) (10 * density);
        addView(nameView, nameParams);
    }

    public boolean isShowing() {
        return showing;
    }

    /** Shows the bar with the signed-in user's head image and nickname. */
    public void show() {
        showing = true;
        if (UserInfoManager.getUserInfo().isLogined()) {
            headView.setImage(UserInfoManager.getUserInfo().getHeadImgUrl(), R.drawable.icon_default_user_header);
            String nickName = UserInfoManager.getUserInfo().getNickName();
            nameView.setText(TextUtils.isEmpty(nickName) ? "还没设置昵称呢" : nickName);
        } else {
            headView.setImage("", R.drawable.icon_default_user_header);
            nameView.setText(R.string.main_mine_login_now_tips);
        }
        setVisibility(VISIBLE);
    }

    public void hide() {
        showing = false;
        setVisibility(GONE);
    }
}
