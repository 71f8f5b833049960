/*
 * attach stores the LoaderHolder and dispose clears it. requestVoucherList sends the support-games
 * request and turns each GameInfo of a successful reply into a SoftDownloadItem with view type
 * 104. It then hands those rows to the DataCallback, and every failure path ends in onLoadFailed.
 */
package app.support.presenter;

import com.chad.library.adapter.base.DataCallback;
import com.chad.library.adapter.base.entity.ItemData;

import java.util.ArrayList;
import java.util.List;

import app.home.item.SoftDownloadItem;
import app.model.GameInfo;
import app.model.SupportGameResponse;
import app.model.net.RequestCallbackWrapper2;
import app.model.net.ResponseCallback;
import app.model.net.ResponseWrapper;
import app.request.SupportRequestHelper;
import app.support.view.LoaderHolder;
import app.support.view.VoucherPresenter;

/**
 * Loads the games a voucher can be used in, page by page, as game rows; replies arrive only while
 * the attached page is alive.
 */
public class VoucherSupportPresenterImpl implements VoucherPresenter {

    private LoaderHolder loaderHolder;

    @Override
    public void attach(LoaderHolder loaderHolder) {
        this.loaderHolder = loaderHolder;
    }

    @Override
    public void dispose() {
        loaderHolder = null;
    }

    /** type: the page the list is asked from; id: the voucher; page: offset of the first row. */
    @Override
    public void requestVoucherList(int type, long id, int page, int row, final DataCallback<ItemData> callback) {
        // Before attach or after dispose there is no loader to tie the reply to, so nothing is
        // sent.
        if (loaderHolder == null) {
            callback.onLoadFailed();
            return;
        }
        ResponseCallback responseCallback = new ResponseCallback() {
            @Override
            public void onSuccess(ResponseWrapper result) {
                SupportGameResponse response = (SupportGameResponse) result.data;
                // A missing body or a nonzero retCode counts as a failure and is routed through
                // onFailure.
                if (response == null || response.getRetCode() != 0) {
                    onFailure(result);
                    return;
                }
                // A reply with no games still succeeds and delivers an empty list.
                List<ItemData> rows = new ArrayList<>();
                for (GameInfo game : response.getGamesList()) {
                    SoftDownloadItem item = new SoftDownloadItem(game);
                    item.setViewType(104);
                    rows.add(item);
                }
                callback.onDataLoaded(rows);
            }

            @Override
            public void onFailure(ResponseWrapper result) {
                callback.onLoadFailed();
            }
        };
        // The wrapper takes the holder's loader at send time; a false return means nothing was
        // sent, so the callback is failed here.
        if (!SupportRequestHelper.requestVoucherSupportGames(type, id, page, row,
                new RequestCallbackWrapper2(responseCallback, loaderHolder.getLoader()))) {
            callback.onLoadFailed();
        }
    }
}
