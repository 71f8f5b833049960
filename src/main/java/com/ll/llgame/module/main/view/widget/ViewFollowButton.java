/*
 * Styles a text view as a pill-shaped follow toggle and keeps it in step with favourite-change
 * events from the default EventBus. setFollowData names the item to watch. The view subscribes
 * while attached to a window and unsubscribes on detach. Every state change goes through
 * updateLook, which rebuilds the text, colour and background from isSelected.
 */
package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.data.model.CountTimeHolder;

/**
 * The follow button of a game card: "关注", or "已关注" while selected. When the server takes a
 * favourite change of this button's item (a CountTimeHolder event with its type and id), the
 * button switches between the two.
 */
public class ViewFollowButton extends TextView {
    private long followId;
    private int followType;

    public ViewFollowButton(Context context) {
        this(context, null);
    }

    public ViewFollowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        float density = getResources().getDisplayMetrics().density;
        setPadding((int) (12 * density), (int) (4 * density), (int) (12 * density), (int) (4 * density));
        updateLook();
    }

    /** The item this button follows: its id and favourite type. */
    public void setFollowData(long id, int type) {
        // Selection is cleared only when the item changes, so rebinding the same id and type keeps
        // the current followed state.
        if (id != followId || type != followType) {
            setSelected(false);
        }
        followId = id;
        followType = type;
        updateLook();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus throws if the same subscriber is registered twice, so registration is skipped
        // when it already holds this view.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoriteChangeEvent(CountTimeHolder event) {
        // The event's count carries the favourite type and its time carries the id. A match flips
        // the selection rather than setting it, so each matching event toggles between the two
        // states.
        if (event.getCount() == followType && event.getTime() == followId) {
            setSelected(!isSelected());
            updateLook();
        }
    }

    private void updateLook() {
        setText(isSelected() ? "已关注" : "关注");
        setTextColor(isSelected() ? Color.parseColor("#979CA5") : Color.WHITE);
        GradientDrawable background = new GradientDrawable();
        background.setColor(isSelected() ? Color.parseColor("#F2F5F8") : Color.parseColor("#2B7DFF"));
        background.setCornerRadius(14 * getResources().getDisplayMetrics().density);
        setBackground(background);
    }
}
