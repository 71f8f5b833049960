/*
 * Shows the detail page of one traded account, identified by an order number read from the launch
 * intent. Loading, buying, price offers and VIP tips are handed to AccountDetailPresenter, and
 * results come back through the AccountDetailView callbacks this activity implements.
 * onAccountInfoLoaded stores the GoodsItem that sharing and analytics later read. A purchase
 * passes a login check, a network check and an optional per-user buyer's notice overlay before the
 * presenter's requestBuyAccount; onBuyItemLoaded then opens payment. EventBus subscribers handle
 * price offers, off-shelf notices and VIP tip clicks, and the VIP tips bottom sheet is built once
 * and reused.
 */
package com.ll.llgame.module.exchange.view.activity

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.basic.common.dialog.BottomSheetHelper
import app.base.util.NetworkUtils
import app.share.controller.ShareController
import com.basic.share.params.ShareListener
import com.basic.share.params.ShareParams
import com.basic.share.params.ShareResult
import app.eventbus.Analytics
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.config.AppConstants
import com.ll.llgame.core.login.LoginManager
import app.login.ActionCallback
import app.init.CloudSwitchManager
import app.init.UserInfoManager
import app.init.ViewJumpManager
import com.ll.llgame.databinding.ActivityAccountDetailBinding
import com.ll.llgame.databinding.BuyersNoticeBinding
import com.ll.llgame.databinding.WidgetShareDialogBinding
import com.ll.llgame.model.UserInfo
import com.ll.llgame.module.common.event.AccountOffShelfEvent
import app.client.core.module.data.model.ClickVipTipsEvent
import app.data.model.CountTimeN
import app.data.model.RangeLong
import com.ll.llgame.module.exchange.adapter.AccountDetailAdapter
import app.account.contract.AccountDetailView
import com.ll.llgame.module.exchange.manager.BuyersNoticeManager
import app.account.holder.AccountItem
import app.account.detail.AccountDetailPresenter
import com.ll.llgame.module.exchange.view.widget.VipTipsTable
import com.ll.llgame.module.favorite.view.FavoriteBtn
import app.group.model.ShareParamType1
import app.widget.dialog.CommonDialog
import app.view.dialog.DialogHelper
import app.core.main.util.PriceFormatter
import com.ll.llgame.view.activity.BaseActivity
import com.ll.llgame.view.widget.download.DownloadProgressBar
import com.ll.llgame.view.widget.share.ShareChannelLayout
import app.model.BuyItem
import app.model.PlatformType
import app.model.GoodsItem
import com.quanquanyouxi.apk.R
import app.base.util.ScreenUtils
import app.util.ToastUtils
import app.base.util.log.Logger
import app.base.util.prefs.SpUtil
import com.chad.library.adapter.base.state.EmptyViewConfig
import app.widget.recycler.adapter.quick.state.PageStateManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * 账号详情页
 */
class AccountDetailActivity : BaseActivity(), AccountDetailView {

    /**
     * Assigned in onCreate before anything else runs; every later binding!! depends on that order.
     */
    private var binding: ActivityAccountDetailBinding? = null

    /**
     * Defaults to 0 when the intent has no extra. It is used to load the detail, to request the
     * purchase, and to match incoming CountTimeN events.
     */
    private var orderNumber: Long = 0L
    /**
     * Stays null until onAccountInfoLoaded. showShareDialog checks it, but buildShareParams and
     * both track methods dereference it with !!, so they must only run after loading.
     */
    private var item: GoodsItem? = null

    private var adapter: AccountDetailAdapter? = null
    private var presenter: AccountDetailPresenter? = null

    /**
     * Inflated on the first showBuyersNotice and reused. Whether its root is attached and shown
     * decides if onBackPressed swallows the back key.
     */
    private var buyersNoticeBinding: BuyersNoticeBinding? = null

    /**
     * Built lazily on the first showVipTips call and reused for every later VIP tips display.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Drives the loading and error states of the VIP tips sheet. It exists only after the first
     * showVipTips call, so its uses are null-safe.
     */
    private var vipTipsAdapter: PageStateManager? = null
    private var vipTipsContent: FrameLayout? = null

