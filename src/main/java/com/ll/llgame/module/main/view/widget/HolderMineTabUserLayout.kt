/*
 * Builds the header of the mine tab: avatar, nickname, voucher, gift and wallet tiles, a row of
 * labels and a grid of entrance buttons. Constructing the view inflates the binding into this
 * FrameLayout and runs initViews. initViews sets titles and icons, makes this object the one click
 * listener for every tappable child, and filters the entrances by AppConstants.menuIds and the
 * cloud switches. Content then arrives by two paths: setData with a LayoutConfig, and
 * onLoginStateChanged from ChatNavigator. The view registers with ChatNavigator in initViews and
 * onAttachedToWindow and unregisters on detach. Both paths set the avatar and nickname, and
 * clearUserInfo resets the counters whenever they are not filled.
 */
package com.ll.llgame.module.main.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.ll.llgame.databinding.MineTabUserInfoLayoutBinding
import com.quanquanyouxi.apk.R
import app.config.AppConstants
import app.config.UrlConfig
import app.init.CloudSwitchManager
import app.init.UserInfoManager
import app.init.ViewJumpManager
import app.client.core.common.navigator.ChatNavigator
import com.ll.llgame.core.login.LoginStateListener
import app.home.item.LayoutConfig
import shared.app.core.module.mine.view.label.MineLabelView
import app.core.main.util.PriceFormatter
import app.download.codes.DownloadStatusCodes
import app.base.util.AppContext
import app.base.util.ScreenUtils
import app.model.PlatformType
import app.eventbus.Analytics

class HolderMineTabUserLayout constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs), View.OnClickListener, LoginStateListener {

