/*
 * Builds the item list for a game's welfare page by chaining network requests into one shared
 * mutable list. loadData clears the list, asks for community posts of types 1 and 3, and appends
 * rebate and welfare items. On success, failure, or when the request is not sent, it calls
 * loadFirstPage, whose VoucherLoadCallback appends a voucher header and a footer before handing
 * the list to the DataCallback. loadPagedData clears the same list, adds one item per post plus a
 * section header for categories 2 and 3, and tells the attached view to collapse or expand. Call
 * setAppInfo before loading, because footers and click handlers read appInfo.
 */
package app.welfare.list

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import app.data.model.WelfareJumpEvent
import app.entity.ListItemModel
import app.home.item.MoreItem
import app.init.ViewJumpManager
import app.model.CommunityInfo
import app.model.CommunityRes
import app.model.CommunityResponse
import app.model.GameInfo
import app.proto.model.PostBase
import app.model.RebatePost
import app.model.SupportGameResponse
import app.model.net.ResponseCallback
import app.model.net.ResponseWrapper
import app.request.SupportRequestHelper
import app.request.WelfareApi
import app.voucher.item.FooterItem
import app.voucher.item.VoucherListItem
import app.welfare.item.ActivityItem
import app.welfare.item.GiftItem
import app.welfare.item.NewsItem
import app.welfare.item.RebateItem
import app.welfare.item.ServiceItem
import app.welfare.item.SimpleInfoItem
import app.welfare.item.WelfareItem
import com.ll.llgame.module.voucher.view.adapter.model.VoucherData
import app.base.util.AppContext
import app.base.util.ScreenUtils
import com.chad.library.adapter.base.DataCallback
import org.greenrobot.eventbus.EventBus
import app.eventbus.Analytics

class WelfareListPresenter : ListPresenter {

  /**
   * Handles the voucher response for one game and one voucher type, appending to the presenter's
   * items and always ending in exactly one DataCallback call.
   */
  private class VoucherLoadCallback(private val presenter: WelfareListPresenter,
      private val callback: DataCallback<*>, private val type: Int, private val gameId: Long) :
      ResponseCallback {

    /**
     * Opens the game's voucher page using this callback's game id and the presenter's current
     * appInfo, then posts WelfareJumpEvent and reports analytics event 1862.
     */
    private class VoucherClickListener(private val owner: VoucherLoadCallback) :
        View.OnClickListener {

      override fun onClick(v: View?) {
        ViewJumpManager.openGameVoucher(
            "",
            "",
            owner.gameIdValue(),
            owner.presenterInfo()
        )
        EventBus.getDefault().post(WelfareJumpEvent())
        Analytics.getInstance().newEvent().apply {
          put("appName", owner.presenterInfo()?.base?.appName)
          put("pkgName", owner.presenterInfo()?.base?.pkgName)
          report(1862)
        }
      }
    }

    /**
     * A null payload delivers the items unchanged, with no footer. A retCode of 0 adds at most one
     * voucher header and then a footer. Any other retCode goes through onFailure, which still adds
     * a footer.
     */
    override fun onSuccess(result: ResponseWrapper) {
      if (result.data == null) {
        callback.onDataLoaded(presenter.items)
        return
      }
      val response: SupportGameResponse = result.data as SupportGameResponse
      if (response.retCode == 0) {
        val voucherInfo = response.voucherInfo
        if (voucherInfo != null && voucherInfo.entryCount > 0) {
          // Only the first entry whose key equals the requested type is used; entries for other
          // types are ignored.
          var info = voucherInfo.entryList.find { it.key == type }

          if (info == null || info.valueCount == 0) {
            // 没有数据
            presenter.addFooterItem()
            callback.onDataLoaded(presenter.items)
            return
          }

          // The first four vouchers are kept. Returning from the forEach lambda only skips that
          // element, so iteration continues but nothing more is added. For example, with 6
          // vouchers, i values 0 to 3 are added and i reaches 4, so the remaining two are skipped.
          val iterator = info.valueList.iterator()
          if (info.valueCount > 0) {
            // 添加代金卷
            val header = VoucherListItem()
            val data = mutableListOf<VoucherData>()

            var i = 0
            iterator.forEach {
              if (i > 3) {
                return@forEach
              }

              val voucherData = VoucherData(1, it)
              data.add(voucherData)
              ++i
            }
            header.setVoucherList(data)

            // data has at least one element here, because valueCount is above 0 and the first
            // value is added while i is 0. That first voucher's condition becomes the subtitle in
            // parentheses; an empty condition falls back to the fixed login hint.
            val model = data[0]

            header.setMoreModel(ListItemModel().apply {
              setTitle("无限代金券")
              if (TextUtils.isEmpty(model.data.condition)) {
                setSubTitle("(登录游戏领取)")
              } else {
                setSubTitle("(${model.data.condition})")
              }
              setMoreText("更多")
              setOnMoreClickListener(VoucherClickListener(this@VoucherLoadCallback))
            })

            presenter.items.add(header)
          }
        }
        // This line is also reached when voucherInfo is null or has no entries, so the footer is
        // added without a voucher header.
        presenter.addFooterItem()
        callback.onDataLoaded(presenter.items)
      } else {
        onFailure(result)
      }
    }

    override fun onProgress(requestId: Int, code: Int) {

    }

    /**
     * Appends the footer and then delivers whatever items have accumulated, so a failed voucher
     * request still shows the community posts loaded earlier.
     */
    override fun onFailure(result: ResponseWrapper) {
      presenter.addFooterItem()
      if (presenter.items.isNotEmpty()) {
        callback.onDataLoaded(presenter.items)
      } else {
        callback.onLoadFailed()
      }
    }

    /**
     * These accessors let the nested click listener read the game id and appInfo at click time
     * rather than at construction time.
     */
    private fun gameIdValue() = gameId

    private fun presenterInfo() = presenter.appInfo
  }

