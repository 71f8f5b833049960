/*
 * Drives an account-goods detail screen. It requests one goods item's details, turns the first
 * returned goods into a list of display items, and can append up to three other goods of the same
 * game before handing the list to a DataCallback. It also places buy requests, submits price
 * offers and fetches encrypted VIP tips on a worker thread. Every screen update goes through a
 * DetailViewProxy, so after detachView the network callbacks still run but their view calls do
 * nothing. detailItems is shared state: loadAccountDetail creates it and loadOtherGoods appends to
 * it, so loadOtherGoods needs a successful detail load first.
 */
package app.account.detail

import android.text.TextUtils
import android.util.Base64
import android.view.View
import app.account.api.AccountApi
import app.account.contract.AccountDetailView
import app.account.holder.AccountDividerItem
import app.account.holder.AccountImageItem
import app.account.holder.AccountIntroductionItem
import app.account.holder.AccountItem
import app.account.holder.AccountTimeItem
import app.account.holder.AccountVipItem
import app.account.holder.OtherGoodsTitleItem
import app.account.holder.ShareChannelItem
import com.chad.library.adapter.base.DataCallback
import com.chad.library.adapter.base.entity.ItemData
import app.config.Urls
import app.core.ThreadPool
import app.view.dialog.DialogHelper
import app.eventbus.Analytics
import app.group.model.ShareParamType1
import app.home.item.HolderAccountGoodsData
import app.init.ActivityHolder
import app.init.UserInfoManager
import app.init.ViewJumpManager
import app.base.util.AppContext
import app.base.util.ScreenUtils
import app.util.ToastUtils
import app.lib.http.HttpGetUtil
import app.base.util.log.Logger
import app.lib.tool.XXTea
import app.model.AccountExchangeProto
import app.model.BuyItem
import app.model.GoodsItem
import app.model.net.ResponseCallback
import app.model.net.ResponseWrapper
import com.ll.llgame.view.widget.share.ShareChannelLayout
import com.quanquanyouxi.apk.R
import org.json.JSONObject

/**
 * vipFlag turns on the VIP tag check. type 2 skips the other-goods request. canShare adds a
 * divider and a share row and changes the time item's margins.
 */
class AccountDetailPresenter(private val vipFlag: Boolean, private val type: Int, private val canShare: Boolean) {
    /**
     * Callbacks read this field when they fire, not when the request starts, so they reach
     * whichever proxy is attached at that moment.
     */
    private var view : DetailViewProxy? = null
    /**
     * Replaced with a new list on each successful detail response. loadOtherGoods dereferences it
     * with !!.
     */
    private var detailItems: MutableList<ItemData>? = null
    /**
     * Built only once, from the first goods loaded while canShare is true. Later refreshes keep it
     * as it is.
     */
    var shareInfo: ShareParamType1? = null
    /**
     * Set by loadAccountDetail so buildOtherGoodsItems can leave the current goods out of the
     * other-goods list.
     */
    private var goodsId: Long = 0L
    /**
     * appName and mode come from the goods' softData and are only used by the other-goods title
     * row.
     */
    private var appName: String? = null
    private var mode = 0

    fun attachView(view: AccountDetailView) {
        // A new proxy is created on every attach. The old one is simply dropped from the field.
        this.view = DetailViewProxy().apply {
            setTarget(view)
        }
    }

    fun detachView() {
        view?.let {
            // The target is cleared before the field is nulled, so any code still holding this
            // proxy stops reaching the screen.
            it.clearTarget()
            this.view = null
        }
    }

    /**
     * If buyAccount returns false, the request was not sent and a no-network toast appears. A
     * success with code 0, a buy item and an attached view calls onBuyItemLoaded. Every other
     * success goes to onFailure, which reports the response's errMsg and code through onError.
     */
    fun requestBuyAccount(goodsId: Long) {
        if (!AccountApi.buyAccount(goodsId, object : ResponseCallback {
                override fun onProgress(current: Int, total: Int) {}

                override fun onFailure(result: ResponseWrapper) {
                    // Result code 1001 logs the user out and opens the login dialog instead of
                    // reporting an error.
                    if (result.code == 1001) {
                        UserInfoManager.logout()
                        DialogHelper.showLoginDialog(ActivityHolder.getInstance().activity)
                    } else {
                        // With no response data, only a no-network toast appears and onError is
                        // not called.
                        val r = result.data as AccountExchangeProto? ?: run {
                            ToastUtils.show(AppContext.getContext().getString(R.string.load_no_net))
                            return
                        }
                        view?.onError(r.errMsg!!, r.code)
                    }
                }

                override fun onSuccess(result: ResponseWrapper) {
                    // A success without data returns silently, with no toast and no view call.
                    val r = result.data as AccountExchangeProto? ?: return
                    if (r.code == 0) {
                        val b = r.buyItemRes
                        if (b.hasBuyItem() && view != null) {
                            view!!.onBuyItemLoaded(b.buyItem)
                        } else {
                            onFailure(result)
                        }
                    } else {
                        onFailure(result)
                    }
                }
            })) {
            ToastUtils.show(AppContext.getContext().getString(R.string.load_no_net))
        }
    }

