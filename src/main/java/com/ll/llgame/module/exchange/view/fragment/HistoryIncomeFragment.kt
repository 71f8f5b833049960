/*
 * Shows the user's exchange income history as a paged list. onViewCreated sets up the
 * RecyclerView, an empty-state text, and an adapter with load-more turned on whose load listener
 * calls requestHistory. requestHistory sends IncomeHistoryApi.queryHistory, wraps each returned
 * log in an IncomeHistoryItem and passes the page to the adapter callback. Failed responses tell
 * the adapter the load failed, except code 1001, which opens the login dialog instead.
 */
package com.ll.llgame.module.exchange.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.util.log.Logger
import com.game.proto.IncomeHistoryResponse
import app.model.net.RequestCallbackWrapper2
import app.model.net.ResponseCallback
import app.model.net.ResponseWrapper
import app.init.ActivityHolder
import com.ll.llgame.databinding.FragmentExchangeIncomeHistoryBinding
import com.ll.llgame.module.common.view.fragment.BasePageFragment
import com.ll.llgame.module.exchange.adapter.ExchangeIncomeHistoryAdapter
import app.core.main.module.exchange.item.IncomeHistoryItem
import com.ll.llgame.module.exchange.request.IncomeHistoryApi
import app.view.dialog.DialogHelper
import com.ll.llgame.view.widget.recycler.CommonRecyclerViewDecoration
import com.quanquanyouxi.apk.R
import com.chad.library.adapter.base.DataCallback
import com.chad.library.adapter.base.entity.ItemData
import com.chad.library.adapter.base.state.EmptyViewConfig

class HistoryIncomeFragment : BasePageFragment() {

    private var binding: FragmentExchangeIncomeHistoryBinding? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentExchangeIncomeHistoryBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binding was set in onCreateView, which runs before onViewCreated, so the !! holds here.
        binding!!.apply {
            fragmentExchangeIncomeHistoryRcyView.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            fragmentExchangeIncomeHistoryRcyView.addItemDecoration(CommonRecyclerViewDecoration(activity))

            val emptyView = EmptyViewConfig()
                .apply {
                    setContext(context)
                    setEmptyText(getString(R.string.exchange_income_history_no_data))
                }

            val adapter = ExchangeIncomeHistoryAdapter()
                .apply {
                    setEmptyViewConfig(emptyView)
                    // With load-more turned on, the adapter asks for further pages through the
                    // same listener, passing the start offset and count.
                    setLoadMoreEnable(true)
                    setOnLoadDataListener(object : com.chad.library.adapter.base.LoadDataListener<ItemData> {
                        override fun onLoadData(start: Int, count: Int, callback: DataCallback<ItemData>) {
                            requestHistory(start, count, callback)
                        }
                    })
                }

            fragmentExchangeIncomeHistoryRcyView.adapter = adapter
        }
    }

    private fun requestHistory(start: Int, count: Int, callback: DataCallback<ItemData>) {
        // queryHistory returns false when the request is not sent. In that case onLoadFailed is
        // called right away, and no response callback runs.
        if (!IncomeHistoryApi.queryHistory(start, count, RequestCallbackWrapper2(
                        object : ResponseCallback {
                            override fun onSuccess(result: ResponseWrapper) {
                                // Missing data is handled as a failure, and the return leaves
                                // onSuccess before the cast.
                                val response = (result.data ?: run {
                                    onFailure(result)
                                    return
                                }) as IncomeHistoryResponse

                                // Both checks must pass: the wrapper code must be 0 and the
                                // response errorCode must be 0. Anything else goes to onFailure.
                                if (result.code == 0 && response.errorCode == 0) {
                                    val data = ArrayList<ItemData>()
                                    val historyPage = response.history
                                    // Each log becomes one IncomeHistoryItem in server order. An
                                    // empty itemsList hands an empty list to onDataLoaded rather
                                    // than reporting a failure.
                                    for (historyLog in historyPage.itemsList) {
                                        val item = IncomeHistoryItem()
                                        item.setHistoryLog(historyLog)

                                        data.add(item)
                                    }

                                    callback.onDataLoaded(data)
                                    // Logs only the number of items delivered for this page.
                                    Logger.log("HistoryIncomeFragment", "" + data.size.toString())
                                } else {
                                    // A success result with a non-zero code reaches this branch.
                                    // For example, code 0 with errorCode 5 ends in
                                    // callback.onLoadFailed, because onFailure receives the
                                    // wrapper code 0, not 1001.
                                    onFailure(result)
                                }
                            }

                            override fun onFailure(result: ResponseWrapper) {
                                // Code 1001 shows the login dialog over the current activity, and
                                // callback.onLoadFailed is not called in this branch.
                                if (result.code == 1001) {
                                    DialogHelper.showLoginDialog(ActivityHolder.getInstance().getActivity())
                                } else {
                                    callback.onLoadFailed()
                                }
                            }

                            // Progress updates are ignored.
                            override fun onProgress(total: Int, progress: Int) {}
                        }, this))) {
            callback.onLoadFailed()
        }
    }
}
