/*
 * Horizontal ViewPager2 banner of kouLing red packet items that advances one page every
 * scrollInterval ms through a Handler-posted Runnable. bindSession creates the adapter, handler,
 * runnable and page callback, so it must run before items or scrolling work. setData, prependItem,
 * removeItem and refreshItems edit the adapter's list, pausing and restarting the timer around
 * each change. sendRedPacket opens a packet through the presenter; onGainRecordsLoaded then shows
 * the result, stores a team message locally and removes the matching banner item.
 */
package com.veltevio.chat_lib.game_sdk.module.red_package.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.base.util.ScreenUtils
import app.chat.core.message.RedPackageMessage
import app.chat.attachment.CustomTextAttachment
import app.chat.attachment.RedPacketBaseAttachment
import app.chat.action.ChatActionListener
import app.chat.action.MessageActionListener
import app.chat.item.ContentHolder
import chat.redpacket.presenter.RedPackageGainPresenter
import chat.sdk.ChatSdkManager
import app.chat.session.ChatSessionListener
import app.chat.core.ui.main.banner.item.BannerItem
import app.chat.core.ui.main.banner.item.BannerMessageItem
import app.chat.core.ui.overlay.OverlayManager
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.game_sdk.module.main.adapter.KouLingViewPagerAdapter
import com.veltevio.chat_lib.module.red_package.view.widget.KouLingRedPackageResultPopUp
import com.lxj.xpopup.core.BasePopupView
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

@SuppressLint("ClickableViewAccessibility")
class KouLingScrollBannerView constructor(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet), View.OnTouchListener, MessageActionListener {
    /**
     * Created by initView with a 15dp start margin; bindSession makes a new one only when this
     * view has no children.
     */
    private lateinit var pagerBanner: ViewPager2
    private var isTouching: Boolean = false
    /**
     * Created in bindSession on the constructing thread's looper; after release it is null, so
     * every timer call becomes a no-op until bindSession runs again.
     */
    private var handler: Handler? = null
    private var autoScrollRunnable: Runnable? = null
    private var presenter: ChatActionListener? = null
    private var proxy: ChatSessionListener? = null

    // 滚动间隔
    private val scrollInterval = 5000L
    /**
     * Team session id used for the locally saved result message and for clearing unread counts.
     */
    private var sessionId = ""

    init {
        initView()
    }

    override fun onGainRecordsLoaded(redPackage: RedPacketBaseAttachment) {
        // Only CustomTextAttachment is handled; any other attachment type is ignored.
        if (redPackage is CustomTextAttachment) {
            // A null redPacketInfo or a money value of 0 or less both give the "all claimed" text;
            // only a positive amount counts as received.
            redPackage.redPacketInfo?.run {
                if (redPackageMoney > 0) {
                    redPackage.setResultText("你已领取了一个口令红包")
                } else {
                    redPackage.setResultText("口令红包已被领完")
                }
            } ?: redPackage.setResultText("口令红包已被领完")

            showResultDialog(redPackage);

            NIMClient.getService(MsgService::class.java)
                .saveMessageToLocal(
                    MessageBuilder.createCustomMessage(
                        sessionId,
                        SessionTypeEnum.Team,
                        redPackage
                    ).apply {
                        status = MsgStatusEnum.success
                        subtype = 2000
                    }, true
                )
            NIMClient.getService(MsgService::class.java)
                .clearUnreadCount(sessionId, SessionTypeEnum.Team)

            // status holds the stored banner position set in sendRedPacket, so a kouLing at
            // position 3 leads to removeItem(3, 1000) in the game SDK or removeItem(3, 1002)
            // otherwise.
            if (ChatSdkManager.getInstance().isGameSdk()) {
                removeItem(redPackage.status, 1000)
            } else {
                removeItem(redPackage.status, 1002)
            }
        }
    }

    override fun onOpenFailed(redPackage: RedPacketBaseAttachment) {
    }

    fun prependItem(data: BannerMessageItem) {
        setVisibility(VISIBLE)
        //  先暂停滚动
        if (autoScrollRunnable != null) {
            // Passing null removes every pending post on this handler, including the queued
            // advance.
            handler?.removeCallbacksAndMessages(null)
        }
        pagerBanner.getAdapter()?.let {
            val adapter = it as KouLingViewPagerAdapter
            // The new item becomes index 0 and the whole list is redrawn; scrolling resumes only
            // with two or more items.
            adapter.items.add(0, data)
            it.notifyDataSetChanged()
            //  重新开始轮播
            if (adapter.items.size > 1) {
                startAutoScroll()
            }
        }
    }