    fun submitPriceOffer(goodsId: Long, price: Long) {
        // BuyRequestCallback holds no presenter reference, so it reports only by toast and dialog,
        // never through the view.
        if (!AccountApi.priceOffer(goodsId, price, BuyRequestCallback(goodsId))) {
            ToastUtils.show(R.string.gp_game_no_net)
        }
    }

    fun loadAccountDetail(refresh: Boolean, goodsId: Long, callback: DataCallback<*>) {
        // Stored before the request so that a later loadOtherGoods in the same flow filters
        // against this id.
        this.goodsId = goodsId
        val r = AccountApi.fetchAccountDetail(goodsId, object : ResponseCallback {
            override fun onProgress(current: Int, total: Int) {}

            override fun onFailure(result: ResponseWrapper) {
                callback.onLoadFailed()
                view?.setLoadingState(8)
                Logger.d("AccountDetailPresenter", "REQUEST ACCOUNT DETAIL FAILED")
            }

            override fun onSuccess(result: ResponseWrapper) {
                val r = result.data as AccountExchangeProto? ?: run {
                    onFailure(result)
                    return
                }
                detailItems = mutableListOf()
                var goods: GoodsItem? = null
                // Codes 1012 and 1013 still build and deliver the list. On refresh they also
                // report errMsg through onError. Any other code follows the failure path.
                if (r.code == 0 || r.code == 1012 || r.code == 1013) {
                    val i = r.itemDetailsRes
                    val size = i.itemsList.size
                    if (size > 0) {
                        // Only the first returned goods is shown. An empty list leaves goods null
                        // and delivers an empty list.
                        goods = i.getItems(0)
                    }
                    goods?.let {
                        detailItems!!.add(AccountItem().apply {
                            accountInfo = it
                            var isVip = false
                            // The tag needs vipFlag, a price above 600 and counterOfferData.status
                            // 1. For example, price 800 with status 1 gives true, while price 600
                            // gives false whatever the status.
                            if (vipFlag) {
                                isVip = if (it.price > 600) {
                                    val o = it.counterOfferData
                                    o.status == 1
                                } else {
                                    false
                                }
                            }
                            vipTag = isVip
                        })
                        // Reads back the AccountItem just added, so the VIP row always sits
                        // directly after it.
                        if ((detailItems!!.last() as AccountItem).vipTag) {
                            detailItems!!.add(AccountVipItem())
                        }
                        // The view gets the goods before the list is delivered through the
                        // callback.
                        view?.onAccountInfoLoaded(it)
                        detailItems!!.add(AccountIntroductionItem().apply {
                            title = it.title
                            description = it.description
                        })
                        val urls = mutableListOf<String>()
                        it.thumbnailsList.forEach {u ->
                            urls.add(u.url)
                        }
                        detailItems!!.add(AccountImageItem().apply {
                            pictures = urls
                        })
                        // Without sharing, the time item gets 30dp top and 15dp bottom margins.
                        // With sharing, it keeps its own margins and the divider and share row
                        // follow it.
                        if (!canShare) {
                            detailItems!!.add(AccountTimeItem().apply {
                                createTime = it.createTime
                                marginTop = ScreenUtils.dp2px(AppContext.getContext(), 30f)
                                marginBottom = ScreenUtils.dp2px(AppContext.getContext(), 15f)
                            })
                        } else {
                            detailItems!!.add(AccountTimeItem().apply {
                                createTime = it.createTime
                            })
                        }
                        if (canShare) {
                            detailItems!!.add(AccountDividerItem())
                            detailItems!!.add(ShareChannelItem().apply {
                                setOnChannelListener(object : ShareChannelLayout.OnShareChannelListener {
                                    override fun onChannelClick(channel: Int) {
                                        // The listener looks up the view at click time. Channel 5
                                        // sends the stored shareInfo, and any other channel number
                                        // is passed on unchanged.
                                        view?.let {v ->
                                            if (channel == 5) {
                                                v.onShareRequested(shareInfo)
                                            } else {
                                                v.onShareChannelSelected(channel)
                                            }
                                        }
                                    }
                                })
                                topMargin = ScreenUtils.dp2px(AppContext.getContext(), 30.5f)
                            })
                            // Because of this null check, a refresh or a new goodsId never
                            // replaces the share data built the first time.
                            if (shareInfo == null) {
                                shareInfo = ShareParamType1().apply {
                                    title = it.softData.base.thumbnail.url
                                    summary = it.softData.base.appName
                                    // toInt on the Long id and price keeps only their low 32 bits.
                                    shareMode = it.id.toInt()
                                    shareScene = it.price.toInt()
                                    shareText = it.title
                                    shareType = it.type.toInt()
                                }
                            }
                        }
                    }
                    // When type is 2 or there is no goods, the list is delivered at once.
                    // Otherwise delivery waits for loadOtherGoods, which appends to the same list.
                    if (type == 2 || goods == null) {
                        callback.onDataLoaded(detailItems!!)
                    } else {
                        goods?.softData?.let { soft ->
                            appName = soft.base.appName
                            mode = soft.exchangeInfo.mode
                            // Asks for four items, and buildOtherGoodsItems keeps at most three
                            // that are not the current goods. For example, ids [current, a, b, c]
                            // give [a, b, c].
                            loadOtherGoods(soft.id, 0, 4, callback)
                        }
                    }
                    view?.let { v ->
                        if ((refresh && r.code == 1012) || (refresh && r.code == 1013)) {
                            v.onError(r.errMsg!!, r.code)
                        }
                        // On refresh, this loading state is set right after the other-goods
                        // request starts, so it can come before that list arrives.
                        if (refresh) {
                            v.setLoadingState(0)
                        }
                    }
                } else {
                    onFailure(result)
                }
            }
        })
        // A false result means the request was never sent, so the same failure handling runs as in
        // onFailure.
        if (!r) {
            callback.onLoadFailed()
            view?.setLoadingState(8)
        }
    }

