/*
 * Builds a reservable-product row in code and binds a ReservationItemPresenter to it. setData
 * fills the game view, the count and the button state. A tap on the button calls
 * UserInfoSubscriber.reserve and, on success, switches the same button through showReserved; a tap
 * elsewhere on the row opens the game detail. Both click handlers read mData, which super.setData
 * sets, so they act on the product bound at click time.
 */
package com.ll.llgame.module.reservation.view.holder;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.module.common.view.widget.FindGameGameListItemView;

import app.client.core.module.user.manager.UserInfoSubscriber;
import app.home.item.GameListItemData;
import app.init.ViewJumpManager;
import app.model.GameInfo;
import app.model.SoftItem;
import app.reservation.item.ReservationItemPresenter;

/**
 * Row of a reservable product: the game (icon, name, info) with its reservation count and a
 * reserve button. The row opens the game's detail page; the button reserves the game for the
 * signed-in user and then shows it as reserved.
 */
public class HolderReservationSoft extends BaseViewHolder<ReservationItemPresenter> {

    /** Answer of UserInfoSubscriber.reserve when the game was reserved. */
    private static final int RESULT_RESERVED = 1;

    private final FindGameGameListItemView gameView;
    private final TextView countView;
    private final TextView reserveButton;

    public HolderReservationSoft(ViewGroup parent) {
        super(new LinearLayout(parent.getContext()));
        // Sizes are given in dp, multiplied by the screen density and truncated to whole pixels:
        // at density 2.0 the row padding is 30 px at the sides and 20 px above and below.
        float density = parent.getResources().getDisplayMetrics().density;
        LinearLayout root = (LinearLayout) itemView;
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setPadding((int) (15 * density), (int) (10 * density), (int) (15 * density), (int) (10 * density));

        gameView = new FindGameGameListItemView(parent.getContext(), null);
        // Width 0 with weight 1 gives the game view all the width left over after the side column,
        // which keeps its own wrapped width.
        root.addView(gameView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        LinearLayout side = new LinearLayout(parent.getContext());
        side.setOrientation(LinearLayout.VERTICAL);
        side.setGravity(Gravity.CENTER_HORIZONTAL);
        reserveButton = new TextView(parent.getContext());
        reserveButton.setGravity(Gravity.CENTER);
        reserveButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // The button has a fixed 64 by 28 dp box, so switching between its two labels does not
        // change its size.
        side.addView(reserveButton, new LinearLayout.LayoutParams((int) (64 * density), (int) (28 * density)));
        countView = new TextView(parent.getContext());
        countView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        countView.setTextColor(Color.parseColor("#FF999999"));
        LinearLayout.LayoutParams countParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        countParams.topMargin = (int) (4 * density);
        side.addView(countView, countParams);
        root.addView(side, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        root.setOnClickListener(v -> openDetail());
        // The button has its own listener, so a tap on it reserves without also opening the detail
        // page through the row's listener.
        reserveButton.setOnClickListener(v -> reserve());
    }

    @Override
    public void setData(ReservationItemPresenter data) {
        super.setData(data);
        SoftItem soft = data.getData();
        GameListItemData gameData = new GameListItemData();
        gameData.setSoftData(soft.getSoft());
        // An empty description is not passed on; only a non-empty one is set on the
        // GameListItemData.
        if (soft.getDescription().length() > 0) {
            gameData.setDescription(soft.getDescription());
        }
        gameView.setData(gameData);
        countView.setText(soft.getReservationCount() + "已预约");
        // The button shows as reserved when either the item's own flag or
        // UserInfoSubscriber.isReserved for the item id is true.
        showReserved(soft.getIsReserved() || UserInfoSubscriber.getInstance().isReserved(soft.getId()));
    }

    private void showReserved(boolean reserved) {
        reserveButton.setText(reserved ? "已预约" : "预约");
        // Disabling the button once reserved stops this row from sending a second reserve call for
        // the same product.
        reserveButton.setEnabled(!reserved);
        reserveButton.setTextColor(reserved ? Color.parseColor("#FF999999") : Color.WHITE);
        reserveButton.setBackgroundColor(reserved ? Color.parseColor("#FFF5F6F8") : Color.parseColor("#FF1D8FFF"));
    }

    private void reserve() {
        final SoftItem soft = mData.getData();
        UserInfoSubscriber.getInstance().reserve(soft.getId(), false, soft.getSoft().getId(),
                new UserInfoSubscriber.ReserveCallback() {
                    @Override
                    public void onResult(int result) {
                        // The row may have been rebound to another product meanwhile.
                        if (result == RESULT_RESERVED && mData != null && mData.getData() == soft) {
                            showReserved(true);
                        }
                    }
                });
    }

    private void openDetail() {
        GameInfo game = mData.getData().getSoft();
        ViewJumpManager.openGameDetail(mContext, game.getBase().getAppName(), game.getBase().getPkgName(),
                game.getId(), -1);
    }
}
