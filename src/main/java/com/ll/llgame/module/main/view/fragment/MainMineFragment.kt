/*
 * Builds the mine tab page: a presenter fills the user info view, and unless the exchange version
 * switch is on, the page also shows entrance banners, an advert banner and a three tab game pager.
 * Reloads reach the presenter from pull to refresh, login changes and EventBus user data and
 * recharge events, while another EventBus event shows or hides the top bar user view. The app bar
 * offset gates two things: pull to refresh works only at offset 0, and the one-time user info
 * guide appears only at offset 0 while resumed and logged in. Listeners registered in onCreateView
 * are removed in onDestroy.
 */
package com.ll.llgame.module.main.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.ll.llgame.databinding.FragmentMainMineBinding
import com.ll.llgame.databinding.WidgetBannerItemBinding
import com.ll.llgame.module.common.view.fragment.BasePageFragment
import com.quanquanyouxi.apk.R
import app.config.AppConstants
import app.model.MineBannerData
import app.model.PlatformType
import app.model.net.PageView
import app.client.core.module.data.model.ShowTopBarUserViewEvent
import app.client.core.module.data.model.RechargeSuccessEvent
import app.client.core.module.data.model.RefreshMineGameEvent
import app.client.core.module.data.model.RefreshUserDataEvent
import app.data.model.TabStyleConfig
import app.discover.MineFragmentPresenter
import app.download.codes.DownloadStatusCodes
import app.home.item.BannerData
import app.home.item.LayoutConfig
import app.init.ActivityHolder
import app.init.CloudSwitchManager
import app.init.InitManager
import app.init.UserInfoManager
import app.base.util.AppContext
import app.base.util.ScreenUtils
import app.base.utils.ViewUtils
import app.eventbus.image.option.ImageOptions
import app.eventbus.Analytics
import app.client.core.common.navigator.ChatNavigator
import com.ll.llgame.core.login.LoginStateListener
import com.ll.llgame.module.mine.contract.MinePresenter
import com.ll.llgame.module.mine.contract.MineView
import com.ll.llgame.helper.AdJumpHelper
import com.ll.llgame.view.widget.guide.GuideFactory
import com.ll.llgame.view.widget.guide.model.GuideBuilder
import com.ll.llgame.view.widget.guide.model.GuideHighlightShape
import com.ll.llgame.view.widget.guide.model.GuideViewOptions
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainMineFragment : BasePageFragment(), MineView, LoginStateListener,
    AppBarLayout.OnOffsetChangedListener {
    private lateinit var binding: FragmentMainMineBinding
    private lateinit var presenter: MinePresenter
    /**
     * Records whether this fragment last showed or hid the top bar user view; starts false.
     */
    private var isTopBarShown = false
    /**
     * Set once the guide has been shown and never reset, so the guide appears at most once per
     * fragment instance.
     */
    private var isGuideShown = false
    /**
     * Last offset reported by the app bar; starting at 1 makes the onResume guide check fail until
     * an offset of 0 has been reported. Only the listener added in initMineGameTabIndicator
     * updates it, so in the exchange version it stays 1 and the guide never shows.
     */
    private var verticalOffset = 1

    // 0表示页面处于resume状态，1表示处于pause状态，只有为0时才展示引导
    private var pauseFlag = 1

    override fun getPageView(): PageView {
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMainMineBinding.inflate(inflater, container, false)
        // Both the ChatNavigator listener and the EventBus subscription are added only when this
        // instance is not yet on the default bus, so a second onCreateView on the same fragment
        // adds neither twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            ChatNavigator.getInstance().addListener(this)

            EventBus.getDefault().register(this)
        }
        return binding.root
    }

    override fun onPageStart() {
        super.onPageStart()
        addAppBarOffsetListener()
    }

    override fun onPageEnd() {
        super.onPageEnd()
        // Removes only this fragment's own listener, which drives the refresh enabling; the guide
        // lambda added in initMineGameTabIndicator stays attached.
        binding.appBarLayout.removeOnOffsetChangedListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        ChatNavigator.getInstance().removeListener(this)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onRefreshUserData(unused: RefreshUserDataEvent) {
        presenter.loadData()
    }

    override fun onLoginStateChanged(status: Int) {
        // Only status 1 triggers a reload; any other status is ignored.
        if (status == 1) {
            presenter.loadData()
        }
    }

    override fun onPageRefresh() {
        // do none
    }

    private fun addAppBarOffsetListener() {
        binding.appBarLayout.addOnOffsetChangedListener(this)
    }

    /**
     * initPresenter must run before anything that calls presenter.loadData, such as the refresh
     * listener or the EventBus handlers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRefreshLayout()

        addAppBarOffsetListener()

        initPresenter()

        // In the exchange version the game title is hidden and neither the tab pager nor the
        // banners are set up.
        if (CloudSwitchManager.isExchangeVersion) {
            binding.mineMyGameTitle.visibility = View.GONE
        } else {
            initMineGameTabIndicator()
            refreshMineEntrances()
        }
        setTouchSlop()
    }

    override fun showUserInfo(userInfoLayoutConfig: LayoutConfig) {
        binding.mineUserInfo.setData(userInfoLayoutConfig)
    }

    private fun addBannerItem(data: MineBannerData, trackCode: Int) {
        val bannerItemBinding = WidgetBannerItemBinding.inflate(
            LayoutInflater.from(
                context
            )
        )
        // Worked example for the sized item: a 1080 px screen at density 3 gives 15 dp = 45 px, so
        // the width is 1080 - 90 = 990 and the height is 990 * 57 / 345 = 163 after integer
        // division.
        if (AppConstants.appType == PlatformType.PI_XXAppStore) {
            // 宽度为屏幕宽度减去两侧各15dp，高宽比为57:345
            val itemWidth = (ScreenUtils.getScreenWidth() -
                    ScreenUtils.dp2pxFloat(context, 15F) * 2).toInt()
            val itemHeight = (itemWidth * 57 / 345)
            val linearParams = LinearLayout.LayoutParams(itemWidth, itemHeight)
            binding.mineTabEntranceContainer.addView(bannerItemBinding.root, linearParams)
        } else {
            // Otherwise the container itself gets a 68 dp height and 10 dp side margins. Each item
            // has width 0 and weight 1, so with weightSum set to the banner count, each of n items
            // takes 1/n of the width.
            val layoutParams =
                binding.mineTabEntranceContainer.layoutParams as LinearLayout.LayoutParams
            layoutParams.height = ScreenUtils.dp2px(context, 68f)
            layoutParams.marginStart = ScreenUtils.dp2px(context, 10f)
            layoutParams.marginEnd = ScreenUtils.dp2px(context, 10f)

            val linearParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
            linearParams.weight = 1f

            binding.mineTabEntranceContainer.addView(bannerItemBinding.root, linearParams)
            linearParams.marginStart = ScreenUtils.dp2px(context, 5f)
            linearParams.marginEnd = ScreenUtils.dp2px(context, 5f)
        }
        bannerItemBinding.bannerImage.apply {
            setScaleType(ImageView.ScaleType.CENTER_CROP)
            setOverrideScaleType(false)
            cornerRadius = ScreenUtils.dp2pxFloat(this@MainMineFragment.context, 10f)

            setImage(data.imageUrl, ImageOptions.defaultOptions())
            // A click always jumps through AdJumpHelper. The store build then reports
            // MINE_BANNER_CLICK with the title and id. Other builds report trackCode only when it
            // is positive, so only the first two positions (2158, 2159) are tracked.
            setOnClickListener {
                AdJumpHelper.jump(this@MainMineFragment.context, data)
                if (AppConstants.appType == PlatformType.PI_XXAppStore) {
                    val event = Analytics.getInstance().newEvent()
                    event.put("title", data.title)
                    event.put("adID", data.id.toString())
                    event.report(DownloadStatusCodes.MINE_BANNER_CLICK)
                } else {
                    if (trackCode > 0) {
                        Analytics.getInstance().newEvent().report(trackCode)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Marks the page resumed, then retries the guide with the last known offset.
        pauseFlag = 0
        showUserInfoGuide(verticalOffset, pauseFlag)
    }

    override fun onPause() {
        super.onPause()
        pauseFlag = 1
    }

    private fun refreshMineEntrances() {
        if (!CloudSwitchManager.isExchangeVersion) {
            val bannerList = InitManager.getMineTabs()
            // A null or empty tab list leaves the container's visibility unchanged.
            if (bannerList != null && bannerList.isNotEmpty()) {
                binding.mineTabEntranceContainer.visibility = View.VISIBLE
                // Items are added only into an empty container, so calling this again does not
                // duplicate banners.
                if (binding.mineTabEntranceContainer.childCount == 0) {
                    binding.mineTabEntranceContainer.weightSum = bannerList.size.toFloat()
                    for ((pos, item) in bannerList.withIndex()) {
                        when (pos) {
                            0 -> {
                                addBannerItem(item, 2158)
                            }
                            1 -> {
                                addBannerItem(item, 2159)
                            }
                            else -> {
                                addBannerItem(item, -1)
                            }
                        }
                    }
                }
            }
        } else {
            binding.mineTabEntranceContainer.visibility = View.GONE
        }

        val advertiseList = InitManager.getMineAds()
        // A null or empty ad list hides the advert banner; otherwise it gets common padding on
        // both sides, the list, and click event id 2107.
        if (advertiseList != null && advertiseList.isNotEmpty()) {
            binding.mineAdvertiseBanner.visibility = View.VISIBLE
            binding.mineAdvertiseBanner.setData(BannerData().apply {
                setPaddingStart(AppContext.getContext().resources.getDimensionPixelSize(R.dimen.common_padding))
                setPaddingEnd(AppContext.getContext().resources.getDimensionPixelSize(R.dimen.common_padding))
                setBannerList(advertiseList)
                setClickEventId(2107)
            })
        } else {
            binding.mineAdvertiseBanner.visibility = View.GONE
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // An offset of 0 means the app bar is fully expanded; at any other offset the refresh
        // gesture is disabled so collapsing the bar does not start a refresh.
        binding.mineRefresh.isEnabled = verticalOffset == 0
    }

    private fun initMineGameTabIndicator() {
        // The list order sets the pager positions, and onPageSelected reads this same list by
        // position.
        val dataList = mutableListOf<TabStyleConfig>()
        val playingFragment = MinePlayingGameFragment()
        TabStyleConfig(playingFragment).apply {
            title = "正在玩"
            offset = 7F
            borderWidth = 12F
            dataList.add(this)
        }

        val reservationFragment = MineReservationGameFragment()
        TabStyleConfig(reservationFragment).apply {
            title = "已预约"
            offset = 7F
            borderWidth = 12F
            dataList.add(this)
        }

        val attentionFragment = MineFavoriteGameFragment()
        TabStyleConfig(attentionFragment).apply {
            title = "已关注"
            offset = 7F
            borderWidth = 12F

            dataList.add(this)
        }
        binding.mineTabViewPager.apply {
            // With three pages, a limit of 2 keeps every tab fragment alive while any one is
            // selected.
            offscreenPageLimit = 2
        }

        binding.mineTabIndicator.apply {
            childSpacing = 30F
            setData(dataList, binding.mineTabViewPager, childFragmentManager)
        }

        binding.mineTabViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                if (dataList[position] is TabStyleConfig) {
                    // The tracking code is picked by tab title: 2160, 2222 or 2226, and -1 (not
                    // reported) for any other title.
                    val trackCode = when ((dataList[position] as TabStyleConfig).title) {
                        "正在玩" -> 2160
                        "已预约" -> 2222
                        "已关注" -> 2226
                        else -> -1
                    }
                    if (trackCode > 0) {
                        Analytics.getInstance().newEvent().report(trackCode)
                    }
                }
            }
        })

        // A second offset listener stores each offset and retries the guide on every change, so
        // scrolling back to the top can trigger it.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            this.verticalOffset = verticalOffset
            showUserInfoGuide(this.verticalOffset, pauseFlag)
        })
    }

    private fun initPresenter() {
        presenter = MineFragmentPresenter()
        presenter.attachView(this)
    }

    private fun initRefreshLayout() {
        ViewUtils.addStatusBarPadding(binding.topBarUserView)

        binding.mineRefresh.setColorSchemeResources(R.color.primary_color)
        binding.mineRefresh.setOnRefreshListener {
            // The spinner is stopped at once rather than on load completion. User data reloads
            // only when logged in, but RefreshMineGameEvent is posted regardless.
            binding.mineRefresh.isRefreshing = false
            val userInfo = UserInfoManager.getUserInfo()
            if (userInfo.isLogined()) {
                presenter.loadData()
            }

            EventBus.getDefault().post(RefreshMineGameEvent())
        }
        binding.mineBackground.setBackgroundResource(R.drawable.bg_mine_tab)
    }

    // 通过反射增大根布局SwipeRefreshLayout的触摸阈值
    private fun setTouchSlop() {
        try {
            // getDeclaredField looks only at the root view's exact class, not its superclasses. If
            // the field is missing, the exception is printed and the default slop stays in place;
            // otherwise the slop becomes 150 px.
            val mTouchSlop = binding.root.javaClass.getDeclaredField("mTouchSlop")
            mTouchSlop.isAccessible = true
            mTouchSlop.setInt(binding.root, 150)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 展示我的页面中用户信息的引导图
     */
    private fun showUserInfoGuide(verticalOffset: Int, paused: Int) {
        // Every gate must hold: app bar fully expanded, page resumed, user logged in, and guide
        // not shown before.
        if (verticalOffset == 0 && paused == 0) {
            val userInfo = UserInfoManager.getUserInfo()
            if (!userInfo.isLogined()) {
                return
            }
            if (isGuideShown) {
                return
            }
            // The flag is set before the guide is built, so a failure below still blocks later
            // attempts.
            isGuideShown = true
            val guideMask = GuideViewOptions()
            // Tapping the highlighted area opens the my-info page through MineAdClickListener.
            guideMask.clickListener = MineAdClickListener
            val guideController =
                GuideFactory.create(ActivityHolder.getInstance().getActivity()!!)
            guideController.tag = "user_info_view_guide"
            guideController.setRootView(
                    ActivityHolder.getInstance().getActivity()?.window?.decorView)
            val builder = GuideBuilder.create()
            builder.addHighlight(
                binding.mineUserInfo.findViewById(R.id.layout_mine_user_info_root),
                GuideHighlightShape.Type.ROUND_RECTANGLE, ScreenUtils.dp2px(AppContext.getContext(), 15f), 0, guideMask
            )
            // The guide does not close on a stray touch.
            builder.setDismissOnTouch(false)
            builder.setTipLayout(R.layout.main_mine_tab_guide)
            guideController.addBuilder(builder)
            guideController.show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onRechargeSuccess(event: RechargeSuccessEvent) {
        presenter.loadData()
    }

    /**
     * 顶部用户信息显隐
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onShowTopBarUserView(event: ShowTopBarUserViewEvent?) {
        if (event == null) {
            return
        }
        // Returns early when the view is already in the requested state, so repeated events do
        // nothing.
        if ((event.isFlag && binding.topBarUserView.isShowing)
            || (!event.isFlag && !binding.topBarUserView.isShowing)
        ) {
            return
        }
        // isTopBarShown adds a second guard, so show and hide alternate even if the view's own
        // state changed elsewhere.
        if (event.isFlag) {
            if (!isTopBarShown) {
                binding.topBarUserView.show()
                isTopBarShown = true
            }
        } else {
            if (isTopBarShown) {
                binding.topBarUserView.hide()
                isTopBarShown = false
            }
        }
    }
}
