/*
 * Reuses FollowButton's tap, server request and confirmation handling, and changes only the texts
 * and colours in show(). The nested Builder and listener types are adapters: setFavoriteData
 * copies the Builder's id and type into a FollowButton.FavoriteData, and the click listener is
 * wrapped into a ClickFollowBtnListener.
 */
package com.ll.llgame.module.favorite.view;

import android.content.Context;
import android.util.AttributeSet;

import com.quanquanyouxi.apk.R;

/**
 * "收藏" button of an item (type 1 game, 2 goods, 5 post), as on the account detail page: the
 * follow button's tap and server round trip, with the favourite texts and the account page's
 * data and listener types.
 */
public class FavoriteBtn extends FollowButton {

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

    public FavoriteBtn(Context context) {
        this(context, null);
    }

    public FavoriteBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFavoriteData(Builder builder) {
        FavoriteData data = new FavoriteData();
        data.id = builder.id;
        data.type = builder.type;
        setFavoriteData(data);
    }

    public void setClickFavoriteBtnListener(FavoriteClickListener listener) {
        // A null listener stays null, so FollowButton's null check skips the callback.
        setClickFollowBtnListener(listener == null ? null : listener::onClick);
    }

    @Override
    protected void show() {
        // FollowButton's constructor calls this before FavoriteBtn is built, so it may only read
        // favor, which is false then and gives "收藏".
        setText(favor ? "已收藏" : "收藏");
        setTextColor(getResources().getColor(favor ? R.color.common_979ca5 : R.color.font_gray_333));
        setSelected(favor);
    }
}
