/*
 * Followed-games tab whose loadData hands every page request an empty list at once, so the list
 * always shows state_common_no_data.
 */
package com.ll.llgame.module.main.view.fragment;

import com.chad.library.adapter.base.DataCallback;
import com.chad.library.adapter.base.entity.ItemData;
import com.quanquanyouxi.apk.R;

import java.util.ArrayList;

/**
 * The mine page's "已关注" tab: the games the user follows. The request layer has no request that
 * lists followed games, so the tab shows its empty state.
 */
public class MineFavoriteGameFragment extends MineGameBaseFragment {

    @Override
    protected int getEmptyText() {
        return R.string.state_common_no_data;
    }

    @Override
    protected void loadData(int start, int count, DataCallback<ItemData> callback) {
        // Any start and count gets the same empty result, so no request is made.
        callback.onDataLoaded(new ArrayList<>());
    }
}
