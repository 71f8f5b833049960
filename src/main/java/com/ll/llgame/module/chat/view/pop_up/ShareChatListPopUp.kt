/*
 * Shows a bottom popup listing the group chats that a share can go to, with the items taken from
 * chatListParams. addInnerContent inflates the layout into the popup container, and onCreate then
 * builds the list through setupList. Every item gets the same listener. When that listener fires,
 * the popup closes and ShareController opens the group share popup for that GroupInfo. setupList
 * also sends one analytics report each time it runs.
 */
package com.ll.llgame.module.chat.view.pop_up

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.DataCallback
import com.chad.library.adapter.base.LoadDataListener
import com.chad.library.adapter.base.entity.ItemData
import com.chad.library.adapter.base.state.EmptyViewConfig
import com.veltevio.chat_lib.module.attar.view.AitContactView
import com.ll.llgame.databinding.DialogShareGroupChatListBinding
import app.group.contract.GroupShareListener
import app.share.controller.ShareController
import app.group.model.GroupInfo
import app.group.model.GroupShareItem
import app.group.model.ShareItemList
import com.ll.llgame.module.exchange.adapter.ShareGroupChatListAdapter
import com.ll.llgame.view.widget.recycler.CommonRecyclerViewDecoration
import com.lxj.xpopup.core.BottomPopupView
import com.quanquanyouxi.apk.R
import app.eventbus.Analytics

class ShareChatListPopUp(private val chatListParams: ShareItemList, context: Context) : BottomPopupView(context) {

    /**
     * Stays null until addInnerContent runs; setupList reaches the views only through safe calls,
     * so a null binding skips all the view setup silently.
     */
    private var binding : DialogShareGroupChatListBinding? = null
    var callback : AitContactView.Callback? = null

    override fun onCreate() {
        super.onCreate()
        setupList()
    }

    override fun addInnerContent() {
        // Passing true attaches the inflated view straight into bottomPopupContainer, so nothing
        // else has to add it.
        binding = DialogShareGroupChatListBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, true)

    }


    /**
     * Ignores page and pageSize and hands back the same whole list on every call, so the adapter
     * never sees the data split into pages.
     */
    class ChatListDataSetter(private val list : ArrayList<ItemData>) : LoadDataListener<ItemData> {
        override fun onLoadData(page: Int, pageSize: Int, adapter: DataCallback<ItemData>) {
            adapter.onDataLoaded(list)
        }

    }


    /**
     * Refresh and load more are both off, so the single load through ChatListDataSetter is the
     * only way data reaches the adapter. When items is null, the list stays empty and the
     * adapter's empty view shows the no-data tip.
     */
    private fun setupList() {
        binding?.groupChatList?.let {
            it.layoutManager = LinearLayoutManager(context)
        }

        val emptyView = EmptyViewConfig().apply {
            setContext(this@ShareChatListPopUp.context)
            setEmptyText(R.string.share_group_chat_no_data_tip)
        }

        val adapter = ShareGroupChatListAdapter()
        adapter.setEmptyViewConfig(emptyView)
        adapter.setRefreshEnable(false)
        adapter.setLoadMoreEnable(false)
        // 获得从模型层列表数据
        val list : ArrayList<ItemData> = ArrayList()
        chatListParams.items?.let {
            // Dismisses this popup before asking ShareController for the group share popup, so the
            // two popups are never on screen together.
            val listener = object : GroupShareListener {
                override fun onGroupInfoReady(params: GroupInfo) {
                    dismiss()
                    ShareController.instance.showGroupSharePopUp(context, params)
                }
            }
            // Every item must be a GroupShareItem or the cast throws
            // ClassCastException. All items share the one listener.
            for (item in it) {
                (item as GroupShareItem).listener = listener
            }
            list.addAll(it)
        }
        // Wired before the adapter is attached, so the first load already finds the filled list.
        adapter.setOnLoadDataListener(ChatListDataSetter(list))
        //设置RecyclerView
        binding?.groupChatList?.layoutManager = LinearLayoutManager(context)
        binding?.groupChatList?.adapter = adapter
        binding?.groupChatList?.addItemDecoration(CommonRecyclerViewDecoration(context))

        // 数据上报
        Analytics.getInstance().getReporter().report(2971)
    }
}
