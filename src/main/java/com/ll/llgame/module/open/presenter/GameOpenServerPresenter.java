/*
 * Holds a view and one game: load requests a page of the game's servers through OpenServerApi,
 * wraps each as an OpenServerItem and stores the reply's subscribed flag in
 * NetworkChangeSubscriber. setData must come before load, or load fails at once; attach must come
 * before a remind change for the table to redraw. Turning the remind on or off works on the game's
 * app id, not on a single opening.
 */
package com.ll.llgame.module.open.presenter;

import android.text.TextUtils;

import com.chad.library.adapter.base.DataCallback;
import com.chad.library.adapter.base.entity.ItemData;
import com.ll.llgame.module.open.contract.OpenServerView;
import com.ll.llgame.module.open.model.OpenServerItem;
import com.ll.llgame.module.open.request.OpenServerApi;
import com.ll.llgame.module.open.util.NetworkChangeSubscriber;
import com.quanquanyouxi.apk.R;

import java.util.ArrayList;
import java.util.List;

import app.model.GameInfo;
import app.model.OpenServerProto;
import app.model.OpenServiceInfo;
import app.model.net.ResponseCallback;
import app.model.net.ResponseWrapper;
import app.util.ToastUtils;

/**
 * Loads the open-server table of one game (setData) page by page and turns the reminder of the
 * game's server openings on or off; the view's table shows the change.
 */
public class GameOpenServerPresenter {

    private OpenServerView view;
    private GameInfo gameInfo;

    public void attach(OpenServerView view) {
        this.view = view;
    }

    public void setData(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

    /** Loads the rows from offset start, count of them. */
    public void load(int start, int count, final DataCallback<?> callback) {
        // With no game there is nothing to ask for, so the list is told of failure instead of
        // waiting.
        if (gameInfo == null) {
            callback.onLoadFailed();
            return;
        }
        final long appId = gameInfo.getId();
        boolean sent = OpenServerApi.requestGameServers(appId, start, count, new ResponseCallback() {
            @Override
            public void onSuccess(ResponseWrapper result) {
                OpenServerProto proto = (OpenServerProto) result.data;
                // A missing body or nonzero code goes through onFailure, so every failed reply
                // ends in onLoadFailed.
                if (proto == null || proto.getCode() != 0) {
                    onFailure(result);
                    return;
                }
                // Each loaded page overwrites the shared flag for this app id with the server's
                // latest value.
                NetworkChangeSubscriber.getInstance().setSubscribed(appId, proto.getSubscribed());
                List<ItemData> rows = new ArrayList<>();
                for (OpenServiceInfo server : proto.getServersList()) {
                    rows.add(new OpenServerItem(appId, server));
                }
                callback.onDataLoaded(rows);
            }

            @Override
            public void onFailure(ResponseWrapper result) {
                callback.onLoadFailed();
            }
        });
        // When the request was not sent no callback will come, so the failure is reported here.
        if (!sent) {
            callback.onLoadFailed();
        }
    }

    public void subscribe(OpenServerItem item) {
        setRemind(item.getAppId(), true);
    }

    public void cancelSubscribe(OpenServerItem item) {
        setRemind(item.getAppId(), false);
    }

    private void setRemind(final long appId, final boolean remind) {
        boolean sent = OpenServerApi.setRemind(appId, remind, new ResponseCallback() {
            @Override
            public void onSuccess(ResponseWrapper result) {
                OpenServerProto proto = (OpenServerProto) result.data;
                if (proto == null || proto.getCode() != 0) {
                    onFailure(result);
                    return;
                }
                // The shared flag changes only after the server confirms; the whole table redraws
                // because every row of the game has the same app id.
                NetworkChangeSubscriber.getInstance().setSubscribed(appId, remind);
                if (view != null && view.getOpenServerAdapter() != null) {
                    view.getOpenServerAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(ResponseWrapper result) {
                OpenServerProto proto = (OpenServerProto) result.data;
                // result.data may be absent on failure, so the server's message is shown only when
                // present, else the no-network text.
                if (proto != null && !TextUtils.isEmpty(proto.getMsg())) {
                    ToastUtils.show(proto.getMsg());
                } else {
                    ToastUtils.show(R.string.gp_game_no_net);
                }
            }
        });
        // Nothing was sent, so no callback will show a message; the toast is shown here instead.
        if (!sent) {
            ToastUtils.show(R.string.gp_game_no_net);
        }
    }
}
