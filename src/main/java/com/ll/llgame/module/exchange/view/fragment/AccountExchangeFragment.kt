/*
 * Shows a paged list of exchange goods under a collapsing header that holds a banner, an
 * official-recommend strip and a sort and search title bar. The fragment is the view for an
 * ExchangePresenter. The adapter asks for pages through its load listener, the fragment passes
 * them on to the presenter along with the adapter's callback, and the presenter answers through
 * the ListView methods such as showOfficialRecommend. Sort and search choices are written into the
 * shared TabState singleton instead of being held here, and EventBus events then start a reload
 * that reads the sort type back from TabState. The binding is set in onCreateView, and the later
 * !! accesses rely on being called after that.
 */
package com.ll.llgame.module.exchange.view.fragment

import android.app.Dialog
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.ll.llgame.databinding.FragmentAccountExchangeBinding
import com.ll.llgame.module.common.view.fragment.BasePageFragment
import com.ll.llgame.module.main.view.adapter.ExchangeTabAdapter
import com.quanquanyouxi.apk.R

import app.model.GoodsItem
import app.model.net.PageView
import app.base.util.AppContext
import app.base.util.ScreenUtils
import com.chad.library.adapter.base.DataCallback
import com.chad.library.adapter.base.LoadDataListener
import com.chad.library.adapter.base.entity.ItemData
import com.chad.library.adapter.base.state.EmptyViewConfig
import app.eventbus.Analytics
import app.init.InitManager
import app.client.core.module.data.model.RefreshExchangeListEvent
import com.client.app.ui.bus.event.HomeCountChangedEvent
import com.client.app.ui.home.contract.ExchangeContract
import com.client.app.ui.home.contract.ListView
import app.home.item.BannerData
import app.tabs.TabState
import app.discover.ExchangePresenter
import shared.app.main.module.exchange.widget.popup.SortPopupWindow
import app.view.dialog.DialogHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 账号交易页
 */
class AccountExchangeFragment : BasePageFragment(), ListView {
    private var binding: FragmentAccountExchangeBinding? = null
    private var presenter: ExchangeContract? = null
    private var adapter: ExchangeTabAdapter? = null
    /**
     * The last callback the adapter passed to onLoadData, kept so the empty-view retry can feed a
     * fresh first page into the same adapter callback; it stays null until the adapter has
     * requested a page at least once.
     */
    private var dataLoader: DataCallback<*>? = null

    private var sortPopup: SortPopupWindow? = null

    private var emptyView: EmptyViewConfig? = null

    private var loadingDialog: Dialog? = null

    override fun getPageView(): PageView {
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAccountExchangeBinding.inflate(inflater, container, false)
        // Registration here pairs with the unregister in onDestroyView, so the @Subscribe handlers
        // below run only while this fragment's views exist.
        EventBus.getDefault().register(this)
        return binding!!.root
    }

