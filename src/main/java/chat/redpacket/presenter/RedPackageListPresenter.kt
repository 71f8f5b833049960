/*
 * Drives the red-packet list screen for an ItemRenderer. It sends lucky money and, on success,
 * asks the renderer to move the affected item. It also loads grouped lucky-money data into adapter
 * items, where each group becomes a MenuItem with one ReadStatusItem per entry, built by
 * buildRedPacketData. The caller sets gameId, gameName and gameIcon, which feed the title item,
 * the menu items and tracking events, and attaches the renderer through onRendererAttached. Until
 * then, view calls are skipped and labels fall back to an empty string.
 */
package chat.redpacket.presenter

import android.text.TextUtils
import android.view.View
import app.chat.action.ChatEventListener
import app.chat.action.ItemRenderer
import app.chat.item.ActionButtonItem
import app.chat.item.MenuItem
import app.chat.item.PlaceholderItem
import app.chat.item.ReadStatusItem
import app.chat.item.TitleItem
import chat.sdk.ChatSdkManager
import im.chat.session.request.ChatRequestSender
import app.chat.text.TrackingEvents
import app.chat.text.AnalyticsTracker.EventTracker
import app.base.util.Clock
import app.util.ToastUtils
import com.veltevio.chat_lib.R
import app.model.ChatDataProto
import com.server.proto.GameItem
import app.model.net.ResponseCallback
import app.model.net.ResponseWrapper
import com.chad.library.adapter.base.DataCallback
import com.chad.library.adapter.base.entity.ItemData

class RedPackageListPresenter : ChatEventListener {
    private var view: ItemRenderer? = null
    /**
     * Defaults to 0 until the caller assigns it; it is copied into each MenuItem and reported as
     * text in click events.
     */
    var gameId: Long = 0
    var gameName: String = ""
    var gameIcon: String = ""

    override fun onRendererAttached(view: ItemRenderer) {
        this.view = view
    }

    override fun onAttachmentEvent(
        sessionId: Long,
        type: Int,
        id: Int,
        greetings: String,
        money: Long
    ) {
        if (!ChatRequestSender.instance.sendUserLuckyMoney(
                sessionId,
                type,
                id,
                greetings,
                money,
                object : ResponseCallback {

                    override fun onSuccess(backward: ResponseWrapper?) {
                        if (backward?.data == null) return
                        val response = backward.data as ChatDataProto
                        if (response.code == 0) {
                            // The renderer receives the same type and id that were sent, so it can
                            // find the item locally.
                            view?.moveItem(type, id)
                        } else {
                            onFailure(backward)
                        }
                    }

                    override fun onFailure(backward: ResponseWrapper?) {
                        if (backward != null) {
                            // Only a wrapper code of 1001 goes to the SDK-wide listener; other
                            // failures are handled from the response body.
                            if (backward.code == 1001) {
                                ChatSdkManager.instance.chatEventListener?.onResponseCode(
                                    backward.code
                                )
                            } else {
                                val response = backward.data as ChatDataProto?
                                when {
                                    (response?.code == 1001) -> {
                                        view?.removeItem(id)
                                    }
                                    !TextUtils.isEmpty(response?.tips) -> {
                                        ToastUtils.show(response?.tips)
                                    }
                                }
                            }
                        }
                    }

                    override fun onProgress(classification: Int, errorCode: Int) {}

                })
        ) {
            // A refused send only toasts; the renderer is not told.
            ToastUtils.show(R.string.chat_no_net)
        }
    }