    companion object {
        /**
         * Read once, when the class is first used, and shared by every instance. It is not
         * refreshed if the screen width later changes, for example on rotation.
         */
        private val screenWidth = ScreenUtils.getScreenWidth()
        /**
         * Splits the screen width minus 30dp into four equal columns, using integer division. For
         * example, a 1080px screen at density 3 loses 90px, and 990 / 4 gives 247px per entrance.
         */
        private val entranceItemWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(
            AppContext.getContext(), 30f)) / 4
    }

    /**
     * Inflating with attachToRoot true makes the inflated layout a child of this FrameLayout. The
     * property is declared above the init block, so it is assigned before initViews reads it.
     */
    private val binding: MineTabUserInfoLayoutBinding = MineTabUserInfoLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        initViews()
    }

    fun initViews() {
        ChatNavigator.getInstance().addListener(this)

        // 头像用圆形状
        binding.fragmentMineUserHead.oval = true
        binding.mineVoucher.title = binding.mineVoucher.context.resources.getString(R.string.mine_tab_voucher)
        binding.mineVoucher.setBottomRightImage(R.drawable.ic_person_voucher)

        // On the exchange build, the voucher and gift tiles are hidden. The wallet tile is hidden
        // both there and in pretender mode.
        if (CloudSwitchManager.isExchangeVersion) {
            binding.mineVoucher.visibility = View.GONE
        }

        binding.mineGift.title = AppContext.getContext().getString(R.string.gift)
        binding.mineGift.setBottomRightImage(R.drawable.ic_person_gift)
        if (CloudSwitchManager.isExchangeVersion) {
            binding.mineGift.visibility = View.GONE
        }

        binding.mineWallet.title = AppContext.getContext().getString(R.string.wallet)
        binding.mineWallet.setBottomRightImage(R.drawable.ic_person_wallet)
        if (CloudSwitchManager.isExchangeVersion || CloudSwitchManager.isPretender) {
            binding.mineWallet.visibility = View.GONE
        }

        // The entranceId values are matched against AppConstants.menuIds in
        // updateEntranceVisibility. Each entrance must get its id before that call.
        binding.mineTabEntrance.mineTabEntranceMyPost.entranceId = 11
        binding.mineTabEntrance.mineTabEntranceMyPost.setIcon(R.drawable.icon_mine_tab_my_post)
        binding.mineTabEntrance.mineTabEntranceMyPost.text = "我的帖子"

        binding.mineTabEntrance.mineTabEntranceFavorite.entranceId = 7
        binding.mineTabEntrance.mineTabEntranceFavorite.setIcon(R.drawable.icon_mine_tab_favorite)
        binding.mineTabEntrance.mineTabEntranceFavorite.text = "我的收藏"

        binding.mineTabEntrance.mineTabEntranceRebate.entranceId = 9
        binding.mineTabEntrance.mineTabEntranceRebate.setIcon(R.drawable.icon_mine_tab_rebates)
        binding.mineTabEntrance.mineTabEntranceRebate.text = "游戏返利"

        binding.mineTabEntrance.mineTabEntranceAccountExchange.entranceId = 10
        binding.mineTabEntrance.mineTabEntranceAccountExchange.setIcon(R.drawable.icon_mine_tab_account_exchange)
        binding.mineTabEntrance.mineTabEntranceAccountExchange.text = "小号回收"

        binding.mineTabEntrance.mineTabEntranceWechat.entranceId = 6
        binding.mineTabEntrance.mineTabEntranceWechat.setIcon(R.drawable.icon_mine_tab_wechat)
        binding.mineTabEntrance.mineTabEntranceWechat.text = "微信提醒"

        binding.mineTabEntrance.mineTabEntranceCreditCard.entranceId = 13
        binding.mineTabEntrance.mineTabEntranceCreditCard.setIcon(R.drawable.icon_mine_tab_credit_card)
        binding.mineTabEntrance.mineTabEntranceCreditCard.text = "拿去玩"

        bindClickListeners()
        // The exchange-version hiding below has to run after this call. updateEntranceVisibility
        // shows entrances purely from menuIds, so running it later would make these four visible
        // again.
        updateEntranceVisibility()

        // 隐藏我的帖子、游戏返利、拿去玩、微信提醒
        if (CloudSwitchManager.isExchangeVersion) {
            binding.mineTabEntrance.mineTabEntranceMyPost.visibility = View.GONE
            binding.mineTabEntrance.mineTabEntranceRebate.visibility = View.GONE
            binding.mineTabEntrance.mineTabEntranceCreditCard.visibility = View.GONE
            binding.mineTabEntrance.mineTabEntranceWechat.visibility = View.GONE
        }

        // A signed-out user never sees leftover counter values from the layout XML. Head and
        // nickname are left as inflated until setData or a login callback arrives.
        if (!UserInfoManager.getUserInfo().isLogined()) {
            clearUserInfo()
        }
    }

    /**
     * Rebuilds the entrance grid from scratch. Every entrance is hidden first, and then each id in
     * AppConstants.menuIds that matches an entrance shows that entrance at a quarter-screen width.
     * An empty list leaves the grid empty. A duplicate id only repeats the same assignments. Ids
     * that match nothing are ignored. Rebate also needs pretender mode off, and account exchange
     * needs isNeedSetPassword to be true.
     */
    fun updateEntranceVisibility() {
        // 先隐藏全部入口
        binding.mineTabEntrance.mineTabEntranceMyPost.visibility = View.GONE
        binding.mineTabEntrance.mineTabEntranceFavorite.visibility = View.GONE
        binding.mineTabEntrance.mineTabEntranceRebate.visibility = View.GONE
        binding.mineTabEntrance.mineTabEntranceAccountExchange.visibility = View.GONE
        binding.mineTabEntrance.mineTabEntranceWechat.visibility = View.GONE
        binding.mineTabEntrance.mineTabEntranceCreditCard.visibility = View.GONE

        for (entranceId in AppConstants.menuIds) {
            // 我的微信提醒
            if (entranceId == binding.mineTabEntrance.mineTabEntranceWechat.getEntranceId()) {
                val wechatEntrance = binding.mineTabEntrance.mineTabEntranceWechat
                wechatEntrance.visibility = View.VISIBLE
                // This writes directly into the existing layout params and does not replace them.
                // The new width takes effect on the next layout pass.
                wechatEntrance.layoutParams.width = entranceItemWidth
            }

            // 我的收藏
            if (entranceId == binding.mineTabEntrance.mineTabEntranceFavorite.getEntranceId()) {
                val favoriteEntrance = binding.mineTabEntrance.mineTabEntranceFavorite
                favoriteEntrance.visibility = View.VISIBLE
                favoriteEntrance.layoutParams.width = entranceItemWidth
            }

            // 游戏返利
            if (!CloudSwitchManager.isPretender && entranceId == binding.mineTabEntrance.mineTabEntranceRebate.getEntranceId()) {
                val rebateEntrance = binding.mineTabEntrance.mineTabEntranceRebate
                rebateEntrance.visibility = View.VISIBLE
                rebateEntrance.layoutParams.width = entranceItemWidth
            }

            // 小号回收
            if (entranceId == binding.mineTabEntrance.mineTabEntranceAccountExchange.getEntranceId() && CloudSwitchManager.companion.isNeedSetPassword()) {
                val accountExchangeEntrance = binding.mineTabEntrance.mineTabEntranceAccountExchange
                accountExchangeEntrance.visibility = View.VISIBLE
                accountExchangeEntrance.layoutParams.width = entranceItemWidth
            }

            // 我的帖子
            if (entranceId == binding.mineTabEntrance.mineTabEntranceMyPost.getEntranceId()) {
                val myPostEntrance = binding.mineTabEntrance.mineTabEntranceMyPost
                myPostEntrance.visibility = View.VISIBLE
                myPostEntrance.layoutParams.width = entranceItemWidth
            }

            // 拿去玩
            if (entranceId == binding.mineTabEntrance.mineTabEntranceCreditCard.getEntranceId()) {
                val creditCardEntrance = binding.mineTabEntrance.mineTabEntranceCreditCard
                creditCardEntrance.visibility = View.VISIBLE
                creditCardEntrance.layoutParams.width = entranceItemWidth
            }
        }
    }

    /**
     * Every child shares this one listener, and onClick tells them apart by view id. A child added
     * here also needs a branch in onClick, or its taps fall through to the empty else.
     */
    fun bindClickListeners() {
        binding.mineVoucher.setOnClickListener(this)
        binding.mineGift.setOnClickListener(this)
        binding.mineWallet.setOnClickListener(this)
        binding.fragmentMineUserHead.setOnClickListener(this)
        binding.fragmentMineUserNickname.setOnClickListener(this)
        binding.mineTabEntrance.mineTabEntranceMyPost.setOnClickListener(this)
        binding.mineTabEntrance.mineTabEntranceFavorite.setOnClickListener(this)
        binding.mineTabEntrance.mineTabEntranceRebate.setOnClickListener(this)
        binding.mineTabEntrance.mineTabEntranceAccountExchange.setOnClickListener(this)
        binding.mineTabEntrance.mineTabEntranceWechat.setOnClickListener(this)
        binding.mineTabEntrance.mineTabEntranceCreditCard.setOnClickListener(this)
    }

    /**
     * Each branch opens its target page first and then reports its analytics event. The
     * account-exchange and wechat branches also attach a "page" property before reporting. Avatar
     * and nickname share one branch. Ids with no branch do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.fragment_mine_user_head, R.id.fragment_mine_user_nickname -> {
                ViewJumpManager.openMyInfo()
                Analytics.getInstance().newEvent().report(2100)
            }
            R.id.mine_gift -> {
                ViewJumpManager.openMyGift(AppContext.getContext())
                Analytics.getInstance().newEvent().report(2104)
            }
            R.id.mine_voucher -> {
                ViewJumpManager.openMyVoucher()
                Analytics.getInstance().newEvent().report(2103)
            }
            R.id.mine_wallet -> {
                // This passes a null second argument. The pay check and any fallback belong to
                // ViewJumpManager.
                ViewJumpManager.rechargeWithPayCheck(AppContext.getContext(),
                    null)
                Analytics.getInstance().newEvent().report(2106)
            }
            R.id.mine_tab_entrance_my_post -> {
                ViewJumpManager.openMyPost()
                Analytics.getInstance().newEvent().report(2206)
            }
            R.id.mine_tab_entrance_favorite -> {
                ViewJumpManager.instance.openMyFavorite()
                Analytics.getInstance().newEvent().report(2173)
            }
            R.id.mine_tab_entrance_rebate -> {
                ViewJumpManager.openWebPage(context, "游戏返利",
                    UrlConfig.instance.getRebateUrl())
                Analytics.getInstance().newEvent().report(DownloadStatusCodes.CLICK_GAME_REBATE)
            }
            R.id.mine_tab_entrance_account_exchange -> {
                ViewJumpManager.openAccountRecycle()
                val event = Analytics.getInstance().newEvent()
                event.put("page", "我的Tab")
                event.report(2958)
            }
            R.id.mine_tab_entrance_wechat -> {
                ViewJumpManager.openDefaultWebPage()
                val event = Analytics.getInstance().newEvent()
                event.put("page", "我的tab")
                event.report(2170)
            }
            R.id.mine_tab_entrance_credit_card -> {
                ViewJumpManager.openWebPage(context, "拿去玩",
                    UrlConfig.instance.getForumUrl())
                Analytics.getInstance().newEvent().report(2161)
            }
            else -> {

            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering again on each attach means a view that is detached and reattached keeps
        // getting login callbacks.
        ChatNavigator.getInstance().addListener(this)
    }

    // A header of a closed screen no longer hears logins (it would load images for a gone activity).
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ChatNavigator.getInstance().removeListener(this)
    }

    /**
     * State 2 renders the same signed-out view as the not-logged-in branch of setData: default
     * avatar, login prompt and reset counters. Any other state shows the stored head image and
     * nickname. That branch does not touch the counters or the label row, which setData fills.
     */
    override fun onLoginStateChanged(loginState: Int) {
        if (loginState == 2) {
            binding.fragmentMineUserHead.setImage(
                "",
                R.drawable.icon_default_user_header
            )
            binding.fragmentMineUserNickname.setText(R.string.main_mine_login_now_tips)
            // The nickname cap depends on the avatar's measured width, which is only known after
            // layout. The listener therefore computes it on the first global layout and removes
            // itself, so each call adds exactly one listener that fires once. The casts throw
            // ClassCastException if the avatar's parent does not give it MarginLayoutParams.
            // Example: a 1080px screen with 30px padding gives 1020px. Take away a 180px avatar
            // and 0px and 24px margins, and the nickname is capped at 816px.
            binding.fragmentMineUserNickname.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    var maxWidth =
                        screenWidth - context.resources.getDimensionPixelSize(R.dimen.common_padding) * 2 // 除去 padding
                    maxWidth -= binding.fragmentMineUserHead.width // 除去头像
                    maxWidth -=
                        (binding.fragmentMineUserHead.layoutParams as ViewGroup.MarginLayoutParams).leftMargin // 除去头像 margin
                    maxWidth -=
                        (binding.fragmentMineUserHead.layoutParams as ViewGroup.MarginLayoutParams).rightMargin // 除去头像右边 margin
                    binding.fragmentMineUserNickname.maxWidth = maxWidth
                    binding.fragmentMineUserNickname.viewTreeObserver.removeGlobalOnLayoutListener(
                        this
                    )
                }
            })
            clearUserInfo()
        } else {
            binding.fragmentMineUserHead.setImage(
                UserInfoManager.getUserInfo().headImgUrl,
                R.drawable.icon_default_user_header
            )
            binding.fragmentMineUserNickname.text = nickName
        }
    }

    /**
     * Expects to be called with fresh data whenever the host refreshes. Every branch overwrites
     * the avatar, nickname and counters, so stale values do not survive a call. The login check
     * uses UserInfoManager, while the counters additionally depend on data.isLogined.
     */
    fun setData(data: LayoutConfig) {
        if (UserInfoManager.getUserInfo().isLogined) {
            binding.fragmentMineUserHead.setImage(
                UserInfoManager.getUserInfo().headImgUrl,
                R.drawable.icon_default_user_header
            )
            binding.fragmentMineUserNickname.text = nickName
            binding.fragmentMineUserNickname.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    var maxWidth =
                        screenWidth - context.resources.getDimensionPixelSize(R.dimen.common_padding) * 2 // 除去 padding
                    // Unlike the signed-out branches, this one subtracts the icon shadow's width
                    // and left margin in place of the avatar's. It also subtracts both margins of
                    // the nickname layout, so the logged-in cap is smaller by those margins.
                    maxWidth -= binding.userIconShadow.width // 除去头像
                    maxWidth -=
                        (binding.userIconShadow.layoutParams as ViewGroup.MarginLayoutParams).leftMargin // 除去头像 margin
                    maxWidth -=
                        (binding.fragmentMineUserHead.layoutParams as ViewGroup.MarginLayoutParams).rightMargin // 除去头像 margin

                    maxWidth -=
                        (binding.fragmentMineUserNicknameLayout.layoutParams as ViewGroup.MarginLayoutParams).leftMargin // 除去昵称布局 margin
                    maxWidth -=
                        (binding.fragmentMineUserNicknameLayout.layoutParams as ViewGroup.MarginLayoutParams).rightMargin // 除去昵称布局 margin

                    binding.fragmentMineUserNickname.maxWidth = maxWidth
                    binding.fragmentMineUserNickname.viewTreeObserver.removeGlobalOnLayoutListener(
                        this
                    )
                }
            })

            // When isLogined is false, the head and nickname still show the user, but the label,
            // voucher, gift and wallet values are reset.
            if (data.isLogined) {
                // No labels are built on the exchange build. The label container keeps whatever
                // visibility it already had.
                if (!CloudSwitchManager.isExchangeVersion) {
                    setUserLabel(data)
                }

                // 代金券
                binding.mineVoucher.value = data.voucherCount.toString()

                // 我的礼包
                val shouldRemindGift = data.giftCount
                // The count is capped for display. A count of 100 shows "99+", 99 shows "99", and
                // 0 shows "0".
                if (shouldRemindGift > 99) {
                    binding.mineGift.count = "99+"
                } else {
                    binding.mineGift.count = shouldRemindGift.toString()
                }

                // 余额
                binding.mineWallet.value = PriceFormatter.parsePrice(data.balance)
            } else {
                clearUserInfo()
            }
        } else {
            binding.fragmentMineUserHead.setImage(
                "",
                R.drawable.icon_default_user_header
            )
            binding.fragmentMineUserNickname.setText(R.string.main_mine_login_now_tips)
            binding.fragmentMineUserNickname.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    var maxWidth =
                        screenWidth - context.resources.getDimensionPixelSize(R.dimen.common_padding) * 2 // 除去 padding
                    maxWidth -= binding.fragmentMineUserHead.width // 除去头像
                    maxWidth -=
                        (binding.fragmentMineUserHead.layoutParams as ViewGroup.MarginLayoutParams).leftMargin // 除去头像 margin
                    maxWidth -=
                        (binding.fragmentMineUserHead.layoutParams as ViewGroup.MarginLayoutParams).rightMargin // 除去头像右边 margin
                    binding.fragmentMineUserNickname.maxWidth = maxWidth
                    binding.fragmentMineUserNickname.viewTreeObserver.removeGlobalOnLayoutListener(
                        this
                    )
                }
            })

            clearUserInfo()
        }

    }

    /**
     * Resets only the label row and the three counters. The avatar and nickname are left for the
     * caller to set. The wallet reset uses two decimals, while voucher and gift use a plain "0".
     */
    fun clearUserInfo() {
        binding.mineLabelContainer.removeAllViews()
        binding.mineLabelContainer.visibility = View.GONE
        binding.mineVoucher.value = "0"
        binding.mineGift.count = "0"
        binding.mineWallet.value = "0.00"
    }

    /**
     * The container is emptied before labels are added, so repeated setData calls replace the
     * labels and do not stack them. The first label is skipped when the app type is PI_XXAppStore.
     * The second label is always added and is sized from the config's width and height.
     */
    private fun setUserLabel(config: LayoutConfig) {
        binding.mineLabelContainer.visibility = View.VISIBLE
        binding.mineLabelContainer.removeAllViews()

        if (PlatformType.PI_XXAppStore != AppConstants.appType) {
            val mlvApp = MineLabelView(context)
            // isVip and the click action are passed together to MineLabelView. How they decide the
            // label's visibility and click handling is up to MineLabelView.
            mlvApp.setVisibleWithClick(config.isVip) {
                ViewJumpManager.openSimpleWebView(context,
                    "月卡",
                    UrlConfig.instance.getVipCardUrl())
                Analytics.getInstance().newEvent().report(2157)
            }

            binding.mineLabelContainer.addView(mlvApp.view)
        }

        val mlvLv = MineLabelView(context)
        mlvLv.setSize(config.width, config.height)
        binding.mineLabelContainer.addView(mlvLv.view)
    }

    /**
     * Computed on each read from UserInfoManager, so it always reflects the current user. An empty
     * nickname is replaced by the placeholder text.
     */
    private val nickName: String
        get() {
            val nickName = UserInfoManager.getUserInfo().nickName
            return if (nickName.isEmpty()) {
                "还没设置昵称呢"
            } else nickName
        }
}
