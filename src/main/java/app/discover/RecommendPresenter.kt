/*
 * Builds the item list for a discover feed in two chained network steps and hands it to a
 * DataCallback. A load first asks for AI recommendations and stores them in cachedModule. Whether
 * that request succeeds or fails, its callback then requests the discover data, and the item list
 * is built from that response's groups in ascending sortOrder, ending with a fixed closing header.
 * The view is reached only through a RecommendViewWrapper that attachView creates and detachView
 * drops, so work finishing after detach skips the view calls. Nested listener classes open game or
 * list pages and report analytics events when items are tapped.
 */
package app.discover

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.DataCallback
import com.chad.library.adapter.base.entity.ItemData
import app.config.UrlConfig
import app.discover.contract.RecommendContractPresenter
import app.discover.contract.RecommendContractView
import app.home.item.AccountExchangeData
import app.discover.item.BannerItem
import app.discover.item.CategoryItem
import app.discover.item.GameItem
import app.home.item.HeaderItem
import app.home.item.ListHeaderItem
import app.home.item.MoreItem
import app.home.item.RecommendItem
import app.home.item.ActionInfo
import app.discover.item.RewardItem
import app.home.item.SectionListItem
import app.discover.item.TitleItem
import app.eventbus.Analytics
import app.guess.GuessModule
import app.core.game.module.recommend.data.GuessYouLikeData
import app.guess.GuessManager
import app.init.InstallCheckManager
import app.init.CloudSwitchManager
import app.init.ViewJumpManager
import app.model.GameInfo
import app.model.RecommendGroup
import app.model.RecommendData
import app.model.SoftItem
import app.model.TryPlayTaskInfo
import app.model.V5DataProto
import app.model.XGameProto
import app.model.net.PageView
import app.model.net.RequestCallbackWrapper2
import app.model.net.ResponseCallback
import app.model.net.ResponseWrapper
import app.download.codes.DownloadStatusCodes
import app.net.NetRequest
import app.client.core.module.user.manager.UserInfoSubscriber
import app.base.util.AppContext
import app.base.util.ScreenUtils
import app.base.util.log.Logger
import app.video.listener.VideoClickListener
import java.util.ArrayList

/**
 * Implements the presenter contract and holds the view wrapper plus one module that is reused
 * across loads.
 */
class RecommendPresenter : RecommendContractPresenter {
    /**
     * Null before attachView and after detachView, and every view call goes through wrapperView?.,
     * so such calls do nothing then. Nested listeners read it at click time, so they see the
     * current wrapper, not the one from when the list was built.
     */
    private var wrapperView: RecommendViewWrapper? = null
    /**
     * Created on the first load and kept afterwards. AiRecommendCallback fills it, and
     * requestRecommend inserts this same instance into the feed for groups flagged hasAiRecommend.
     * Outside code can read it but only this class sets it.
     */
    var cachedModule: GuessModule? = null
        private set

    override fun attachView(view: RecommendContractView) {
        // Each attach creates a fresh wrapper around the given view.
        wrapperView = RecommendViewWrapper().apply {
            setView(view)
        }
    }

    override fun detachView() {
        // The view reference is dropped and the wrapper released, so later calls through
        // wrapperView?. are skipped.
        wrapperView?.let {
            it.clearView()
        }
        wrapperView = null
    }

    /**
     * The lock covers only the synchronous part: creating cachedModule and starting the first
     * request. It is released once loadData returns, so callbacks that run after that are not
     * covered by it.
     */
    @Synchronized override fun loadRecommend(callback: DataCallback<*>) {
        loadData(callback)
    }

