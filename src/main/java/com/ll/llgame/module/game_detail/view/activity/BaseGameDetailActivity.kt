/*
 * Runs a game detail screen. It reads the game id, package name and app name from the launching
 * intent and hands them to a DetailPresenter, showing a loading page state until the presenter
 * calls back. When setSoftData arrives, it builds a follow button, a bottom bar and the content
 * widgets through a WidgetFactory, then wires a paged community list whose scroll position drives
 * a back-to-top button and stops videos. Content widgets that are LifecycleView go into
 * stoppableViews, so pause, destroy and back presses reach them. Most popups are opened from
 * EventBus events filtered against this game's id; onCreate registers with EventBus and
 * LoginManager and onDestroy unregisters both.
 */
package com.ll.llgame.module.game_detail.view.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.config.UrlConfig
import com.ll.llgame.core.login.LoginManager
import com.ll.llgame.core.login.LoginStateListener
import app.init.ActivityHolder
import app.init.UserInfoManager
import app.init.ViewJumpManager
import com.ll.llgame.databinding.ActivityGameDetailBinding
import com.ll.llgame.databinding.GameDetailDialogIntroductionBinding
import com.ll.llgame.databinding.GameDetailDialogPriceProtectIntroductionBinding
import com.ll.llgame.databinding.GameDetailDiscountDialogBinding
import com.ll.llgame.databinding.GameDetailFanliDialogBinding
import com.ll.llgame.databinding.GameDetailListOpenServerDialogBinding
import com.ll.llgame.databinding.GameDetailOpenServerRemindMeDialogBinding
import com.ll.llgame.databinding.GameDetailSpecialOpenServerDialogBinding
import com.ll.llgame.databinding.GameDetailVoucherDiscountBinding
import app.client.core.module.data.model.CloseBottomDialogEvent
import app.data.model.CountTimeN
import app.client.core.module.data.model.GameDetailDiscountEvent
import app.client.core.module.data.model.GameDetailIntroductionEvent
import app.client.core.module.data.model.GameDetailJoinTestFlightEvent
import app.data.model.TimestampHolder
import app.data.model.ElapsedHolder
import app.client.core.module.data.model.RefreshGameDataEvent
import app.data.model.TimeStateStub
import app.data.model.TaskHolder
import app.client.core.module.data.model.ShowNormalOpenServerEvent
import app.client.core.module.data.model.ShowOpenServerRemindMeEvent
import app.data.model.NameTimeHolder
import app.data.model.TextPairHolder
import app.client.core.module.data.model.ShowVoucherDiscountDialogEvent
import app.game.detail.util.DiscountUtils
import com.ll.llgame.module.community.adapter.CommunityListAdapter
import app.welfare.list.WelfareListPresenter
import app.welfare.list.ListPresenter
import app.welfare.list.ListView
import com.ll.llgame.module.favorite.view.FollowButton
import com.ll.llgame.module.game_detail.adapter.GameDetailOpenServerAIRecommendGameAdapter
import com.ll.llgame.module.game_detail.adapter.GameDetailRebateAdapter
import com.ll.llgame.module.game_detail.adapter.GameDetailVoucherDiscountAdapter
import app.gamedetail.view.BottomDownloadView
import app.gamedetail.view.DetailView
import app.gamedetail.view.HostActivityProvider
import app.gamedetail.view.LifecycleView
import app.gamedetail.callback.AttachCallback
import app.gamedetail.callback.CallbackMarker
import app.gamedetail.callback.DetailActionCallback
import com.ll.llgame.module.game_detail.contract.GameDetailPresenter
import app.gamedetail.callback.TextCallback
import app.gamedetail.factory.DefaultWidgetFactory
import app.gamedetail.factory.WidgetFactory
import com.ll.llgame.module.game_detail.model.bean.GameDescriptionData
import com.ll.llgame.module.game_detail.model.bean.GameParamData
import app.core.game.module.recommend.data.GuessYouLikeData
import com.ll.llgame.module.game_detail.model.bean.WelfareCardParams
import com.ll.llgame.module.game_detail.presenter.DetailPresenter
import com.ll.llgame.module.game_detail.presenter.IntroPresenter
import com.ll.llgame.module.game_detail.presenter.OpenServerRemindPresenter
import com.ll.llgame.module.game_detail.presenter.VoucherDiscountPresenter
import com.ll.llgame.module.game_detail.widget.GameDetailVideoAndScreenShotView
import com.ll.llgame.module.game_detail.widget.GameWelfareCardPopUp
import com.ll.llgame.module.game_detail.widget.server_voucher_discount.GameDetailIncludeWelfareView
import com.ll.llgame.module.game_detail.widget.server_voucher_discount.GameDetailInternalTestView
import com.ll.llgame.module.game_detail.widget.server_voucher_discount.GameDetailReservationView
import com.ll.llgame.module.game_detail.widget.server_voucher_discount.GameDetailWillTestView
import com.ll.llgame.module.open.contract.OpenServerView
import com.ll.llgame.module.open.util.NetworkChangeSubscriber
import com.ll.llgame.module.open.model.OpenServerItem
import com.ll.llgame.module.open.presenter.GameOpenServerPresenter
import com.ll.llgame.module.open.view.adapter.GameOpenServerAdapter
import com.ll.llgame.toufang.manager.ToufangManager
import com.ll.llgame.view.activity.BaseActivity
import app.widget.dialog.CommonDialog
import app.view.dialog.DialogHelper
import com.chad.library.adapter.base.DataCallback
import com.chad.library.adapter.base.entity.ItemData
import com.chad.library.adapter.base.state.EmptyViewConfig
import app.widget.recycler.adapter.quick.state.PageStateManager
import com.lxj.xpopup.core.BasePopupView
import app.model.CardListInfo
import app.model.GameInfo
import app.model.GoodsItem
import app.proto.model.SoftDataEx
import com.quanquanyouxi.apk.R
import app.eventbus.Analytics
import com.sdk.ui.popup.PopupHelper
import app.base.util.AppContext
import app.base.util.NetworkUtils
import app.base.util.ScreenUtils
import app.util.ToastUtils
import com.utils.common.input.ActivityHelper
import app.base.util.log.Logger
import app.base.util.prefs.SpUtil
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the view for DetailPresenter and several list and open-server presenters, and as the
 * host handed to every widget the factory builds. Widgets reach the binding, presenter and game
 * data back through the public getters below.
 */
