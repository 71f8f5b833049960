/*
 * Fills the reserved-games tab from UserInfoSubscriber's reservation list, delivered whole as the
 * first page. Whenever a ReservationChangeEvent arrives, it reloads through the base class's
 * onRefreshMineGame.
 */
package com.ll.llgame.module.main.view.fragment;

import com.chad.library.adapter.base.DataCallback;
import com.chad.library.adapter.base.entity.ItemData;
import com.quanquanyouxi.apk.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.client.core.module.data.model.ReservationChangeEvent;
import app.client.core.module.user.manager.UserInfoSubscriber;
import app.home.item.ServiceItem;
import app.model.SoftItem;

/**
 * The mine page's "已预约" tab: the games the user reserved (kept by UserInfoSubscriber), in one
 * page, shown again whenever the reservations change (ReservationChangeEvent).
 */
public class MineReservationGameFragment extends MineGameBaseFragment {

    @Override
    protected int getEmptyText() {
        return R.string.mine_game_go_to_reservation_game;
    }

    @Override
    protected void loadData(int start, int count, DataCallback<ItemData> callback) {
        List<ItemData> rows = new ArrayList<>();
        // Only the first page has rows; any later start gets an empty list, so reservations never
        // repeat across pages and count is ignored.
        if (start == 0) {
            List<SoftItem> reservations = UserInfoSubscriber.getInstance().getReservations();
            for (int i = 0; i < reservations.size(); i++) {
                // A mode other than 1 shows the game as reserved.
                ServiceItem item = new ServiceItem().bind(reservations.get(i).getSoft());
                item.setMode(0);
                rows.add(item);
            }
        }
        callback.onDataLoaded(rows);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReservationChange(ReservationChangeEvent event) {
        // onRefreshMineGame does not read its event, so null is passed; the reload reads the
        // reservation list afresh.
        onRefreshMineGame(null);
    }
}
