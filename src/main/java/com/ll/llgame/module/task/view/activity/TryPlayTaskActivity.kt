/*
 * Try-play task list screen whose list loading is driven through a presenter attached in
 * `onCreate` and disposed in `onDestroy`. The EventBus registration is paired with those same
 * callbacks. The adapter's load listener asks the presenter for the list. If the launching intent
 * requests an automatic claim for a positive task id, the listener first sends a task-operation
 * request and loads the list after whichever outcome comes back. The presenter then calls
 * `showEmpty` or `setProgress` to fill the price header and reset the list's margins. Posted
 * `ShowLoadingViewEvent`s toggle the loading overlay on the main thread.
 */
package com.ll.llgame.module.task.view.activity

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ll.llgame.databinding.ActivityTryPlayTaskBinding
import com.ll.llgame.module.main.view.widget.popup.WebViewBottomPopupView
import com.ll.llgame.module.task.adapter.TryPlayTaskAdapter
import com.ll.llgame.view.activity.BaseActivity
import com.lxj.xpopup.core.BasePopupView
import com.quanquanyouxi.apk.R

import app.base.util.ScreenUtils
import com.chad.library.adapter.base.DataCallback
import com.chad.library.adapter.base.LoadDataListener
import com.chad.library.adapter.base.entity.ItemData
import com.chad.library.adapter.base.state.EmptyViewConfig
import app.config.UrlConfig
import app.font.FontManager
import app.tryplay.presenter.TryPlayTaskPageView
import app.tryplay.presenter.TryPlayTaskContract
import app.tryplay.presenter.impl.TryPlayTaskPresenter
import app.core.main.util.PriceFormatter
import app.client.core.module.data.model.ShowLoadingViewEvent
import com.lxj.xpopup.XPopup
import app.eventbus.Analytics
import app.init.ViewJumpManager
import app.model.TaskOperationType
import app.model.TaskOperationArgs
import app.model.net.PageView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

class TryPlayTaskActivity : BaseActivity(), TryPlayTaskPageView {

    /**
     * Set in `onCreate`; every later use force-unwraps it, so no view method may run before
     * `onCreate`.
     */
    private var binding: ActivityTryPlayTaskBinding? = null
    private var mAdapter: TryPlayTaskAdapter? = null
    private lateinit var mPresenter: TryPlayTaskContract
    /**
     * Stays 0 when the intent carries no extras; 0 never passes the auto-claim check, but it is
     * still sent with the list request.
     */
    private var taskId: Long = 0L

