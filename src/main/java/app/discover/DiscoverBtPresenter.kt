/*
 * Builds the discover feed's item list from two chained network calls. loadData first sends an
 * init request, whose result sets or clears newUserBanner. Whether that request succeeds or fails,
 * the home-page request follows. Its response becomes, in order, a banner block, an entrance
 * block, the new-user banner if one is held, one section per recommended list and a closing
 * header, all passed to callback.onDataLoaded. A request that cannot be sent, or a bad home-page
 * response, ends in callback.onLoadFailed. The nested listeners hold what each clicked item needs
 * to open a page and report an analytics event.
 */
package app.discover

import android.view.View
import com.chad.library.adapter.base.DataCallback
import com.chad.library.adapter.base.entity.ItemData
import app.eventbus.Analytics
import app.feed.DiscoverView
import app.feed.FeedPresenter
import app.home.item.ActionInfo
import app.home.item.BannerData
import app.home.item.BannerGameItem
import app.home.item.CouponListItem
import app.home.item.HeaderItem
import app.home.item.NewUserBannerData
import app.home.item.NormalGameItem
import app.home.item.SectionListItem
import app.init.ViewJumpManager
import app.model.BtDataResponse
import app.model.MineBannerData
import app.model.net.ResponseCallback
import app.model.net.ResponseWrapper
import app.model.RecommendGameList
import app.net.NetRequest
import app.base.util.AppContext
import app.base.util.ScreenUtils
import app.base.util.log.Logger
import com.ll.llgame.view.widget.download.DownloadProgressBar
import com.quanquanyouxi.apk.R

class DiscoverBtPresenter : FeedPresenter {
    /**
     * Each attach replaces this with a new PresenterView. detach clears the view inside it but
     * keeps the holder itself.
     */
    private var viewHolder: PresenterView? = null
    /**
     * loadInitData writes this before loadHomePage reads it. An init response with a nonzero code,
     * or a failed init request, leaves the value stored by an earlier load in place.
     */
    var newUserBanner: MineBannerData? = null

    override fun attach(view: DiscoverView) {
        viewHolder = PresenterView()
        viewHolder!!.attach(view)
    }

    override fun detach() {
        viewHolder?.detach()
    }

    @Synchronized
    override fun loadData(callback: DataCallback<*>) {
        // Starting with the init request means newUserBanner is refreshed before the home-page
        // request builds the list.
        loadInitData(callback);
    }

