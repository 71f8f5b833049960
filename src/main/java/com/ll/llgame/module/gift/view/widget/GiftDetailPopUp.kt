/*
 * A bottom sheet that shows the details of one gift, picked from a list by index, with an optional
 * action area at the bottom. addInnerContent inflates the view binding into the popup container,
 * and onCreate then calls initContent. initContent sets up a list whose adapter takes its rows
 * from buildItems, then decides what the bottom area shows. The choices are a claim button (login,
 * then entering a group chat and opening its page), a download bar when the game already has a
 * package URL, or a server query for a game record. Every branch first calls resetLayout, so the
 * bottom area stays hidden unless a branch reveals it.
 */
package com.ll.llgame.module.gift.view.widget

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.veltevio.chat_lib.module.attar.view.AitContactView
import com.ll.llgame.databinding.ViewGiftDetailPopUpBinding
import com.ll.llgame.module.gift.adapter.GiftDetailAdapter
import com.ll.llgame.view.widget.download.DownloadProgressBar
import com.lxj.xpopup.core.BottomPopupView
import com.quanquanyouxi.apk.R
import com.chad.library.adapter.base.DataCallback
import com.chad.library.adapter.base.LoadDataListener
import com.chad.library.adapter.base.state.EmptyViewConfig
import com.chad.library.adapter.base.entity.ItemData
import app.login.ActionCallback
import app.client.core.common.navigator.ChatNavigator
import app.init.UserInfoManager
import app.init.ViewJumpManager
import app.gift.model.GiftGroupItem
import app.gift.model.GiftItem
import app.gift.model.GiftListModel
import app.gamedetail.request.GiftRequests
import app.base.util.ScreenUtils
import app.base.util.TimeUtils
import app.util.ToastUtils
import im.chat.session.request.ChatChannel
import im.chat.session.request.ChatRequestSender
import app.eventbus.Analytics
import app.eventbus.loading.LoadingManager
import app.model.ChatDataProto
import app.model.GiftInfo
import lib.proto.data.GiftSoftResponse
import app.model.GameInfo
import app.model.net.ResponseCallback
import app.model.net.ResponseWrapper
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

/**
 * 礼包详情弹出层
 */
