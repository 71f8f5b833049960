/*
 * Keeps a chat session's message list on screen in step with a shared message cache and the NIM
 * message services. Data arrives two ways: the cache and the adapter call back through the
 * CacheListener and LoadListener methods, and the registered observers deliver read receipts,
 * revocations and account changes. Scroll requests (pendingScrollPosition, pendingMessage) are
 * stored and carried out after the next load or layout. A small anchor label counts messages below
 * the visible area and is cleared whenever the list jumps to the bottom. attach and detach switch
 * the observers on and off, and release ends the panel's use of the cache.
 */
package com.veltevio.chat_lib.module.main.view.panel

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.module.list.MsgAdapter
import com.veltevio.chat_lib.business.session.module.list.MsgAdapter.LoadListener
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.NIMSDK
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification
import com.netease.nimlib.sdk.msg.model.TeamMessageReceipt
import app.im.chat.core.AppContext
import app.im.kit.uikit.api.observer.TeamSessionHelper
import app.chat.text.AnalyticsTracker.EventTracker
import app.im.kit.common.view.list.config.MessageRenderConfig
import app.chat.history.HistoryLoader
import app.chat.history.MessageActionHandler
import app.chat.history.MessageCache
import app.chat.history.RedPacketObserver
import app.chat.message2.MessageHolder
import app.chat.session.ChatSession
import java.util.Collections

/**
 * The adapter is built over cache.getMessages(), and the panel registers itself as the cache's
 * listener, so both share the one message list.
 */