    private fun loadHomePage(callback: DataCallback<*>) {
        // If requestBtHomePage returns false, the onLoadFailed call after the anonymous callback
        // handles it.
        if (!NetRequest.requestBtHomePage(object : ResponseCallback {
                override fun onProgress(curr: Int, total: Int) {

                }

                override fun onSuccess(response: ResponseWrapper?) {
                    // A null response, null data or a nonzero code is sent through onFailure, so
                    // every bad result is logged and reported in one place.
                    if (response != null && response.data != null) {
                        val dataResponse = response.data as BtDataResponse
                        if (dataResponse.code == 0) {
                            val list: ArrayList<ItemData>

                            list = ArrayList();
                            val res = dataResponse.btHomePageRes;

                            // A zero bannerCount skips the block, so no empty banner item is
                            // added.
                            if (res.bannerCount > 0) {
                                val banners = res.bannerList

                                val banner = BannerData()
                                // The banner takes common_padding on both sides, and its top
                                // padding is set to 0 below.
                                banner.paddingStart = AppContext.getContext().resources
                                        .getDimensionPixelSize(R.dimen.common_padding)
                                banner.paddingEnd = AppContext.getContext().resources
                                        .getDimensionPixelSize(R.dimen.common_padding)
                                banner.paddingTop = 0;
                                banner.bannerList = banners
                                // MapTagClickListener is a shared singleton. It reads index and
                                // title from a Map stored as the clicked view's tag, not from this
                                // banner.
                                banner.clickListener = MapTagClickListener
                                list.add(banner)

                            }

                            if (res.entranceCount > 0) {
                                val entranceList = CouponListItem()
                                entranceList.coupons = res.entranceList
                                list.add(entranceList)
                            }


                            // This reads the presenter field. Inside the block, the local val
                            // named newUserBanner shadows that field, so banner holds the
                            // MineBannerData and newUserBanner holds the list item.
                            if (newUserBanner != null) {
                                val banner = newUserBanner!!

                                val newUserBanner = NewUserBannerData()
                                newUserBanner.paddingStart = AppContext.getContext().resources
                                        .getDimensionPixelSize(R.dimen.common_padding)
                                newUserBanner.paddingEnd = AppContext.getContext().resources
                                        .getDimensionPixelSize(R.dimen.common_padding)
                                newUserBanner.paddingBottom = AppContext.getContext().resources
                                        .getDimensionPixelSize(R.dimen.common_padding)
                                newUserBanner.banner = banner
                                newUserBanner.clickListener = NewUserBannerClickListener
                                list.add(newUserBanner)
                            }

                            // Each recommended list becomes one SectionListItem. Its position i
                            // goes to the click listeners as the analytics index, so the first
                            // list reports "0".
                            if (res.recommendCount > 0) {
                                val recommendList = res.recommendList
                                val len = recommendList.size;
                                for (i in 0 until len) {
                                    val gameList = recommendList[i]
                                    val sectionItem = SectionListItem()
                                    val actionInfo = ActionInfo()
                                    actionInfo.separator = gameList.name
                                    actionInfo.label = gameList.label
                                    actionInfo.subtitle = gameList.subtitle
                                    actionInfo.detail = "更多"
                                    // Clicking the detail label opens the tab for this list's id
                                    // and reports the list's name and position.
                                    actionInfo.clickListener = RecommendMoreClickListener(gameList, i);

                                    sectionItem.actionInfo = actionInfo
                                    sectionItem.selectedIndex = 1

                                    val sectionList = ArrayList<BannerGameItem>()
                                    val normalList = ArrayList<NormalGameItem>()

                                    val mList = gameList.appsList
                                    val mLen = mList.size;
                                    // Example: given apps [A, B, C] where A has recommend banners,
                                    // A goes into sections and B and C into tags. If A has none,
                                    // all three go into tags.
                                    for(j in 0 until mLen) {
                                        val apps = gameList.getApps(j)
                                        val appId = apps.id
                                        val appName = apps.base.appName
                                        val packageName = apps.base.pkgName
                                        // Both listeners report the list's name as the title, not
                                        // the app's name.
                                        val title = gameList.name
                                        // 第一个游戏带有条目时以大图样式展示，其余为普通列表样式
                                        if (j == 0 && apps.recommendBannersCount > 0) {
                                            val bannerItem = BannerGameItem()
                                            bannerItem.gameItem = apps
                                            bannerItem.clickListener = BannerClickListener(appName, packageName, appId, title, i)
                                            bannerItem.progressListener = BannerProgressListener()
                                            sectionList.add(bannerItem)
                                        } else {

                                            val normalItem = NormalGameItem()
                                            normalItem.gameItem = apps
                                            normalItem.clickListener = NormalItemClickListener(appName, packageName, appId, title, i)
                                            normalItem.progressListener = NormalItemProgressListener()

                                            normalList.add(normalItem)
                                        }
                                    }

                                    sectionItem.sections = sectionList
                                    sectionItem.tags = normalList
                                    list.add(sectionItem)
                                }
                            }

                            // The closing HeaderItem is added to every successful list, even when
                            // no other block was added. Its count is 25dp converted to pixels for
                            // the current screen.
                            val header = HeaderItem()
                            header.count = ScreenUtils.dp2px(AppContext.getContext(), 25f)
                            header.title = "我也是有底线的"
                            list.add(header)

                            // The list arrives in the order it was built: banner, entrances,
                            // new-user banner, sections, header.
                            callback.onDataLoaded(list)

                        } else {
                            onFailure(response)
                        }
                    } else {
                        onFailure(response)
                    }
                }

                // onSuccess also calls this for bad data, so the log line and onLoadFailed live in
                // one place.
                override fun onFailure(response: ResponseWrapper?) {
                    Logger.e("DiscoverBtPresenter", "请求数据失败")
                    callback.onLoadFailed()
                }
            })) {
            callback.onLoadFailed()
        }

    }

