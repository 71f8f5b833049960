/*
 * Loads in two steps. load asks for the game by id and package; on success it stores the id and
 * package the server returned and calls loadExtra, which always ends in show whether the second
 * request succeeds, fails or is never sent. The loaded flag is set only in show. It decides
 * whether the page gets setSoftData or bindSoftData, and whether a failure still shows the error
 * state, so after the first success a failed refresh leaves the old content in place.
 * joinTestFlight reuses refreshData to reload the page after a join.
 */
package com.ll.llgame.module.game_detail.presenter;

import android.text.TextUtils;

import com.ll.llgame.module.game_detail.contract.GameDetailPresenter;
import com.ll.llgame.module.game_detail.view.activity.BaseGameDetailActivity;

import app.game.core.request.RequestHelper;
import app.model.GameInfo;
import app.model.net.RequestCallbackWrapper2;
import app.model.net.ResponseCallback;
import app.model.net.ResponseWrapper;
import app.proto.model.SoftDataEx;
import app.util.ToastUtils;
import shared.proto.model.ServerResponse;

/**
 * Presenter of the game detail page: loads the game and then its extra data, and hands both to
 * the page: the first time with bindExtraInfo + setSoftData (the page builds its sections), later
 * with bindSoftData. A game that cannot be loaded shows the page's error state; extra data that
 * cannot be loaded leaves the sections that need it out.
 */
public class DetailPresenter implements GameDetailPresenter {

    private final BaseGameDetailActivity view;
    private String pkgName = "";
    private long gameId;
    /**
     * Becomes true the first time show binds a game and is never reset, so every later load goes
     * through bindSoftData.
     */
    private boolean loaded;

    public DetailPresenter(BaseGameDetailActivity view) {
        this.view = view;
    }

    @Override
    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    @Override
    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    @Override
    public void requestData() {
        load();
    }

    @Override
    public void refreshData() {
        load();
    }

    private void load() {
        boolean sent = RequestHelper.requestGameDetail(gameId, pkgName, new RequestCallbackWrapper2(new ResponseCallback() {
            @Override
            public void onSuccess(ResponseWrapper result) {
                GameInfo game = (GameInfo) result.data;
                // A successful reply without a game goes to onFailure, so it is handled exactly
                // like a failed request.
                if (game == null) {
                    onFailure(result);
                    return;
                }
                // The request inputs are overwritten with the server's values, so later refreshes
                // ask for the game that was returned even if the page was opened with only one of
                // the two.
                gameId = game.getId();
                pkgName = game.getBase().getPkgName();
                loadExtra(game);
            }

            @Override
            public void onFailure(ResponseWrapper result) {
                if (!loaded) {
                    view.showStatusError();
                }
            }
        }, view));
        // A false return means the request was not sent. It is handled here like a failure, and
        // only before the first successful load.
        if (!sent && !loaded) {
            view.showStatusError();
        }
    }

    private void loadExtra(final GameInfo game) {
        boolean sent = RequestHelper.requestGameDetailEx(game.getId(), new RequestCallbackWrapper2(new ResponseCallback() {
            @Override
            public void onSuccess(ResponseWrapper result) {
                show(game, (SoftDataEx) result.data);
            }

            @Override
            public void onFailure(ResponseWrapper result) {
                show(game, null);
            }
        }, view));
        // If the extra request cannot be sent, the game is still shown, just without extra data.
        if (!sent) {
            show(game, null);
        }
    }

    private void show(GameInfo game, SoftDataEx softDataEx) {
        // bindExtraInfo runs on every show, with null when the extra data is missing, and before
        // the game itself is bound.
        view.bindExtraInfo(softDataEx);
        if (loaded) {
            view.bindSoftData(game, softDataEx);
        } else {
            loaded = true;
            view.setSoftData(game);
            view.showContent();
        }
        view.onShow();
    }

    @Override
    public void joinTestFlight(long testFlightId) {
        view.showLoading();
        boolean sent = RequestHelper.joinTestFlight(testFlightId, new RequestCallbackWrapper2(new ResponseCallback() {
            @Override
            public void onSuccess(ResponseWrapper result) {
                // Ends the loading state that joinTestFlight started, and shows the server's
                // message as a toast only when there is one.
                view.onShow();
                ServerResponse response = (ServerResponse) result.data;
                if (response != null && !TextUtils.isEmpty(response.getMsg())) {
                    ToastUtils.show(response.getMsg());
                }
                // Reloads the page after joining; since this goes through load, a failed reload
                // does not replace content that is already shown.
                refreshData();
            }

            @Override
            public void onFailure(ResponseWrapper result) {
                ServerResponse response = (ServerResponse) result.data;
                // On failure the page gets the result code and the server message, or "" when
                // there is no response body.
                view.onTextChanged(result.code, response == null ? "" : response.getMsg());
            }
        }, view));
        if (!sent) {
            // An unsent join is reported as NETWORK_ERROR with an empty message.
            view.onTextChanged(ResponseWrapper.NETWORK_ERROR, "");
        }
    }
}
