/*
 * Shows a reservation listing in two stages: a first-page request that fills the top items, then
 * paged requests whose results go to the list through a DataCallback. Both stages reach the screen
 * only through the inner ViewWrapper, which passes each call on to the attached ReservationView.
 * loadFirstPage should run before loadPage, because it sets two flags that the paged results read.
 * failed records that the first request went wrong, and softsPending records that it returned no
 * items, so the first entry of the next list result is shown as a featured entry.
 */
package app.reservation.presenter

import android.text.TextUtils
import app.home.item.ReservationTextItem
import app.model.ReservationItem
import app.model.ReservationProto
import app.model.SoftItem
import app.model.net.PageView
import app.model.net.RequestCallbackWrapper2
import app.model.net.ResponseCallback
import app.model.net.ResponseWrapper
import com.chad.library.adapter.base.DataCallback
import com.chad.library.adapter.base.entity.ItemData
import app.reservation.contract.PresenterContract
import app.reservation.contract.ReservationView
import app.reservation.item.ReservationItemPresenter
import app.game.core.request.RequestHelper

/**
 *      抢购
 */

class ReservationPresenter(view: ReservationView) : PresenterContract {

    /**
     * Replaced on every attach, so callbacks that are still pending use whichever wrapper is
     * current when they run.
     */
    lateinit var viewWrapper: ViewWrapper
    // 请求是否失败
    private var failed = false
    // 是否是第一页，有推荐产品的时候
    private var softsPending = false

    init {
        attach(view)
    }

    override fun detach() {
        viewWrapper.detach()
    }

    override fun attach(view: ReservationView) {
        viewWrapper = ViewWrapper()
        viewWrapper.attach(view)
    }

    /**
     *      加载抢购的第一页数据
     */
    override fun loadFirstPage() {
        // Reset both flags so that a reload does not inherit the state of an earlier first page.
        failed = false
        softsPending = false
        val callback = object : ResponseCallback {
            override fun onProgress(current: Int, total: Int) {

            }

            override fun onSuccess(response: ResponseWrapper?) {
                response?.apply {
                    data?.let {
                        val proto = data as ReservationProto
                        if (proto.result == 0) {
                            val res = proto.itemListRes
                            if (res.itemsCount > 0) {
                                viewWrapper.showItems(res.itemsList)
                            } else {
                                viewWrapper.showItems(null)
                                // With no top items, the first entry of the next successful list
                                // result is taken as the featured entry.
                                softsPending = true
                            }
                            viewWrapper.hideLoading()
                        } else {
                            // A nonzero result code, a missing body and a null response are all
                            // handled the same way as a network failure.
                            onFailure(this)
                        }
                    } ?: run {
                        onFailure(this)
                    }
                } ?: onFailure(response)
            }

            override fun onFailure(response: ResponseWrapper?) {
                // Read later by loadPage, so that an empty page 0 can also show the failure state.
                failed = true
                viewWrapper.showItems(null)
                viewWrapper.hideLoading()
            }
        }
        // A false return means the request was not sent, so none of the callbacks will run.
        if (!RequestHelper.requestFirstPage(RequestCallbackWrapper2(
                callback, viewWrapper.params
            ))) {
            // 请求失败
            viewWrapper.showFailure()
        }
    }

    /**
     *      加载抢购的数据
     */
    override fun loadPage(
        page: Int,
        pageSize: Int,
        onLoadDataCompleteCallback: DataCallback<ItemData>
    ) {
        // Filled only on a successful result, so it is still empty whenever onFailure runs.
        val items = ArrayList<ItemData>()
        val callback = object : ResponseCallback {
            override fun onProgress(current: Int, total: Int) {

            }

            override fun onSuccess(response: ResponseWrapper?) {
                response?.apply {
                    data?.let {
                        val proto = data as ReservationProto
                        if (proto.result == 0) {   // 请求成功
                            val res = proto.softListRes
                            if (res.softsCount > 0) { // 有产品
                                var start = 0
                                // For example, with softsPending set and 3 entries, entry 0 goes
                                // to showData and entries 1 and 2 become list items.
                                if (softsPending) {
                                    viewWrapper.showData(res.softsList[0])    // 显示推荐产品
                                    softsPending = false
                                    start = 1
                                }
                                // The title row is added only on page 0, and only if at least one
                                // list entry follows it. With one entry and softsPending set,
                                // start is 1 and 1 > 1 fails, so no title is added.
                                if (!TextUtils.isEmpty(res.title) && page == 0 && res.softsCount > start) {
                                    val textItem = ReservationTextItem()
                                    textItem.setText(res.title)
                                    items.add(textItem)
                                }
                                for (i in start until res.softsCount) {
                                    val item = ReservationItemPresenter()
                                    item.setData(res.softsList[i])
                                    items.add(item)
                                }
                            }
                            // On page 0, softsPending can still be set here only when the response
                            // had no entries. An empty first page replaces the list with the empty
                            // state instead of delivering an empty result.
                            if (page == 0 && items.isEmpty()) {
                                if (softsPending) {
                                    viewWrapper.showSofts()
                                }
                                viewWrapper.showEmpty()
                            }else {
                                onLoadDataCompleteCallback.onDataLoaded(items)
                            }
                        } else {
                            onFailure(this)
                        }
                    } ?: run {
                        onFailure(this)
                    }
                } ?: onFailure(response)
            }

            override fun onFailure(response: ResponseWrapper?) {
                // 请求失败
                if (page == 0 && items.isEmpty()) {
                    // Uses the flag from loadFirstPage, so the failure state appears only when
                    // both requests failed.
                    if (failed) {
                        viewWrapper.showFailure()
                    }
                    viewWrapper.showEmpty()
                } else {
                    viewWrapper.showError()
                    onLoadDataCompleteCallback.onDataLoaded(items)
                }
            }

        }
        // If the request is not sent, the fallback is the same as in onFailure, except that the
        // failure flag is not checked.
        if (!RequestHelper.requestPage(
                page,
                pageSize,
                RequestCallbackWrapper2(callback, viewWrapper.params)
            )
        ) {
            if (page == 0 && items.isEmpty()) {
                viewWrapper.showEmpty()
            } else {
                viewWrapper.showError()
                onLoadDataCompleteCallback.onDataLoaded(items)
            }
        }
    }

    /**
     *      界面处理
     */
    inner class ViewWrapper : ReservationView {
        /**
         * Nullable so that detach can drop the view. Every forwarding method asserts it with !!,
         * so calling one after detach throws NullPointerException.
         */
        private var view: ReservationView? = null

        fun attach(view: ReservationView) {
            this.view = view
        }

        fun detach() {
            view = null
        }

        override fun showData(data: SoftItem) {
            view!!.showData(data)
        }

        override fun showSofts() {
            view!!.showSofts()
        }

        override fun showFailure() {
            view!!.showFailure()
        }

        override fun showError() {
            view!!.showError()
        }

        override fun showEmpty() {
            view!!.showEmpty()
        }

        override fun hideLoading() {
            view!!.hideLoading()
        }

        override fun showItems(items: List<ReservationItem>?) {
            view!!.showItems(items)
        }

        /**
         * Request parameters come from the view, so they are read each time a request is built.
         */
        override fun getParams(): PageView {
            return view!!.params
        }
    }
}
