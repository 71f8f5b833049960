/*
 * Loads all gift groups for one app in a single request and turns them into a flat list of rows
 * plus matching anchor indicators. The response's groups are bucketed by the type of each group's
 * first gift. Each type then adds a header row followed by the rows createGroupItems builds for
 * its groups. Positions are counted along the way, so each anchor knows its header's index and how
 * many rows follow it. Anchors go to the view before rows go to the callback, and every failure
 * path ends in onLoadFailed.
 */
package gift.list.presenter

import android.text.TextUtils
import com.ll.llgame.view.widget.AnchorIndicator
import app.home.item.MoreItem
import app.anchor.callback.AnchorLoadCallback
import app.anchor.callback.AnchorView
import app.gift.model.GiftGroupItem2
import app.gift.model.GiftSectionItem
import core.client.app.request.GiftDataLoader
import app.base.util.AppContext
import app.base.util.ScreenUtils
import app.util.ToastUtils
import core.data.proto.GiftGroupInfo
import core.data.proto.GiftProto
import app.model.GameInfo
import app.model.net.RequestCallbackWrapper2
import app.model.net.ResponseCallback
import app.model.net.ResponseWrapper
import com.chad.library.adapter.base.DataCallback
import com.chad.library.adapter.base.entity.ItemData
import app.eventbus.Analytics

class GiftListPresenter(val view: AnchorView?) : AnchorLoadCallback {

    /**
     * Not assigned in this class; it is copied onto every section row and read by the anchor
     * analytics, and may stay null.
     */
    var gameInfo: GameInfo? = null

    /**
     * Page and page size are ignored: the whole gift list arrives in one load, so every call
     * reloads everything for appID.
     */
    override fun notifyLoaded(appID: Long, page: Int, pageSize: Int, callback: DataCallback<*>) {
        loadGiftList(appID, callback)
    }

    /**
     * Builds one section row per gift; each row carries the whole gift list and its own pageIndex,
     * and only the first has hasMore set. An empty group returns an empty list, which also keeps
     * the first-gift lookup in range.
     */
    private fun createGroupItems(groupInfo: GiftGroupInfo, appID: Long): MutableList<ItemData> {
        val dataList = mutableListOf<ItemData>()
        if (groupInfo.giftsCount <= 0) {
            return dataList
        }
        // The group's type comes from its first gift only; later gifts are not checked.
        val type = groupInfo.giftsList[0].type
        val items = mutableListOf<GiftSectionItem>()
        for (index in 0 until groupInfo.giftsList.size) {
            val item = GiftSectionItem()
            item.hasMore = index == 0
            item.title = groupInfo.groupName
            item.pageIndex = index
            item.softData = gameInfo
            item.id = appID
            item.giftList = groupInfo.giftsList
            items.add(item)
        }

        // Type 3 groups show only the first two items, the rest are folded into one group item
        if (type == 3) {
            // Example: a type 3 group with 5 gifts gives rows 0 and 1 plus one GiftGroupItem2
            // holding rows 2 to 4, so 3 entries are returned; with 2 gifts both rows are returned
            // as they are.
            if (groupInfo.giftsCount > 2) {
                dataList.addAll(items.subList(0, 2))
                val group = GiftGroupItem2()
                group.giftList = items.subList(2, items.size)
                dataList.add(group)
            } else {
                dataList.addAll(items)
            }
        } else {
            dataList.addAll(items)
        }
        return dataList
    }

    /**
     * Buckets groups by their first gift's type and skips empty groups; LinkedHashMap keeps types
     * in first-seen order, which fixes the order of sections and anchors.
     */
    private fun groupGiftsByType(list: MutableList<GiftGroupInfo>): LinkedHashMap<Int, ArrayList<GiftGroupInfo>> {
        val map = LinkedHashMap<Int, ArrayList<GiftGroupInfo>>()
        list.forEach { groupInfo ->
            if (groupInfo.giftsCount <= 0) {
                return@forEach
            }
            val type = groupInfo.giftsList[0].type
            if (map.containsKey(type)) {
                map[type]!!.add(groupInfo)
            } else {
                map[type] = arrayListOf()
                map[type]!!.add(groupInfo)
            }
        }

        return map
    }

