/*
 * Shows a group's notice mode as a small label with an icon, and lets a tap ask TeamNoticeManager
 * to switch it. The view registers itself as a mode listener while it is attached to a window. It
 * redraws through updateView both when setGroupInfo is called and when onModeChanged arrives. A
 * tap reads the current mode, requests the opposite one for the stored group and game, and reports
 * analytics events tagged with the game id and group name.
 */
package com.veltevio.chat_lib.game_sdk.module.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.veltevio.chat_lib.R;

import app.base.util.ScreenUtils;
import app.util.ToastUtils;
import app.chat.team.notice.TeamNoticeManager;
import app.chat.sdk.module.main.notice.listener.NoticeStatusListener;
import app.chat.text.AnalyticsTracker;

public final class GroupNoticeView extends FrameLayout implements NoticeStatusListener {

    private TextView statusText;
    /**
     * The tap handler and trackEvent read these. They stay 0 and empty until setGroupInfo runs, so
     * earlier events carry those values.
     */
    private long groupId;
    private String groupName = "";
    private long gameId;

    public GroupNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews() {
        statusText = new TextView(getContext());
        statusText.setCompoundDrawablePadding(ScreenUtils.dp2px(getContext(), 3.0F));
        statusText.setTextSize(11);
        statusText.setTextColor(getResources().getColor(R.color.chat_color_272b37));
        addView(statusText, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The tap only asks the manager for the new mode, and the label changes later when
        // onModeChanged or setGroupInfo calls updateView. getOtherStatus runs first, so its event
        // is reported before 2651.
        statusText.setOnClickListener(view -> {
            int status = getOtherStatus();
            TeamNoticeManager.Companion.instance().updateGroupReceiveStatus(groupId, gameId, status);
            trackEvent(2651);
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Because the view listens only while attached, a mode change made while it is detached
        // shows only when setGroupInfo reads the mode again.
        TeamNoticeManager.Companion.instance().addListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        TeamNoticeManager.Companion.instance().removeListener(this);
        super.onDetachedFromWindow();
    }

    /** The group whose notice mode the label shows and its taps set, with the group's game. */
    public final void setGroupInfo(long groupId, long gameId, String groupName) {
        this.groupId = groupId;
        this.gameId = gameId;
        this.groupName = groupName;
        // Passing false redraws from the manager's current mode without a toast. currentMode() is
        // asked without the group id.
        updateView(TeamNoticeManager.Companion.instance().currentMode(), false);
    }

    @Override
    public void onModeChanged(int i) {
        updateView(i, true);
    }

    /**
     * Status 0 shows the open icon and its label, and every other value, not just 1, shows the
     * close icon. show decides whether a toast also confirms the change.
     */
    public final void updateView(int status, boolean show) {
        if (status == 0) {
            statusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sdk_group_notice_open, 0, 0, 0);
            statusText.setText("提醒");
            if (show) ToastUtils.show("已设置为提醒模式");
        } else {
            statusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sdk_group_notice_close, 0, 0, 0);
            statusText.setText("不提醒");
            if (show) ToastUtils.show("已设置为不提醒模式");
        }
    }

    /**
     * Returns the mode opposite to the current one and tracks the matching event.
     */
    private int getOtherStatus() {
        int currentStatus = TeamNoticeManager.Companion.instance().currentMode();
        if (currentStatus == 0) {
            trackEvent(2661);
            return 1;
        } else {
            trackEvent(2660);
            return 0;
        }
    }

    public final void trackEvent(int trackEvent) {
        AnalyticsTracker.EventBuilder event = AnalyticsTracker.EventTracker.getInstance().newEvent();
        event.put("gameId", String.valueOf(gameId));
        event.put("groupName", groupName);
        event.report(trackEvent);
    }
}
