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
 * "收藏" button of an item (type 1 game, 2 goods, 5 post), as on the account detail page: a tap
 * favourites or unfavourites the item through the server; the button changes when the server has
 * taken the change (the CountTimeHolder event for the item), and then tells its listener the new
 * state.
 */
public class FavoriteBtn extends AppCompatTextView {

    /** The item the button favourites. */
    public static class Builder {
        public long id;
        public int type;

        public Builder setId(long id) {
            this.id = id;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }
    }

    public interface FavoriteClickListener {
        void onClick(boolean isCareGood);
    }

    private Builder favoriteData;
    private FavoriteClickListener clickListener;
    private boolean favorite;
    /** The state asked of the server by the last tap, until the server confirms it. */
    private Boolean requested;

    public FavoriteBtn(Context context) {
        this(context, null);
    }

    public FavoriteBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        show();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (favoriteData == null) {
                    return;
                }
                requested = !favorite;
                if (requested) {
                    GoodsFavoriteHelper.getInstance().favorite(favoriteData.id, favoriteData.type);
                } else {
                    GoodsFavoriteHelper.getInstance().unfavorite(favoriteData.id, favoriteData.type);
                }
            }
        });
    }

    public void setFavoriteData(Builder favoriteData) {
        this.favoriteData = favoriteData;
    }

    public void setClickFavoriteBtnListener(FavoriteClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /** The server took a favourite change of an item (time = id, count = type). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoriteChangeEvent(CountTimeHolder event) {
        if (favoriteData == null || requested == null || event.getTime() != favoriteData.id
                || event.getCount() != favoriteData.type) {
            return;
        }
        favorite = requested;
        requested = null;
        show();
        if (clickListener != null) {
            clickListener.onClick(favorite);
        }
    }

    private void show() {
        setText(favorite ? "已收藏" : "收藏");
        setTextColor(getResources().getColor(favorite ? R.color.common_979ca5 : R.color.font_gray_333));
        setSelected(favorite);
    }
}