    /**
     * Returns the stored position of the first message item with the given kouLing, not its list
     * index. Returns -1 when nothing matches or there is no adapter.
     */
    fun findPosition(kouLing: String): Int {
        pagerBanner.getAdapter()?.let {
            val adapter = it as KouLingViewPagerAdapter
            // Items are checked in list order, so the first match wins; items that are not
            // BannerMessageItem are skipped.
            for (bannerItem in adapter.items) {
                if (bannerItem is BannerMessageItem) {
                    val item = bannerItem
                    if (item.getKouLing() == kouLing) {
                        return item.getPosition()
                    }
                }
            }
        }
        return -1
    }

    fun refreshItems() {
        //  先暂停滚动
        if (autoScrollRunnable != null) {
            handler?.removeCallbacksAndMessages(null)
        }
        pagerBanner.getAdapter()?.let {
            val adapter = it as KouLingViewPagerAdapter
            for (item in adapter.items) {
                // Clears the expired flag on RedPackageMessage items only; scrolling restarts
                // whatever the item count.
                if (item is RedPackageMessage) {
                    item.setExpired(false)
                }
            }
            it.notifyDataSetChanged()
            //  重新开始轮播
            startAutoScroll()
        } ?: run { visibility = GONE }
    }

    fun bindSession(sessionId: String, proxy: ChatSessionListener) {
        this.sessionId = sessionId
        this.proxy = proxy

        if (childCount == 0) {
            val viewPager2 = ViewPager2(context)
            this.pagerBanner = viewPager2
            addView(viewPager2)
        }
        pagerBanner.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        //  ViewPager2 配置展示下一个item
        val itemAsBanner = arrayListOf<BannerItem>()
        // Each bind installs a new empty adapter, so any items added before are dropped.
        val adapter = KouLingViewPagerAdapter(itemAsBanner)
        pagerBanner.setAdapter(adapter)

        pagerBanner.offscreenPageLimit = 2

        // The pager's first child is its internal RecyclerView; 15dp end padding with
        // clipToPadding false lets part of the next page show.
        if (pagerBanner.childCount > 0) {
            val childAt = pagerBanner.getChildAt(0)

            if (childAt != null && childAt is RecyclerView) {
                val recyclerView = childAt
                //  设置 padding
                recyclerView.setPadding(
                    0, 0, ScreenUtils.dp2px(context, 15f),
                    0
                )
                recyclerView.setClipToPadding(false)
            }
        }

        pagerBanner.setPageTransformer(
            MarginPageTransformer(
                ScreenUtils.dp2px(
                    context,
                    6f
                )
            )
        )


        // Each page selection, including a manual swipe, cancels pending posts and schedules the
        // next advance scrollInterval later; this is what keeps the loop going.
        pagerBanner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (autoScrollRunnable != null) {
                    handler?.removeCallbacksAndMessages(null)
                    handler?.postDelayed(autoScrollRunnable!!, scrollInterval)
                }
            }
        })

        // Handler and runnable are reused across repeated binds; only the adapter and callbacks
        // are set up again.
        if (handler == null) {
            handler = Handler()
        }

        if (autoScrollRunnable == null) {
            autoScrollRunnable = Runnable {
                // Returning here changes no page, so onPageSelected does not fire and nothing is
                // rescheduled; scrolling resumes only when startAutoScroll or a page change posts
                // again.
                if (isTouching) {
                    return@Runnable
                }
                val currentItem = pagerBanner.currentItem
                // ViewPager2 clamps the index to its last page, so on the last page no new page is
                // selected and the loop stops there.
                pagerBanner.setCurrentItem(currentItem + 1, true)
            }
        }
    }

    fun initView() {
        setBackgroundColor(getResources().getColor(R.color.bg_chat_session))

        pagerBanner = ViewPager2(context)

        val params = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        params.marginStart = ScreenUtils.dp2px(context, 15f)
        addView(pagerBanner, params)
        // Without this, neighbouring pages drawn past the pager's bounds would be clipped.
        pagerBanner.setClipChildren(false)
    }

    /**
     * Unlike pauseScroll, this drops the runnable and handler, so startScroll has no effect
     * afterwards.
     */
    fun release() {
        //  移除定时器
        if (autoScrollRunnable != null) {
            handler?.removeCallbacksAndMessages(null)
            autoScrollRunnable = null
        }
        handler = null
    }

    /**
     * Keeps the runnable, so startScroll or startAutoScroll can resume later.
     */
    fun pauseScroll() {
        //  移除定时器
        if (autoScrollRunnable != null) {
            handler?.removeCallbacksAndMessages(null)
        }
    }

    /**
     * DOWN or MOVE sets the flag and UP or CANCEL clears it; returning false leaves the event to
     * normal handling.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        val actionMasked = event?.actionMasked
        if ((actionMasked != null && actionMasked == MotionEvent.ACTION_DOWN) || (actionMasked != null && actionMasked == MotionEvent.ACTION_MOVE)) {
            isTouching = true
        } else if (actionMasked != null && actionMasked == MotionEvent.ACTION_CANCEL || (actionMasked != null && actionMasked == MotionEvent.ACTION_UP)) {
            isTouching = false
        }
        return false
    }

    fun startScroll() {
        startAutoScroll()
    }

    fun sendRedPacket(
        money: Long,
        redPacketId: Long,
        groupName: String,
        kouLing: String
    ) {
        // Only a kouLing already in the banner goes on. Its position becomes the attachment
        // status, which onGainRecordsLoaded later passes to removeItem.
        val position = findPosition(kouLing)
        if (position == -1) return

        // The presenter is created on the first send and then reused.
        if (presenter == null) {
            presenter = RedPackageGainPresenter().apply { attachView(this@KouLingScrollBannerView) }
        }

        presenter?.openRedPacket(CustomTextAttachment().apply {
            setStatus(position)
            setRedPacketId(redPacketId)
            setMoney(money)
            setTip(groupName)
            setKouLing(kouLing)
        })
    }

    /**
     * Matches on item type and stored position, not list index, and removes at most one item. With
     * 2 or more items left, scrolling restarts; with 1 left, the view stays visible without
     * scrolling; with 0 left, the view is hidden.
     */
    fun removeItem(position: Int, type: Int) {
        //  先暂停滚动
        if (autoScrollRunnable != null) {
            handler?.removeCallbacksAndMessages(null)
        }

        pagerBanner.getAdapter()?.let {
            val adapter = it as KouLingViewPagerAdapter
            adapter.items.firstOrNull {
                it.getType() == type && it.getPosition() == position
            }?.let {
                adapter.items.remove(it)
            }
            it.notifyDataSetChanged()

            //  重新开始轮播
            if (adapter.items.size > 1) {
                startAutoScroll()
            } else if (adapter.items.size == 1) {
                setVisibility(VISIBLE)
            } else {
                visibility = GONE
            }

        } ?: let {
            visibility = GONE
        }
    }

    fun removeRedPacket(position: Int, type: Int) {
        removeItem(position, type)
    }

    /**
     * Appends to the current items rather than replacing them. Scrolling starts only when the
     * incoming list has more than one entry, so adding one item to one existing item gives two
     * items and no scrolling.
     */
    fun setData(list: ArrayList<out BannerItem>) {
        if (list.isEmpty()) {
            setVisibility(GONE)
            return
        }
        autoScrollRunnable?.let {
            pagerBanner.removeCallbacks(it)
        }
        setVisibility(VISIBLE)
        pagerBanner.getAdapter()?.let {
            val adapter = it as KouLingViewPagerAdapter
            adapter.items.addAll(list)
            it.notifyDataSetChanged()
        }
        if (list.size > 1) {
            startAutoScroll()
        }
    }

    /**
     * Replies typed in the result view are sent as text through the bound ChatSessionListener.
     */
    fun showResultDialog(attachment: CustomTextAttachment) {
        val data = ContentHolder<CustomTextAttachment>().apply {
            setContent(attachment)
            setCallback(object : ContentHolder.ContentCallback {
                override fun onReply(view: TextView) {
                    proxy?.sendText(view.text.toString())
                }

                override fun onOpenSuccess() {

                }
            })
        }

        // The game SDK shows the result as an OverlayManager view; otherwise it shows an XPopup
        // that scales in from the centre, ignores outside taps and is destroyed when dismissed.
        if (ChatSdkManager.getInstance().isGameSdk()) {
            KouLingRedPackageResultView(context, data)
                .also {
                    OverlayManager.instance.addView(it)
                    it.show()
                }
        } else {
            val builder = com.lxj.xpopup.XPopup.Builder(context)
            builder.popupAnimation(com.lxj.xpopup.enums.PopupAnimation.ScaleAlphaFromCenter)
            builder.dismissOnTouchOutside(false)
            builder.isDestroyOnDismiss(true)
            val popupView: BasePopupView = KouLingRedPackageResultPopUp(context, data)
            builder.asCustom(popupView)
            popupView.show()
        }
    }

    /** 开始轮播图滚动 */
    fun startAutoScroll() {
        // Queues one advance without clearing earlier posts; it does nothing before bindSession
        // creates the runnable or after release.
        autoScrollRunnable?.let {
            handler?.postDelayed(it, scrollInterval)
        }
    }
}
