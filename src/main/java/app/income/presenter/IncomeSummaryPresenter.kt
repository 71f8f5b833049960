/*
 * Fetches one page of detailed income entries and delivers them to a paging DataCallback as
 * IncomeDetail items. loadRecords starts the request through IncomeRepository.loadSummary with the
 * view's request holder, and IncomeSummaryCallback converts the detail list field by field. A
 * request that cannot start, a null payload or a nonzero code each end in onLoadFailed. Code 1001
 * instead opens the login dialog.
 */
package app.income.presenter

import app.income.model.IncomeDetail
import app.income.repository.IncomeRepository
import app.init.ActivityHolder
import app.model.IncomeRecordInfo
import app.model.LiuLiuXIncomeProto
import app.model.net.RequestCallbackWrapper2
import app.model.net.ResponseCallback
import app.model.net.ResponseWrapper
import app.view.dialog.DialogHelper
import com.chad.library.adapter.base.DataCallback

class IncomeSummaryPresenter : BaseIncomePresenter() {
    /**
     * page and pageSize pass through unchanged. viewWrapper comes from the base class and must be
     * non-null here.
     */
    override fun loadRecords(page: Int, pageSize: Int, callback: DataCallback<*>) {
        if (!IncomeRepository.loadSummary(page, pageSize, RequestCallbackWrapper2(
                IncomeSummaryCallback(callback), viewWrapper!!.requestHolder))) {
            callback.onLoadFailed()
        }
    }

    private class IncomeSummaryCallback(private val callback: DataCallback<*>) : ResponseCallback {
        override fun onProgress(progress: Int, total: Int) {
        }

        override fun onFailure(result: ResponseWrapper) {
            // Code 1001 opens the login dialog without calling onLoadFailed, so the page is left
            // without a result.
            if (result.code == 1001) {
                DialogHelper.showLoginDialog(ActivityHolder.getInstance().activity)
            } else {
                callback.onLoadFailed()
            }
        }

        override fun onSuccess(result: ResponseWrapper) {
            val proto = result.data
            if (proto == null) {
                onFailure(result)
                return
            }
            val p: LiuLiuXIncomeProto = proto as LiuLiuXIncomeProto
            if (p.code == 0) {
                val recordList = ArrayList<IncomeDetail>()
                // Each IncomeRecordInfo becomes one IncomeDetail, in the same order. An empty list
                // is still delivered through onDataLoaded.
                p.detail.listList.forEach { proto: IncomeRecordInfo ->
                    recordList += IncomeDetail().apply {
                        // The proto's name fills gameName, and later its extra field fills note as
                        // is, with no presence check.
                        gameName = proto.name
                        amount = proto.amount
                        time = proto.time
                        type = proto.type
                        note = proto.extra
                        platform = proto.platform
                        account = proto.account
                        originPrice = proto.originPrice
                        firstDiscount = proto.firstDiscount
                        voucher = proto.voucher
                        discount = proto.discount
                        welfare = proto.welfare
                        credit = proto.credit
                        realCharge = proto.realCharge
                        percentage = proto.percentage
                        totalMoney = proto.totalMoney
                        discountType = proto.discountType
                    }
                }
                // The unchecked cast only satisfies the star-projected DataCallback type.
                callback.onDataLoaded(recordList as List<Nothing>)
            } else {
                onFailure(result)
            }
        }
    }

}
