/*
 * Shows a horizontal RecyclerView tab strip kept in step with a ViewPager whose fragments come
 * from the same item list. setData builds the pager adapter, gives each item a click listener
 * bound to its index, starts icon loads, installs SimpleIndicatorAdapter and resets to page 0.
 * Selection comes either from a tap or from the pager's onPageSelected. Both paths store the index
 * in selectedPosition, which updateSelection and setCurrentPage check first so that an unchanged
 * index does no work. -1 there means nothing is selected.
 */
package com.ll.llgame.module.common.view.widget

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.ll.llgame.module.common.adapter.SimpleIndicatorAdapter
import com.ll.llgame.module.common.adapter.SimpleIndicatorFragmentAdapter
import com.quanquanyouxi.apk.R
import app.base.util.ScreenUtils
import app.data.model.ClickablePageItem
import app.data.model.PageDrawableItem
import java.util.concurrent.atomic.AtomicInteger

class SimpleIndicator : RecyclerView, ViewPager.OnPageChangeListener {
    /**
     * Gap in dp placed before every item except the first.
     */
    var childSpacing: Float = 21f
    private var viewPager: ViewPager? = null
    private val selectedPosition = AtomicInteger(-1)

    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        initLayout()
    }

    private fun updateSelection(i: Int) {
        if (selectedPosition.get() == i) {
            return
        }

        if (adapter == null) {
            return
        }

        // The cast assumes the adapter that setData installs; any other adapter type throws
        // ClassCastException.
        val indicatorAdapter: SimpleIndicatorAdapter = adapter as SimpleIndicatorAdapter
        var index = 0
        indicatorAdapter.indicators.forEach {
            // 2 marks the selected indicator, 1 all others
            it.viewType = if (index == i) {
                2
            } else {
                1
            }

            index++
        }

        // An out-of-range index such as -1 still marks every item 1, but skips the scroll.
        if (i in 0 until indicatorAdapter.itemCount) {
            scrollToPosition(i)
        }

        // The whole list is refreshed because two items change type at once.
        indicatorAdapter.notifyDataSetChanged()
    }

    private fun initLayout() {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        addSpacingDecoration()
    }

    private fun bindViewPager(list: ArrayList<Fragment>, viewPager: ViewPager, fm: FragmentManager?) {
        // Without a FragmentManager nothing is bound and viewPager keeps its previous value, so
        // setCurrentPage may then do nothing.
        if (null == fm) {
            return
        }
        this.viewPager = viewPager
        viewPager.adapter = SimpleIndicatorFragmentAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, list)
        // Removing first keeps a repeated bind from registering this listener twice.
        this.viewPager?.removeOnPageChangeListener(this)
        this.viewPager?.addOnPageChangeListener(this)
    }

    private fun addSpacingDecoration() {

        addItemDecoration(object : ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
                if (adapter == null) {
                    return
                }

                // Position 0 is matched before the last index, so a single item gets only the 15dp
                // left inset; three items get 15, 21 and 21 dp on the left, plus 15dp on the right
                // of the last.
                when (val i = parent.getChildAdapterPosition(view)) {
                    0 -> {
                        outRect.left = ScreenUtils.dp2px(context, 15f)
                    }

                    adapter!!.itemCount - 1 -> {
                        outRect.left = ScreenUtils.dp2px(context, childSpacing)
                        outRect.right = ScreenUtils.dp2px(context, 15f)
                    }

                    else -> {
                        outRect.left = ScreenUtils.dp2px(context, childSpacing)
                    }
                }
            }
        })
    }

    // Loads the tab icon off the main thread and sizes the item to it
    private fun loadIcon(item: ClickablePageItem) {
        if (item !is PageDrawableItem || TextUtils.isEmpty(item.title)) {
            return
        }

        Thread(object : java.lang.Runnable {
            override fun run() {
                // The blocking future.get needs a background thread, and results go back to the UI
                // thread through post before the item or adapter is touched.
                val future = Glide.with(context).asDrawable().load(item.title).submit()

                try {
                    val d = future.get()
                    post {
                        scaleWidth(item, d.intrinsicWidth, d.intrinsicHeight)
                        scaleHeight(item, d.intrinsicWidth, d.intrinsicHeight)

                        item.icon = d
                        adapter?.notifyDataSetChanged()
                    }
                } catch (e: Exception) {
                    // Any load failure falls back to the bundled default drawable, sized the same
                    // way.
                    context.resources.getDrawable(R.drawable.ic_main_discover_default_tab).apply {
                        post {
                            scaleWidth(item, intrinsicWidth, intrinsicHeight)
                            scaleHeight(item, intrinsicWidth, intrinsicHeight)

                            item.icon = this
                            adapter?.notifyDataSetChanged()
                        }
                    }

                    e.printStackTrace()
                }
            }
        }).start()
    }

    private fun scaleWidth(s: PageDrawableItem, intrinsicWidth: Int, intrinsicHeight: Int) {
        // Zero dimensions are skipped and leave the item's previous values.
        if (intrinsicHeight == 0 || intrinsicWidth == 0) {
            return
        }

        s.height = ScreenUtils.dp2px(context, 15f)
        // Keeps the drawable's aspect ratio at a 15dp height: a 45px height and a 60x30 drawable
        // give 45 / 30 * 60 = 90px.
        s.width = (s.height / intrinsicHeight.toFloat() * intrinsicWidth).toInt()
    }

    private fun scaleHeight(s: PageDrawableItem, intrinsicWidth: Int, intrinsicHeight: Int) {
        if (intrinsicHeight == 0 || intrinsicWidth == 0) {
            return
        }

        s.padding = ScreenUtils.dp2px(context, 20f)
        // Same ratio on a 20dp base: a 60px padding and a 60x30 drawable give a spanCount of 120.
        s.spanCount = (s.padding / intrinsicHeight.toFloat() * intrinsicWidth).toInt()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        invalidate()
        // Runs before the index is stored, because it returns early when the stored index already
        // equals the new one.
        updateSelection(position)
        selectedPosition.getAndSet(position)
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    fun setData(indicatorDataList: List<ClickablePageItem>, viewPager: ViewPager, fm: FragmentManager?) {
        var i = 0
        val list = arrayListOf<Fragment>()
        indicatorDataList.forEach { r: ClickablePageItem ->
            list.add(r.page)

            val index = i
            // The index is copied per item so each listener keeps its own position rather than the
            // shared counter's final value.
            r.clickListener = OnClickListener { setCurrentPage(index);updateSelection(index);selectedPosition.getAndSet(index) }
            i++
        }

        bindViewPager(list, viewPager, fm)
        // Icon loads start before the adapter is set, and their posted callbacks refresh whatever
        // adapter is present by then.
        indicatorDataList.forEach { r: ClickablePageItem ->
            if (r.layoutId == 1001) {
                loadIcon(r)
            }
        }

        adapter = SimpleIndicatorAdapter(indicatorDataList)
        reset()
    }

    private fun reset() {
        // Clearing to -1 first keeps setCurrentPage(0) and updateSelection(0) from returning early
        // when page 0 was already stored.
        selectedPosition.getAndSet(-1)
        setCurrentPage(0)
        updateSelection(0)
    }

    private fun setCurrentPage(i: Int) {
        // A changed index moves the pager, which reports the change to onPageSelected through the
        // listener added in bindViewPager.
        if (i == selectedPosition.get()) {
            return
        }

        viewPager?.currentItem = i
    }
}