    private fun loadData(callback: DataCallback<*>) {
        // A new list for each load, handed to AiRecommendCallback, so entries from an earlier load
        // are not mixed in.
        val datas = arrayListOf<GuessYouLikeData>()
        // Only the first load creates the module with empty data. Later loads keep the same
        // instance, and if the AI step yields nothing it keeps whatever data it held before.
        if (cachedModule == null) {
            cachedModule = GuessModule().apply { setData(arrayListOf()) }
        }
        // The AI request asks for page 1, offset 0, count 4. A false return means the request was
        // not started, so the load fails at once and the discover request is never made. Otherwise
        // AiRecommendCallback continues with requestRecommend.
        if (!NetRequest.requestAiRecommend(page = 1, offset = 0, count = 4,
                callback = AiRecommendCallback(this, datas, callback))) {
            callback.onLoadFailed()
        }
    }

    /**
     * Second step of a load, always started from AiRecommendCallback. On a response with code 0 it
     * turns each recommend group into feed items, passes the whole list to callback.onDataLoaded
     * and shows the content. A non-zero code, a failed response or a request that could not be
     * started ends in callback.onLoadFailed.
     */
    private fun requestRecommend(callback: DataCallback<*>) {
        if (!NetRequest.requestDiscoverData(RequestCallbackWrapper2(object : ResponseCallback {
                override fun onSuccess(result: ResponseWrapper) {
                    // The cast assumes this request's response carries a V5DataProto.
                    val v5Data = result.data as V5DataProto
                    if (v5Data.code == 0) {
                        val recommendRes = v5Data.recommendRes
                        // Items are collected in display order and handed over in one batch at the
                        // end.
                        val itemList = arrayListOf<ItemData>()

                        // 添加横幅
                        if (!TextUtils.isEmpty(recommendRes.bannerDesc) || recommendRes.hasVideoUrl()) {
                            val bannerItem = BannerItem().apply {
                                setVideoUrl(recommendRes.videoUrl)
                                setVideoImgUrl(recommendRes.videoImgUrl)
                                setBannerDesc(recommendRes.bannerDesc)
                            }
                            itemList.add(bannerItem)
                        }

                        // 添加模块
                        val recommendGroupList = ArrayList<RecommendGroup>()
                        recommendGroupList.addAll(recommendRes.recommendDataList)
                        if (recommendGroupList.size > 1) {
                            recommendGroupList.sortWith { t, t2 -> compareValues(t.sortOrder, t2.sortOrder) }
                        }

                        // Each group may add several items, always in this order: recommend card,
                        // title, reward, popular section, hot section, trade, exchange, notice, AI
                        // module, then category header and grid. A group with none of these set
                        // adds nothing.
                        for (recommendGroup in recommendGroupList) {
                            if (recommendGroup.recommendInfoCount > 0) {
                                // Only one game per group is shown. pickBestItem returns null when
                                // no entry has a package name, and then the group adds no card.
                                val recommendInfo = pickBestItem(recommendGroup.recommendInfoList)
                                if (recommendInfo != null) {
                                    val recommendItem = RecommendItem()
                                    recommendItem.bind(recommendInfo, wrapperView?.getVideoClickListener())
                                    itemList.add(recommendItem)
                                    // Called once for each card added, so the footer is shown as
                                    // soon as one recommend card exists, before the list is
                                    // delivered.
                                    wrapperView?.showFooter()
                                    // Reports analytics for the game placed on this card.
                                    fillRecommendData(recommendInfo)
                                }
                            }
                            // The fields are crossed here: the title item's title comes from
                            // rewardTitle, its count from subtitle and its description from title.
                            if (recommendGroup.hasBanner) {
                                val titleItem = TitleItem().apply {
                                    setTitle(recommendGroup.rewardTitle)
                                    setCount(recommendGroup.subtitle)
                                    setTitleDesc(recommendGroup.title)
                                }
                                itemList.add(titleItem)
                            }
                            if (recommendGroup.hasReward) { // 奖励游戏
                                // Worked: tasksCount 3 gives 3, 1 gives 1, and 0 or a negative
                                // count gives 0. So the count equals tasksCount when it is
                                // positive, and no reward item is added otherwise.
                                val rewardCount = if (recommendGroup.rewardListInfo.tasksCount > 1) {
                                    recommendGroup.rewardListInfo.tasksCount.toLong()
                                } else {
                                    if (recommendGroup.rewardListInfo.tasksCount > 0) 1L else 0L
                                }
                                if (rewardCount > 0) {
                                    val rewardItem = RewardItem().apply {
                                        setRewardCount(rewardCount)
                                        // Copies the task entries into a mutable ArrayList for the
                                        // item.
                                        val rewardList = ArrayList<TryPlayTaskInfo>()
                                        for (rewardInfo in recommendGroup.rewardListInfo.tasksList) {
                                            rewardList.add(rewardInfo)
                                        }
                                        setRewardList(rewardList)
                                        setTitleDesc(recommendGroup.subtitle)
                                        setTitle(recommendGroup.title)
                                    }
                                    itemList.add(rewardItem)
                                }
                            }
                            if (recommendGroup.hasPopular) {
                                val groupItemList = arrayListOf<ItemData>()
                                val popularList = recommendGroup.popularList
                                val categoryId = popularList.id
                                recommendGroup.popularList.name
                                // The section is skipped when the list's count is 0 or less. The
                                // game entries themselves are read from appsList, not from count.
                                val size = recommendGroup.popularList.count
                                if (size > 0) {
                                    val sectionListItem = SectionListItem().apply {
                                        actionInfo = ActionInfo().apply {
                                            separator = recommendGroup.title
                                            label = recommendGroup.subtitle
                                            detail = recommendGroup.popularList.detail
                                            subtitle = "更多"
                                            // The section's More action jumps to the home tab for
                                            // this list's id.
                                            clickListener = PopularListClickListener(categoryId, recommendGroup)
                                        }
                                        val gameList = arrayListOf<GameItem>()
                                        // One GameItem per app; tapping it opens that game's
                                        // detail page and reports it with the group title.
                                        for (i in 0 until recommendGroup.popularList.appsList.size) {
                                            val gameData = recommendGroup.popularList.getApps(i)
                                            val gameId = gameData.id
                                            val gameName = gameData.base.appName
                                            val gamePkgName = gameData.base.pkgName
                                            val gameItem = GameItem().apply {
                                                bindApp(gameData)
                                                clickListener = AppClickListener(gameName, gamePkgName, gameId, recommendGroup)
                                            }
                                            gameList.add(gameItem)
                                        }
                                        // The section is added with no tags.
                                        tags = arrayListOf()
                                        sections = gameList
                                    }
                                    groupItemList.add(sectionListItem)
                                }
                                itemList.addAll(groupItemList)
                            }
                            // Built the same way as the popular section above, but from
                            // hotGameList and with the hot-list listeners, which behave like the
                            // popular ones.
                            if (recommendGroup.hasHotGame) {
                                val groupItemList = arrayListOf<ItemData>()
                                val hotGameList = recommendGroup.hotGameList
                                val categoryId = hotGameList.id
                                recommendGroup.hotGameList.name
                                val size = recommendGroup.hotGameList.count
                                if (size > 0) {
                                    val sectionListItem = SectionListItem().apply {
                                        actionInfo = ActionInfo().apply {
                                            separator = recommendGroup.title
                                            label = recommendGroup.subtitle
                                            detail = recommendGroup.hotGameList.detail
                                            subtitle = "更多"
                                            clickListener = HotListClickListener(categoryId, recommendGroup)
                                        }
                                        val gameList = arrayListOf<GameItem>()
                                        for (i in 0 until recommendGroup.hotGameList.appsList.size) {
                                            val gameData = recommendGroup.hotGameList.getApps(i)
                                            val gameId = gameData.id
                                            val gameName = gameData.base.appName
                                            val gamePkgName = gameData.base.pkgName
                                            val gameItem = GameItem().apply {
                                                bindApp(gameData)
                                                clickListener = HotGameClickListener(gameName, gamePkgName, gameId, recommendGroup)
                                            }
                                            gameList.add(gameItem)
                                        }
                                        tags = arrayListOf()
                                        sections = gameList
                                    }
                                    groupItemList.add(sectionListItem)
                                }
                                itemList.addAll(groupItemList)
                            }
                            // Trade and exchange sections appear only when the cloud phone switch
                            // is on. The trade section is added without checking its item list.
                            if (recommendGroup.hasTrade && CloudSwitchManager.isCloudPhoneEnable) {
                                val exchangeData = AccountExchangeData().apply {
                                    count = recommendGroup.tradeListInfo.count
                                    items = recommendGroup.tradeListInfo.detailList
                                    titleText = recommendGroup.subtitle
                                    subtitle = recommendGroup.title
                                }
                                itemList.add(exchangeData)
                            }
                            if (recommendGroup.hasExchange && CloudSwitchManager.isCloudPhoneEnable) {
                                val exchangeData = ListHeaderItem().apply {
                                    items = recommendGroup.exchangeList.itemsList
                                    count = recommendGroup.exchangeList.count
                                    title = recommendGroup.subtitle
                                    subtitle = recommendGroup.title
                                }
                                // The exchange header is dropped when its item list is null or
                                // empty.
                                if (!exchangeData.items.isNullOrEmpty()) {
                                    itemList.add(exchangeData)
                                }
                            }
                            // Each notice group gets its own new module, unlike the AI section,
                            // which reuses cachedModule.
                            if (recommendGroup.hasNotice) {
                                val items = ArrayList<GuessYouLikeData>()
                                val module = GuessModule().apply { setData(arrayListOf()) }
                                for (softItem in recommendGroup.noticeGameListInfo.gameList) {
                                    val guessItem = GuessYouLikeData().also {
                                        it.setGameItem(softItem.soft)
                                        it.clickListener = GameNoticeClickListener(softItem)
                                    }
                                    items.add(guessItem)
                                }
                                // The module is configured and added only when at least one game
                                // was found.
                                if (items.isNotEmpty()) {
                                    module.run {
                                        actionInfo = ActionInfo().apply {
                                            separator = recommendGroup.title
                                            label = recommendGroup.subtitle
                                            subtitle = "更多"
                                            clickListener = NoticeClickListener
                                        }
                                        setModule(GuessModule.noticeModuleType())
                                        // A 15dp left margin, converted to pixels for the current
                                        // screen.
                                        setMarginLeft(ScreenUtils.dp2px(AppContext.getContext(), 15f))
                                        setData(items)
                                        itemList.add(module)
                                    }
                                }
                            }
                            // Puts the module filled by the AI step into the feed under this
                            // group's title and subtitle. Its content comes from
                            // AiRecommendCallback, which ran before this request was started.
                            if (recommendGroup.hasAiRecommend) {
                                cachedModule?.run {
                                    actionInfo.separator = recommendGroup.title
                                    actionInfo.label = recommendGroup.subtitle
                                    itemList.add(this)
                                }
                            }
                            // A positive category count adds a header row followed by the category
                            // grid.
                            if (recommendGroup.hotCategoryListCount > 0) {
                                val moreItem = MoreItem().apply {
                                    title = recommendGroup.title
                                    hint = recommendGroup.subtitle
                                    isSelected = false
                                    setMarginLeft(ScreenUtils.dp2px(AppContext.getContext(), 24f))
                                    setMarginRight(ScreenUtils.dp2px(AppContext.getContext(), 15f))
                                    setMarginBottom(ScreenUtils.dp2px(AppContext.getContext(), 15f))
                                }
                                itemList.add(moreItem)
                                val categoryItem = CategoryItem().apply {
                                    setData(recommendGroup.hotCategoryListList)
                                }
                                itemList.add(categoryItem)
                            }
                        }

                        // This closing header, built with a 25dp value passed to setCount, is
                        // always appended after all groups, so a successful load never delivers an
                        // empty list.
                        val headerItem = HeaderItem().apply {
                            setCount(ScreenUtils.dp2px(AppContext.getContext(), 25f))
                            setTitle("我也是有底线的")
                        }
                        itemList.add(headerItem)

                        // The list goes to the callback before the view is told to show content.
                        // After detach, only the callback runs.
                        callback.onDataLoaded(itemList)
                        wrapperView?.showContent()
                    } else {
                        // A non-zero code is handled the same way as a network failure.
                        onFailure(result)
                    }
                }

                override fun onFailure(result: ResponseWrapper) {
                    Logger.e("DiscoverPresenter", "请求数据失败")
                    callback.onLoadFailed()
                }

                override fun onProgress(current: Int, total: Int) {
                }
            }, wrapperView?.getLifeFul()))) {
            // False means the request was not started, so the load fails right away.
            callback.onLoadFailed()
        }
    }