    override fun onPageLazyStart() {
        super.onPageLazyStart()
        binding?.apply {
            // The adapter built in initList is attached only here, so the RecyclerView has no
            // adapter until the base class reports the lazy start.
            fragmentExchangeRecyclerView.adapter = adapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.detach()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshExchangeListEvent(event: RefreshExchangeListEvent?) {
        if (event == null) {
            return
        }

        // A null adapter means initList has not run, so only the sort label is updated; otherwise
        // the loading dialog is shown, the adapter reloads, and the list jumps to the top without
        // animation.
        if (adapter != null) {
            showLoading()
            adapter!!.reload()
            scrollToTop(false)
        }
        // Reads the sort type back from TabState, so the title shows whatever SortTypeListener
        // stored there.
        binding!!.fragmentExchangeSortTitle.setSortType(TabState.getInstance().getHomeCount())
    }

    /** A search keyword or sort type stored in TabState reloads the list like a refresh. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeCountChangedEvent(event: HomeCountChangedEvent?) {
        // A fresh event is built so that the null guard in the refresh handler passes; nothing
        // from the incoming event is used.
        onRefreshExchangeListEvent(RefreshExchangeListEvent())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // Clears the shared TabState before anything reads it, so the sort type that initList
        // reads starts from TabState's reset values for each new view.
        TabState.getInstance().resetAll()
        initPresenter()
        initList()
        initSortTitle()
    }

    private fun initPresenter() {
        presenter = ExchangePresenter()
        presenter!!.attachView(this)
    }

    private fun initList() {
        emptyView = EmptyViewConfig().apply {
            setContext(this@AccountExchangeFragment.context)
            setEmptyText("暂时还没有商品哦~")
            // State 1 is also restored before each retry below, and only states 3 and 4 trigger
            // that retry.
            setPageState(1)
            setStateListener(object : EmptyViewConfig.PageStateListener {
                override fun onStateChanged(state: Int) {
                    // retry from the first page
                    if (state == 4 || state == 3) {
                        this@AccountExchangeFragment.emptyView!!.setPageState(1)
                        // A retry reuses the adapter callback saved in onLoadData with page 0 and
                        // size 15, and reloads the recommend strip as a first page would.
                        presenter!!.loadExchangeList(0, 15, dataLoader)
                        presenter!!.loadRecommend()
                    }
                }
            })
        }
        binding!!.fragmentExchangeRecyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding!!.fragmentExchangeRecyclerView.addItemDecoration(SpaceItemDecoration())
        adapter = ExchangeTabAdapter().apply {
            setEmptyViewConfig(emptyView)
            setOnLoadDataListener(object : LoadDataListener<ItemData?> {
                override fun onLoadData(page: Int, pageSize: Int, dataLoader: DataCallback<ItemData?>) {
                    this@AccountExchangeFragment.dataLoader = dataLoader
                    presenter!!.loadExchangeList(page, pageSize, dataLoader)
                    // Only the first page reloads the recommend strip; a request for page 2, for
                    // example, adds list items and leaves the strip as it is.
                    if (page == 0) {
                        presenter!!.loadRecommend()
                    }
                }
            })
        }
        binding!!.fragmentExchangeSortTitle
                .setBackgroundColor(resources.getColor(R.color.common_gray_bg))
        binding!!.fragmentExchangeSortTitle.setSortType(TabState.getInstance().getHomeCount())
        updateBanner()
        initSortPopup()
        // Changes the title bar's look depending on whether the app bar is fully collapsed.
        // verticalOffset runs from 0 when expanded to -totalScrollRange when collapsed, so with a
        // scroll range of 300 only an offset of -300 gives the white background and size 14. Every
        // other offset, and a null layout, gives the gray background and size 19.
        binding!!.fragmentExchangeAppBarLayout
                .addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
                    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                        val offset = Math.abs(verticalOffset)
                        if (appBarLayout == null || offset != appBarLayout.totalScrollRange) {
                            binding!!.fragmentExchangeSortTitle.setBackgroundColor(resources.getColor(R.color.common_gray_bg))
                            binding!!.fragmentExchangeSortTitle.setSortTitleTypeSize(19)
                        } else {
                            binding!!.fragmentExchangeSortTitle.setBackgroundColor(Color.WHITE)
                            binding!!.fragmentExchangeSortTitle.setSortTitleTypeSize(14)
                        }
                    }
                })
    }

    private fun updateBanner() {
        // Hides the banner when InitManager has no banner list or an empty one; otherwise it wraps
        // the list with 15dp padding on each side.
        if (InitManager.getBannerList() == null || InitManager.getBannerList().isEmpty()) {
            binding!!.fragmentExchangeBanner.visibility = View.GONE
            return
        }
        val bannerData = BannerData()
        bannerData.bannerList = InitManager.getBannerList()
        bannerData.paddingStart = ScreenUtils.dp2px(context, 15f)
        bannerData.paddingEnd = ScreenUtils.dp2px(context, 15f)
        binding!!.fragmentExchangeBanner.setData(bannerData)
        binding!!.fragmentExchangeBanner.visibility = View.VISIBLE
    }

    private fun initSortTitle() {
        val sortTitle = binding!!.fragmentExchangeSortTitle
        sortTitle.setSortTypeListener(View.OnClickListener { v -> showSortPopup(v) })
        // SearchClickListener casts the clicked view to EditText, so the sort title must pass its
        // search field as the click source.
        sortTitle.setSortSearchListener(SearchClickListener)
    }

    private fun initSortPopup() {
        sortPopup = SortPopupWindow()
        sortPopup!!.setTitle("账号交易页");
        sortPopup!!.setOnSortTypeSelectedListener(SortTypeListener)
    }

    private fun showSortPopup(view: View) {
        // Places the drop-down with its x offset at the anchor's centre minus 15.5dp, overlapping
        // the anchor upward by 9dp. For example, a 200px-wide anchor at a density where 15.5dp is
        // 31px and 9dp is 18px gives x = 100 - 31 = 69 and y = -18.
        sortPopup!!.showAsDropDown(
                view,
                view.width / 2 - ScreenUtils.dp2px(context, 15.5f),
                -ScreenUtils.dp2px(context, 9f))
    }

    /**
     * Scrolling the RecyclerView alone does not expand a collapsed header, so the
     * AppBarLayout.Behavior offset is reset to 0. The layout params must be CoordinatorLayout
     * params, or the cast throws.
     */
    private fun scrollToTop(smooth: Boolean) {
        val appBarLayout = binding!!.fragmentExchangeAppBarLayout
        val params = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior
        if (behavior is AppBarLayout.Behavior) {
            if (behavior.topAndBottomOffset != 0) {
                behavior.topAndBottomOffset = 0
            }
        }
        if (smooth) {
            binding!!.fragmentExchangeRecyclerView.smoothScrollToPosition(0)
            // The smooth path also requests a layout, so the reset app bar offset is applied while
            // the list animates.
            appBarLayout.requestLayout()
        } else {
            binding!!.fragmentExchangeRecyclerView.scrollToPosition(0)
        }
    }

    override fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = DialogHelper.createLoadingDialog(activity)
        } else {
            loadingDialog!!.show()
        }
    }