open class BaseGameDetailActivity : BaseActivity(), DetailActionCallback, HostActivityProvider,
    CallbackMarker, OpenServerView, ListView, TextCallback, LoginStateListener {

  /**
   * 界面数据绑定
   */
  private lateinit var binding: ActivityGameDetailBinding

  /**
   * Page state switcher over the status container; it is created in initViews, so any call before
   * onCreate reaches initViews would fail on the lateinit.
   */
  private lateinit var statusView: PageStateManager

  /**
   * Game data delivered by setSoftData; it stays null until the first successful request, and many
   * event handlers use !! on it, so they rely on that request having finished.
   */
  private var softData: GameInfo? = null

  /**
   * Extra game data stored by bindExtraInfo; setSoftData passes whatever is here at that moment to
   * the widgets, which may still be null if bindExtraInfo has not been called yet.
   */
  private var softDataEx: SoftDataEx? = null

  /**
   * Read from the intent extra in readIntentExtras, defaulting to 0; the delisted and
   * voucher-discount events are matched against this value rather than against softData.
   */
  private var gameId: Long = 0

  /**
   * Starts as the intent extra, or an empty string when the extra is absent, so the !! in
   * readIntentExtras does not throw; setSoftData later overwrites it with the value from the game
   * data.
   */
  private var pkgName: String? = null

  private var appName: String? = null

  private lateinit var presenter: GameDetailPresenter

  private var introPresenter: IntroPresenter? = null

  private var openServerAdapter: GameOpenServerAdapter? = null

  private var communityPresenter: ListPresenter? = null

  private var communityAdapter: CommunityListAdapter? = null

  private var openServerRemindPresenter: OpenServerRemindPresenter? = null

  /**
   * Taken from an intent extra; when true, setSoftData starts the bottom bar download right away,
   * but only on Wi-Fi.
   */
  private var startWhenRequestSuccess = false

  /**
   * Holds the bottom bar created by the factory, not a header; bindSoftData and the scroll
   * listener read it, so both assume setSoftData has already run.
   */
  private var headerView: BottomDownloadView? = null

  /**
   * 数据内容区
   */
  private lateinit var contentViews: List<DetailView>

  /**
   * 关注按钮
   */
  private lateinit var followButton: FollowButton

  /**
   * 可停止的内容区
   */
  private val stoppableViews = ArrayList<LifecycleView>()

  /**
   * Initialised while the object is being constructed, so an override of createWidgetFactory in a
   * subclass runs before that subclass's own fields are set and must not depend on them.
   */
  private val viewFactory = createWidgetFactory()

  /**
   * Shared by the show and hide animations of the back-to-top button.
   */
  private val interpolator: TimeInterpolator = FastOutLinearInInterpolator()

  fun getBinding(): ActivityGameDetailBinding {
    return binding
  }

  override fun getActivity(): Activity {
    return this
  }

  fun getPresenter(): GameDetailPresenter {
    return presenter
  }

  override fun getOpenServerAdapter(): GameOpenServerAdapter? {
    return openServerAdapter
  }

  fun getSoftData(): GameInfo? {
    return softData
  }

  fun getAppName(): String? {
    return appName
  }

  fun getStatusView(): PageStateManager {
    return statusView
  }

  /**
   * The order matters. The binding must exist before setContentView, readIntentExtras creates the
   * presenter that requestData uses, and initViews builds the community adapter that setSoftData
   * later dereferences with !!, so it must run before the request is sent.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = ActivityGameDetailBinding.inflate(layoutInflater)
    setContentView(getBinding().root)

    readIntentExtras()

    initViews()

    initBackToTopClick()

    getPresenter().requestData()

    // Registration happens after the request is sent; onDestroy undoes both this and the login
    // listener.
    EventBus.getDefault().register(this@BaseGameDetailActivity)
    LoginManager.getInstance().addListener(this)

    val event = Analytics.getInstance().newEvent()
    event.put("appName", appName)
    event.put("pkgName", pkgName)
    event.put("gameID", gameId.toString())
    event.report(1009)
  }

  override fun onDestroy() {
    super.onDestroy()
    // Releases every lifecycle-aware widget, then the presenters that dialogs may have created,
    // before dropping the EventBus and login subscriptions.
    stoppableViews.forEach { it.release() }
    introPresenter?.release()
    openServerRemindPresenter?.detachView()
    communityPresenter?.destroy()
    EventBus.getDefault().unregister(this@BaseGameDetailActivity)
    LoginManager.getInstance().removeListener(this)
  }

  override fun onPause() {
    super.onPause()
    // Only the LifecycleView widgets collected in setSoftData are stopped; other content widgets
    // get no pause signal.
    stoppableViews.forEach { it.onStop() }
  }

  override fun onBackPressed() {
    var nothingTopFullScreen = true
    // Every lifecycle widget is asked, even after one has already intercepted, so each can close
    // its own full-screen state. The activity handles back itself only when none of them
    // intercepted.
    stoppableViews.forEach {
      if (it.interceptBackPressed()) {
        nothingTopFullScreen = false
      }
    }
    if (nothingTopFullScreen) {
      super.onBackPressed()
    }
  }

  override fun onLoginStateChanged(state: Int) {
  }

  override fun onShow() {
    dismissLoading()
  }

  override fun onHide() {
    hideDialogs()
  }

  /**
   * Shows the same no-network toast whatever the code or message, after clearing the loading
   * indicator.
   */
  override fun onTextChanged(code: Int, errMsg: String) {
    dismissLoading()
    ToastUtils.show(R.string.gp_game_no_net)
  }

  /**
   * Refresh path for already built views: only the bottom bar and the four listed widget types get
   * the new data, while other content widgets keep what setSoftData gave them.
   */
  override fun bindSoftData(data: GameInfo, jc: SoftDataEx?) {
    headerView?.setSoftData(data)
    headerView?.setSoftDataEx(jc)
    contentViews.forEach {
      if (it is GameDetailWillTestView || it is GameDetailInternalTestView
          || it is GameDetailReservationView || it is GameDetailIncludeWelfareView) {
        it.setSoftData(data)
        it.setSoftDataEx(jc)
      }
    }
  }

  override fun bindExtraInfo(dataEx: SoftDataEx?) {
    softDataEx = dataEx
  }

  /**
   * First bind after a successful request. It fills the title bar, bottom bar and content area,
   * then attaches the community list. It dereferences communityAdapter and casts
   * communityPresenter to WelfareListPresenter, so initCommunityList must have run first. Each
   * call creates a new follow button, bottom bar and widget set and adds them to the layouts.
   */
  override fun setSoftData(data: GameInfo) {
    softData = data
    appName = data.base.appName
    pkgName = softData!!.base.pkgName
    binding.titleBarGameDetail.setTitleBarBackgroundColor(resources.getColor(android.R.color.white))
    // 收藏按钮
    followButton = FollowButton(this@BaseGameDetailActivity)
    followButton.setWidth(ScreenUtils.dp2px(this@BaseGameDetailActivity, 55.0f))
    followButton.setHeight(ScreenUtils.dp2px(this@BaseGameDetailActivity, 25f))
    followButton.setRight(ScreenUtils.dp2px(AppContext.getContext(), 12.0f))
    binding.titleBarGameDetail.addRightView(followButton, 0)
    val favoriteData = FollowButton.FavoriteData()
    favoriteData.id = getSoftData()!!.id
    favoriteData.type = 1
    followButton.setFavoriteData(favoriteData)
    // A follow click reports one of two event ids depending on whether the game ended up followed.
    followButton.setClickFollowBtnListener(object : FollowButton.ClickFollowBtnListener {
      override fun onClick(isFavor: Boolean) {
        val reportId = if (isFavor) {
          1778
        } else {
          1779
        }
        val event = Analytics.getInstance().newEvent()
        event.put("page", "游戏详情")
        event.put("appName", getAppName())
        event.report(reportId)
      }
    })
    // 底部栏
    val bottom = viewFactory.createBottomBar(this@BaseGameDetailActivity, softData!!, softDataEx)
    headerView = bottom
    headerView!!.setHost(this@BaseGameDetailActivity)
    binding.layoutBottom.addView(headerView!!.view, headerView!!.viewLayoutParams)
    // 内容区域
    val content = viewFactory.createWidgets(this@BaseGameDetailActivity, softData!!, softDataEx)
    contentViews = content
    // Each widget is registered for lifecycle callbacks if it supports them, given this activity
    // as host, and added to the content container in factory order.
    content.forEach {
      if (it is LifecycleView) stoppableViews.add(it)
      it.setHost(this@BaseGameDetailActivity)
      binding.contentContainer.addView(it.view, it.viewLayoutParams)
    }
    binding.layoutBottom.visibility = View.VISIBLE
    headerView!!.setSoftData(data)
    headerView!!.setSoftDataEx(softDataEx)
    // The automatic download runs only when the intent asked for it and the device is on Wi-Fi.
    if (startWhenRequestSuccess && NetworkUtils.isWifi(this)) {
      headerView!!.startDownload()
    }
    contentViews.forEach {
      it.setSoftData(data)
      it.setSoftDataEx(softDataEx)
    }
    contentViews.forEach { it -> it.view?.let { content -> content.visibility = View.VISIBLE } }

    (communityPresenter as WelfareListPresenter).setAppInfo(data)
    // The adapter pages the community posts through the presenter, keyed by the game's id. The
    // null argument passes nothing extra to loadPagedData.
    communityAdapter!!.setOnLoadDataListener { page, size, callback ->
      (communityPresenter as WelfareListPresenter).loadPagedData(getSoftData()!!.id, page, size, null, callback)
    }

    // 滚动事件
    communityAdapter!!.setOnScrollChangeListener { _, _, yPosition, _, _ ->
      // 计算距离，判断是否展示 返回顶部按钮
      val windowHeight = ScreenUtils.getScreenHeight()
      val titleBarHeight = getBinding().titleBarGameDetail.height
      // The back-to-top button shows once the scroll offset passes the visible height minus the
      // bottom bar height. Example: a 2000 px screen, a 150 px title bar and a 200 px bar give a
      // threshold of 1650, so y = 1700 shows the button and y = 1600 hides it.
      val bottomHeight = windowHeight - titleBarHeight
      // This reads the declared layout height of the bottom bar, not its measured height.
      val headerViewHeight = headerView!!.viewLayoutParams!!.height
      if (yPosition - (bottomHeight - headerViewHeight) > 0) {
        showBackToTop(getBinding().ivGameDetailFloatingBackToTop)
      } else {
        hideBackToTop(getBinding().ivGameDetailFloatingBackToTop)
      }

      // 滑动超过阈值时停止视频播放
      stopVideosBelow(yPosition)
    }

    getBinding().communityRecyclerView.adapter = communityAdapter
    getBinding().communityRecyclerView.isFocusable = false
  }

  /**
   * On API 23 and above the status bar turns white with dark icons, to match the content page.
   */
  override fun showContent() {
    statusView.showContent()
    if (Build.VERSION.SDK_INT >= 23) {
      val option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
      window.decorView.systemUiVisibility = option
      window.statusBarColor = Color.WHITE
    }
  }

  /**
   * Together with collapseCommunityList, this switches the community list between filling its
   * parent and a fixed 450 dp height.
   */
  override fun expandCommunityList() {
    val layoutParams = binding.communityRecyclerView.layoutParams
    layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT
    binding.communityRecyclerView.layoutParams = layoutParams
  }

  override fun collapseCommunityList() {
    val layoutParams = binding.communityRecyclerView.layoutParams
    layoutParams.height = ScreenUtils.dp2px(this@BaseGameDetailActivity, 450f)
    binding.communityRecyclerView.layoutParams = layoutParams
  }

  override fun showStatusError() {
    // State 3 is the value that the listener set in initViews watches for, so entering the error
    // state here makes that listener send a new request.
    statusView.setPageState(3)
    if (Build.VERSION.SDK_INT >= 23) {
      val option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
      window.decorView.systemUiVisibility = option
      window.statusBarColor = Color.parseColor("#F5F6F8")
    }
  }

  /**
   * Must run before any presenter call, because it is where the DetailPresenter is created and
   * given the package name and game id.
   */
  fun readIntentExtras() {
    intent.let {
      gameId = it.getLongExtra("INTENT_KEY_ID", 0)

      if (it.hasExtra("INTENT_KEY_PKG_NAME")) {
        pkgName = it.getStringExtra("INTENT_KEY_PKG_NAME")
      } else {
        pkgName = ""
        Logger.e("BaseGameDetailActivity", "INTENT_KEY_PKG_NAME not found")
      }
      Logger.e("BaseGameDetailActivity", "mPkgName : $pkgName")

      if (it.hasExtra("INTENT_KEY_APP_NAME")) {
        appName = it.getStringExtra("INTENT_KEY_APP_NAME")
      } else {
        appName = ""
        Logger.e("BaseGameDetailActivity", "INTENT_KEY_APP_NAME not found")
      }
      Logger.e("BaseGameDetailActivity", "mAppName : $appName")

      if (it.hasExtra("INTENT_KEY_TAB")) {
        it.getIntExtra("INTENT_KEY_TAB", -1)
      }
      // When the extra is missing the flag defaults to false, so the bottom bar never auto-starts.
      startWhenRequestSuccess = it.getBooleanExtra("INTENT_KEY_START_WHEN_REQUEST_SUCCESS", false)
    }
    presenter = DetailPresenter(this@BaseGameDetailActivity)
    getPresenter().setPkgName(pkgName!!)
    getPresenter().setGameId(gameId)
  }

  /**
   * Open so that subclasses can add views. An override should still call this, because the status
   * view and the community adapter built here are used with lateinit and !! later.
   */
  open fun initViews() {
    statusView = PageStateManager()
    statusView.attach(binding.statusContainer, binding.statusContainer)
    statusView.setPageState(1)
    // Makes the error state self-recovering: as soon as state 3 is entered, the page goes back to
    // state 1 and the data is requested again.
    statusView.setStateListener(object : EmptyViewConfig.PageStateListener {
      override fun onStateChanged(state: Int) {
        if (state == 3) {
          getStatusView().setPageState(1)
          getPresenter().requestData()
        }
      }
    })
    initTitleBar()
    initCommunityList()
  }

  /**
   * Builds the presenter and adapter for the community list before any data arrives; setSoftData
   * supplies the load listener and scroll listener later.
   */
  fun initCommunityList() {
    communityPresenter = WelfareListPresenter()
    binding.communityRecyclerView.layoutManager = LinearLayoutManager(
        this@BaseGameDetailActivity, LinearLayoutManager.VERTICAL, false).let {
      it.isSmoothScrollbarEnabled = true
      it.isAutoMeasureEnabled = true
      it
    }
    binding.communityRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
      // The last post gets a 15 dp bottom gap and every other post gets 10 dp. The adapter is read
      // at layout time, so it must have been assigned by then.
      override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildLayoutPosition(view)
        if (position == communityAdapter!!.itemCount - 1) {
          outRect.bottom = ScreenUtils.dp2px(this@BaseGameDetailActivity, 15.0f)
        } else {
          outRect.bottom = ScreenUtils.dp2px(this@BaseGameDetailActivity, 10.0f)
        }
      }
    })
    (communityPresenter as WelfareListPresenter).attachView(this)
    // The adapter takes the outer scroll view, and nested scrolling is switched off below, so the
    // list scrolls as part of the page and load-more is triggered by the page scroll.
    communityAdapter = CommunityListAdapter(binding.scrollView)
    communityAdapter!!.setRefreshEnable(false)
    communityAdapter!!.setLoadMoreEnable(true)
    val emptyViewManager = EmptyViewConfig()
    emptyViewManager.setContext(this@BaseGameDetailActivity)
    emptyViewManager.setEmptyText("还没有人发帖哦，快来抢沙发～")
    communityAdapter!!.setEmptyViewConfig(emptyViewManager)
    binding.communityRecyclerView.isNestedScrollingEnabled = false
  }

  fun initTitleBar() {
    // The back icon goes through onBackPressed, so the lifecycle widgets can intercept it as well.
    binding.titleBarGameDetail.setLeftImgOnClickListener(R.drawable.icon_black_back) { onBackPressed() }
    binding.titleBarGameDetail.setRightImgOnClickListener(R.drawable.icon_download) {
      ViewJumpManager.openDownloadMain(
          this@BaseGameDetailActivity,
          0,
          "游戏详情")
    }
  }

  open fun setOpenServerAdapter(adapter: GameOpenServerAdapter?) {
    this.openServerAdapter = adapter
  }

  fun onBackToTopVisibilityChanged(state: Int) {
  }

  /**
   * Returns early if the button is already visible. Otherwise it cancels any running animation,
   * starts a 200 ms scale and fade to full size, and makes the button visible and clickable at
   * once.
   */
  fun showBackToTop(view: ImageView) {
    if (view.visibility == View.VISIBLE) {
      return
    }
    view.animate().cancel()
    view.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(200).setInterpolator(interpolator)
        .setListener(object : AnimatorListenerAdapter() {
          override fun onAnimationStart(animation: Animator) {
            onBackToTopVisibilityChanged(2)
          }
        })
    view.isClickable = true
    view.visibility = View.VISIBLE
  }

  /**
   * Each call builds a fresh presenter, a two-column adapter and the dialog views. The adapter is
   * stored through setOpenServerAdapter, so getOpenServerAdapter hands the newest one to the
   * OpenServerView callbacks.
   */
  fun showOpenServerDialog() {
    val dialogBinding = GameDetailListOpenServerDialogBinding.inflate(layoutInflater)
    val openServerPresenter = GameOpenServerPresenter()
    openServerPresenter.attach(this)
    getSoftData()?.let { openServerPresenter.setData(it) }

    dialogBinding.openServerList.layoutManager = GridLayoutManager(
        this, 2, RecyclerView.VERTICAL, false
    )
    val adapter = GameOpenServerAdapter()
    adapter.setRefreshEnable(false)
    val emptyViewManager = PageStateManager()
    emptyViewManager.attach(dialogBinding.root, dialogBinding.openServerList)
    emptyViewManager.setEmptyText(R.string.state_common_no_data)
    adapter.setEmptyViewConfig(emptyViewManager)
    // Pages of 16 items are loaded through the presenter created for this dialog.
    adapter.setOnLoadDataListener { page, pageSize, callback ->
      openServerPresenter.load(page, pageSize, callback)
    }
    adapter.setPageSize(16)
    // The three child views of an item all start the same action: report, require a login, then
    // require a bound WeChat nickname, then toggle the subscription.
    adapter.setOnItemChildClickListener { baseQuickAdapter, view, i ->
      val item = baseQuickAdapter.getData()[i] as OpenServerItem
      when (view.id) {
        R.id.tv_v5_game_open_server_button, R.id.tv_v5_game_open_server_time, R.id.tv_v5_game_open_server_content -> {
          val event = Analytics.getInstance().newEvent()
          event.put("appName", getSoftData()?.base?.appName)
          event.put("pkgName", getSoftData()?.base?.pkgName)
          event.report(1825)
          // 检查用户是否登录
          if (!UserInfoManager.getUserInfo().isLogined) {
            PopupHelper.dismiss()
            LoginManager.getInstance().login(AppContext.getContext(), null)
            return@setOnItemChildClickListener
          }
          if (TextUtils.isEmpty(UserInfoManager.getUserInfo().weChatNickName)) {
            ToastUtils.show("请先绑定微信")
            return@setOnItemChildClickListener
          }

          // 点击预约
          if (NetworkChangeSubscriber.getInstance().isSubscribed(item.appId)) {
            openServerPresenter.cancelSubscribe(item)
            Analytics.getInstance().newEvent().report(1014)
          } else {
            openServerPresenter.subscribe(item)
            Analytics.getInstance().newEvent().report(1013)
          }
        }
        else -> {
        }
      }
    }
    setOpenServerAdapter(adapter)
    dialogBinding.openServerList.adapter = getOpenServerAdapter()
    dialogBinding.openServerList.addItemDecoration(object : RecyclerView.ItemDecoration() {
      // Even adapter positions are the left column and get a 6 dp right gap; odd positions get a 6
      // dp left gap. For example, position 0 sits left and position 1 sits right, so the two
      // columns end up 12 dp apart, and every item gets 12 dp below it.
      override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position % 2 == 0) {
          outRect.left = 0
          outRect.right = ScreenUtils.dp2px(this@BaseGameDetailActivity, 6f)
        } else {
          outRect.left = ScreenUtils.dp2px(this@BaseGameDetailActivity, 6f)
          outRect.right = 0
        }
        outRect.bottom = ScreenUtils.dp2px(this@BaseGameDetailActivity, 12f)
      }
    })

    // The footer depends on whether a WeChat nickname exists. Without one it leads to the profile
    // page to bind it; with one it leads to feedback, which reports the same event id as the close
    // button.
    if (TextUtils.isEmpty(UserInfoManager.getUserInfo().weChatNickName)) {
      dialogBinding.bottomLayoutTip.text = "绑定微信后勾选开服，即可及时提醒"
      dialogBinding.bottomLayoutFeedback.text = "去绑定 >"
      dialogBinding.bottomLayoutFeedback.setOnClickListener {

        ViewJumpManager.openMyInfo()
        PopupHelper.dismiss()

        val event = Analytics.getInstance().newEvent()
        event.put("appName", getSoftData()?.base?.appName)
        event.put("pkgName", getSoftData()?.base?.pkgName)
        event.report(1823)

      }
    } else {
      dialogBinding.bottomLayoutFeedback.setOnClickListener {
        ViewJumpManager.openFeedback(AppContext.getContext(), getSoftData()?.base?.appName)
        PopupHelper.dismiss()

        val event = Analytics.getInstance().newEvent()
        event.put("appName", getSoftData()?.base?.appName)
        event.put("pkgName", getSoftData()?.base?.pkgName)
        event.report(1822)

      }
    }

    dialogBinding.bottomLayoutConfirm.setOnClickListener {
      ViewJumpManager.openGameNotification(0)
      PopupHelper.dismiss()

      val event = Analytics.getInstance().newEvent()
      event.put("appName", getSoftData()?.base?.appName)
      event.put("pkgName", getSoftData()?.base?.pkgName)
      event.report(1824)
    }

    dialogBinding.bottomLayoutClose.setOnClickListener {
      ViewJumpManager.openFeedback(this@BaseGameDetailActivity, getSoftData()?.base?.appName)

      val event = Analytics.getInstance().newEvent()
      event.put("appName", getSoftData()?.base?.appName)
      event.put("pkgName", getSoftData()?.base?.pkgName)
      event.report(1822)

      PopupHelper.dismiss()
    }
    PopupHelper.showDialog(this@BaseGameDetailActivity, dialogBinding.root)
  }

  /**
   * Confirming closes the dialog and also finishes this activity; cancelling does nothing else.
   */
  fun showDelistedDialog() {
    val dialog = CommonDialog()
    dialog.isCancelable = true
    dialog.title = getString(R.string.tips)
    dialog.content = "游戏已下架，去看看其他游戏吧~"
    dialog.isCanceledOnTouchOutside = true
    dialog.positiveText = getString(R.string.i_got_it)
    dialog.setClickListener(object : CommonDialog.DialogClickListener {
      override fun onConfirm(dialog: Dialog, context: Context) {
        dialog.dismiss()
        finish()
      }

      override fun onCancel(dialog: Dialog, context: Context) {
      }
    })
    DialogHelper.show(this, dialog)
  }

  /**
   * Empty strings stand in for a missing name or package. The popup is destroyed when dismissed,
   * so each call builds a new one.
   */
  fun showIncludeWelfareDialog(cardListInfo: CardListInfo) {
    val param = WelfareCardParams()
    param.appName = getSoftData()?.base?.appName ?: ""
    param.pkgName = getSoftData()?.base?.pkgName ?: ""
    param.cardListInfo = cardListInfo
    val popup = XPopup.Builder(this)
    popup.dismissOnTouchOutside(true)
    popup.isDestroyOnDismiss(true)
    val dialog: BasePopupView = GameWelfareCardPopUp(this, param)
    popup.asCustom(dialog)
    dialog.show()
  }

  /**
   * The contact field is pre-filled with the last contact saved for this user id, falling back to
   * the account's phone number.
   */
  fun showOpenServerRemindMeDialog() {
    val dialogBinding = GameDetailOpenServerRemindMeDialogBinding.inflate(layoutInflater)

    if (!TextUtils.isEmpty(
            SpUtil.getString("KEY_OF_OPEN_SERVER_REMIND_ME_CONTACT_${UserInfoManager.getUserInfo().uin}"))) {
      dialogBinding.openServerRemindMeViewEdit.setText(SpUtil.getString("KEY_OF_OPEN_SERVER_REMIND_ME_CONTACT_${UserInfoManager.getUserInfo().uin}"))
    } else {
      dialogBinding.openServerRemindMeViewEdit.setText(UserInfoManager.getUserInfo().phoneNum)
    }

    // 设置提交监听
    dialogBinding.openServerRemindMeSubmit.setOnClickListener {
      val contactInfo = dialogBinding.openServerRemindMeViewEdit.text.toString()
      if (TextUtils.isEmpty(contactInfo)) {
        ToastUtils.show("联系方式不能为空")
      } else {
        // This relies on openServerRemindPresenter, which is assigned further down in this method
        // but before any click can happen, and which onCloseBottomDialogEvent may have set back to
        // null.
        openServerRemindPresenter!!.submitContact(getSoftData()!!.id, contactInfo)
        SpUtil.putString("KEY_OF_OPEN_SERVER_REMIND_ME_CONTACT_${UserInfoManager.getUserInfo().uin}", contactInfo)
        ActivityHelper.hideKeyboard(AppContext.getContext(), findViewById(R.id.open_server_remind_me_view_edit))

        val event = Analytics.getInstance().newEvent()
        event.put("appName", getSoftData()?.base?.appName)
        event.report(1766)
      }
    }

    // 拉取推荐游戏
    openServerRemindPresenter = OpenServerRemindPresenter()
    openServerRemindPresenter!!.attachView(this)
    // The dialog is shown only from this callback. Every outcome (data, either failure, or empty)
    // goes through onDataLoaded, so the dialog appears even when the recommendation section is
    // hidden.
    openServerRemindPresenter!!.loadAiRecommendList(softData!!.id, 0, 3, object : DataCallback<ItemData> {
      override fun onDataLoaded(list: List<ItemData>?) {
        if (list == null || list.isEmpty()) {
          dialogBinding.openServerRemindMeGameTitleNameRoot.visibility = View.GONE
          dialogBinding.openServerRemindMeAiRecommendList.visibility = View.GONE
        } else {
          dialogBinding.openServerRemindMeAiRecommendList.layoutManager = LinearLayoutManager(
              AppContext.getContext(), RecyclerView.VERTICAL, false
          )
          val adapter = GameDetailOpenServerAIRecommendGameAdapter()
          adapter.setRefreshEnable(false)
          val emptyViewManager = PageStateManager()
          emptyViewManager.attach(dialogBinding.root, dialogBinding.openServerRemindMeAiRecommendList)
          emptyViewManager.setEmptyText(R.string.state_common_no_data)
          adapter.setEmptyViewConfig(emptyViewManager)
          // The list is already loaded, so the load listener just hands the same list back for any
          // page.
          adapter.setOnLoadDataListener { _, _, callback ->
            callback.onDataLoaded(list)
          }
          dialogBinding.openServerRemindMeAiRecommendList.adapter = adapter
          dialogBinding.openServerRemindMeAiRecommendList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
              outRect.bottom = ScreenUtils.dp2px(this@BaseGameDetailActivity, 10f)
            }
          })
        }

        // The popup is shown on whatever activity ActivityHolder returns, which may not be this
        // one, and is skipped when it returns null.
        val activity = ActivityHolder.getInstance().getActivity()
        if (activity != null) {
          PopupHelper.show(activity, dialogBinding.root)
        }
      }

      override fun onLoadFailed(code: Int) {
        onDataLoaded(null)
      }

      override fun onLoadFailed(code: Int, msg: String?) {
        onDataLoaded(null)
      }

      override fun onEmpty() {
        onDataLoaded(null)
      }
    })
  }

  /**
   * A refresh is triggered only for network types 1 and 2; all other values are ignored.
   */
  override fun onNetworkChanged(networkType: Int) {
    if (networkType == 1 || networkType == 2) {
      getPresenter().refreshData()
    }
  }

  /**
   * Splits the goods into ViewPager pages of at most eight each, with one dot indicator per page
   * when there is more than one page. An empty list shows nothing beyond clearing the loading
   * indicator.
   */
  override fun showVoucherDiscountSuccessView(tips: String, list: List<GoodsItem>) {
    dismissLoading()

    if (list.size <= 0) {
      return
    }
    val voucherDiscountBinding = GameDetailVoucherDiscountBinding.inflate(layoutInflater)
    voucherDiscountBinding.gameDetailVoucherDiscountTips.text = tips

    val listOfGroup = ArrayList<List<GoodsItem>>()
    val pageSize = 8

    val indicators = ArrayList<ImageView>()

    // Worked example: 20 items give pageCount 2 and a remainder of 4, so the else branch below
    // builds [0,8), [8,16) and then [16,20), which is three pages. Sixteen items divide evenly
    // into two full pages, and eight or fewer stay on a single page.
    if (list.size <= pageSize) {
      listOfGroup.add(list)
    } else {
      val pageCount = list.size / pageSize
      val pageRemain = list.size % pageSize
      if (pageRemain == 0 && pageCount > 0) {
        for (i in 0 until pageCount) {
          val item2 = if (i == pageCount) {
            list.subList(i * pageSize, list.size)
          } else {
            list.subList(i * pageSize, i * pageSize + pageSize)
          }
          listOfGroup.add(item2)
        }
      } else {
        // end keeps the end of the last full page, so the final sublist takes whatever remains
        // after it.
        var end = 0
        for (i in 0 until pageCount) {
          end = i * pageSize + pageSize
          val item2 = list.subList(i * pageSize, end)
          listOfGroup.add(item2)
        }
        val item3 = list.subList(end, list.size)
        listOfGroup.add(item3)
      }
    }

    val adapter = GameDetailVoucherDiscountAdapter(listOfGroup)
    voucherDiscountBinding.gameDetailVoucherDiscountViewPager.adapter = adapter

    // 注册PageChanged监听
    voucherDiscountBinding.gameDetailVoucherDiscountViewPager.registerOnPageChangeCallback(object :
        ViewPager2.OnPageChangeCallback() {
      // Highlights the dot whose index matches the selected page. When there is a single page the
      // indicator list stays empty, so this does nothing.
      override fun onPageSelected(position: Int) {
        // 设置当前点位置
        indicators.forEachIndexed { index, indicator ->
          if (index == position) {
            // 使用资源ID更新图标
            indicator.setImageResource(R.drawable.page_dot_select)
          } else {
            indicator.setImageResource(R.drawable.page_dot_normal)
          }
        }
      }
    })

    if (listOfGroup.size > 1) {
      // 页面指示器
      for (i in listOfGroup.indices) {
        val indicator = ImageView(this)
        indicator.setPadding(ScreenUtils.dp2px(this, 2.5f), 0, ScreenUtils.dp2px(this, 2.5f), 0)
        if (i == 0) {
          indicator.setImageResource(R.drawable.page_dot_select)
        } else {
          indicator.setImageResource(R.drawable.page_dot_normal)
        }
        indicators.add(indicator)
        voucherDiscountBinding.gameDetailVoucherDiscountIndicatorLayout.addView(indicator)
      }
      voucherDiscountBinding.gameDetailVoucherDiscountIndicatorLayout.visibility = View.VISIBLE
    } else {
      voucherDiscountBinding.gameDetailVoucherDiscountIndicatorLayout.visibility = View.GONE
    }

    PopupHelper.show(this, voucherDiscountBinding.root)
  }

  /**
   * Only when the scroll offset reaches the video widget's limit are the video widgets among the
   * lifecycle views stopped; other lifecycle widgets keep running.
   */
  fun stopVideosBelow(yPosition: Int) {
    if (yPosition < GameDetailVideoAndScreenShotView.limit()) {
      return
    }
    stoppableViews.forEach {
      if (it is GameDetailVideoAndScreenShotView) {
        it.onStop()
      }
    }
  }

  fun initBackToTopClick() {
    binding.ivGameDetailFloatingBackToTop.setOnClickListener {
      // Scrolls the outer scroll view, which also moves the community list because its nested
      // scrolling is off.
      getBinding().scrollView.scrollTo(0, 0)
    }
  }

  /**
   * Mirrors showBackToTop: returns early if the button is already gone, otherwise animates down to
   * zero scale and alpha, and disables the button and sets it GONE right away.
   */
  fun hideBackToTop(view: ImageView) {
    if (view.visibility == View.GONE) {
      return
    }
    view.animate().cancel()
    view.animate().scaleX(0.0f).scaleY(0.0f).alpha(0.0f).setDuration(200).setInterpolator(interpolator)
        .setListener(object : AnimatorListenerAdapter() {
          override fun onAnimationStart(animation: Animator) {
            onBackToTopVisibilityChanged(1)
          }
        })
    view.isClickable = false
    view.visibility = View.GONE
  }

  /**
   * Override point for the bottom bar and content widgets; it is called from a property
   * initializer during construction.
   */
  open fun createWidgetFactory(): WidgetFactory {
    return DefaultWidgetFactory()
  }

  /**
   * 事件订阅
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onFavoriteOffEvent(event: CountTimeN?) {
    /*当前游戏下架*/
    if (event != null
        && event.time == gameId
        && event.count == 1) {
      // Fires only when the event's time equals this screen's gameId and its count is exactly 1.
      showDelistedDialog()
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  open fun onCloseBottomDialogEvent(event: CloseBottomDialogEvent?) {
    if (event == null) {
      return
    }
    PopupHelper.dismiss()
    if (openServerRemindPresenter != null) {
      openServerRemindPresenter!!.detachView()
      openServerRemindPresenter = null
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onShowSpecialOpenServerEvent(event: NameTimeHolder?) {
    // The event's time field is compared with the loaded game's id, so nothing happens before
    // setSoftData has run.
    if (event != null && event.time == softData?.id) {
      showSpecialOpenServerDialog(event.name)
    }
  }

  fun showSpecialOpenServerDialog(name: String) {
    val binding = GameDetailSpecialOpenServerDialogBinding.inflate(layoutInflater)
    binding.gameDetailSpecialOpenServerDialogContent.text = name
    binding.gameDetailSpecialOpenServerDialogConfirm.setOnClickListener {
      ViewJumpManager.openGameNotification(0)
      PopupHelper.dismiss()
    }
    binding.gameDetailSpecialOpenServerDialogCancel.setOnClickListener {
      ViewJumpManager.openFeedback(this@BaseGameDetailActivity, getSoftData()?.base?.appName)

      val event = Analytics.getInstance().newEvent()
      event.put("appName", getSoftData()?.base?.appName)
      event.put("pkgName", getSoftData()?.base?.pkgName)
      event.report(1822)

      PopupHelper.dismiss()
    }

    // Both buttons close the popup. The cancel button opens feedback and reports the same event id
    // as the open-server dialog's feedback.
    PopupHelper.show(this, binding.root)
  }

  @Subscribe
  open fun onShowVoucherDiscountDialogEvent(event: ShowVoucherDiscountDialogEvent) {
    if (event.gameId != gameId) {
      return
    }
    hideDialogs()
    VoucherDiscountPresenter(this@BaseGameDetailActivity).requestVoucherDiscount(event.gameId)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  open fun onGameDetailRebateEvent(event: ElapsedHolder?) {
    if (event != null && event.duration == softData?.id) {
      val binding = GameDetailFanliDialogBinding.inflate(layoutInflater)

      if (communityPresenter == null) {
        communityPresenter = WelfareListPresenter()
        (communityPresenter as WelfareListPresenter).attachView(this)
      }
      (communityPresenter as WelfareListPresenter).setAppInfo(softData)

      binding.fanliRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

      val adapter = GameDetailRebateAdapter()

      adapter.setRefreshEnable(false)
      val emptyViewManager = PageStateManager()
      emptyViewManager.attach(binding.root, binding.fanliRecyclerView)
      emptyViewManager.setEmptyText(R.string.state_common_no_data)
      adapter.setEmptyViewConfig(emptyViewManager)
      adapter.setOnLoadDataListener { _, _, callback ->
        communityPresenter!!.loadData(getSoftData()!!.id, callback)
      }
      binding.fanliRecyclerView.adapter = adapter
      binding.fanliRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
          val position = parent.getChildAdapterPosition(view)
          // lastIndex is null when the list has no adapter. In that case, and for every row except
          // the last, the gap is 20 dp; the last row gets 30 dp.
          val lastIndex = parent.adapter?.itemCount?.minus(1)
          if (lastIndex == null || position != lastIndex) {
            outRect.bottom = ScreenUtils.dp2px(this@BaseGameDetailActivity, 20f)
          } else {
            outRect.bottom = ScreenUtils.dp2px(this@BaseGameDetailActivity, 30f)
          }
        }
      })
      PopupHelper.attach(this, binding.root)
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  open fun onGameDetailDiscountEvent(event: GameDetailDiscountEvent?) {
    /*游戏打折*/
    if (event != null && event.gameId == softData?.id) {
      val binding = GameDetailDiscountDialogBinding.inflate(layoutInflater)

      // 设置折扣率
      if (softData!!.hasDiscount()) {
        val discountRate = softData!!.discount
        var discountContent = "首充${DiscountUtils.INSTANCE.formatDiscount(discountRate.discountRate)}折"
        if (softData!!.discount.renewRate > 0) {
          discountContent += "· 续充${DiscountUtils.INSTANCE.formatDiscount(softData!!.discount.renewRate)}折"
        }
        binding.gameDetailDiscountDialogDiscount.text = discountContent
      }

      binding.gameDetailDiscountReport.setSoftData(softData!!)
      binding.gameDetailDiscountReport.setOnClickListener {
        val appName = getSoftData()!!.base.appName
        ViewJumpManager.openReportDiscount(appName)
        PopupHelper.dismiss()

        val event = Analytics.getInstance().newEvent()
        event.put("appName", appName)
        event.put("pkgName", getSoftData()!!.base.pkgName)
        event.put("page", "折扣")
        event.report(1702)
      }
      PopupHelper.show(this, binding.root)
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  open fun onShowToufangActivityEvent(event: TextPairHolder) {
    // Both strings must be non-empty. The created view is then added over the whole root with
    // match-parent size on every matching event.
    if (event.first.isEmpty() || event.second.isEmpty()) {
      return
    }
    val params = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )
    binding.root.addView(ToufangManager.getInstance().createView(event.first, event.second), params)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  open fun onGameDetailPriceProtectEvent(event: TimestampHolder?) {
    /*价格保护*/
    if (event != null && event.timestamp == softData?.id) {
      val binding = GameDetailDialogPriceProtectIntroductionBinding.inflate(layoutInflater)

      binding.gameDetailDialogPriceProtectIntroductionTitle.text = "价格保护详细规则"

      // Forces the dialog to be at least 70 percent of the screen height, so a 2000 px screen
      // gives a minimum of 1400 px.
      binding.gameDetailDialogPriceProtectIntroductionRoot.minimumHeight = (ScreenUtils.getScreenHeight() * 0.7).toInt()

      binding.gameDetailDiscountReport.setSoftData(softData!!)
      binding.gameDetailPriceProtectWebView.loadUrl(UrlConfig.instance.getPriceProtectUrl())
      binding.gameDetailDiscountReport.setOnClickListener {
        val appName = getSoftData()!!.base.appName
        ViewJumpManager.openReportDiscount(appName)
        PopupHelper.dismiss()

        val event = Analytics.getInstance().newEvent()
        event.put("appName", appName)
        event.put("pkgName", getSoftData()!!.base.pkgName)
        event.put("page", "价保")
        event.report(1702)
      }
      // The dialog is skipped if the activity is finishing or destroyed by this point.
      if (!isFinishing && !isDestroyed) {
        PopupHelper.showDialog(this, binding.root)
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  open fun onGameDetailIntroductionEvent(event: GameDetailIntroductionEvent?) {
    /*显示游戏介绍*/
    if (event != null && event.gameId == softData?.id) {
      val binding = GameDetailDialogIntroductionBinding.inflate(layoutInflater)
      introPresenter = IntroPresenter()
      // Each of the three sections is filled when its data is present and hidden when it is null.
      // The popup and its report appear only if the activity is still alive when the callback
      // fires.
      introPresenter!!.setCallback(object : AttachCallback {
        override fun onAttach(description: GameDescriptionData?, param: GameParamData?,
            guessYouLike: GuessYouLikeData?) {
          if (description != null) {
            binding.gameDescriptionHolder.setData(description)
          } else {
            binding.gameDescriptionHolder.visibility = View.GONE
          }
          if (param != null) {
            binding.gameParamHolder.setData(param)
          } else {
            binding.gameParamHolder.visibility = View.GONE
          }
          if (guessYouLike != null) {
            binding.gameGuessYouLike.setData(guessYouLike)
          } else {
            binding.gameGuessYouLike.visibility = View.GONE
          }
          if (!isFinishing && !isDestroyed) {
            PopupHelper.show(this@BaseGameDetailActivity, binding.root)

            val event = Analytics.getInstance().newEvent()
            event.put("appName", getSoftData()?.base?.appName)
            event.put("pkgName", getSoftData()?.base?.pkgName)
            event.report(1840)
          }
        }
      })
      // Binding the game starts the load that ends in the onAttach callback above. The presenter
      // is kept so that onDestroy can release it.
      introPresenter!!.bind(softData!!)
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  open fun onReservationSuccessEvent(event: TimeStateStub?) {
    /*预约成功事件*/
    if (event != null
        && softData != null
        && softDataEx?.reservationInfo?.reservationId == event.time) {
      getPresenter().refreshData()
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onShowNormalOpenServerEvent(event: ShowNormalOpenServerEvent?) {
    /*开服表*/
    if (event != null
        && event.gameId == softData?.id) {
      showOpenServerDialog()
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onShowOpenServerRemindMeEvent(event: ShowOpenServerRemindMeEvent?) {
    if (event != null
        && event.gameId == softData?.id) {
      showOpenServerRemindMeDialog()
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onShowIncludeWelfareListEvent(event: TaskHolder?) {
    // Returns when the event or its task is null.
    showIncludeWelfareDialog(event?.task ?: return)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  open fun onGameDetailJoinTestFlightEvent(event: GameDetailJoinTestFlightEvent?) {
    // Returns unless the extra data exists and its test flight id equals the event's; the login
    // check then decides between logging in and joining.
    if (event == null || softDataEx == null || softDataEx!!.testFlightInfo.id != event.testFlightId) return
    if (!UserInfoManager.getUserInfo().isLogined) {
      LoginManager.getInstance().login(AppContext.getContext(), null)
    } else {
      getPresenter().joinTestFlight(softDataEx!!.testFlightInfo.id)
    }
  }

  /**
   * Runs on a background thread, so the 500 ms sleep does not block the UI. The finally block
   * posts the refresh to the main thread even if the sleep is interrupted.
   */
  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  fun onRefreshGameData(event: RefreshGameDataEvent?) {
    if (event == null) {
      return
    }

    try {
      Thread.sleep(500)
    } catch (igone: InterruptedException) {
      igone.printStackTrace()
    } finally {
      Logger.e("BaseGameDetailActivity", "onRefreshGameData OpenMonthCardEvent")
      runOnUiThread { getPresenter().refreshData() }
    }
  }
}