    /**
     * Reports analytics for a recommend card. The first event is sent only when the game's first
     * attribute has a file with a non-empty URL, and its title depends on item.type. The second
     * event is always sent to the secure report URL together with the game id.
     */
    private fun fillRecommendData(item: RecommendData) {
        val video = item.recommendData
        if (video.attributesCount > 0) {
            // Only the first attribute is checked.
            val videoInfo = video.attributesList[0]
            val thumbnail = videoInfo.fileObject
            if (!TextUtils.isEmpty(thumbnail.url)) {
                val bundle = Analytics.getInstance().newEvent()
                bundle.put("appName", item.recommendData.base.appName)
                bundle.put("pkgName", item.recommendData.base.pkgName)
                // Type 1 selects the first label, and any other type selects the second.
                bundle.put("title", if (item.type == 1) "预约新游" else "重点游戏")
                bundle.report(1596)
            }
        }

        val bundle = Analytics.getInstance().newEvent()
        bundle.setReportUrl(UrlConfig.dataReportSecureUrl)
        bundle.put("appName", item.recommendData.base.appName)
        bundle.put("pkgName", item.recommendData.base.pkgName)
        bundle.put("gameID", item.recommendData.id.toString())
        bundle.report(DownloadStatusCodes.RECOMMEND_GAME)
    }

