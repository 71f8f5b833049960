/*
 * A text button that follows or unfollows one item through GoodsFavoriteHelper and shows the
 * outcome only after the server confirms it. A tap records the wanted state in requested and sends
 * the request. While attached, the button is registered on the default EventBus, and a
 * CountTimeHolder whose time and count match the item's id and type turns the pending request into
 * the shown state and calls the listener. Taps do nothing until setFavoriteData has been called.
 */
package com.ll.llgame.module.favorite.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.quanquanyouxi.apk.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.main.feature.favorite.manager.GoodsFavoriteHelper;
import app.data.model.CountTimeHolder;

/**
 * "关注" button of a favourite item (type 1 game, 2 goods, 5 post): a tap follows or unfollows the
 * item through the server; the button changes when the server has taken the change (the
 * CountTimeHolder event for the item), and then tells its listener the new state.
 */
public class FollowButton extends AppCompatTextView {

    /** The item the button follows. */
    public static class FavoriteData {
        public long id;
        public int type;
    }

    public interface ClickFollowBtnListener {
        void onClick(boolean isFavor);
    }

    private FavoriteData favoriteData;
    private ClickFollowBtnListener clickFollowBtnListener;
    protected boolean favor;
    /** The state asked of the server by the last tap, until the server confirms it. */
    private Boolean requested;

    public FollowButton(Context context) {
        this(context, null);
        // Only buttons built in code get this background; the attrs constructor, used by layouts,
        // leaves the background to the layout.
        setBackgroundResource(R.drawable.common_btn_selector);
    }

    public FollowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // Draws the initial, not-followed state, because favor starts false.
        show();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no item set, a tap sends nothing.
                if (favoriteData == null) {
                    return;
                }
                // favor is not changed here, so a second tap before confirmation asks for the same
                // state again, e.g. two quick taps on an unfollowed button send two follow
                // requests.
                requested = !favor;
                if (requested) {
                    GoodsFavoriteHelper.getInstance().favorite(favoriteData.id, favoriteData.type);
                } else {
                    GoodsFavoriteHelper.getInstance().unfavorite(favoriteData.id, favoriteData.type);
                }
            }
        });
    }

    public void setFavoriteData(FavoriteData favoriteData) {
        this.favoriteData = favoriteData;
    }

    public void setClickFollowBtnListener(ClickFollowBtnListener listener) {
        this.clickFollowBtnListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The check keeps a re-attach from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /** The server took a favourite change of item (time = id, count = type). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoriteChangeEvent(CountTimeHolder event) {
        // Events are ignored unless a tap is pending and they match this item, so changes to other
        // items, or ones this button did not ask for, leave it unchanged.
        if (favoriteData == null || requested == null || event.getTime() != favoriteData.id
                || event.getCount() != favoriteData.type) {
            return;
        }
        favor = requested;
        requested = null;
        show();
        if (clickFollowBtnListener != null) {
            clickFollowBtnListener.onClick(favor);
        }
    }

    protected void show() {
        setText(favor ? "已关注" : "+ 关注");
        setTextColor(getResources().getColor(favor ? R.color.common_979ca5 : R.color.white));
        setSelected(favor);
    }
}