class MessageListPanelEx(
    private val container: ChatSession,
    rootView: ViewGroup,
    private val cache: MessageCache
) : MessageCache.CacheListener, LoadListener {

    // Orders messages by ascending time.
    private val comparator = Comparator<IMMessage> { o1, o2 ->
        val time = o1.time
        val time2 = o2.time
        // Subtracting the times and keeping only the sign avoids overflow when the Long is
        // narrowed to Int; for example 1000 and 400 give 1, and equal times give 0, so
        // Collections.sort, which is stable, keeps their existing order.
        val sub = time - time2
        if (sub == 0L) 0 else {
            if (sub < 0) -1 else 1
        }
    }
    /**
     * Maps each receipt to a list position by message uuid and redraws only that row; ids not in
     * the list give -1 and are skipped.
     */
    private val receiptObserver: Observer<List<TeamMessageReceipt>> =
        object : Observer<List<TeamMessageReceipt>> {
            override fun onEvent(list: List<TeamMessageReceipt>) {
                for (messageReceipt in list) {
                    val msgId = messageReceipt.msgId
                    val index = indexOfMessage(msgId)
                    if (index >= 0 && index < adapter.itemCount) {
                        refreshItem(index)
                    }
                }
            }
        }
    /**
     * Any account change redraws the whole list, whatever ids are passed.
     */
    private val sessionListener = object : TeamSessionHelper {
        override fun onChanged(
            id : List<String>
        ) {
            adapter.notifyDataSetChanged()
        }
    }


    /**
     * Created lazily by setListenerObserver, and only once the container has a non-empty NIM
     * session id.
     */
    private var receiveObserver: RedPacketObserver? = null
    private val revokeObserver = object : Observer<RevokeMsgNotification> {
        override fun onEvent(revokeMsgNotification: RevokeMsgNotification) {
            if (revokeMsgNotification.message == null) return
            // While attached, the anchor count is lowered by one and the adapter is told before
            // the row goes; the row is removed even while detached.
            if (observing) {
                refreshAnchor(true)
                adapter.onMessageRemoved(revokeMsgNotification.message)
            }
            adapter.removeMessage(revokeMsgNotification.message, true)
        }
    }
    private var anchorView: TextView? = null
    /**
     * -1 means no request; attach, onMessagesAdded and refreshList each reset it after scrolling.
     */
    private var pendingScrollPosition = -1
    /**
     * Assigned only in setupRecyclerView, so every method that touches the adapter needs a root
     * view that contains the message list view.
     */
    private lateinit var adapter: MsgAdapter
    private var recyclerView: RecyclerView? = null
    private var observing = false
    private var scrollPending = false
    /**
     * Together with scrollPending, this message is sent once, on the next onMessagesAdded call.
     */
    private var pendingMessage: MessageHolder? = null

    init {
        setRootView(rootView)
    }

    fun scrollToLastMessage() {
        val lastHolder = adapter.bottomMessage
        if (lastHolder != null && adapter.dataSize > 0) {
            val lastIndex = indexOfMessage(lastHolder.uuid)
            if (lastIndex >= 0 && lastIndex < adapter.dataSize) {
                recyclerView?.scrollToPosition(lastIndex)
            }
            resetAnchor()
        }
    }

    fun setInitialScrollPosition(position: Int) {
        pendingScrollPosition = position
    }

    fun setPendingMessage(holder: MessageHolder?) {
        pendingMessage = holder
        scrollPending = true
    }

    /**
     * Sorts the given list in place by time; an empty list is left as it is.
     */
    fun sortMessages(messages: MutableList<IMMessage>) {
        if (messages.isEmpty()) return
        Collections.sort(messages, comparator)
    }

    /**
     * Wraps the single message in a list so the shared time-tip check can run on it, then rebinds
     * everything and scrolls to the bottom.
     */
    override fun onItemChanged(message: IMMessage, type: Int) {
        val list = ArrayList<IMMessage>(1)
        list.add(message)
        adapter.checkTimeTips(list, false, true)
        refreshList(true)
    }

    override fun onRefresh() {
        adapter.finishFetch()
    }

    override fun onMessageDeleted(
        message: IMMessage,
        scroll: Boolean
    ) {
        deleteMessage(message, scroll)
    }

    override fun onScrollToBottom() {
        val last = adapter.bottomMessage
        if (last == null) return
        resetAnchor()
    }

    override fun onMessagesAdded(messages: List<IMMessage>, scrollToBottom: Boolean, isFront: Boolean) {
        // isFront picks the adapter's fetch-more path for older pages and its load-more path for
        // newer ones.
        if (isFront) adapter.fetchMoreComplete(messages, true)
        else adapter.loadMoreComplete(messages, scrollToBottom)

        val existing = adapter.data
        sortMessages(existing)

        adapter.checkTimeTips(messages, scrollToBottom, true)

        if (scrollToBottom) {
            // A stored initial position makes the list jump to the top on the next frame instead
            // of the bottom.
            if (pendingScrollPosition > 0) {
                recyclerView?.post {
                    recyclerView?.scrollToPosition(0)
                    pendingScrollPosition = -1
                }
            } else {
                refreshList()
            }
        }

        // Clearing scrollPending first means a later add will not send the same message a second
        // time.
        if (pendingMessage != null && scrollPending) {
            scrollPending = false
            refreshList()
            container.listener.sendMessage(pendingMessage!!)
        }

        NIMSDK.getTeamService().refreshTeamMessageReceipt(messages)
    }

    override fun onMessagesUpdated(messages: List<IMMessage>) {
        adapter.appendData(messages)
        val arr = adapter.data
        sortMessages(arr)
        adapter.checkTimeTips(messages, false, true)
        NIMSDK.getTeamService().refreshTeamMessageReceipt(messages)

        // Only an attached panel moves the bottom marker and raises the anchor count for the new
        // messages.
        if (observing) {
            adapter.ensureBottomMessage()
            refreshAnchor(false)
        }
    }

    override fun onLoaded() {
        adapter.notifyDataSetChanged()
    }

    /**
     * Posted so it runs after the pending layout; offscreen forces a full rebind before the jump
     * to the bottom, which also clears the anchor.
     */
    fun refreshList(offscreen: Boolean = false) {
        recyclerView?.post {
            if (offscreen) {
                adapter.notifyDataSetChanged()
            }
            recyclerView?.scrollToPosition(adapter.bottomDataPosition)
            resetAnchor()
            pendingScrollPosition = -1
        }
    }

    // Updates the count on the anchor that points to messages below the visible area.
    fun refreshAnchor(visible: Boolean) {
        val last = adapter.bottomMessage
        val recycler = recyclerView
        val anchor = anchorView
        if (anchor == null || recycler == null || last == null) return
        val layoutManager = recycler.layoutManager as LinearLayoutManager
        val lastIndex = layoutManager.findLastVisibleItemPosition()
        // If the last visible row is already the final row (for example lastIndex 9 with dataSize
        // 10), nothing lies below, so the list just goes to the bottom.
        if (lastIndex < 0 || lastIndex + 1 >= adapter.dataSize) {
            refreshList(true)
            return
        }
        val next = adapter.data[lastIndex + 1] as IMMessage
        // When the row just below the view is already the bottom message, the anchor is not worth
        // showing.
        if (next.uuid == last.uuid) {
            refreshList(true)
            return
        }

        // The count lives in the view's tag, which resetAnchor sets to 0; with visible true it
        // drops by one, otherwise it rises by one, and it never goes below 0.
        var count = anchor.tag as Int
        count = if (visible) count - 1 else count + 1
        count = Math.max(count, 0)
        anchor.tag = count
        val resources = AppContext.getContext().resources
        val label = String.format(
            resources.getString(R.string.session_message_anchor),
            count
        )
        anchor.text = label
        anchor.visibility = View.VISIBLE
    }

    /**
     * The same flag registers or unregisters all four observers, so attach and detach must pass
     * matching values.
     */
    fun setListenerObserver(b: Boolean) {
        if (receiveObserver == null && !TextUtils.isEmpty(container.nimSessionId)) {
            receiveObserver = RedPacketObserver(container, cache)
        }
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeTeamMessageReceipt(receiptObserver, b)
        AppContext.getAccountObservable().register(sessionListener, b)
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeReceiveMessage(receiveObserver, b)
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeRevokeMessage(revokeObserver, b)
    }

    fun setRootView(view: ViewGroup) {
        recyclerView = view.findViewById(R.id.message_list_view)
        anchorView = view.findViewById(R.id.tv_message_anchor)
        if (recyclerView == null) return
        setupRecyclerView()
        setupAnchorClick()
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(
            recyclerView!!.context
        )
        // Stacking from the end keeps a short conversation aligned to the bottom, next to the
        // input.
        layoutManager.setStackFromEnd(true)
        recyclerView!!.layoutManager = layoutManager
        recyclerView!!.requestDisallowInterceptTouchEvent(true)
        recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reports both dragging and settling to the container, but not the return to idle.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    container.listener.onListScrolled()
                }
            }
        })
        recyclerView!!.overScrollMode = View.OVER_SCROLL_NEVER
        val list = cache.getMessages()
        adapter = MsgAdapter(recyclerView, list, container)
        adapter.setRenderConfig(MessageRenderConfig())
        adapter.setItemListener(MessageActionHandler(container, cache))
        recyclerView!!.adapter = adapter
        cache.setListener(this)
    }

    private fun setupAnchorClick() {
        if (anchorView != null) {
            anchorView!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    recyclerView?.post {
                        scrollToLastMessage()
                        val event = EventTracker.getInstance().newEvent()
                        event.put("gameId", container.gameId.toString())
                        event.put("groupName", container.groupName)
                        event.report(2867)
                    }
                }
            })
        }
        resetAnchor()
    }

    /**
     * Removes the message from local history first, then from the adapter; visible is passed on as
     * the adapter's scroll flag.
     */
    fun deleteMessage(message: IMMessage, visible: Boolean) {
        NIMClient.getService(MsgService::class.java).deleteChattingHistory(message, false)
        adapter.removeMessage(message, visible)
    }

    /**
     * Linear scan by uuid; only the first match is redrawn.
     */
    fun refreshMessage(messageId: String?) {
        if (TextUtils.isEmpty(messageId)) return
        for (i in adapter.data.indices) {
            if (messageId == adapter.data[i].uuid) {
                refreshItem(i)
                break
            }
        }
    }

    // Redraws the item at the given position once the list is laid out.
    fun refreshItem(position: Int) {
        // Negative positions, such as -1 from indexOfMessage, are ignored.
        recyclerView?.post {
            if (position >= 0) {
                adapter.refreshItem(position)
            }
        }
    }

    /**
     * Returns the first position whose uuid matches, or -1; its cost grows with the list size.
     */
    fun indexOfMessage(messageId: String?): Int {
        for (i in adapter.data.indices) {
            if (TextUtils.equals(
                    adapter.data.get(i)!!.uuid,
                    messageId
                )
            ) {
                return i
            }
        }
        return -1
    }

    /**
     * Clears the adapter's bottom-message marker and hides the anchor with its count set back to
     * 0.
     */
    fun resetAnchor() {
        adapter.clearBottomMessage()
        if (anchorView != null) {
            anchorView!!.visibility = View.GONE
            anchorView!!.tag = 0
        }
    }

    /**
     * With pendingScrollPosition 3 and dataSize 10, the offset is 10 - (3 - 1) = 8; the scroll
     * runs only when the list holds more items than the stored position.
     */
    fun attach() {
        setListenerObserver(true)
        adapter.setListener(this)
        if (pendingScrollPosition > 0 && adapter.dataSize > pendingScrollPosition) {
            val offset = adapter.dataSize - (pendingScrollPosition - 1)
            recyclerView?.post {
                recyclerView?.scrollToPosition(offset)
                pendingScrollPosition = -1
            }
        }
        observing = true
    }

    /**
     * Mirrors attach; without it the observers stay registered on the NIM services.
     */
    fun detach() {
        setListenerObserver(false)
        adapter.setListener(null)
        observing = false
    }

    /**
     * Detaches from the cache and empties the adapter; the observers must be removed separately
     * through detach.
     */
    fun release() {
        recyclerView?.removeCallbacks(null)
        cache.detachListener()
        adapter.clearData()
    }

    /**
     * The time-tip check runs before the status change, and the row is then redrawn by uuid so it
     * shows the failed state.
     */
    fun showSendFailed(message: MessageHolder) {
        val list = ArrayList<IMMessage>()
        list.add(message.message)
        adapter.checkTimeTips(list, false, true)
        markSendFailed(message)
        val id = message.message.uuid
        refreshMessage(id)
    }

    /**
     * Saves the failed status locally and clears the team session's unread count.
     */
    private fun markSendFailed(message: MessageHolder) {
        message.message.status = MsgStatusEnum.fail
        NIMClient.getService(MsgService::class.java)
            .saveMessageToLocal(message.message, false)
        NIMClient.getService(MsgService::class.java)
            .clearUnreadCount(container.nimSessionId, SessionTypeEnum.Team)
    }

    /**
     * Order matters: the container gets the new ids before the adapter is emptied, the loader is
     * built from the new session id, and only then are the observers registered.
     */
    fun loadSession(
        account: String, sessionId: Long, gameId: Long, groupName: String
    ) {
        container.update(account, sessionId, gameId, groupName)
        adapter.clearData()
        loadHistory()
        setListenerObserver(true)
    }

    private fun loadHistory() {
        val id = container.nimSessionId
        // The loader receives the current initial scroll position, so setInitialScrollPosition has
        // to be called before loadSession.
        val loader = HistoryLoader(id, cache, pendingScrollPosition)
        adapter.setLoader(loader)
    }

    fun appendMessage(message: IMMessage) {
        // Messages for any other session are dropped.
        if (container.nimSessionId != message.getSessionId()) return
        val list: MutableList<IMMessage> = ArrayList<IMMessage>(1)
        list.add(message)
        adapter.checkTimeTips(list, false, false)
        adapter.addData(message)
        adapter.notifyDataSetChanged()
        // Scrolls right away rather than posting, unlike refreshList.
        recyclerView?.scrollToPosition(adapter.bottomDataPosition)
    }
}
