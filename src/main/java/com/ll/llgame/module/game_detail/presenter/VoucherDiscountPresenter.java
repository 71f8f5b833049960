/*
 * requestVoucherDiscount puts the page into its loading state and asks for the game's voucher
 * goods. A reply with goods goes to showVoucherDiscountSuccessView, together with the tips read
 * from the game the page holds at that moment. A null reply, a failure or an unsent request all
 * end in onTextChanged with an empty message.
 */
package com.ll.llgame.module.game_detail.presenter;

import com.ll.llgame.module.game_detail.view.activity.BaseGameDetailActivity;
import com.protocol.message.GoodsListData;

import app.game.core.request.RequestHelper;
import app.model.GameInfo;
import app.model.net.RequestCallbackWrapper2;
import app.model.net.ResponseCallback;
import app.model.net.ResponseWrapper;

/**
 * Loads the voucher deals of a game for the detail page's voucher-discount dialog; the page shows
 * them under the game's voucher-discount tips, or tells the user the request failed.
 */
public class VoucherDiscountPresenter {

    private final BaseGameDetailActivity view;

    public VoucherDiscountPresenter(BaseGameDetailActivity view) {
        this.view = view;
    }

    public void requestVoucherDiscount(long gameId) {
        view.showLoading();
        boolean sent = RequestHelper.requestVoucherDiscount(gameId, new RequestCallbackWrapper2(new ResponseCallback() {
            @Override
            public void onSuccess(ResponseWrapper result) {
                GoodsListData data = (GoodsListData) result.data;
                if (data == null) {
                    // A successful reply without goods data is handled as a failure.
                    onFailure(result);
                    return;
                }
                GameInfo game = view.getSoftData();
                // The tips come from the page's current game, not the request, and are empty if
                // the page holds no game yet.
                String tips = game == null ? "" : game.getDiscount().getVoucherDiscountTips();
                view.showVoucherDiscountSuccessView(tips, data.getGoodsList());
            }

            @Override
            public void onFailure(ResponseWrapper result) {
                view.onTextChanged(result.code, "");
            }
        }, view));
        if (!sent) {
            // An unsent request is reported as NETWORK_ERROR.
            view.onTextChanged(ResponseWrapper.NETWORK_ERROR, "");
        }
    }
}