    // Prefers a game that is not installed (+2) and not reserved (+1); stops at the first with both.
    private fun pickBestItem(list: List<RecommendData>): RecommendData? {
        // -1 is below every possible score (0 to 3), so the first entry with a package name always
        // becomes the starting pick.
        var bestScore = -1
        var bestItem: RecommendData? = null
        for (item in list) {
            // Entries without a package name cannot be checked for install state and are skipped.
            if (!TextUtils.isEmpty(item.recommendData.base.pkgName)) {
                var score = 0
                val res = InstallCheckManager.companion.getInstance().isPackageInstalled(AppContext.getContext(),
                    item.recommendData.base.pkgName)
                if (!res) {
                    score += 2
                }
                if (!UserInfoSubscriber.getInstance().isReserved(item.recommendData.reservationInfo.reservationId)) {
                    score++
                }
                // Strict greater-than keeps the earliest entry among equal scores. Example: A,
                // installed and not reserved, scores 1; B, not installed but reserved, scores 2;
                // C, not installed and not reserved, scores 3 and ends the loop, so C wins.
                // Without C, B would win.
                if (score > bestScore) {
                    bestItem = item
                    bestScore = score
                }
                // 3 is the highest possible score, so no later entry can beat it.
                if (bestScore == 3) {
                    break
                }
            }
        }
        return bestItem
    }