    /**
     * Both start empty and are filled only when the loaded item has softData.base, so analytics
     * sent before loading carry empty names.
     */
    private var appName: String? = ""
    private var pkgName = ""

    /**
     * Set from the jump source in initData and passed to every detail load. It also decides
     * whether error codes 1012 and 1013 show the sold-out dialog. It keeps its default of true
     * when jumpFrom is neither 1 nor 2.
     */
    private var counterOfferEnabled = true

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAccountDetailBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // Registered here and unregistered in onDestroy, so the @Subscribe handlers receive events
        // only while this activity exists.
        EventBus.getDefault().register(this)

        // Order matters: initData creates the adapter and presenter that bindListeners and
        // onDestroy dereference with !!.
        initViews()
        initData()
        bindListeners()
    }

    public override fun onDestroy() {
        super.onDestroy()

        // Detaches the view so presenter callbacks stop reaching this destroyed activity; relies
        // on initData having created the presenter.
        presenter!!.detachView()

        EventBus.getDefault().unregister(this)
    }

    /**
     * While the notice overlay is visible the back key does nothing, so only its cancel or confirm
     * button, which removes the view, closes it.
     */
    public override fun onBackPressed() {
        // 买家须知显示时拦截返回键
        if (buyersNoticeBinding != null && buyersNoticeBinding!!.root.isShown) {
            return
        }

        super.onBackPressed()
    }

    private fun initViews() {
        binding!!.accountDetailTitleBar.setTitle(R.string.account_detail_title_text)
        binding!!.accountDetailTitleBar.setLeftImgOnClickListener(R.drawable.icon_black_back) { onBackPressed() }
        // The share icon opens showShareDialog, which refuses to share until the item has loaded;
        // initData may hide this icon.
        binding!!.accountDetailTitleBar.setRightImgOnClickListener(R.drawable.icon_share) { showShareDialog() }

        binding!!.accountDetailRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // The download button is hidden when either cloud switch is set; otherwise it is shown
        // with 17 text size.
        if (CloudSwitchManager.isCloseDownload || CloudSwitchManager.isPretender) {
            binding!!.accountDetailDownloadBtn.visibility = View.GONE
        } else {
            binding!!.accountDetailDownloadBtn.visibility = View.VISIBLE
            binding!!.accountDetailDownloadBtn.setButtonTextSize(17)
        }

        // Adds 10dp of bottom space under the last adapter position only. For example, with 5
        // items only position 4 gets the offset. No offset is applied until the adapter exists.
        binding!!.accountDetailRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)

                val position = parent.getChildAdapterPosition(view)
                adapter?.apply {
                    if (position == itemCount - 1) {
                        outRect.bottom = ScreenUtils.dp2px(this@AccountDetailActivity, 10F)
                    }
                }
            }
        })
    }

    private fun initData() {
        val intent = intent

        // Missing extras fall back to order 0, jump source 1, and counter offer and share both
        // enabled.
        orderNumber = intent.getLongExtra("INTENT_KEY_ORDER_NUMBER", 0)
        val jumpFrom = intent.getIntExtra("INTENT_KEY_JUMP_FROM", 1)
        val showCounterOffer = intent.getBooleanExtra("INTENT_KEY_SHOW_COUNTER_OFFER", true)
        val showShare = intent.getBooleanExtra("INTENT_KEY_SHOW_SHARE", true)

        if (!showShare) {
            binding!!.accountDetailTitleBar.hideRightImg()
        }

        // Source 1 enables counter offers and shows the bottom action layout; source 2 disables
        // counter offers and hides it. Any other value leaves both untouched.
        when (jumpFrom) {
            1 -> {
                counterOfferEnabled = true
                setLoadingState(View.VISIBLE)
            }

            2 -> {
                counterOfferEnabled = false
                setLoadingState(View.GONE)
            }
        }

        // The presenter receives the raw showCounterOffer extra. Detail loads instead pass
        // counterOfferEnabled, which is derived from the jump source.
        presenter = AccountDetailPresenter(showCounterOffer, jumpFrom, showShare).apply {
            attachView(this@AccountDetailActivity)
        }

        adapter = AccountDetailAdapter().apply {
            val pageStateHelper = EmptyViewConfig()
            pageStateHelper.setContext(this@AccountDetailActivity)
            setEmptyViewConfig(pageStateHelper)

            // With refresh and load-more off, page and pageSize are ignored; each load request
            // fetches the whole detail for orderNumber and reports to the adapter's completion
            // callback.
            setRefreshEnable(false)
            setLoadMoreEnable(false)
            setOnLoadDataListener { page, pageSize, onLoadDataCompleteCallback ->
                presenter?.loadAccountDetail(counterOfferEnabled, orderNumber, onLoadDataCompleteCallback)
            }
        }
        binding!!.accountDetailRecyclerView.adapter = adapter
    }

    private fun bindListeners() {
        binding!!.accountDetailServiceBtn.setOnClickListener {
            ViewJumpManager.openStatsPage(this, "商品详情")
            Analytics.getInstance().newEvent().report(2910)
        }

        // Logged-in users with a network go on to checkBuyersNotice, and those without a network
        // get a toast. Logged-out users go to requestLogin, which resumes the same flow when login
        // succeeds. Event 2911 is reported on every tap, whichever branch ran.
        binding!!.accountDetailBuyBtn.setOnClickListener {
            val userInfo: UserInfo = UserInfoManager.getUserInfo()
            if (userInfo.isLogined) {
                if (NetworkUtils.isNetworkAvailable()) {
                    checkBuyersNotice()
                } else {
                    ToastUtils.show(getString(R.string.load_no_net))
                }
            } else {
                requestLogin()
            }

            val analytics = Analytics.getInstance().newEvent()
            analytics.put("appName", appName)
            analytics.report(2911)
        }

        adapter!!.setOnItemChildClickListener { adapter, view, position ->
            // 游戏描述和游戏名称点击跳转到游戏详情
            if (view.id == R.id.account_detail_information_top_desc
                    || view.id == R.id.account_detail_game_view) {
                // Returns before the row is read, so these switches fully disable the jump to game
                // details.
                if (CloudSwitchManager.isPretender || CloudSwitchManager.hideGameDetail) {
                    return@setOnItemChildClickListener
                }

                // Assumes both clickable ids exist only in AccountItem rows. Any
                // other row type would fail this cast.
                val accountItem = adapter.getData()[position] as AccountItem
                // item信息是否准备好
                if (accountItem.softData != null) {
                    // Opens game details from the row's own softData, not from the loaded
                    // GoodsItem.
                    ViewJumpManager.openGameDetail(this@AccountDetailActivity,
                            accountItem.softData!!.base.appName,
                            accountItem.softData!!.base.pkgName, accountItem.softData!!.id)
                } else {
                    return@setOnItemChildClickListener
                }

                // Reached only after the jump, because the else branch above returns first; a row
                // without softData reports nothing.
                val analytics = Analytics.getInstance().newEvent()
                analytics.put("appName", appName)
                analytics.put("pkgName", pkgName)
                analytics.report(2949)
            }
        }

        binding!!.accountDetailDownloadBtn.setMDownloadClickCallback(object : DownloadProgressBar.ClickListener {
            override fun onButtonClick(buttonState: Int) {
                // Only clicks reported with state 2002 are tracked; every other state is ignored
                // here.
                if (buttonState == 2002) {
                    val analytics = Analytics.getInstance().newEvent()
                    analytics.put("appName", appName)
                    analytics.put("pkgName", pkgName)
                    analytics.report(2948)
                }
            }

        })
    }

    /**
     * 创建分享参数包装对象
     */
    private fun buildShareParams(): ShareParams {
        // Every field comes from item with !!, so this must not run before onAccountInfoLoaded.
        // The price is formatted with 2 decimals and placed in the content string together with
        // the item title.
        val shareTitle = getString(R.string.exchange_account_share_title, item!!.softData.base.appName)
        val shareUrl = item!!.share.url
        val shareContent = getString(R.string.exchange_account_share_content,
                PriceFormatter.format(item!!.price, 2), item!!.title)
        val iconUrl = item!!.share.icon

        // The share fields are logged at error level with this class name as tag.
        Logger.e("AccountDetailActivity", "shareTitle : $shareTitle")
        Logger.e("AccountDetailActivity", "shareUrl : $shareUrl")
        Logger.e("AccountDetailActivity", "shareContent : $shareContent")
        Logger.e("AccountDetailActivity", "iconUrl : $iconUrl")

        // Each share result reports event 1723 through trackShareSuccess, and a result whose state
        // is 2 additionally reports 1701.
        return ShareParams.createWebShare(shareUrl, shareTitle, iconUrl, shareContent,
            object : ShareListener {
                override fun onResult(shareResult: ShareResult) {
                    // 分享数据统计上报
                    trackShareSuccess(shareResult.channel)
                    if (shareResult.state == 2) {
                        trackShareFailure(shareResult.channel)
                    }
                }
            })
    }

    /**
     * 上报分享渠道统计
     */
    private fun trackShareSuccess(channel: Int) {
        // The channel id is mapped to a display name by ShareController for the report.
        val channelName = ShareController.getChannelName(channel)
        Analytics.getInstance().newEvent().apply {
            put("page", "账号交易")
            put("sourceName", item!!.title)
            put("channelName", channelName)
            put("shareType", "文字链接")
        }.report(1723)
    }

    /**
     * 分享状态为2时上报的统计
     */
    private fun trackShareFailure(channel: Int) {
        // It uses the same fields as trackShareSuccess but a different event id, 1701; it is
        // called only for state 2.
        val channelName = ShareController.getChannelName(channel)
        Analytics.getInstance().newEvent().apply {
            put("page", "账号交易")
            put("sourceName", item!!.title)
            put("channelName", channelName)
            put("shareType", "文字链接")
        }.report(1701)
    }

    /**
     * 获取分享渠道列表
     */
    private fun getShareChannels(): List<Int> {
        // The PI_XXAppStore build offers channels 1, 2 and 4. Other builds also offer 5, which
        // showShareDialog routes to the presenter's shareInfo instead of web share params.
        return if (AppConstants.appType == PlatformType.PI_XXAppStore) {
            listOf(1, 2, 4)
        } else {
            listOf(1, 2, 4, 5)
        }
    }

    /**
     * Despite its name, this toggles the bottom action layout (buy, service, favorite), using a
     * View visibility constant.
     */
    override fun setLoadingState(visible: Int) {
        binding!!.accountDetailBottomLayout.visibility = visible
    }

    override fun onError(errMsg: String, code: Int) {
        // Codes 1012 and 1013 show the sold-out dialog only when counter offers are enabled;
        // otherwise they are silent. Any other code shows errMsg, or a fallback string when errMsg
        // is null or empty.
        if (code == 1012 || code == 1013) {
            if (counterOfferEnabled) {
                showSoldOutDialog()
            }
        } else {
            if (!TextUtils.isEmpty(errMsg)) {
                ToastUtils.show(errMsg)
            } else {
                ToastUtils.show(R.string.gp_game_no_net)
            }
        }
    }

    override fun onDataFailed() {
        // A null payload makes showVipTips put the sheet into page state 3 instead of rendering a
        // table.
        showVipTips(null)
    }

    override fun onVipTipsLoaded(jsonObject: JSONObject) {
        showVipTips(jsonObject)
    }

    override fun onShareChannelSelected(channel: Int) {
        // Params are rebuilt from the current item, so this also requires the item to be loaded.
        buildShareParams()
        ShareController.instance().shareWithParams(buildShareParams(), channel)
    }

    override fun onShareRequested(shareParam: ShareParamType1?) {
        // A null share parameter, for example when the presenter has no shareInfo, is ignored
        // without feedback.
        if (shareParam != null) {
            ShareController.instance().shareWithParams(this, shareParam)
        }
    }

    /**
     * 请求登录
     */
    private fun requestLogin() {
        LoginManager.getInstance().login(this, object : ActionCallback {
            override fun onLoginResult(errCode: Int) {
                // Only errCode 0 continues the purchase flow; any other result leaves the page as
                // it was.
                if (errCode == 0) {
                    checkBuyersNotice()
                }
            }
        })
    }

    /**
     * 显示分享弹窗
     */
    private fun showShareDialog() {
        // This guard is what keeps buildShareParams and the analytics below from dereferencing a
        // null item.
        if (item == null) {
            ToastUtils.show("参数有误，分享失败")
            return
        }

        // Event 1700 is reported each time the dialog is opened, before any channel is chosen.
        Analytics.getInstance().newEvent().apply {
            put("page", "账号交易")
            put("sourceName", item!!.title)
            put("shareType", "文字链接")
        }.report(1700)

        val shareBinding: WidgetShareDialogBinding = WidgetShareDialogBinding.inflate(layoutInflater)
        // Dialog View Events
        shareBinding.shareDialogCancel.setOnClickListener { BottomSheetHelper.dismissCurrent() }
        // Uses the build-dependent list from getShareChannels.
        shareBinding.shareChannelLayout.setChannels(getShareChannels())
        shareBinding.shareChannelLayout.setShareChannelClick(object : ShareChannelLayout.OnShareChannelListener {
            override fun onChannelClick(channel: Int) {
                // The sheet is dismissed before sharing starts, whichever channel was picked.
                BottomSheetHelper.dismissCurrent()
                // Channel 5 shares the presenter's shareInfo and reports 1723 with a fixed channel
                // name. This replaces the ShareListener reporting that buildShareParams attaches
                // for the other channels.
                if (channel == 5) {
                    onShareRequested(presenter?.shareInfo)
                    Analytics.getInstance().newEvent().apply {
                        put("page", "账号交易")
                        put("sourceName", item!!.title)
                        put("channelName", "群聊")
                        put("shareType", "文字链接")
                    }.report(1723)
                } else {
                    ShareController.instance().shareWithParams(buildShareParams(), channel)
                }
            }
        })

        // Showing a sheet on a finishing or destroyed activity is skipped.
        if (!isFinishing && !isDestroyed) {
            BottomSheetHelper.show(this, shareBinding.root, R.drawable.bg_common_bottom_sheet_dialog)
        }
    }

    /**
     * Reached from onFavoriteOffEvent. Confirming dismisses the dialog and closes the page; cancel
     * does nothing beyond the dialog's default dismissal.
     */
    private fun showOffShelfDialog() {
        val dialogFragment = CommonDialog().apply {
            setCancelable(true)
            setTitle(getString(R.string.tips))
            setContent("当前商品已下架，去了解一下其他商品吧~")
            setCanceledOnTouchOutside(true)
            setPositiveText(getString(R.string.i_got_it))
            setClickListener(object : CommonDialog.DialogClickListener {
                override fun onConfirm(dialog: Dialog, context: Context) {
                    dialog.dismiss()
                    finish()
                }

                override fun onCancel(dialog: Dialog, context: Context) {
                }
            })
        }
        DialogHelper.show(this, dialogFragment)
    }

    /**
     * Listeners and notice text are reassigned on every call, and the view is added only when it
     * has no parent, so repeated buy taps never stack overlays.
     */
    private fun showBuyersNotice() {
        if (buyersNoticeBinding == null) {
            buyersNoticeBinding = BuyersNoticeBinding.inflate(layoutInflater)
        }
        buyersNoticeBinding!!.buyersNoticeCancelBtn.setOnClickListener {
            // Cancel unchecks the box so the choice is not carried over the next time the reused
            // overlay is shown.
            buyersNoticeBinding!!.buyersNoticeNoMoreCheckBox.isChecked = false
            binding!!.accountDetailContainer.removeView(buyersNoticeBinding!!.root)
            Analytics.getInstance().newEvent().report(2913)
        }
        buyersNoticeBinding!!.buyersNoticeConfirmBtn.setOnClickListener {
            binding!!.accountDetailContainer.removeView(buyersNoticeBinding!!.root)
            // The purchase request is sent before the preference is saved; both happen on every
            // confirm.
            presenter!!.requestBuyAccount(orderNumber)

            if (buyersNoticeBinding!!.buyersNoticeNoMoreCheckBox.isChecked) {
                val userInfo: UserInfo = UserInfoManager.getUserInfo()
                // The key ends with the user's uin, so each account keeps its own choice. Writing
                // false makes checkBuyersNotice skip the overlay next time, while the else branch
                // writes true to keep showing it.
                SpUtil.putBoolean("KEY_IS_SHOW_BUYERS_NOTICE_DIALOG" + userInfo.uin, false)
                Analytics.getInstance().newEvent().report(2914)
            } else {
                val userInfo: UserInfo = UserInfoManager.getUserInfo()
                SpUtil.putBoolean("KEY_IS_SHOW_BUYERS_NOTICE_DIALOG" + userInfo.uin, true)
            }
            // Event 2912 is reported on every confirm; 2914 is reported only when the box was
            // checked.
            Analytics.getInstance().newEvent().report(2912)
        }
        // The notice text is refreshed from BuyersNoticeManager on each show.
        buyersNoticeBinding!!.buyerNotice.text = BuyersNoticeManager.getInstance().getBuyersNotice()
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)

        if (buyersNoticeBinding!!.root.parent == null) {
            binding!!.accountDetailContainer.addView(buyersNoticeBinding!!.root, params)
        }
    }

    /**
     * Shown from onError for codes 1012 and 1013 when counter offers are enabled.
     */
    private fun showSoldOutDialog() {
        val dialogFragment = CommonDialog().apply {
            setCanceledOnTouchOutside(true)
            setCancelable(true)
            setTitle(getString(R.string.tips))
            setPositiveText("我知道了")
            this.setContent("当前商品已下架或被锁定，去了解一下其它商品吧")
            setShowNegative(false)
            setClickListener(object : CommonDialog.DialogClickListener {
                override fun onConfirm(dialog: Dialog, context: Context) {
                    // The confirm actions run only when appName is non-null. They dismiss the
                    // dialog, finish the page and post AccountOffShelfEvent for other subscribers.
                    appName?.apply {
                        dialog.dismiss()
                        finish()
                        EventBus.getDefault().post(AccountOffShelfEvent())
                    }
                }

                override fun onCancel(dialog: Dialog, context: Context) {
                }
            })
        }
        DialogHelper.show(this, dialogFragment)
    }

    /**
     * Null events are ignored; start and end are forwarded unchanged to the presenter as the
     * offered price range.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommitCounterOfferEvent(event: RangeLong?) {
        event ?: return
        presenter?.submitPriceOffer(event.start, event.end)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavoriteOffEvent(event: CountTimeN?) {
        // Reacts only when the event's time equals this page's orderNumber and its count is 2, so
        // events for other orders are ignored.
        if (event != null && event.time == orderNumber && event.count == 2) {
            showOffShelfDialog()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickVipTipsEvent(event: ClickVipTipsEvent?) {
        // Without a network a toast is shown and no request is made.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show(R.string.gp_game_no_net)
        } else {
            presenter?.loadVipBuyTips()
        }
    }

    /**
     * The first call builds the sheet: custom background, a minimum height of 60% of the screen
     * (2000 px gives 1200), and a PageStateManager starting in state 1. Later calls reuse it,
     * clear the content, reset the manager, then either add a VipTipsTable from the JSON or set
     * state 3 when the data is null.
     */
    private fun showVipTips(data: JSONObject?) {
        if (bottomSheetDialog == null) {
            bottomSheetDialog = BottomSheetDialog(this)
            bottomSheetDialog!!.setContentView(R.layout.bottom_dialog_vip_tips)
            if (bottomSheetDialog!!.window != null) {
                bottomSheetDialog!!
                        .window!!
                        .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                        ?.setBackgroundResource(R.drawable.bg_bottom_sheet_dialog)
            }
            vipTipsContent = bottomSheetDialog!!.findViewById<FrameLayout>(R.id.vip_tips_content)
            val contentLayout = bottomSheetDialog!!.findViewById<View?>(R.id.vip_tips_layout)
            contentLayout?.apply {
                minimumHeight = (ScreenUtils.getScreenHeight() * 0.6).toInt()
            }
            vipTipsAdapter = PageStateManager().also {
                it.attach(bottomSheetDialog!!
                        .findViewById<ViewGroup>(R.id.vip_tips_layout), vipTipsContent)
                it.setPageState(1)
                it.setStateListener(object : EmptyViewConfig.PageStateListener {
                    override fun onStateChanged(newState: Int) {
                        // Entering state 3 or 4 switches back to state 1 and asks the presenter to
                        // reload the tips.
                        if (newState == 3 || newState == 4) {
                            vipTipsAdapter!!.setPageState(1)
                            if (presenter != null) {
                                presenter!!.loadVipBuyTips()
                            }
                        }
                    }
                })
            }

            val close = bottomSheetDialog!!.findViewById<ImageView?>(R.id.vip_tips_close)
            close?.setOnClickListener {
                bottomSheetDialog!!.dismiss()
            }
        }

        vipTipsContent?.apply {
            removeAllViews()
            vipTipsAdapter?.reset()

            if (data != null) {
                val tipsTable = VipTipsTable(this@AccountDetailActivity)
                tipsTable.setVipTipsJson(data)
                addView(tipsTable)
            } else {
                vipTipsAdapter?.apply {
                    setPageState(3)
                }
            }
        }

        // Calling again while the sheet is already visible only replaces its content.
        if (!bottomSheetDialog!!.isShowing) {
            bottomSheetDialog!!.show()
        }
    }

    private fun checkBuyersNotice() {
        val userInfo: UserInfo = UserInfoManager.getUserInfo()
        // The preference is keyed per user and defaults to true, so users who have never confirmed
        // see the notice.
        val isShowBuyersNoticeDialog = SpUtil.getBoolean("KEY_IS_SHOW_BUYERS_NOTICE_DIALOG" + userInfo.uin, true)

        if (isShowBuyersNoticeDialog) {
            showBuyersNotice()
        } else {
            presenter!!.requestBuyAccount(orderNumber)
        }
    }

    /**
     * The download button is bound before the base null check, while appName and pkgName change
     * only when softData.base exists.
     */
    override fun onAccountInfoLoaded(item: GoodsItem) {
        this.item = item

        binding!!.accountDetailDownloadBtn.bindSoftData(this.item!!.softData, true)
        if (this.item?.softData?.base != null) {
            this.appName = this.item!!.softData.base.appName
            this.pkgName = this.item!!.softData.base.pkgName
        }

        // The favorite is registered with type 2 and the item id. Clicks report 2950 when
        // isCareGood is true and 2951 when it is false.
        binding!!.accountDetailFavoriteBtn.setFavoriteData(FavoriteBtn.Builder().apply {
            setId(item.id)
            setType(2)
        })
        binding!!.accountDetailFavoriteBtn.setClickFavoriteBtnListener(object : FavoriteBtn.FavoriteClickListener {
            override fun onClick(isCareGood: Boolean) {
                val eventId: Int = if (isCareGood) 2950 else 2951
                Analytics.getInstance().newEvent().apply {
                    put("appName", appName)
                }.report(eventId)
            }
        })
    }

    /**
     * The loaded BuyItem is passed straight to the payment page; nothing else on this page
     * changes.
     */
    override fun onBuyItemLoaded(buyItem: BuyItem) {
        ViewJumpManager.openPayAccount(buyItem)
    }
}
