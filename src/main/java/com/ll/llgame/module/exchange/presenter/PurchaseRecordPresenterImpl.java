/*
 * Both calls send a request through AccountApi, wrapped in RequestCallbackWrapper2 together with
 * the attached view's PageView, so attachView must come first or view.getPageView() throws a
 * NullPointerException. Each reply reaches an anonymous ResponseCallback whose onSuccess treats a
 * missing proto or a nonzero code as a failure and passes it on to onFailure. loadList reports
 * only through the adapter's DataCallback: rows on success, onLoadFailed on any failure.
 * cancelOrder reports through the screen instead: a list refresh on success, or a login dialog or
 * no-network toast on failure.
 */
package com.ll.llgame.module.exchange.presenter;

import com.chad.library.adapter.base.DataCallback;
import com.chad.library.adapter.base.entity.ItemData;
import com.ll.llgame.module.exchange.contract.PurchaseRecordPresenter;
import com.ll.llgame.module.exchange.contract.PurchaseRecordView;
import com.ll.llgame.module.exchange.model.HolderPurchaseRecordItemData;
import com.quanquanyouxi.apk.R;

import java.util.ArrayList;
import java.util.List;

import app.account.api.AccountApi;
import app.init.ActivityHolder;
import app.model.AccountExchangeProto;
import app.model.BuyItem;
import app.model.net.RequestCallbackWrapper2;
import app.model.net.ResponseCallback;
import app.model.net.ResponseWrapper;
import app.util.ToastUtils;
import app.view.dialog.DialogHelper;

/**
 * Loads the user's purchase records page by page through AccountApi and cancels unpaid orders;
 * a cancelled order reloads the list. An expired login (code 1001) shows the login dialog.
 */
public class PurchaseRecordPresenterImpl implements PurchaseRecordPresenter {
    /**
     * Set by attachView. Both requests read its PageView, and a successful cancel calls its
     * refreshList.
     */
    private PurchaseRecordView view;

    @Override
    public void attachView(PurchaseRecordView view) {
        this.view = view;
    }

    @Override
    public void loadList(int start, int count, final DataCallback<ItemData> callback) {
        boolean sent = AccountApi.fetchPurchaseRecords(start, count, new RequestCallbackWrapper2(new ResponseCallback() {
            @Override
            public void onSuccess(ResponseWrapper result) {
                AccountExchangeProto proto = (AccountExchangeProto) result.data;
                // A reply with no body or a nonzero code counts as a failure, and onFailure still
                // sees result.code; for example, 1001 brings up the login dialog.
                if (proto == null || proto.getCode() != 0) {
                    onFailure(result);
                    return;
                }
                List<ItemData> items = new ArrayList<>();
                // Each BuyItem becomes one row in server order. An empty item list still reaches
                // onDataLoaded, as zero rows.
                for (BuyItem buyItem : proto.getBuyItemListRes().getItemsList()) {
                    items.add(new HolderPurchaseRecordItemData(buyItem));
                }
                callback.onDataLoaded(items);
            }

            @Override
            public void onFailure(ResponseWrapper result) {
                // Code 1001 shows the login dialog on the current activity, but the load is still
                // reported as failed afterwards.
                if (result.code == 1001) {
                    DialogHelper.showLoginDialog(ActivityHolder.getInstance().getActivity());
                }
                callback.onLoadFailed();
            }
        }, view.getPageView()));
        // False means the request was not sent, so the list is told of the failure directly.
        if (!sent) {
            callback.onLoadFailed();
        }
    }

    @Override
    public void cancelOrder(String orderNumber) {
        boolean sent = AccountApi.cancelOrder(orderNumber, new RequestCallbackWrapper2(new ResponseCallback() {
            @Override
            public void onSuccess(ResponseWrapper result) {
                AccountExchangeProto proto = (AccountExchangeProto) result.data;
                // Same rule as loadList: no body or a nonzero code is handled as a failure.
                if (proto == null || proto.getCode() != 0) {
                    onFailure(result);
                    return;
                }
                // Reloads from the first page so the list reflects the cancelled order.
                view.refreshList();
            }

            @Override
            public void onFailure(ResponseWrapper result) {
                if (result.code == 1001) {
                    DialogHelper.showLoginDialog(ActivityHolder.getInstance().getActivity());
                } else {
                    ToastUtils.show(R.string.gp_game_no_net);
                }
            }
        }, view.getPageView()));
        if (!sent) {
            ToastUtils.show(R.string.gp_game_no_net);
        }
    }
}