    /**
     * Forwards to the attached view. Every call except setView and clearView needs a view set.
     * After clearView the !! makes them throw NullPointerException. The presenter releases the
     * wrapper on detach, so wrapperView?. skips those calls.
     */
    class RecommendViewWrapper : RecommendContractView {
        /**
         * Set by setView and cleared by clearView. The forwarding methods assume it is set.
         */
        private var mView: RecommendContractView? = null

        fun setView(view: RecommendContractView) {
            this.mView = view
        }

        /**
         * Only this call clears the view, and calling it twice has no further effect.
         */
        fun clearView() {
            if (mView != null) {
                mView = null
            }
        }

        override fun showContent() {
            mView!!.showContent()
        }

        override fun showFooter() {
            mView!!.showFooter()
        }

        override fun getLifeFul(): PageView {
            return mView!!.lifeFul
        }

        override fun showModules(list: ArrayList<GuessYouLikeData>) {
            mView!!.showModules(list)
        }

        override fun getVideoClickListener(): VideoClickListener {
            return mView!!.videoClickListener
        }
    }

    /**
     * Used for popular sections. A tap jumps to the home tab for the list id and reports the group
     * title.
     */
    class PopularListClickListener(private val id: Long, private val group: RecommendGroup) : View.OnClickListener {
        override fun onClick(v: View) {
            // The Long id is narrowed with toInt, which keeps only its low 32 bits.
            ViewJumpManager.openHomeTabAndPostEvent(null, id.toInt())
            val bundle = Analytics.getInstance().newEvent()
            bundle.put("title", group.title)
            bundle.report(1587)
        }
    }

