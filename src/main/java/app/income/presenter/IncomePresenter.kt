/*
 * Loads the income summary and passes it to the attached IncomeView, or null on any failure.
 * loadData sends one request through IncomeRepository with the view's request holder. Its callback
 * maps a valid summary with code 0 into an IncomeSummary and routes everything else to onFailure,
 * which shows null. PresenterWrapper forwards calls to the current delegate; attachView must come
 * before loadData, and detachView clears only the delegate.
 */
package app.income.presenter

import app.income.contract.IncomePresenterApi
import app.income.contract.IncomeView
import app.income.model.IncomeSummary
import app.income.repository.IncomeRepository
import app.model.LiuLiuXIncomeProto
import app.model.net.PageView
import app.model.net.RequestCallbackWrapper2
import app.model.net.ResponseCallback
import app.model.net.ResponseWrapper

class IncomePresenter : IncomePresenterApi {
    /**
     * Null until attachView runs. loadData dereferences it with !!.
     */
    private var viewWrapper: PresenterWrapper? = null

    override fun attachView(v: IncomeView?) {
        viewWrapper = PresenterWrapper().apply {
            setDelegate(v)
        }
    }

    override fun loadData() {
        val cb = object : ResponseCallback {
            override fun onFailure(result: ResponseWrapper) {
                // A failed request, a null payload, a nonzero code and an invalid summary all
                // reach the view as the same null.
                viewWrapper!!.showIncome(null)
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
                    val resp = p.summary
                    // The view gets data only when both the code is 0 and isValid is true.
                    if (resp.isValid) {
                        viewWrapper!!.showIncome(IncomeSummary().apply {
                            totalIncome = resp.total
                            balance = resp.available
                            totalWithdraw = resp.withdrawn
                            tips = resp.shareTips
                        })
                    } else {
                        // summary invalid
                        onFailure(result)
                    }
                } else {
                    // code error
                    onFailure(result)
                }
            }
        }

        // The request holder is read from the delegate at call time, so the delegate must already
        // be set.
        val task = IncomeRepository.loadIncome(RequestCallbackWrapper2(cb, viewWrapper!!.getRequestHolder()))
        // A request that cannot start gives the same null result as a failed response.
        if (!task) {
            viewWrapper!!.showIncome(null)
        }
    }

    override fun detachView() {
        // With ?., calling detachView before any attachView does nothing.
        viewWrapper?.clearDelegate()
    }

    /**
     * Each forwarding method uses !! on the delegate, so calls after clearDelegate throw.
     */
    private class PresenterWrapper : IncomeView {
        private var delegate: IncomeView? = null
        override fun getRequestHolder(): PageView {
            return delegate!!.requestHolder
        }

        override fun showIncome(income: IncomeSummary?) {
            delegate!!.showIncome(income)
        }

        fun setDelegate(delegate: IncomeView?) {
            this.delegate = delegate
        }

        fun clearDelegate() {
            this.delegate = null
        }
    }
}
