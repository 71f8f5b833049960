/*
 * Shows a vertical list of exchange goods for one sort type. Setup begins in onViewCreated: it
 * resets the shared TabState, attaches an ExchangePresenter with this fragment as its ListView,
 * and builds the adapter with its empty-view and load listeners. The adapter is put on the
 * RecyclerView only in onPageLazyStart. Every request first writes sortType into TabState and then
 * asks the presenter for a page of goods, and a request from offset 0 also asks for
 * recommendations. The presenter's loading, error and recommendation view callbacks leave the
 * screen unchanged.
 */
package com.ll.llgame.module.exchange.view.fragment

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.util.AppContext
import app.base.util.ScreenUtils
import app.model.GoodsItem
import app.model.net.PageView
import com.ll.llgame.databinding.FragmentAccountPurchaseListBinding
import com.ll.llgame.module.common.view.fragment.BasePageFragment
import com.ll.llgame.module.main.view.adapter.ExchangeTabAdapter
import com.client.app.ui.home.contract.ExchangeContract
import com.client.app.ui.home.contract.ListView
import app.tabs.TabState
import app.discover.ExchangePresenter
import com.chad.library.adapter.base.DataCallback
import com.chad.library.adapter.base.entity.ItemData
import com.chad.library.adapter.base.state.EmptyViewConfig

/**
 * sortType is written into TabState through setHomeCount before each list request, both on normal
 * paging and on the empty-view retry.
 */
class AccountPurchaseListFragment(val sortType: Int) : BasePageFragment(), ListView {

    private var binding: FragmentAccountPurchaseListBinding? = null

    private var presenter: ExchangeContract? = null
    private var adapter: ExchangeTabAdapter? = null
    /**
     * Holds the callback from the latest onLoadData so that the empty-view retry can deliver
     * results to the same adapter callback. It stays null until the first load, so a retry before
     * that passes null to loadExchangeList.
     */
    private var loadCompleteCallback: DataCallback<*>? = null
    private var emptyView: EmptyViewConfig? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAccountPurchaseListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }


    override fun onPageLazyStart() {
        super.onPageLazyStart()
        // The adapter is attached here rather than in initAdapter, so the list gets its adapter
        // only when the page lazily starts.
        binding?.recyclerViewAccountPurchase?.adapter = adapter
    }

    private fun initData() {
        // TabState is a shared instance, so resetAll here also clears sort state
        // for any other list that reads it.
        TabState.getInstance().resetAll()

        // The presenter is created before the adapter because both the load listener and the
        // empty-view listener dereference it with !!.
        initPresenter()
        initAdapter()
    }

    private fun initPresenter() {
        presenter = ExchangePresenter()
        presenter?.attachView(this)
    }

    private fun initAdapter() {
        emptyView = EmptyViewConfig().apply {
            setContext(context)
            setEmptyText("暂时还没有商品哦~")
            // The config starts in page state 1, which is the same state the retry path resets to
            // before it reloads.
            setPageState(1)
            setStateListener(object : EmptyViewConfig.PageStateListener {
                override fun onStateChanged(type: Int) {
                    // States 4 and 3 restart from the first page: sortType goes back into
                    // TabState, the page state returns to 1, items 0 to 15 are requested with the
                    // stored callback, and recommendations are reloaded.
                    if (type == 4 || type == 3) {
                        val sortManager = TabState.getInstance()
                        sortManager.setHomeCount(sortType)

                        this@AccountPurchaseListFragment.emptyView!!.setPageState(1)
                        this@AccountPurchaseListFragment.presenter!!.loadExchangeList(
                            0,
                            15,
                            loadCompleteCallback
                        )
                        this@AccountPurchaseListFragment.presenter!!.loadRecommend()
                    }
                }
            })
        }

        // binding is non-null here because initData runs from onViewCreated, after onCreateView
        // has set it.
        binding?.recyclerViewAccountPurchase!!.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding?.recyclerViewAccountPurchase!!.addItemDecoration(ItemSpacingDecoration())
        adapter = ExchangeTabAdapter().apply {
            setEmptyViewConfig(emptyView)
            setOnLoadDataListener(object : com.chad.library.adapter.base.LoadDataListener<ItemData> {
                override fun onLoadData(start: Int, count: Int, callback: DataCallback<ItemData>) {
                    val sortManager = TabState.getInstance()
                    sortManager.setHomeCount(sortType)

                    // Keeps this callback for the empty-view retry in the state listener above.
                    loadCompleteCallback = callback
                    presenter!!.loadExchangeList(start, count, callback)

                    // Recommendations are tied to the first page only: start 0 triggers
                    // loadRecommend, while a later page such as start 15 does not.
                    if (start == 0) {
                        presenter!!.loadRecommend()
                    }
                }
            })
        }
    }

    /**
     * Adds vertical spacing around the list items and paints that spacing transparent.
     */
    class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        /**
         * Rect's set(left, top, right, bottom) is used through Kotlin's indexed-assignment form,
         * so outRect[0, t, 0] = b sets a top offset t and a bottom offset b with no side offsets.
         */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)

            when {
                // A negative position means the view has no adapter position, for example while it
                // is being removed, so the offsets are left as they are.
                position < 0 -> {
                    return
                }
                // The first item gets 6dp above and 10dp below. With a single item this branch
                // wins over the last-item branch, so that item gets 10dp below, not 20dp.
                position == 0 -> {
                    outRect[0, ScreenUtils.dp2px(AppContext.getContext(), 6.0f), 0] =
                        ScreenUtils.dp2px(AppContext.getContext(), 10.0f)
                }
                // The last item gets 20dp below it, which leaves extra room at the end of the
                // list.
                position == parent.adapter!!.itemCount - 1 -> {
                    outRect[0, 0, 0] =
                        ScreenUtils.dp2px(AppContext.getContext(), 20.0f)
                }
                else -> {
                    outRect[0, 0, 0] =
                        ScreenUtils.dp2px(AppContext.getContext(), 10.0f)
                }
            }
        }

        /**
         * Each visible child gets a rectangle starting at its bottom margin edge. The height is
         * 6dp for child index 0 and 10dp otherwise. The index counts attached children, not
         * adapter positions, so after scrolling the top visible row gets the 6dp height.
         */
        override fun onDraw(ItemData: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(ItemData, parent, state)
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams
                val dividerLeft = child.left - params.leftMargin
                val dividerTop = child.bottom + params.bottomMargin
                val dividerRight = child.right + params.rightMargin
                val dividerBottom: Int =
                    dividerTop + ScreenUtils.dp2px(AppContext.getContext(), if (i == 0) 6.0f else 10.0f)
                val paint = Paint()
                paint.color = Color.TRANSPARENT
                ItemData.drawRect(
                    dividerLeft.toFloat(),
                    dividerTop.toFloat(),
                    dividerRight.toFloat(),
                    dividerBottom.toFloat(),
                    paint
                )
            }
        }
    }

    /**
     * The fragment itself serves as the PageView that the presenter contract asks for.
     */
    override fun getPageView(): PageView {
        return this
    }

    /**
     * These presenter view callbacks are empty, so loading, errors and recommendation results do
     * not change this screen.
     */
    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showError(errMsg: String) {
    }

    override fun showOfficialRecommend(list: MutableList<GoodsItem>) {
    }
}