    override fun onLoadRequested(
        sequenceId: Long,
        allowEmpty: Boolean,
        callback: DataCallback<ItemData>
    ) {
        if (!ChatRequestSender.instance.getUserLuckyMoneyGroup(
                sequenceId, object : ResponseCallback {
                    override fun onSuccess(backward: ResponseWrapper?) {
                        if (backward?.data == null) return
                        val response = backward.data as ChatDataProto
                        if (response.code == 0) {
                            val luckyMoneyGroup = response.userLuckyMoneyGroupRes
                            val outList = ArrayList<ItemData>()
                            // allowEmpty chooses the layout: true puts a title item first, with
                            // gameIcon placed in the subtitle field.
                            if (allowEmpty) {
                                outList.add(
                                    TitleItem().apply {
                                        title = gameName
                                        subtitle = gameIcon
                                    }
                                )
                            }
                            setTotalCount(luckyMoneyGroup.groupCount)
                            // Example: allowEmpty false with 2 groups gives [PlaceholderItem,
                            // MenuItem, MenuItem]; allowEmpty true with 0 groups gives [TitleItem,
                            // ActionButtonItem].
                            if (luckyMoneyGroup.groupCount > 0) {

                                val keys = luckyMoneyGroup.groupList

                                if (!allowEmpty) {
                                    outList.add(PlaceholderItem())
                                }

                                keys.forEach {
                                    // Menu items are built selected, with their sub-items pinned,
                                    // only when allowEmpty is false.
                                    outList.add(buildRedPacketData(it, !allowEmpty))
                                }
                            } else {
                                outList.add(
                                    ActionButtonItem().apply {
                                        enabled = true
                                        // Only the non-title layout gets the wider padding and the
                                        // shared listener that opens the game list page.
                                        if (!allowEmpty) {
                                            paddingStart = 100.0F
                                            paddingEnd = 100.0F
                                            clickListener = ShowGameClickListener
                                        }
                                    }
                                )
                            }
                            callback.onDataLoaded(outList)
                        } else {
                            onFailure(backward)
                        }

                    }

                    override fun onFailure(backward: ResponseWrapper?) {
                        // Unlike onAttachmentEvent, every wrapper code is forwarded here, after
                        // the callback is told.
                        callback.onLoadFailed()
                        if (backward != null) {
                            ChatSdkManager.instance.chatEventListener?.onResponseCode(backward.code)
                            val response = backward.data as ChatDataProto?
                            if (!TextUtils.isEmpty(response?.tips)) {
                                ToastUtils.show(response?.tips)
                            }
                        }
                    }

                    override fun onProgress(classification: Int, errorCode: Int) {}

                }
            )
        ) {
            ToastUtils.show(R.string.chat_no_net)
            callback.onLoadFailed()
        }
    }

    private fun buildRedPacketData(key: GameItem, allowExpanded: Boolean): MenuItem {
        val menuItem = MenuItem()
        menuItem.iconRes = key.itemCount
        menuItem.badgeCount = 0
        // The label comes from the renderer by group type and is empty if no renderer is attached
        // when the item is built.
        menuItem.label = view?.getItemText(key.getType()) ?: ""
        menuItem.hint = this.gameName
        menuItem.menuId = this.gameId
        menuItem.selected = allowExpanded
        // The listener reads gameId and gameName when clicked, not when built, so later changes to
        // those fields show up in the event.
        menuItem.clickListener = View.OnClickListener {
            view?.notifyRangeChanged(key.getType(), key.itemCount)
            val event = EventTracker.getInstance().newEvent()
            event.put("gameId", this.gameId.toString())
            event.put("gameName", this.gameName)
            event.put("type", titleForType(key.getType()))
            event.report(TrackingEvents.RED_PACKAGE_CLICK.eventId())
        }
        key.itemList.forEach {
            val itemData = ReadStatusItem()
            // Start and end times are stored in milliseconds, while isExpired below is given the
            // raw seconds.
            itemData.startTime = it.startTime * 1000L
            itemData.endTime = it.endTime * 1000L
            // Example: at now = 1,000 s the limit is 87,400, so an end time of 87,000 counts
            // toward badgeCount and marks the entry read, while one of 90,000 does not.
            if (isExpired(it.endTime)) {
                menuItem.badgeCount += 1
                itemData.read = true
            }
            itemData.pinned = allowExpanded
            menuItem.addSubItem(itemData)
        }
        // The first sub-item is marked delivered and the one at index itemCount - 1 revoked; with
        // itemCount 1, both flags land on the same item.
        if (key.itemCount > 0) {
            (menuItem.getSubItem(0) as ReadStatusItem).delivered = true
            (menuItem.getSubItem(key.itemCount - 1) as ReadStatusItem).revoked = true
        }
        return menuItem
    }

    // 距离该时间（秒）不足一天时为 true
    fun isExpired(timestamp: Long) = (Clock.now() / 1000 + (60 * 60 * 24)) > timestamp

    /**
     * Types 1 to 3 map to their own tracking labels; any other type gets a shared default label.
     */
    private fun titleForType(type: Int) = when (type) {
        1 -> "神秘红包祝福"
        2 -> "豪华红包祝福"
        3 -> "至臻红包祝福"
        else -> "红包祝福"
    }

    fun setTotalCount(total: Int) {

    }
}