  /**
   * Nullable so that responses arriving after detachView skip the collapse/expand calls through
   * the safe-call operator.
   */
  private var view: ListView? = null
  /**
   * The same list instance is shared by both loaders and VoucherLoadCallback and is passed by
   * reference to DataCallback. Both loaders clear it when they start.
   */
  private val items = mutableListOf<com.chad.library.adapter.base.entity.ItemData>()
  var appInfo: GameInfo? = null
    private set
  /**
   * These flags make each section header appear at most once. addHeaderForInfo sets them, and
   * neither loader resets them.
   */
  private var featuredHeaderAdded = false
  private var latestHeaderAdded = false

  /**
   * Returns this so it can be chained before a load call.
   */
  fun setAppInfo(appInfo: GameInfo?): WelfareListPresenter {
    this.appInfo = appInfo
    return this
  }

  override fun attachView(view: ListView) {
    this.view = view
  }

  override fun detachView() {
    if (this.view != null) {
      this.view = null
    }
  }

  /**
   * Requests page 0 with size 2, restricted to post types 1 and 3. requestCommunityList returns
   * false when the request is not sent; in that case the voucher load starts immediately. Every
   * path ends in loadFirstPage, so the voucher section and footer always follow the community
   * items.
   */
  override fun loadData(id: Long, onLoadDataCompleteCallback: DataCallback<*>) {
    items.clear()
    val isNotAttach = !WelfareApi.requestCommunityList(
        id,
        0,
        2,
        listOf(1, 3),
        object : ResponseCallback {
          override fun onSuccess(result: ResponseWrapper) {
            if (result.data == null) {
              onFailure(result)
              return
            }
            val response: CommunityResponse = result.data as CommunityResponse
            if (response.result == 0) {
              val welfareList: CommunityRes = response.res
              // Types other than 1 and 3 add nothing. Each accepted post gets a "more" model whose
              // link is shown only when the post's base url is non-empty.
              welfareList.infoList.forEach {
                when (it.type) {
                  1 -> {
                    val more = ListItemModel().apply {
                      setTitle("充值返利")
                      val rebate = it.rebatePost
                      val welfareBase = rebate.base
                      if (!TextUtils.isEmpty(welfareBase.url)) {
                        setMoreText("查看详情")
                        setMoreTextColor(Color.parseColor("#3CA0E6"))
                        setOnMoreClickListener(object : View.OnClickListener {
                          override fun onClick(v: View?) {
                            val rebate: RebatePost = it.rebatePost
                            val welfare: PostBase = rebate.base
                            // The link opens the post url with its postId appended as a query
                            // parameter.
                            val url = welfare.url + "?postId=" + welfare.postId
                            ViewJumpManager.openSimpleWebView(AppContext.getContext(), "", url)
                            EventBus.getDefault().post(WelfareJumpEvent())
                            Analytics.getInstance().newEvent().apply {
                              put("appName", appInfo?.base?.appName)
                              put("pkgName", appInfo?.base?.pkgName)
                              report(1860)
                            }

                          }
                        })
                      }
                    }
                    items.add(RebateItem().apply {
                      setPost(it.rebatePost)
                      setTag(it.tag)
                      setMoreModel(more)
                    })
                  }
                  3 -> {
                    val more = ListItemModel().apply {
                      setTitle("专属福利")
                      val welfare = it.welfarePost
                      val welfareBase = welfare.base
                      if (!TextUtils.isEmpty(welfareBase.url)) {
                        setMoreText("更多")
                        setMoreTextColor(Color.parseColor("#5F6672"))
                        setOnMoreClickListener(object : View.OnClickListener {
                          override fun onClick(v: View?) {
                            ViewJumpManager.openSimpleWebView(AppContext.getContext(), "",
                                it.welfarePost.base.url)
                            EventBus.getDefault().post(WelfareJumpEvent())
                            Analytics.getInstance().newEvent().apply {
                              put("appName", appInfo?.base?.appName)
                              put("pkgName", appInfo?.base?.pkgName)
                              report(1861)
                            }
                          }
                        })
                      }
                    }

                    items.add(WelfareItem().apply {
                      setPost(it.welfarePost)
                      setTag(it.tag)
                      setMoreModel(more)
                    })
                  }
                }
              }
              loadFirstPage(id, onLoadDataCompleteCallback)
            } else {
              onFailure(result)
            }
          }

          override fun onProgress(requestId: Int, code: Int) {

          }

          // A failed or malformed community response is not reported; loading continues with the
          // voucher list, using whatever items exist.
          override fun onFailure(result: ResponseWrapper) {
            loadFirstPage(id, onLoadDataCompleteCallback)
          }
        }
    )
    if (isNotAttach) {
      loadFirstPage(id, onLoadDataCompleteCallback)
    }
  }

