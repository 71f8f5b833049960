/*
 * Drives the income overview screen. loadBalance fetches the balance and loadOverview fetches
 * chart data, and each result reaches the attached OverviewView through OverviewViewWrapper.
 * attach must run before any load, because mViewWrapper is lateinit and each load reads its
 * request holder. Every wrapper method dereferences the view with !!, so loads and their responses
 * belong between attach and detach. Both loads open the login dialog on code 1001, and the balance
 * path also records in IncomeStatus whether the balance loaded.
 */
package app.income.presenter

import android.text.TextUtils
import app.income.contract.IncomeOverviewPresenterApi
import app.income.contract.OverviewView
import app.income.model.IncomeChart
import app.income.model.IncomeChartItem
import app.income.repository.IncomeRepository
import app.income.state.IncomeStatus
import app.init.ActivityHolder
import app.model.LiuLiuXIncomeProto
import app.model.net.PageView
import app.model.net.RequestCallbackWrapper2
import app.model.net.ResponseCallback
import app.model.net.ResponseWrapper
import app.view.dialog.DialogHelper
import com.quanquanyouxi.apk.R
import app.util.ToastUtils

class IncomeOverviewPresenter : IncomeOverviewPresenterApi {

    /**
     * A new wrapper is built on every attach. Until then, any access throws because the property
     * is lateinit.
     */
    private lateinit var mViewWrapper: OverviewViewWrapper


    override fun attach(v: OverviewView?) {
        mViewWrapper = OverviewViewWrapper().apply {
            setView(v)
        }
    }

    override fun detach() {
        mViewWrapper.clearView()
    }

    override fun loadBalance(uid: Long) {
        val loadBalanceCb = object : ResponseCallback {
            override fun onFailure(result: ResponseWrapper) {
                if (result.code == 1001) {
                    DialogHelper.showLoginDialog(ActivityHolder.getInstance().activity)
                } else {
                    // The payload can be null here, so the checks for code 1002, code 1003 and a
                    // nonempty errorMsg apply only when a proto is present. A nonzero code from
                    // onSuccess arrives here too, so a response with code 1002 shows the empty
                    // state.
                    val p = result.data as LiuLiuXIncomeProto?
                    if (p != null && p.code == 1002) {
                        // empty
                        mViewWrapper.showEmpty()
                    } else if (p != null && p.code == 1003) {
                        // need retry
                        mViewWrapper.showRetry()
                    } else if (p != null && !TextUtils.isEmpty(p.errorMsg)) {
                        //toast error info
                        ToastUtils.show(p.errorMsg)
                    } else {
                        // 0: balance not loaded
                        IncomeStatus.getInstance().state = 0
                        // This fallback also covers a null payload, and it is the only branch that
                        // sets the state back to not loaded.
                        ToastUtils.show(R.string.gp_game_no_net)
                    }
                }

            }

            override fun onProgress(progress: Int, total: Int) {
            }

            override fun onSuccess(result: ResponseWrapper) {
                val proto = result.data
                if (proto == null) {
                    onFailure(result)
                    return
                }
                val p: LiuLiuXIncomeProto = proto as LiuLiuXIncomeProto
                // Any nonzero code goes to onFailure, where the same proto's code picks empty,
                // retry or a toast.
                if (p.code == 0) {
                    val respInfo = p.balance
                    mViewWrapper.showBalance(respInfo.balance)
                    // 1: balance loaded
                    IncomeStatus.getInstance().state = 1
                } else {
                    onFailure(result)
                }
            }
        }
        // If the request cannot start, only the toast is shown; the view and IncomeStatus are left
        // unchanged.
        if (!IncomeRepository.loadBalance(uid, RequestCallbackWrapper2(loadBalanceCb, mViewWrapper.requestHolder))) {
            ToastUtils.show(R.string.gp_game_no_net)
        }
    }

    override fun loadOverview() {
        val loadHistoryCb = object : ResponseCallback {
            override fun onFailure(result: ResponseWrapper) {
                if (result.code == 1001) {
                    DialogHelper.showLoginDialog(ActivityHolder.getInstance().activity)
                } else {
                    // Every failure other than 1001 first gives the view a null chart, including
                    // an empty chart list passed along from onSuccess.
                    mViewWrapper.showRecords(null)
                    val p = result.data as LiuLiuXIncomeProto?
                    if (p != null && !TextUtils.isEmpty(p.errorMsg)) {
                        ToastUtils.show(p.errorMsg)
                    } else {
                        ToastUtils.show(R.string.gp_game_no_net)
                    }
                }
            }

            override fun onProgress(progress: Int, total: Int) {
            }

            override fun onSuccess(result: ResponseWrapper) {
                val proto = result.data
                if (proto == null) {
                    onFailure(result)
                    return
                }
                val p: LiuLiuXIncomeProto = proto as LiuLiuXIncomeProto
                if (p.code == 0) {
                    val resp = p.chart
                    val items = ArrayList<IncomeChartItem>()
                    // The chart gets at most six items, indexes 0 to 5, taken from the first six
                    // list entries.
                    for (i in 0 until minOf(6, resp.listList.size)) {
                        // Example: with nine list entries, items get indexes 0 to 5 from entries 0
                        // to 5. With three entries, they get indexes 0 to 2.
                        val info = resp.listList[i]
                        items += IncomeChartItem().apply {
                            index = i
                            value = info.amount
                            label = info.name
                        }
                    }
                    // An empty chart list counts as failure: the view gets null, and the toast
                    // shows the proto's errorMsg if it has one.
                    if (items.size <= 0) {
                        onFailure(result)
                    } else {
                        mViewWrapper.showRecords(IncomeChart().apply {
                            // total and max are copied from the response, not computed from the
                            // trimmed items, so they can reflect entries past the sixth.
                            total = resp.total
                            max = resp.max
                            this.items = items
                        })
                    }
                } else {
                    onFailure(result)
                }
            }
        }

        val task = IncomeRepository.loadOverview(RequestCallbackWrapper2(loadHistoryCb, mViewWrapper.requestHolder))
        if (!task) {
            // A request that cannot start gives the view a null chart without any toast.
            mViewWrapper.showRecords(null)
        }
    }

    /**
     * Forwards each OverviewView call to the view given to setView. Each method uses !! on that
     * view, so nothing may call it between clearView and the next attach.
     */
    private class OverviewViewWrapper : OverviewView {

        private var view: OverviewView? = null

        override fun getRequestHolder(): PageView? {
            return view!!.requestHolder
        }

        override fun showBalance(balance: String?) {
            view!!.showBalance(balance)
        }

        override fun showRetry() {
            view!!.showRetry()
        }

        override fun showRecords(chart: IncomeChart?) {
            view!!.showRecords(chart)
        }

        override fun showEmpty() {
            view!!.showEmpty()
        }

        fun setView(v: OverviewView?) {
            view = v
        }

        fun clearView() {
            view = null
        }
    }
}