    /**
     * Every outcome ends in onDataLoaded with detailItems, so the detail rows still show when the
     * other-goods request fails or cannot be sent.
     */
    fun loadOtherGoods(id: Long, offset: Int, count: Int, callback: DataCallback<*>) {
        if (!AccountApi.fetchGameItems(id, offset, count, object : ResponseCallback {
                override fun onProgress(current: Int, total: Int) {}

                override fun onFailure(result: ResponseWrapper) {
                    callback.onDataLoaded(detailItems!!)
                }

                override fun onSuccess(result: ResponseWrapper) {
                    val r = result.data as AccountExchangeProto? ?: run {
                        onFailure(result)
                        return
                    }
                    if (r.code == 0) {
                        val i = r.gameItemListRes
                        val l = i.itemsList
                        // Uses the goodsId stored by the last loadAccountDetail call, not the id
                        // passed to this method.
                        val otherItems = buildOtherGoodsItems(goodsId, l)
                        if (otherItems.isNotEmpty()) {
                            detailItems!!.add(OtherGoodsTitleItem().apply {
                                // Computed from the stored mode. The default mode 0 gives index
                                // -1.
                                index = mode - 1
                                // The "more" click opens the account search for the stored appName
                                // and reports event 2940.
                                setOnMoreClick(View.OnClickListener {
                                    ViewJumpManager.openAccountSearch(appName, "小号详情页")
                                    Analytics.getInstance().newEvent().report(2940)
                                })
                            })
                            detailItems!!.addAll(otherItems)
                            // Event 2939 is reported only when at least one other goods row was
                            // added.
                            Analytics.getInstance().newEvent().report(2939)
                        }
                        callback.onDataLoaded(detailItems!!)
                    } else {
                        onFailure(result)
                    }
                }
            })) {
            callback.onDataLoaded(detailItems!!)
        }
    }

    /**
     * Keeps data in its given order, skips the entry whose id equals goodsId and stops at three
     * results.
     */
    private fun buildOtherGoodsItems(goodsId: Long, data: List<GoodsItem>): List<ItemData> {
        val result = mutableListOf<ItemData>()
        for (i in data.indices) {
            if (result.size >= 3) {
                break
            }
            val g = data[i]
            if (g.id != goodsId) {
                val item = HolderAccountGoodsData().apply {
                    goods = g
                    pageTag = "小号详情页底部-其它游戏商品列表"
                }
                result.add(item)
            }
        }
        // All rows get 15dp left and right margins and a 10dp bottom margin. Only the first row
        // also gets a 15dp top margin.
        for (i in result.indices) {
            val item = result[i] as HolderAccountGoodsData
            if (i == 0) {
                item.marginTop = ScreenUtils.dp2px(AppContext.getContext(), 15f)
            }
            item.marginLeft = ScreenUtils.dp2px(AppContext.getContext(), 15f)
            item.marginRight = ScreenUtils.dp2px(AppContext.getContext(), 15f)
            item.marginBottom = ScreenUtils.dp2px(AppContext.getContext(), 10f)
        }
        return result
    }