  /**
   * Uses the appInfo set at the moment the footer is appended.
   */
  private fun addFooterItem() {
    val footer = FooterItem()
    footer.setGameInfo(appInfo)
    items.add(footer)
  }

  /**
   * Category 2 adds the featured-content header and category 3 adds the latest-content header,
   * each only once. Other categories add nothing. Margins are 15dp left and 4dp top, converted to
   * pixels. Each click opens that info's moreUrl and reports event 1875 or 1877.
   */
  private fun addHeaderForInfo(info: CommunityInfo) {
    if (!featuredHeaderAdded && info.category == 2) {
      items.add(MoreItem().apply {
        title = "精选内容"
        isSelected = true
        marginLeft = ScreenUtils.dp2px(AppContext.getContext(), 15f)
        marginTop = ScreenUtils.dp2px(AppContext.getContext(), 4f)
        clickListener = object : View.OnClickListener {
          override fun onClick(v: View?) {
            ViewJumpManager.openSimpleWebView(AppContext.getContext(), "", info.moreUrl)
            Analytics.getInstance().newEvent().apply {
              put("appName", appInfo?.base?.appName)
              put("pkgName", appInfo?.base?.pkgName)
              report(1875)
            }
          }
        }
      })
      featuredHeaderAdded = true
    } else if (!latestHeaderAdded && info.category == 3) {
      items.add(MoreItem().apply {
        title = "最新内容"
        isSelected = true
        marginLeft = ScreenUtils.dp2px(AppContext.getContext(), 15f)
        marginTop = ScreenUtils.dp2px(AppContext.getContext(), 4f)
        clickListener = object : View.OnClickListener {
          override fun onClick(v: View?) {
            ViewJumpManager.openSimpleWebView(AppContext.getContext(), "", info.moreUrl)
            Analytics.getInstance().newEvent().apply {
              put("appName", appInfo?.base?.appName)
              put("pkgName", appInfo?.base?.pkgName)
              report(1877)
            }
          }
        }
      })
      latestHeaderAdded = true
    }
  }

  /**
   * The first page is always page 0 with voucher type 2.
   */
  private fun loadFirstPage(id: Long, callback: DataCallback<*>) {
    loadPage(id, 0, 2, callback)
  }

  /**
   * The requested type is passed to VoucherLoadCallback so it can select the matching entry from
   * the response. If the request is not sent, loading ends with the existing items, or fails when
   * there are none.
   */
  fun loadPage(id: Long, page: Int, type: Int, callback: DataCallback<*>) {
    val types = mutableListOf<Int>()
    types.add(type)
    // 请求未发出时直接用已有的数据结束加载
    if (!SupportRequestHelper.requestVoucherList(page, types, id,
            VoucherLoadCallback(this, callback, type, id))) {
      if (items.isNotEmpty()) {
        callback.onDataLoaded(items)
      } else {
        callback.onLoadFailed()
      }
    }
  }