    override fun hideLoading() {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
    }

    override fun showOfficialRecommend(list: List<GoodsItem>) {
        binding!!.fragmentExchangeOfficialRecommend.visibility = View.VISIBLE
        // Called by the presenter with the recommended goods; the strip stays visible until
        // hideOfficialRecommend runs.
        binding!!.fragmentExchangeOfficialRecommend.setData(list)
    }

    override fun hideOfficialRecommend() {
        binding!!.fragmentExchangeOfficialRecommend.visibility = View.GONE
    }

    override fun setSearchKey(search: String) {
        binding!!.fragmentExchangeSortTitle.setSearchKey(search)
    }

    override fun onPageRefresh() {
        // A page refresh from the base class scrolls with animation, while the event-driven reload
        // jumps to the top.
        scrollToTop(true)
    }

    /**
     * This singleton holds no reference to the fragment. The chosen sort type is stored only in
     * TabState.
     */
    private object SortTypeListener : SortPopupWindow.OnSortTypeSelectedListener{

        override fun onSortTypeSelected(popWindow: SortPopupWindow?, sortType: Int) {
            TabState.getInstance().setHomeCount(sortType)
        }
    }

    private object SearchClickListener : View.OnClickListener{

        override fun onClick(v: View) {
            // Trims every character at or below a space from both ends, stores the result as the
            // keyword in TabState, asks TabState to notify, and reports an analytics event under
            // id 2907 with the keyword as name.
            val textView = v as EditText
            val text =
                textView.text.toString().trim { it <= ' ' }
            TabState.getInstance().setActivityName(text)
            TabState.getInstance().notifyHomeChanged()
            val event = Analytics.getInstance().newEvent()
            event.put("name", text)
            event.report(2907)
        }
    }

    /**
     * Leaves a 10dp gap below each item and 6dp above the first one, and paints each gap in
     * transparent.
     */
    private class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        override fun onDraw(
            c: Canvas,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.onDraw(c, parent, state)
            // The index i counts visible children, not adapter positions, so the first visible
            // child gets the 6dp height even after scrolling.
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams
                val left = child.left - params.leftMargin
                val top = child.bottom + params.bottomMargin
                val right = child.right + params.rightMargin
                val bottom = top + ScreenUtils.dp2px(
                    AppContext.getContext(),
                    if (i == 0) 6F else 10F
                )
                val paint = Paint()
                paint.color = Color.TRANSPARENT
                c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
            }
        }

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            // A view with no adapter position, for example one being removed, gets no offset,
            // because NO_POSITION is -1.
            if (position < 0) {
                return
            }
            // Position 0 gets 6dp above and 10dp below; every other item gets only 10dp below, so
            // neighbouring items end up 10dp apart.
            if (position == 0) {
                outRect.set(
                    0,
                    ScreenUtils.dp2px(AppContext.getContext(), 6f),
                    0,
                    ScreenUtils.dp2px(AppContext.getContext(), 10f)
                )
            } else {
                outRect.set(
                    0,
                    0,
                    0,
                    ScreenUtils.dp2px(AppContext.getContext(), 10f)
                )
            }
        }
    }
}