    /**
     * Runs a blocking GET on the thread pool, Base64-decodes the body, decrypts it with XXTea and
     * parses JSON. A code of 0 calls onVipTipsLoaded. An empty body, a non-zero code or any
     * exception calls onDataFailed.
     */
    fun loadVipBuyTips() {
        ThreadPool.getInstance().execute {
            val encodeValue = HttpGetUtil.get(Urls.VIP_BUY_ACCOUNT_TIPS)
            if (!TextUtils.isEmpty(encodeValue)) {
                try {
                    val encrypt = Base64.decode(encodeValue, Base64.DEFAULT)
                    val key = "XXTEA_KEY_PLACEHOLDER".toByteArray()
                    val jsonStr = String(XXTea.XXTeaDecrypt(encrypt, encrypt.size, key))
                    Logger.e("AccountDetailPresenter", "jsonStr:$jsonStr")
                    val json = JSONObject(jsonStr)
                    if (json.getInt("code") == 0) {
                        // Results are posted through the current activity's runOnUiThread. If
                        // there is no activity, nothing is delivered, and view is read only when
                        // the posted block runs.
                        ActivityHolder.getInstance().activity?.runOnUiThread {
                            view?.onVipTipsLoaded(json)
                        }
                    } else {
                        ActivityHolder.getInstance().activity?.runOnUiThread {
                            view?.onDataFailed()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ActivityHolder.getInstance().activity?.runOnUiThread {
                        view?.onDataFailed()
                    }
                }
            } else {
                ActivityHolder.getInstance().activity?.runOnUiThread {
                    view?.onDataFailed()
                }
            }
        }
    }

    /**
     * Handles price-offer results for one goodsId, which is kept only for the analytics event.
     */
    private class BuyRequestCallback(private val goodsId: Long) : ResponseCallback {
        override fun onProgress(current: Int, total: Int) {}

        override fun onFailure(result: ResponseWrapper) {
            // Unlike requestBuyAccount, code 1001 here opens the login dialog without logging the
            // user out.
            if (result.code == 1001) {
                DialogHelper.showLoginDialog(ActivityHolder.getInstance().activity)
            } else {
                ToastUtils.show(R.string.gp_game_no_net)
            }
        }

        override fun onSuccess(result: ResponseWrapper) {
            val r = result.data as AccountExchangeProto? ?: run {
                onFailure(result)
                return
            }
            // Code 0 shows a confirmation toast and reports event 2937 with the goodsId. A
            // non-zero code shows errMsg if it has one, and otherwise falls back to onFailure.
            if (r.code == 0) {
                ToastUtils.show("已提交还价申请")
                Analytics.getInstance().newEvent().put("goodsId", goodsId.toString())
                    .report(2937)
            } else {
                if (!TextUtils.isEmpty(r.errMsg)) {
                    ToastUtils.show(r.errMsg)
                } else {
                    onFailure(result)
                }
            }
        }
    }

    /**
     * Forwards each AccountDetailView call to target. While target is null, every call is silently
     * dropped.
     */
    inner class DetailViewProxy : AccountDetailView {
        private var target: AccountDetailView? = null

        override fun onAccountInfoLoaded(item: GoodsItem) {
            target?.onAccountInfoLoaded(item)
        }

        override fun onShareRequested(shareInfo: ShareParamType1?) {
            target?.onShareRequested(shareInfo)
        }

        override fun onShareChannelSelected(channel: Int) {
            target?.onShareChannelSelected(channel)
        }

        override fun onError(errMsg: String, code: Int) {
            target?.onError(errMsg, code)
        }

        override fun setLoadingState(state: Int) {
            target?.setLoadingState(state)
        }

        override fun onVipTipsLoaded(jsonObject: JSONObject) {
            target?.onVipTipsLoaded(jsonObject)
        }

        override fun onBuyItemLoaded(buyItem: BuyItem) {
            target?.onBuyItemLoaded(buyItem)
        }

        override fun onDataFailed() {
            target?.onDataFailed()
        }

        fun setTarget(target: AccountDetailView) {
            this.target = target
        }

        fun clearTarget() {
            if (target != null) {
                target = null
            }
        }
    }
}