class GiftDetailPopUp(
    private val giftDetailParams: GiftListModel, context: Context
) :
    BottomPopupView(context) {

    /**
     * Stays null until addInnerContent inflates it; every use goes through a safe call, so any
     * view work before inflation silently does nothing.
     */
    private var binding: ViewGiftDetailPopUpBinding? = null
    var callback: AitContactView.Callback? = null


    override fun onCreate() {
        super.onCreate()
        initContent()
    }

    override fun addInnerContent() {
        // Passing true as the last argument attaches the inflated layout straight into
        // bottomPopupContainer, so no separate addView is needed.
        binding = ViewGiftDetailPopUpBinding.inflate(
            LayoutInflater.from(context), bottomPopupContainer, true
        )
    }

    /**
     * Builds the rows for the list, starting with the gift at index count. A null or empty gifts
     * list, or a count outside 0 until gifts.size, yields an empty list, which leaves the adapter
     * with only its empty view. Example: list type 1, a gift of type 1 with no limit times, no
     * condition and no use method gives three rows: the gift item, its expanded description and
     * its validity period.
     */
    private fun buildItems(): List<ItemData> {
        val views = mutableListOf<ItemData>()
        val gifts = giftDetailParams.gifts
        if (gifts.isNullOrEmpty()) {
            return views
        }

        if (giftDetailParams.count < 0 || giftDetailParams.count >= gifts.size) {
            return views
        }

        // 当前礼包信息
        val gift = gifts[giftDetailParams.count]
        val mGiftDetailContent = GiftItem()
        mGiftDetailContent.bindGift(gift, giftDetailParams.type, giftDetailParams.desc)
        views.add(mGiftDetailContent)

        // The limit-period row is added only when both the begin and the end limit are present;
        // one alone adds nothing.
        val timeType = gift.hasLimitBeginTime()
        val weekType = gift.hasLimitEndTime()
        // 时间期限
        if (timeType && weekType) {
            val validity = GiftGroupItem()
            validity.name = ""
            val timeFormat: SimpleDateFormat = TimeUtils.dateFormat
            // Multiplying by the Long 1000L turns seconds into the milliseconds Date expects and
            // does it in Long arithmetic, so 1,700,000,000 becomes 1,700,000,000,000 without Int
            // overflow.
            validity.title =
                timeFormat.format(Date(gift.limitBeginTime * 1000L)) + "" + timeFormat.format(Date(gift.limitEndTime * 1000L))
            views.add(validity)
        }

        if (!TextUtils.isEmpty(gift.conditionDesc)) {
            // 领取条件
            val getCondition = GiftGroupItem()
            getCondition.name = ""
            getCondition.title = gift.conditionDesc
            views.add(getCondition)
        }

        // List type 2, or any gift whose own type is not 3, gets its description as an expanded
        // row. Only a type-3 gift outside list type 2 gets a row listing every gift in the group
        // instead.
        if (giftDetailParams.type == 2) {
            val mode = GiftGroupItem()

            mode.name = ""
            mode.title = gift.description
            mode.isExpanded = true
            views.add(mode)
        } else if (gift.type != 3) {
            val mode = GiftGroupItem()
            mode.name = ""
            mode.title = gift.description
            mode.isExpanded = true
            views.add(mode)
        } else {
            // 同组的全部礼包
            val mode = GiftGroupItem()
            mode.name = ""
            val mResultList: ArrayList<GiftInfo> = ArrayList()
            // addAll copies the references into a new ArrayList, so adding or removing entries in
            // giftDetailParams.gifts later does not change this row's list.
            mResultList.addAll(gifts)
            mode.gifts = mResultList
            views.add(mode)
        }

        // 礼包有效期
        val receiveAndUseTime = GiftGroupItem()
        receiveAndUseTime.name = ""
        val timeFormat = TimeUtils.dateFormat
        receiveAndUseTime.title =
            timeFormat.format(Date(gift.validBeginTime * 1000L)) + "" + timeFormat.format(Date(gift.validEndTime * 1000L))
        views.add(receiveAndUseTime)

        // 使用方法
        if (!TextUtils.isEmpty(gift.useMethod)) {
            val instruction = GiftGroupItem()
            instruction.name = ""
            instruction.title = gift.useMethod
            views.add(instruction)
        }

        return views
    }

    /**
     * 重置布局
     */
    private fun resetLayout() {
        // Restores the plain layout: 15dp of bottom padding and a hidden bottom area.
        // showDownloadButton raises the padding to 80dp when it reveals that area.
        binding?.recyclerView?.setPadding(0, 0, 0, ScreenUtils.dp2px(
            context, 15f
        ))
        binding?.bottomLayout?.visibility = View.GONE
    }

    private fun initContent() {
        // The layout manager, adapter and decoration are set before any early return below, so the
        // detail list appears whatever the bottom area ends up showing.
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)

        val adapter = GiftDetailAdapter()
        val config = EmptyViewConfig()
        config.setContext(context)
        adapter.setEmptyViewConfig(
            config
        )
        adapter.setLoadMoreEnable(
            false
        )
        adapter.setRefreshEnable(
            false
        )
        // The page index and view type are ignored. Each load call rebuilds the whole list from
        // giftDetailParams, and with load-more and refresh turned off the list is never paged.
        adapter.setOnLoadDataListener(object : LoadDataListener<ItemData> {
            override fun onLoadData(i: Int, viewType: Int, adapter: DataCallback<ItemData>) {
                adapter.onDataLoaded(buildItems())
            }
        })
        binding?.recyclerView?.adapter = adapter

        // Spacing is set per position: the first row gets 20dp above it, the last gets 10dp below
        // it, and every other row gets 25dp below. With a single row only the first-row branch
        // matches, so that row gets the top offset and no bottom offset.
        binding?.recyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {

                val position = parent.getChildAdapterPosition(view)

                when (position) {
                    0 -> {
                        outRect.top = ScreenUtils.dp2px(context, 20f)
                    }
                    adapter.getItemCount() - 1 -> {
                        outRect.bottom = ScreenUtils.dp2px(context, 10f)
                    }
                    else -> {
                        outRect.bottom = ScreenUtils.dp2px(context, 25f)
                    }
                }
            }
        })

        // Only list type 1 can show a bottom action. Any other type, or an empty list or
        // out-of-range index, ends here with the bottom area hidden.
        if (giftDetailParams.type != 1) {
            resetLayout()
            return
        }

        val gifts = giftDetailParams.gifts
        if (gifts.isNullOrEmpty()) {
            resetLayout()
            return
        }
        if (giftDetailParams.count < 0 || giftDetailParams.count >= gifts.size) {
            resetLayout()
            return
        }

        val gift = gifts[giftDetailParams.count]
        // Resets before choosing a branch, so each branch below starts from a hidden bottom area
        // and reveals only what it needs.
        resetLayout()
        // A gift with type 4 and state 3 gets the claim button in place of the download bar, and
        // no game lookup is made.
        if (gift.type == 4 && gift.state == 3) {
            binding?.bottomLayout?.visibility = View.VISIBLE
            binding?.tvGetGift?.visibility = View.VISIBLE
            binding?.downloadBar?.visibility = View.GONE
            binding?.tvGetDesc?.text = ""
            binding?.tvGetGift?.setOnClickListener(GiftDetailClickListener(gift))
            return
        }

        // 界面传递数据
        val version = giftDetailParams.gameInfo?.base
        val dlBaseInfo = version?.packageFile

        val otherDLBaseInfo = version?.speedUpPackageFile

        if (dlBaseInfo?.url?.isNotEmpty() == true) {
            showDownloadButton(gift, null)
        } else if (otherDLBaseInfo?.url?.isNotEmpty() == true) {
            showDownloadButton(gift, null)
        } else {
            queryGiftSoft(gift)
        }


    }


    /**
     * Shows the loading indicator, then asks to enter the group for the given id. Every callback
     * path dismisses the indicator. A result code of 0 formats the group id and this id into the
     * group URL pattern and opens it in a web view; any other code goes to onFailure.
     */
    private fun requestExchange(giftId: Long) {
        LoadingManager.getInstance().show("")
        // 进入群聊
        val realResult = ChatRequestSender.enterGroup(
            giftId, 0L, object : ResponseCallback {

                override fun onProgress(p0: Int, p1: Int) {
                }

                override fun onSuccess(response: ResponseWrapper?) {
                    // A reply without data is treated as a failure. onFailure dismisses loading
                    // and returns before showing a toast, because there are no tips to read.
                    if (response?.data == null) {
                        onFailure(response)
                        return
                    }

                    LoadingManager.getInstance().dismiss()

                    val proto = response.data as ChatDataProto
                    if (proto.code == 0) {
                        val res = proto.enterGroupRes
                        // 提交成功,跳转
                        val groupAddress = String.format(
                            ChatChannel.ChannelType.getGroupUrlFormat(), res.groupId.toString(), giftId.toString()
                        )

                        ViewJumpManager.openSimpleWebView(
                            context, "", groupAddress
                        )
                    } else {
                        onFailure(response)
                    }
                }

                override fun onFailure(response: ResponseWrapper?) {
                    LoadingManager.getInstance().dismiss()

                    if (response?.data == null) {
                        return
                    }
                    // Shows the server's tips only when they are non-empty, so a failure without
                    // tips closes silently.
                    if (!TextUtils.isEmpty((response.data as ChatDataProto).tips)) {
                        ToastUtils.show((response.data as ChatDataProto).tips)
                    }
                }

            }
        )


        // A false return means the request was never sent and no callback will run, so loading is
        // dismissed here and a no-network toast is shown.
        if (!realResult) {
            LoadingManager.getInstance().dismiss()
            ToastUtils.show(R.string.chat_no_net)
            return
        }
    }

    /**
     * Looks up the game record for this gift using giftDetailParams.time. Any failure keeps the
     * bottom area hidden. These failures are a missing response, a non-zero result, empty soft
     * lists, a null record or a record with no package URL. A false return from the send does the
     * same at once.
     */
    private fun queryGiftSoft(gift: GiftInfo) {
        val result = GiftRequests.queryGiftByCode(
            "", giftDetailParams.time,

            object : ResponseCallback {

                override fun onProgress(p0: Int, p1: Int) {
                }

                override fun onSuccess(response: ResponseWrapper) {

                    val data = response.data
                    if (data == null) {
                        onFailure(response)
                        return
                    }

                    val giftResponse = data as GiftSoftResponse
                    val softResponse = giftResponse.giftSoftList

                    if (giftResponse.result != 0 || softResponse == null) {
                        onFailure(response)
                        return
                    }

                    if (softResponse.otherSoftListCount > 0 || softResponse.softListCount > 0) {

                        val record: GameInfo?
                        if (softResponse.softListCount > 0) {
                            /**
                             * When both lists have entries, the first entry of softList wins over
                             * otherSoftList.
                             */
                            record = softResponse.getSoftList(0)
                        } else {
                            record = softResponse.getOtherSoftList(0)
                        }

                        if (record == null) {
                            onFailure(response)
                            return
                        }
                        // 界面传递数据
                        val version = record.base
                        val dlBaseInfo = version?.packageFile

                        val otherDLBaseInfo = version?.speedUpPackageFile

                        if (dlBaseInfo?.url?.isNotEmpty() == true) {
                            showDownloadButton(gift, record)
                        } else if (otherDLBaseInfo?.url?.isNotEmpty() == true) {
                            showDownloadButton(gift, record)
                        } else {
                            onFailure(response)
                        }

                    } else {
                        onFailure(response)
                    }
                }

                override fun onFailure(response: ResponseWrapper) {
                    // Failure only hides the bottom area again; the user sees no message.
                    resetLayout()
                }

            }
        )

        if (!result) {
            resetLayout()
        }
    }

    /**
     * Binds the fetched record to the bar when one is given. With a null record it relies on what
     * onShow bound. It then shows the download bar and its hint and hides the claim button. The
     * bottom padding grows to 80dp, against 15dp in resetLayout, to leave room for the bottom area
     * below the list.
     */
    private fun showDownloadButton(gift: GiftInfo, record: GameInfo?) {
        if (record != null) {
            binding?.downloadBar?.setDefaultSpeed(true)
            binding?.downloadBar?.bindSoftData(record, false)
        }

        binding?.bottomLayout?.visibility = View.VISIBLE
        binding?.tvGetGift?.visibility = View.GONE
        binding?.downloadBar?.visibility = View.VISIBLE
        binding?.tvGetDesc?.text = context.resources.getString(R.string.game_gift_get_desc)

        binding?.downloadBar?.setMDownloadClickCallback(object : DownloadProgressBar.ClickListener {
            override fun onButtonClick(type: Int) {
                var operation = ""
                when (type) {
                    2002 -> {
                        operation = ""
                    }
                    2003 -> {
                        operation = ""
                    }
                }
                if (operation != "") {
                    val pageName = if (giftDetailParams.type == 2) {
                        ""
                    } else {
                        ""
                    }

                    // The event carries the gift game's app name and package name, the page and
                    // the operation, and is reported under event id 1833.
                    val event = Analytics.getInstance().newEvent()
                    event.put("appName", gift.gameInfo.base.appName)
                    event.put("pkgName", gift.gameInfo.base.pkgName)
                    event.put("page", pageName)
                    event.put("OperationType", operation)
                    event.report(1833)
                }
            }
        })

        binding?.recyclerView?.setPadding(
            0, 0, 0, ScreenUtils.dp2px(
                context, 80f
            )
        )
    }

    /**
     * Caps the sheet at 85% of the screen height; a 2000px screen gives 1700. toInt truncates any
     * fraction.
     */
    override fun getMaxHeight(): Int {
        return (ScreenUtils.getScreenHeight().times(0.85)).toInt()
    }

    /**
     * Binds the passed-in game to the download bar each time the sheet is shown, even when the bar
     * is hidden. This binding is the data the bar uses when showDownloadButton was called with a
     * null record.
     */
    override fun onShow() {
        super.onShow()

        if (giftDetailParams.gameInfo != null) {
            // 界面传递数据
            binding?.downloadBar?.setDefaultSpeed(true)
            binding?.downloadBar?.bindSoftData(giftDetailParams.gameInfo, false)
        }
    }

    /**
     * A logged-in user goes straight to requestExchange. Otherwise login is requested first, and
     * LoginCallback retries the exchange after it. Both paths pass the gift's game id as the id.
     */
    inner class GiftDetailClickListener(private val giftInfo: GiftInfo) : View.OnClickListener {
        override fun onClick(v: View) {
            val userInfo = UserInfoManager.getUserInfo()
            if (!userInfo.isLogined()) {
                ChatNavigator.getInstance().requireLogin(context,
                    LoginCallback())
            } else {
                requestExchange(giftInfo.gameInfo.base.gameId)
            }
        }

        /**
         * 登录回调
         */
        inner class LoginCallback : ActionCallback {
            /**
             * Only a result of 0 continues to the exchange; any other login result does nothing.
             */
            override fun onLoginResult(action: Int) {
                if (action == 0) {
                    requestExchange(giftInfo.gameInfo.base.gameId)
                }
            }
        }
    }
}