    /**
     * Behaves the same as PopularListClickListener and is used for hot-game sections.
     */
    class HotListClickListener(private val id: Long, private val group: RecommendGroup) : View.OnClickListener {
        override fun onClick(v: View) {
            ViewJumpManager.openHomeTabAndPostEvent(null, id.toInt())
            val bundle = Analytics.getInstance().newEvent()
            bundle.put("title", group.title)
            bundle.report(1587)
        }
    }

    /**
     * Opens the game detail page from the tapped view's context, then reports the game with its
     * group title.
     */
    class AppClickListener(private val appName: String, private val pkgName: String, private val id: Long, private val group: RecommendGroup) : View.OnClickListener {
        override fun onClick(v: View) {
            ViewJumpManager.openGameDetail(v.context, appName, pkgName, id, -1)
            val bundle = Analytics.getInstance().newEvent()
            bundle.put("appName", appName)
            bundle.put("pkgName", pkgName)
            bundle.put("title", group.title)
            bundle.report(1586)
        }
    }

    /**
     * Behaves the same as AppClickListener and is used for hot-game items.
     */
    class HotGameClickListener(private val appName: String, private val pkgName: String, private val id: Long, private val group: RecommendGroup) : View.OnClickListener {
        override fun onClick(v: View) {
            ViewJumpManager.openGameDetail(v.context, appName, pkgName, id, -1)
            val bundle = Analytics.getInstance().newEvent()
            bundle.put("appName", appName)
            bundle.put("pkgName", pkgName)
            bundle.put("title", group.title)
            bundle.report(1586)
        }
    }

