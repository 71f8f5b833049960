/*
 * submitContact sends the contact left for a game and answers with a toast; on success it also
 * posts CloseBottomDialogEvent. loadAiRecommendList wraps each recommended game in a
 * GuessYouLikeData item and reports through the DataCallback. Both read the view field when the
 * request is made and hand it to RequestCallbackWrapper2, so a request made before attachView
 * passes null. submitContact's callbacks do nothing once detachView has cleared the view, while
 * the recommend callbacks still reach the DataCallback.
 */
package com.ll.llgame.module.game_detail.presenter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.DataCallback;
import com.chad.library.adapter.base.entity.ItemData;
import com.quanquanyouxi.apk.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.base.util.AppContext;
import app.client.core.module.data.model.CloseBottomDialogEvent;
import app.core.game.module.recommend.data.GuessYouLikeData;
import app.game.core.request.RequestHelper;
import app.init.ViewJumpManager;
import app.model.AiRecommendResponse;
import app.model.GameInfo;
import app.model.net.PageView;
import app.model.net.RequestCallbackWrapper2;
import app.model.net.ResponseCallback;
import app.model.net.ResponseWrapper;
import app.net.NetRequest;
import app.util.ToastUtils;
import shared.proto.model.ServerResponse;

/**
 * Presenter of the open-server remind-me dialog of the game detail page: sends the contact the
 * user leaves for a game's server openings (the dialog closes once it is kept), and loads the
 * recommended games shown under it; tapping one opens its detail page and closes the dialog.
 */
public class OpenServerRemindPresenter {

    /** Entry of the recommend request: the game detail page. */
    private static final int RECOMMEND_ENTRY_GAME_DETAIL = 4;

    /**
     * Null until attachView and again after detachView; the submit callbacks check it.
     */
    private PageView view;

    public void attachView(PageView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void submitContact(long gameId, String contact) {
        boolean sent = RequestHelper.submitOpenServerContact(gameId, contact, new RequestCallbackWrapper2(new ResponseCallback() {
            @Override
            public void onSuccess(ResponseWrapper result) {
                // Once the view is detached the reply is dropped: no toast and no close event.
                if (view == null) {
                    return;
                }
                ServerResponse response = (ServerResponse) result.data;
                // Shows the server's message if there is one, otherwise the fixed success text.
                ToastUtils.show(response == null || TextUtils.isEmpty(response.getMsg()) ? "提交成功" : response.getMsg());
                EventBus.getDefault().post(new CloseBottomDialogEvent());
            }

            @Override
            public void onFailure(ResponseWrapper result) {
                if (view == null) {
                    return;
                }
                ServerResponse response = (ServerResponse) result.data;
                // Without a server message, any failure is shown as the no-network string,
                // whatever the code.
                if (response != null && !TextUtils.isEmpty(response.getMsg())) {
                    ToastUtils.show(response.getMsg());
                } else {
                    ToastUtils.show(R.string.gp_game_no_net);
                }
            }
        }, view));
        if (!sent) {
            // An unsent submit gets the same no-network toast as a failure without a message.
            ToastUtils.show(R.string.gp_game_no_net);
        }
    }

    /** count recommended games for the game, from offset; an error or no games gives onEmpty. */
    public void loadAiRecommendList(long gameId, int offset, int count, final DataCallback<ItemData> callback) {
        boolean sent = NetRequest.requestAiRecommend(RECOMMEND_ENTRY_GAME_DETAIL, gameId, offset, count,
                new RequestCallbackWrapper2(new ResponseCallback() {
                    @Override
                    public void onSuccess(ResponseWrapper result) {
                        AiRecommendResponse response = (AiRecommendResponse) result.data;
                        // A null response or a nonzero code is handed to onFailure and reaches
                        // onLoadFailed with the result code; only a successful reply with no games
                        // gives onEmpty.
                        if (response == null || response.getCode() != 0) {
                            onFailure(result);
                            return;
                        }
                        List<ItemData> list = new ArrayList<>();
                        for (GameInfo game : response.getAiRecommendRes().getGameList()) {
                            list.add(recommendItem(game));
                        }
                        if (list.isEmpty()) {
                            callback.onEmpty();
                        } else {
                            callback.onDataLoaded(list);
                        }
                    }

                    @Override
                    public void onFailure(ResponseWrapper result) {
                        callback.onLoadFailed(result.code);
                    }
                }, view));
        if (!sent) {
            // An unsent request reports NETWORK_ERROR through onLoadFailed.
            callback.onLoadFailed(ResponseWrapper.NETWORK_ERROR);
        }
    }

    private static GuessYouLikeData recommendItem(final GameInfo game) {
        GuessYouLikeData item = new GuessYouLikeData();
        item.setGameItem(game);
        item.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the tapped game's detail page, then posts the event that closes the
                // dialog.
                ViewJumpManager.openGameDetail(AppContext.getContext(), game.getBase().getAppName(),
                        game.getBase().getPkgName(), game.getId());
                EventBus.getDefault().post(new CloseBottomDialogEvent());
            }
        });
        return item;
    }
}