  /**
   * Unlike loadData, this method delivers the community items directly and never loads vouchers or
   * adds a footer. Each accepted post is preceded by a header check, so a header sits right before
   * the first item of its category.
   */
  fun loadPagedData(id: Long, page: Int, size: Int, type: List<Int>?,
      onLoadDataCompleteCallback: DataCallback<*>) {
    items.clear()
    val isNotAttach = !WelfareApi.requestCommunityList(id, page, size, type, object : ResponseCallback {
      override fun onSuccess(result: ResponseWrapper) {
        if (result.data == null) {
          onFailure(result)
          return
        }
        val response: CommunityResponse = result.data as CommunityResponse
        if (response.result == 0) {
          val welfareList: CommunityRes = response.res
          welfareList.infoList.forEach {
            // Types 0 and 7 both produce SimpleInfoItem from simplePost. Types outside 0 to 7 are
            // skipped without a header check.
            when (it.type) {
              0 -> {
                addHeaderForInfo(it)
                val item = SimpleInfoItem()
                item.setPost(it.simplePost)
                item.setTag(it.tag)
                item.setGameInfo(appInfo)
                item.setCategory(it.category)
                items.add(item)
              }
              1 -> {
                addHeaderForInfo(it)
                val item = RebateItem()
                item.setPost(it.rebatePost)
                item.setTag(it.tag)
                item.setGameInfo(appInfo)
                item.setCategory(it.category)
                items.add(item)
              }

              2 -> {
                addHeaderForInfo(it)
                val item = ServiceItem()
                item.setPost(it.servicePost)
                item.setTag(it.tag)
                item.setGameInfo(appInfo)
                item.setCategory(it.category)
                items.add(item)
              }
              3 -> {
                addHeaderForInfo(it)
                val item = WelfareItem()
                item.setPost(it.welfarePost)
                item.setTag(it.tag)
                item.setGameInfo(appInfo)
                item.setCategory(it.category)
                items.add(item)
              }

              4 -> {
                addHeaderForInfo(it)
                val item = GiftItem()
                item.setPost(it.giftPost)
                item.setTag(it.tag)
                item.setGameInfo(appInfo)
                item.setCategory(it.category)
                items.add(item)
              }

              5 -> {
                addHeaderForInfo(it)
                val item = NewsItem()
                item.setPost(it.newsPost)
                item.setTag(it.tag)
                item.setGameInfo(appInfo)
                item.setCategory(it.category)
                items.add(item)
              }

              6 -> {
                addHeaderForInfo(it)
                val item = ActivityItem()
                item.setPost(it.activityPost)
                item.setTag(it.tag)
                item.setGameInfo(appInfo)
                item.setCategory(it.category)
                items.add(item)
              }

              7 -> {
                addHeaderForInfo(it)
                val item = SimpleInfoItem()
                item.setPost(it.simplePost)
                item.setTag(it.tag)
                item.setGameInfo(appInfo)
                item.setCategory(it.category)
                items.add(item)
              }
            }
          }
          // The list is delivered before the view state is chosen. On page 0, an empty result
          // collapses the community list and returns early. Any other successful result, including
          // an empty later page, expands it.
          onLoadDataCompleteCallback.onDataLoaded(items)
          if (page == 0) {
            if (items.isEmpty()) {
              view?.collapseCommunityList()
              return
            }
          }
          view?.expandCommunityList()
        } else {
          onFailure(result)
        }
      }

      override fun onProgress(requestId: Int, code: Int) {

      }

      // A failure on page 0 collapses the list. A failure on a later page keeps it expanded, so
      // items already shown stay visible.
      override fun onFailure(result: ResponseWrapper) {
        onLoadDataCompleteCallback.onLoadFailed()
        if (page == 0) {
          view?.collapseCommunityList()
        } else {
          view?.expandCommunityList()
        }
      }
    }
    )
    // A request that was not sent is treated exactly like a failed one.
    if (isNotAttach) {
      onLoadDataCompleteCallback.onLoadFailed()
      if (page == 0) {
        view?.collapseCommunityList()
      } else {
        view?.expandCommunityList()
      }
    }
  }
}