    /**
     * An object, so one stateless instance serves every notice module. It opens the reservation
     * list and reports two events.
     */
    object NoticeClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            ViewJumpManager.openTestReservationList()
            Analytics.getInstance().newEvent().report(1572)
            Analytics.getInstance().newEvent().run {
                put("title", "新游预告")
                report(1585)
            }
        }
    }

    /**
     * Opens the detail page through the application context rather than the tapped view's context,
     * then reports the game twice under different event codes.
     */
    class GameNoticeClickListener(private val game: SoftItem) : View.OnClickListener {
        override fun onClick(v: View) {
            ViewJumpManager.openGameDetail(AppContext.getContext(),
                game.soft.base.appName, game.soft.base.pkgName,
                game.soft.id)

            Analytics.getInstance().newEvent().run {
                put("appName", game.soft.base.appName)
                put("pkgName", game.soft.base.pkgName)
                report(1571)
            }
            Analytics.getInstance().newEvent().run {
                put("appName", game.soft.base.appName)
                put("pkgName", game.soft.base.pkgName)
                put("title", "新游预告")
                report(1584)
            }
        }
    }

    /**
     * Callback for the first step of a load. It turns the AI games into entries in the per-load
     * list, loads them into presenter.cachedModule with a change-batch action, and then always
     * starts requestRecommend. This happens whether the AI response succeeded, had a non-zero code
     * or failed, so the feed still loads without AI results.
     */
    class AiRecommendCallback(val presenter: RecommendPresenter,
                              private val list: ArrayList<GuessYouLikeData>,
                              private val callback: DataCallback<*>) : ResponseCallback {
        override fun onSuccess(result: ResponseWrapper?) {
            // A missing response or payload goes down the failure path, which still continues the
            // load.
            if (result?.data == null) {
                onFailure(result)
                return
            }
            val proto = result.data as XGameProto
            // A non-zero code skips filling the module but still falls through to the discover
            // request.
            if (proto.code == 0) {
                val recommendRes = proto.aiRecommendRes
                for (game in recommendRes.gameList) {
                    val guessItem = GuessYouLikeData().also {
                        it.setGameItem(game)
                        it.clickListener = AiGameClickListener(game)
                    }
                    list.add(guessItem)
                }
                // With no games, the module keeps its earlier data and actionInfo unchanged.
                if (list.isNotEmpty()) {
                    presenter.cachedModule?.run {
                        setMarginLeft(ScreenUtils.dp2px(AppContext.getContext(), 15f))
                        setData(list)
                        setModule(1)
                        setAiLevel(4)
                        actionInfo = ActionInfo().also {
                            it.separator = "猜你喜欢"
                            it.subtitle = "换一批"
                            // Here this is the module, and this@AiRecommendCallback is the
                            // callback, which is kept so the listener can reach the presenter
                            // later.
                            it.clickListener = ChangeBatchClickListener(this, this@AiRecommendCallback)
                        }
                    }
                    GuessManager.markLoaded(4)
                }
            }

            // Runs on both outcomes. The discover request starts only after the AI step, so
            // cachedModule is already filled before the groups are built.
            presenter.requestRecommend(callback)
        }

        override fun onFailure(result: ResponseWrapper?) {
            // A failed AI step does not fail the load.
            presenter.requestRecommend(callback)
        }

        override fun onProgress(current: Int, total: Int) {
        }
    }

    /**
     * Opens the game detail page and reports the tap twice: once with the game id and page label,
     * and once with the section title.
     */
    class AiGameClickListener(private val game: GameInfo) : View.OnClickListener {
        override fun onClick(v: View) {
            ViewJumpManager.openGameDetail(AppContext.getContext(), game.base.appName, game.base.pkgName,
                game.id)
            val bundle = Analytics.getInstance().newEvent()
            bundle.put("appName", game.base.appName)
            bundle.put("pkgName", game.base.pkgName)
            bundle.put("gameID", game.id.toString())
            bundle.put("page", "发现tab")
            bundle.report(1569)
            Analytics.getInstance().newEvent().run {
                put("appName", game.base.appName)
                put("pkgName", game.base.pkgName)
                put("title", "猜你喜欢")
                report(1584)
            }
        }
    }

    /**
     * On tap, requests a new batch using the module's type and index. The result is shown through
     * the view's showModules, and cachedModule's data is not replaced on this path.
     */
    class ChangeBatchClickListener(private val module: GuessModule,
                                   private val callbackHolder: AiRecommendCallback) : View.OnClickListener {
        override fun onClick(v: View) {
            GuessManager.instance.requestRecommend(module.getType(), module.getIndex(), 0L, object : GuessManager.RefreshCallback {
                override fun onRefresh(dataList: ArrayList<GuessYouLikeData>) {
                    // Shows the refreshed batch through the presenter's current wrapper. Nothing
                    // is shown once the view has been detached.
                    callbackHolder.presenter.wrapperView?.showModules(dataList)
                }
            })
            // These events are reported right after the refresh is requested.
            val bundle = Analytics.getInstance().newEvent()
            bundle.put("page", "发现tab")
            bundle.report(1570)
            Analytics.getInstance().newEvent().run {
                put("title", "猜你喜欢")
                report(1585)
            }
        }
    }
}
