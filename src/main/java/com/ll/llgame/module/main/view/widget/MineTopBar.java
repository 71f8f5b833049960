/*
 * Builds the mine page's top bar in code and keeps its indicators current through EventBus while
 * attached. UpdateCheckEvent refreshes the update dot and UnReadMessageEvent sets the unread
 * count. ClickMessageEvent, which the bar posts itself on a message tap, clears that count.
 * Callers switch the user part with show and hide, and isShowing reports the last of those calls.
 */
package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.view.View;

import com.quanquanyouxi.apk.R;
import com.veltevio.basic_lib.widget.CommonImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.client.core.module.data.model.ClickMessageEvent;
import app.client.core.module.data.model.UnReadMessageEvent;
import app.client.core.module.data.model.UpdateCheckEvent;
import app.init.UpdateManager;
import app.init.UserInfoManager;
import app.init.ViewJumpManager;

/**
 * The bar at the top of the mine page: the settings button (with a dot once a newer version of
 * the app was found) and the message button (with the count of unread messages); once the user
 * header has scrolled away, also the user's head image and nickname.
 */
public class MineTopBar extends LinearLayout {
    private final CommonImageView headView;
    private final TextView nameView;
    private final View updateDot;
    private final TextView messageCount;
    /**
     * Set only by show and hide, so it reflects the last of those calls rather than what is on
     * screen.
     */
    private boolean showing;

    public MineTopBar(Context context) {
        this(context, null);
    }

    public MineTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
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
        // An empty weighted view takes the spare width, pushing settings and messages to the right
        // end.
        addView(new View(context), new LayoutParams(0, 0, 1f));

        TextView settings = new TextView(context);
        settings.setText(R.string.main_mine_setting);
        settings.setTextColor(Color.parseColor("#333333"));
        settings.setOnClickListener(v -> ViewJumpManager.openSettings());
        addView(settings);
        updateDot = new View(context);
        updateDot.setBackgroundColor(Color.RED);
        // Read once here so the dot is right before the first UpdateCheckEvent arrives.
        updateDot.setVisibility(UpdateManager.hasUpdate() ? VISIBLE : GONE);
        addView(updateDot, new LayoutParams((int) (6 * density), (int) (6 * density)));

        TextView message = new TextView(context);
        message.setText(R.string.my_message);
        message.setTextColor(Color.parseColor("#333333"));
        message.setOnClickListener(v -> {
            ViewJumpManager.openMyMessage();
            // Posting the event also reaches this bar's own subscriber, which hides the count;
            // other subscribers get it too.
            EventBus.getDefault().post(new ClickMessageEvent());
        });
        LayoutParams messageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        messageParams.leftMargin = padding;
        addView(message, messageParams);
        messageCount = new TextView(context);
        messageCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        messageCount.setTextColor(Color.WHITE);
        messageCount.setBackgroundColor(Color.RED);
        messageCount.setVisibility(GONE);
        addView(messageCount);
        // The bar starts with the user part hidden and a transparent background until show is
        // called.
        hide();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Guarded so that a repeat attach never registers the bar twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateCheckEvent(UpdateCheckEvent event) {
        // Nothing is read from the event; the dot follows UpdateManager at the moment the event
        // arrives.
        updateDot.setVisibility(UpdateManager.hasUpdate() ? VISIBLE : GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnReadMessageEvent(UnReadMessageEvent event) {
        // Counts above 99 show as 99+: 150 gives 99+ and 42 gives 42. A count of 0 or less hides
        // the badge, but its text is still set.
        messageCount.setText(event.getCount() > 99 ? "99+" : String.valueOf(event.getCount()));
        messageCount.setVisibility(event.getCount() > 0 ? VISIBLE : GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickMessageEvent(ClickMessageEvent event) {
        messageCount.setVisibility(GONE);
    }

    public boolean isShowing() {
        return showing;
    }

    /** Shows the bar with the signed-in user's head image and nickname. */
    public void show() {
        showing = true;
        if (UserInfoManager.getUserInfo().isLogined()) {
            // User info is read on each call, so a new head image or nickname appears at the next
            // show; an empty nickname gets a placeholder text.
            headView.setImage(UserInfoManager.getUserInfo().getHeadImgUrl(), R.drawable.icon_default_user_header);
            String nickName = UserInfoManager.getUserInfo().getNickName();
            nameView.setText(TextUtils.isEmpty(nickName) ? "还没设置昵称呢" : nickName);
        } else {
            // A signed-out user gets an empty URL with the default header picture, and the login
            // prompt in place of the name.
            headView.setImage("", R.drawable.icon_default_user_header);
            nameView.setText(R.string.main_mine_login_now_tips);
        }
        setUserShown(true);
    }

    public void hide() {
        showing = false;
        setUserShown(false);
    }

    private void setUserShown(boolean shown) {
        headView.setVisibility(shown ? VISIBLE : GONE);
        nameView.setVisibility(shown ? VISIBLE : GONE);
        // The background follows the user part: white while it is shown, transparent while it is
        // hidden.
        setBackgroundColor(shown ? Color.WHITE : Color.TRANSPARENT);
    }
}