    private fun loadGiftList(appID: Long, callback: DataCallback<*>) {
        val result = GiftDataLoader.requestGiftGroups(appID, RequestCallbackWrapper2(object : ResponseCallback {
            override fun onProgress(current: Int, total: Int) {}

            override fun onSuccess(response: ResponseWrapper?) {
                if (response?.data == null) {
                    onFailure(response)
                    return
                }

                // Only code 0 with a non-null giftGroupRes counts as success; every other outcome
                // goes through onFailure.
                val proto = response.data as GiftProto
                if (proto.code == 0) {
                    val res = proto.giftGroupRes
                    if (res == null) {
                        onFailure(response)
                        return
                    }

                    val dataList = mutableListOf<ItemData>()
                    val anchors = ArrayList<AnchorIndicator.Builder>()
                    // Running row count: each section adds one for its header plus all its groups'
                    // rows, so its value at a section's start is that header's index in dataList.
                    var position = 0

                    val list = res.giftGroupInfosList
                    val map = groupGiftsByType(list)
                    map.keys.forEach {
                        val giftsList = map[it] ?: return@forEach
                        val desc = typeLabel(it)
                        val index = position
                        val headItem = MoreItem().apply {
                            this.setCompact(false)
                            this.selected = false
                            this.iconId = 0
                            // Margins are given in dp and converted to pixels: 15 on right and
                            // bottom, none on top and left.
                            this.marginRight = ScreenUtils.dp2px(AppContext.getContext(), 15f)
                            this.marginBottom = ScreenUtils.dp2px(AppContext.getContext(), 15f)
                            this.marginTop = ScreenUtils.dp2px(AppContext.getContext(), 0f)
                            this.marginLeft = ScreenUtils.dp2px(AppContext.getContext(), 0f)
                            this.title = desc
                        }
                        dataList.add(headItem)
                        position += 1

                        for (groupInfo in giftsList) {
                            val items = createGroupItems(groupInfo, appID)
                            dataList.addAll(items)
                            position += items.size
                        }

                        val anchorItem = AnchorIndicator.Builder()
                        anchorItem.setTitle(desc)
                        anchorItem.index = index
                        anchorItem.listener = object : AnchorIndicator.Listener {
                            // Forwards the chosen index to the view and reports an analytics event
                            // with app name, package name and this section's label.
                            override fun onItemSelected(index: Int) {
                                view?.setSelected(index)
                                val event = Analytics.getInstance().newEvent()
                                event.put("appName", gameInfo?.base?.appName)
                                event.put("pkgName", gameInfo?.base?.pkgName)
                                event.put("GiftType", desc)
                                event.report(1831)
                            }
                        }
                        // Rows under this header, not counting it. Example: header at 0 with
                        // groups giving 3 and 2 rows leaves position at 6, so the count is 6 - 0 -
                        // 1 = 5 and the next header sits at 6.
                        anchorItem.setCount(position - index - 1)
                        anchors.add(anchorItem)
                    }

                    view?.setAnchors(anchors)
                    callback.onDataLoaded(dataList)
                } else {
                    onFailure(response)
                }
            }

            override fun onFailure(response: ResponseWrapper?) {
                // The load is failed first in every case; a non-empty message from the proto is
                // then shown as a toast.
                callback.onLoadFailed()
                if (response?.data == null) {
                    return
                }

                val proto = response.data as GiftProto
                if (!TextUtils.isEmpty(proto.msg)) {
                    ToastUtils.show(proto.msg)
                }
            }
        }, view?.getInfo()))
        // A false return from the request call fails the load here, apart from the response
        // callback.
        if (!result) {
            callback.onLoadFailed()
        }
    }

    /**
     * Type 0 and any type not listed give an empty string, which then becomes the header and
     * anchor title.
     */
    private fun typeLabel(type: Int): String {
        var desc = ""
        when (type) {
            0 -> desc = ""
            1 -> desc = "普通礼包" // 普通
            2 -> desc = "预约礼包" // 预约
            3 -> desc = "充值礼包" // 充值
            4 -> desc = "特权礼包" // 特权
            5 -> desc = "活动礼包" // 活动
        }
        return desc
    }
}
