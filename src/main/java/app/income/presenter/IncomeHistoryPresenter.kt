/*
 * Fetches one page of income history and hands the converted records to a paging DataCallback.
 * loadRecords starts the request through IncomeRepository and wraps it with the view's request
 * holder. IncomeHistoryCallback then turns the response into IncomeRecord objects. A request that
 * cannot start, a missing payload or a nonzero code each end in onLoadFailed, except code 1001,
 * which opens the login dialog instead.
 */
package app.income.presenter

import app.income.model.IncomeRecord
import app.income.repository.IncomeRepository
import app.init.ActivityHolder
import app.model.IncomeRecordInfo
import app.model.LiuLiuXIncomeProto
import app.model.net.RequestCallbackWrapper2
import app.model.net.ResponseCallback
import app.model.net.ResponseWrapper
import app.view.dialog.DialogHelper
import com.chad.library.adapter.base.DataCallback

/**
 * Loads one page of income history into a DataCallback.
 */
class IncomeHistoryPresenter : BaseIncomePresenter() {
    override fun loadRecords(page: Int, pageSize: Int, callback: DataCallback<*>) {
        // A false return counts as a failed load, so onLoadFailed runs at once. viewWrapper comes
        // from the base class and is dereferenced with !!, so a view must be attached first.
        if (!IncomeRepository.loadHistory(page, pageSize, RequestCallbackWrapper2(
                IncomeHistoryCallback(callback), viewWrapper!!.requestHolder))) {
            callback.onLoadFailed()
        }
    }

    private class IncomeHistoryCallback(private val callback: DataCallback<*>) : ResponseCallback {
        override fun onFailure(result: ResponseWrapper) {
            // Code 1001 only opens the login dialog and does not call onLoadFailed, so the
            // callback gets no result for this page.
            if (result.code == 1001) {
                DialogHelper.showLoginDialog(ActivityHolder.getInstance().activity)
            } else {
                callback.onLoadFailed()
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
                val recordList = ArrayList<IncomeRecord>()
                // Each IncomeRecordInfo becomes one IncomeRecord, in order. An empty list still
                // reaches onDataLoaded as an empty list.
                p.history.listList.forEach { proto: IncomeRecordInfo ->
                    recordList += IncomeRecord().apply {
                        name = proto.name
                        amount = proto.amount
                        time = proto.time
                        type = proto.type
                        // A note that is not set becomes null rather than the proto's default
                        // value.
                        note = if (proto.hasNote()) proto.note else null
                    }
                }
                // The unchecked cast to List<Nothing> only satisfies the star-projected
                // DataCallback type.
                callback.onDataLoaded(recordList as List<Nothing>)
            } else {
                onFailure(result)
            }
        }
    }
}