    /**
     * Re-read from the RecyclerView's layout params on every `showEmpty` or `setProgress` call,
     * not reused between them.
     */
    private var marginParams: ViewGroup.MarginLayoutParams? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTryPlayTaskBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        EventBus.getDefault().register(this)
        mPresenter = TryPlayTaskPresenter()
        // Attached before `initViews` because the adapter's load listener calls into the
        // presenter.
        mPresenter.attach(this)
        initViews()
        Analytics.getInstance().newEvent()
            .report(2188)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Runs after the EventBus unregister, so no further loading events arrive while the
        // presenter shuts down.
        mPresenter.dispose()
    }

    private fun initViews() {
        binding!!.tryPlayTaskTitleBar.setTitle(R.string.try_play_task_list_title)
        binding!!.tryPlayTaskTitleBar.setLeftImgOnClickListener(
            R.drawable.icon_black_back,
            View.OnClickListener {
                onBackPressed()
            })
        binding!!.tryPlayTaskTitleBar.setRightImgOnClickListener(R.drawable.ic_service_mic,
            View.OnClickListener {
                Analytics.getInstance().newEvent()
                    .report(2143)
                ViewJumpManager.openStatsPage(this, "下载试玩")
            })
        binding!!.tryPlayTaskTitleBar.setSecondRightButton(R.drawable.icon_question,
            View.OnClickListener {
                Analytics.getInstance().newEvent()
                    .report(2144)
                // The popup shows the page at the try-play rule URL; the `!!` throws if that URL
                // is null.
                val builder = XPopup.Builder(this@TryPlayTaskActivity)
                builder.dismissOnTouchOutside(true)
                builder.hasShadowBg(true)
                val popupView: BasePopupView = WebViewBottomPopupView(
                    this,
                    UrlConfig.instance.getTryPlayRuleUrl()!!
                )
                builder.asCustom(popupView)
                popupView.show()
            })

        mAdapter = TryPlayTaskAdapter(this.findViewById<NestedScrollView>(R.id.try_play_task_scroll_view))

        val emptyViewConfig = EmptyViewConfig()
        emptyViewConfig.apply {
            this.setContext(this@TryPlayTaskActivity)
            this.setEmptyText(this@TryPlayTaskActivity.getString(R.string.try_play_task_list_no_data))
            this.setEmptyIcon(R.drawable.icon_try_play_task_no_item)
            this.setTopOffset(0)
            this.setBottomOffset(0)
            this.setLeftOffset(0)
            this.setRightOffset(0)
        }

        // Empty state uses the no-data text and icon with all four offsets at 0.
        mAdapter!!.setEmptyViewConfig(emptyViewConfig)
        mAdapter!!.setOnLoadDataListener(object : LoadDataListener<ItemData> {
            override fun onLoadData(page: Int, pageSize: Int, cb: DataCallback<ItemData>) {
                if (intent != null && intent.extras != null) {
                    // Re-read on each load call; `getLong` yields 0 when the key is absent.
                    taskId = intent.extras!!.getLong("INTENT_KEY_OF_TRY_PLAY_TASK_INFO_ID")
                }
                if (intent != null && intent.extras != null) {
                    val autoGetTask =
                        intent.extras!!.getBoolean("INTENT_KEY_OF_TRY_PLAY_TASK_AUTO_GET_TASK")
                    // For example, flag true with id 42 claims and then loads; flag true with id 0
                    // skips straight to the plain list load below. Because this sits inside
                    // `onLoadData`, the claim is sent again on every load while the extras remain.
                    if (autoGetTask && taskId > 0) {
                        val taskType = TaskOperationArgs.LiuLiuXTaskTaskType_TryPlay
                        val taskOperationType =
                            TaskOperationType.LiuLiuXTaskTaskOperationType_GotTryPlayTask
                        // All four callbacks (success, both failure overloads and data loaded)
                        // load the list with the same page, size and callback, so the list appears
                        // whether or not the claim worked.
                        mPresenter.requestTaskOperation(taskId, taskOperationType, taskType, object :
                            DataCallback<ItemData> {
                            override fun onSuccess() {
                                mPresenter.requestTryPlayList(page, pageSize, taskId, cb)
                            }

                            override fun onLoadFailed(i: Int) {
                                mPresenter.requestTryPlayList(page, pageSize, taskId, cb)
                            }

                            override fun onLoadFailed(
                                code: Int,
                                failToast: String?
                            ) {
                                mPresenter.requestTryPlayList(page, pageSize, taskId, cb)
                            }

                            override fun onDataLoaded(
                                list: MutableList<ItemData>?
                            ) {
                                mPresenter.requestTryPlayList(page, pageSize, taskId, cb)
                            }
                        })
                        // Keeps the plain request below from running as a second load.
                        return
                    }
                }
                mPresenter.requestTryPlayList(page, pageSize, taskId, cb)
            }
        })
        // Load-more is off and the configured empty view is enabled.
        mAdapter!!.setLoadMoreEnable(false)
        mAdapter!!.setUseEmpty(true)

        val layoutManager = LinearLayoutManager(this)
        layoutManager.setSmoothScrollbarEnabled(true)
        layoutManager.setAutoMeasureEnabled(true)
        binding!!.tryPlayTaskRecyclerView.layoutManager = layoutManager
        binding!!.tryPlayTaskRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Every item, the last included, gets a 10dp gap below it.
                outRect.bottom = ScreenUtils.dp2px(this@TryPlayTaskActivity, 10.0F)
            }
        })
        binding!!.tryPlayTaskRecyclerView.adapter = mAdapter
        // Nested scrolling and focus are off so the enclosing `NestedScrollView` passed to the
        // adapter handles the scrolling.
        binding!!.tryPlayTaskRecyclerView.isNestedScrollingEnabled = false
        binding!!.tryPlayTaskRecyclerView.isFocusable = false
    }

    /**
     * Zero-amount header plus wider margins (35dp top, 50dp bottom); `setProgress` uses 1dp and
     * 10dp instead.
     */
    override fun showEmpty() {
        binding!!.price.setRMBSymbolSize(ScreenUtils.sp2px(resources, 20.0F).toInt())
        binding!!.price.text = "¥00.00"
        binding!!.price.typeface = FontManager.getInstance().typeface
        marginParams = binding!!.tryPlayTaskRecyclerView.layoutParams as ViewGroup.MarginLayoutParams
        marginParams!!.setMargins(
            ScreenUtils.dp2px(this, 15.0F),
            ScreenUtils.dp2px(this, 35.0F),
            ScreenUtils.dp2px(this, 15.0F),
            ScreenUtils.dp2px(this, 50.0F)
        )
        binding!!.tryPlayTaskRecyclerView.requestLayout()
    }

    override fun setProgress(totalSum: Double) {
        binding!!.price.setRMBSymbolSize(ScreenUtils.sp2px(resources, 20.0F).toInt())
        // The total is scaled by 100 before formatting to 2 places; for example, 1.5 reaches
        // `PriceFormatter.format` as 150.0.
        binding!!.price.text = "¥${
            PriceFormatter.format(
                totalSum * 100,
                2
            )
        }"
        binding!!.price.typeface = FontManager.getInstance().typeface
        marginParams = binding!!.tryPlayTaskRecyclerView.layoutParams as ViewGroup.MarginLayoutParams
        marginParams!!.setMargins(
            ScreenUtils.dp2px(this, 15.0F),
            ScreenUtils.dp2px(this, 1.0F),
            ScreenUtils.dp2px(this, 15.0F),
            ScreenUtils.dp2px(this, 10.0F)
        )
        binding!!.tryPlayTaskRecyclerView.requestLayout()
    }

    override fun getActivity(): BaseActivity {
        return this
    }

    /**
     * Hands the presenter this activity as its `PageView`.
     */
    override fun getLoader(): PageView? {
        return this
    }

    /**
     * Returns the adapter's own list, not a copy; it requires `initViews` to have created the
     * adapter.
     */
    override fun getData(): MutableList<*> {
        return mAdapter!!.data
    }

    /**
     * `MAIN` thread mode lets the loading overlay change safely even when the event is posted from
     * a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showLoadingView(tryPlayTaskLoadingEvent: ShowLoadingViewEvent) {
        if (tryPlayTaskLoadingEvent.isLoading) {
            showLoading()
        } else {
            dismissLoading()
        }
    }
}
