/*
 * Loads the playing-games tab page by page from GameApi.myGames and turns each MySoftData of a
 * successful response into a PromoItem row. Every kind of failure is reported through
 * callback.onLoadFailed.
 */
package com.ll.llgame.module.main.view.fragment;

import com.chad.library.adapter.base.DataCallback;
import com.chad.library.adapter.base.entity.ItemData;
import com.quanquanyouxi.apk.R;

import java.util.ArrayList;
import java.util.List;

import app.api.GameApi;
import app.home.item.PromoItem;
import app.model.LiuLiuXGameProto;
import app.model.MySoftData;
import app.model.net.RequestCallbackWrapper2;
import app.model.net.ResponseCallback;
import app.model.net.ResponseWrapper;

/**
 * The mine page's "正在玩" tab: the games the user plays, with their accounts' amounts.
 */
public class MinePlayingGameFragment extends MineGameBaseFragment {

    @Override
    protected int getEmptyText() {
        return R.string.mine_game_go_to_search_more_game;
    }

    @Override
    protected void loadData(int start, int count, DataCallback<ItemData> callback) {
        boolean sent = GameApi.myGames(start, count, new RequestCallbackWrapper2(new ResponseCallback() {
            @Override
            public void onSuccess(ResponseWrapper response) {
                LiuLiuXGameProto proto = (LiuLiuXGameProto) response.data;
                // A missing body or a non-zero code is handled the same as a failed request.
                if (proto == null || proto.getCode() != 0) {
                    onFailure(response);
                    return;
                }
                List<ItemData> rows = new ArrayList<>();
                // One row per game, in response order: code 0 with three games delivers three
                // rows, and an empty list delivers none.
                for (MySoftData game : proto.getMyGames().getListList()) {
                    PromoItem item = new PromoItem();
                    item.setPromo(game);
                    rows.add(item);
                }
                callback.onDataLoaded(rows);
            }

            @Override
            public void onFailure(ResponseWrapper response) {
                callback.onLoadFailed();
            }

            @Override
            public void onProgress(int current, int total) {
            }
        }, this));
        // When myGames reports that the request was not sent, the callback is failed here so the
        // list does not wait on it.
        if (!sent) {
            callback.onLoadFailed();
        }
    }
}