    private fun loadInitData(callback: DataCallback<*>) {
        // The init result only decides newUserBanner. Both its success and failure paths continue
        // to loadHomePage.
        if (!NetRequest.requestBtInit(object : ResponseCallback {
            override fun onProgress(curr: Int, total: Int) {

            }

            override fun onSuccess(response: ResponseWrapper?) {
                // A null response or null data goes to onFailure, which still loads the home page.
                if (response?.data == null) {
                    onFailure(response)
                    return
                }

                val dataResponse = response.data as BtDataResponse
                // A nonzero code skips the update below and falls through to loadHomePage.
                if (dataResponse.code == 0) {
                    if (dataResponse.btInitRes.hasNewUserBanner()) {
                        val banner = dataResponse.btInitRes.newUserBanner
                        // A banner with an empty imageUrl is treated as absent, so no new-user
                        // block is built for it.
                        if (banner.imageUrl.isNotEmpty()) {
                            this@DiscoverBtPresenter.newUserBanner = banner
                        } else {
                            this@DiscoverBtPresenter.newUserBanner = null
                        }
                    } else {
                        this@DiscoverBtPresenter.newUserBanner = null
                    }
                }

                loadHomePage(callback)
            }

            override fun onFailure(response: ResponseWrapper?) {
                loadHomePage(callback)
            }

        })) {
            // This is the one path where the load fails without trying the home page: the init
            // request could not be sent.
            callback.onLoadFailed()
        }
    }

    /**
     * Holds the attached DiscoverView from attach until detach sets it back to null.
     */
    class PresenterView : DiscoverView {
        private var view: DiscoverView? = null

        fun attach(view: DiscoverView) {
            this.view = view
        }

        fun detach() {
            if (view != null) {
                view = null
            }
        }
    }

    private object MapTagClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // Event 1604 is reported only when the clicked view's tag is a Map. A view without
            // such a tag produces no event.
            if (v?.getTag() != null && v.getTag() is Map<*, *>) {
                val data = v.getTag() as Map<*, *>

                val builder = Analytics.getInstance().newEvent()
                builder.put("index", data.get("index") as String?)
                builder.put("title", data.get("title") as String?)
                builder.report(1604)
            }
        }
    }

    private object NewUserBannerClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // This listener also needs a Map tag, but it adds no fields before reporting event
            // 1601.
            if (v?.getTag() != null && v.getTag() is Map<*, *>) {
                val builder = Analytics.getInstance().newEvent()
                builder.report(1601)
            }
        }
    }

    class RecommendMoreClickListener(private val recommend: RecommendGameList, private val index: Int) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Opens the home tab for this list's id, converted to Int.
            ViewJumpManager.openHomeTabAndPostEvent(null, recommend.id.toInt())
            val builder = Analytics.getInstance().newEvent()
            builder.put("title", recommend.name)
            builder.put("index", index.toString())
            builder.report(1599)
        }
    }

    class BannerClickListener(private val appName: String,
                              private val pkgName: String,
                              private val gameId: Long,
                              private val title: String,
                              private val index: Int) : View.OnClickListener {
        /**
         * Opens the game detail page with -1 as the last argument, then reports event 1511 with a
         * type string. NormalItemClickListener reports the same event with a different type
         * string, so that field tells the two styles apart.
         */
        override fun onClick(v: View?) {
            val mContext = v?.getContext()!!
            ViewJumpManager.openGameDetail(mContext, appName, pkgName, gameId, -1)
            val builder = Analytics.getInstance().newEvent()
            builder.put("appName", appName)
            builder.put("pkgName", pkgName)
            builder.put("title", title)
            builder.put("index", index.toString())
            builder.put("type","大图样式")
            builder.report(1511)
        }
    }

    class BannerProgressListener : DownloadProgressBar.ClickListener {
        /**
         * The download button's state is ignored; nothing is done on click.
         */
        override fun onButtonClick(state: Int) {

        }
    }

    class NormalItemClickListener(private val appName: String,
                                  private val pkgName: String,
                                  private val gameId: Long,
                                  private val title: String,
                                  private val index: Int) : View.OnClickListener {
        override fun onClick(v: View?) {
            val mContext = v?.getContext()!!
            ViewJumpManager.openGameDetail(mContext, appName, pkgName, gameId, -1)
            val builder = Analytics.getInstance().newEvent()
            builder.put("appName", appName)
            builder.put("pkgName", pkgName)
            builder.put("title", title)
            builder.put("index", index.toString())
            builder.put("type","普通列表样式")
            builder.report(1511)
        }

    }

    class NormalItemProgressListener : DownloadProgressBar.ClickListener {
        /**
         * As in BannerProgressListener, nothing is done when the button is clicked.
         */
        override fun onButtonClick(state: Int) {

        }
    }
}
