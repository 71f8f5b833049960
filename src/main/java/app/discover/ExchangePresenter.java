/*
 * Drives the exchange screen: it loads an official recommendation strip and a paged goods list
 * through RecommendApi, and sends results to the attached ListView through an inner proxy.
 * attachView wraps the given view in ExchangeViewProxy, and detach clears the proxy's delegate and
 * drops it, so responses that arrive later find view null and skip UI work. Both loads read
 * view.getPageView() while building the request, so attachView must run first. The goods list
 * request also reads the home count and activity name from the shared TabState singleton. Each
 * result item is wrapped as AccountGoodsData with the trade tab's page label.
 */
package app.discover;

import app.base.util.log.Logger;
import com.client.app.ui.home.contract.ExchangeContract;
import com.client.app.ui.home.contract.ListView;
import app.home.item.AccountGoodsData;
import app.tabs.TabState;
import com.client.app.ui.remote.api.RecommendApi;
import app.model.GoodsItem;
import com.protocol.message.GoodsListData;
import com.protocol.message.RecommendPageData;
import com.protocol.message.ResponseData;
import app.model.net.PageView;
import app.model.net.RequestCallbackWrapper2;
import app.model.net.ResponseCallback;
import app.model.net.ResponseWrapper;
import com.chad.library.adapter.base.DataCallback;
import com.chad.library.adapter.base.entity.ItemData;

import java.util.ArrayList;
import java.util.List;

public class ExchangePresenter implements ExchangeContract {
    public ExchangeViewProxy view;

    @Override
    public void attachView(ListView view) {
        // Callbacks read this field when they fire, not when the request is made, so replacing or
        // nulling it changes where late responses go.
        this.view = new ExchangeViewProxy();
        this.view.setDelegate(view);
    }

    @Override
    public void detach() {
        if (view != null) {
            view.clearDelegate();
            view = null;
        }
    }

    @Override
    public void loadRecommend() {
        // A false return means the request was not sent, logged as no network; unlike
        // loadExchangeList, the view is not touched in that case.
        if (!RecommendApi.requestOfficialRecommend(0, 10, "", new RequestCallbackWrapper2(
                new ResponseCallback() {
                    @Override
                    public void onSuccess(ResponseWrapper wrapper) {
                        if (wrapper != null && wrapper.data != null) {
                            ResponseData responseData = (ResponseData) wrapper.data;
                            if (responseData.getResultCode() == 0) {
                                RecommendPageData businessPageData = responseData.getRecommendPageData();
                                // An empty goods list counts as failure, so the strip is hidden
                                // rather than shown empty; a detached view also comes here, and
                                // onFailure then skips the hide because view is null.
                                if (businessPageData.getGoodsCount() <= 0 ||
                                        view == null) {
                                    // This is the callback's own onFailure, so errors and empty
                                    // results share one path: log, then hide.
                                    onFailure(wrapper);
                                    return;
                                }

                                view.showOfficialRecommend(businessPageData.getGoodsList());
                            } else {
                                onFailure(wrapper);
                            }
                        } else {
                            onFailure(wrapper);
                        }
                    }

                    @Override
                    public void onFailure(ResponseWrapper wrapper) {
                        Logger.e("ExchangePresenter", "request official recommend fail!");
                        if (view != null) {
                            view.hideOfficialRecommend();
                        }
                    }

                    @Override
                    public void onProgress(int current, int total) {
                    }
                }, view.getPageView()
        )
        )) {
            Logger.e("ExchangePresenter", "request official recommend no net!");
        }
    }

    @Override
    public void loadExchangeList(int count, int sort, final DataCallback callback) {
        // Arguments are count, sort, then TabState's home count and activity name. If the call
        // returns false, no response will come, so loading is hidden and onLoadFailed is called
        // here instead.
        if (!RecommendApi.requestGoodsList(count, sort,
                TabState.getInstance().getHomeCount(), TabState.getInstance().getActivityName(), new RequestCallbackWrapper2(
                new ResponseCallback() {
                    @Override
                    public void onSuccess(ResponseWrapper wrapper) {
                        if (wrapper != null && wrapper.data != null) {
                            ResponseData responseData = (ResponseData) wrapper.data;
                            if (responseData.getResultCode() == 0) {
                                GoodsListData goodsListData = responseData.getGoodsListData();
                                // Only a null list is a failure; an empty list passes through and
                                // onDataLoaded receives an empty list.
                                if (goodsListData == null) {
                                    onFailure(wrapper);
                                    return;
                                }

                                if (view != null) {
                                    // The name is read from TabState when the response arrives, so
                                    // it can differ from the one sent if it changed while the
                                    // request was in flight.
                                    view.showActivityName(TabState.getInstance().getActivityName());
                                    view.hideLoading();
                                }
                                List<ItemData> itemDataList = new ArrayList<>();
                                for (GoodsItem goodsItem : goodsListData.getGoodsList()) {
                                    AccountGoodsData accountGoodsData = new AccountGoodsData();
                                    accountGoodsData.setSaleItem(goodsItem);
                                    // Every item gets the same fixed page label, the trade tab's
                                    // name.
                                    accountGoodsData.setPage("交易tab");
                                    itemDataList.add(accountGoodsData);
                                }
                                callback.onDataLoaded(itemDataList);
                            } else {
                                onFailure(wrapper);
                            }
                        } else {
                            onFailure(wrapper);
                        }
                    }

                    @Override
                    public void onFailure(ResponseWrapper wrapper) {
                        // wrapper can be null here when onSuccess got none, so the logged code is
                        // then null.
                        Logger.e("ExchangePresenter", "onFailure:" + (wrapper != null ? wrapper.code : null));
                        if (view != null) {
                            view.hideLoading();
                        }
                        // The callback is notified even after detach; only the view calls are
                        // skipped.
                        callback.onLoadFailed();
                    }

                    @Override
                    public void onProgress(int current, int total) {
                    }
                }, view.getPageView()
        )
        )) {
            if (view != null) {
                view.hideLoading();
            }
            callback.onLoadFailed();
        }
    }

    /**
     * Stands between the presenter and the real view so detach can cut the link by clearing
     * delegate. Only hideOfficialRecommend and showOfficialRecommend check for a null delegate.
     * getPageView, hideLoading and showActivityName call it directly, so they need a delegate set.
     */
    public class ExchangeViewProxy implements ListView {
        public ListView delegate;

        @Override
        public PageView getPageView() {
            return delegate.getPageView();
        }

        @Override
        public void hideOfficialRecommend() {
            if (delegate != null) {
                delegate.hideOfficialRecommend();
            }
        }

        public void setDelegate(ListView delegate) {
            this.delegate = delegate;
        }

        public void clearDelegate() {
            this.delegate = null;
        }

        @Override
        public void hideLoading() {
            delegate.hideLoading();
        }

        @Override
        public void showActivityName(String title) {
            delegate.showActivityName(title);
        }

        @Override
        public void showOfficialRecommend(List<GoodsItem> goodsItemList) {
            if (delegate != null) {
                delegate.showOfficialRecommend(goodsItemList);
            }
        }
    }
}
