/*
 * Keeps one process-wide cache of chat session state and turns group setting changes into server
 * requests whose results update that cache and notify observers. The lazy singleton owns the
 * listener lists, the ChatInfo map keyed by group id, and the recent, open and unread-announcement
 * lists, each held in a plain list with a duplicate check on insert. updateGroupReceiveStatus and
 * refreshGroupStatus send through ChatRequestSender. On a zero result code they change the cached
 * ChatInfo first and then call every registered listener; on failure they show a toast instead.
 */
package chat.sdk

import app.util.ToastUtils
import app.im.chat.core.AppContext
import app.chat.message.ChatInfo
import im.chat.session.request.ChatRequestSender
import app.model.ChatDataProto
import app.model.net.ResponseCallback
import app.model.net.ResponseWrapper
import com.veltevio.chat_lib.R
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.IMMessage

class ChatSessionManager {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the first getInstance call from any thread
         * builds the single instance.
         */
        private val sInstance by lazy { ChatSessionManager() }

        fun getInstance(): ChatSessionManager {
            return sInstance
        }
    }

    private val chatListeners = arrayListOf<ChatListener>()

    private val statusListeners = arrayListOf<StatusListener>()

    /**
     * Callers may read and change entries but cannot swap the map. A group missing here still gets
     * its listeners called after a successful update; only the ChatInfo write is skipped.
     */
    var sessions = HashMap<Long, ChatInfo>()
        private set

    private val recentSessionIds = arrayListOf<String>()

    /**
     * Holds at most one message per session id, because saveUnReadAnnouncement replaces an
     * existing entry instead of appending.
     */
    private val unReadAnnouncementList = arrayListOf<IMMessage>()

    private val openSessionIds = arrayListOf<String>()

    fun addStatusListener(observer: StatusListener) {
        if (statusListeners.contains(observer)) {
            return
        }
        statusListeners.add(observer)
    }

    fun addChatListener(observer: ChatListener) {
        if (chatListeners.contains(observer)) {
            return
        }
        chatListeners.add(observer)
    }

    fun addOpenSession(sessionId: String) {
        if (openSessionIds.contains(sessionId)) {
            return
        }
        openSessionIds.add(sessionId)
    }

    fun addRecentSession(sessionId: String) {
        if (recentSessionIds.contains(sessionId)) {
            return
        }
        recentSessionIds.add(sessionId)
    }

    fun saveUnReadAnnouncement(message: IMMessage?) {
        if (message == null) {
            return
        }
        // A newer announcement for the same session overwrites the older one where it stands, so
        // list order follows the first arrival per session.
        val index = unReadAnnouncementList.indexOfFirst { it.sessionId == message.sessionId }
        if (index == -1) {
            unReadAnnouncementList.add(message)
        } else {
            unReadAnnouncementList[index] = message
        }
    }

    /**
     * Open session ids and both listener lists survive this call, so observers that registered
     * stay registered after a cache reset.
     */
    fun clearCache() {
        sessions.clear()
        recentSessionIds.clear()
        unReadAnnouncementList.clear()
    }

    fun isRecentSession(sessionId: String): Boolean {
        return recentSessionIds.contains(sessionId)
    }

    fun hasUnReadAnnouncement(sessionID: String): Boolean {
        return unReadAnnouncementList.any { it.sessionId == sessionID }
    }

    fun removeChatListener(observer: ChatListener) {
        if (chatListeners.contains(observer)) {
            chatListeners.remove(observer)
        }
    }

    fun removeOpenSession(sessionId: String) {
        openSessionIds.remove(sessionId)
    }

    fun removeRecentSession(sessionId: String) {
        if (recentSessionIds.contains(sessionId)) {
            recentSessionIds.remove(sessionId)
        }
    }

    fun markAnnouncementRead(sessionId: String) {
        val removeItem = unReadAnnouncementList.indexOfFirst { it.sessionId == sessionId }
        if (removeItem != -1) {
            // The assigned map replaces any local extension the message had, and updateIMMessage
            // stores the marker through the NIM message service so it outlives this in-memory
            // list.
            val imMsg: IMMessage = unReadAnnouncementList.removeAt(removeItem)
            val extension = HashMap<String, Any>()
            extension["has_read_announce"] = "announce_has_read"
            imMsg.localExtension = extension
            NIMClient.getService(MsgService::class.java).updateIMMessage(imMsg)
        }
    }

    fun updateGroupReceiveStatus(groupId: Long, userId: Long, status: Int) {
        // success is the sender's immediate result; when it is false, the no-network toast below
        // is shown right away, separate from any callback toast.
        val success =
            ChatRequestSender.updateGroupReceiveStatus(groupId, userId, status, object : ResponseCallback{
                override fun onProgress(progress: Int, current: Int) {

                }

                override fun onSuccess(response: ResponseWrapper?) {
                    // A reply without a `ChatDataProto` in data goes to onFailure, which shows
                    // nothing.
                    val data = response?.data as? ChatDataProto ?: return onFailure(response)
                    if (data.code == 0) {
                        sessions[groupId]?.setReceiveMode(status)
                        if (chatListeners.isNotEmpty()) {
                            for (listener in chatListeners) {
                                listener.onGroupReceiveStatusChanged(groupId, status)
                            }
                        }
                    } else {
                        onFailure(response)
                    }
                }

                override fun onFailure(response: ResponseWrapper?) {
                    // The shown text is the server's tips when present, else the no-network
                    // string, followed by the code; with blank tips and code 5 it reads as that
                    // string plus ":5".
                    val proto = (response?.data ?: return) as ChatDataProto
                    var message: String = AppContext.getContext().getString(R.string.chat_no_net)
                    if (!proto.tips.isNullOrBlank()) {
                        message = proto.tips
                    }
                    ToastUtils.show(message + ":" + proto.code)
                }
            })
        if (!success) {
            ToastUtils.show(R.string.chat_no_net)
        }
    }

    /**
     * status is passed to getGroupSequence as its sequence value. On success, a status of 1 turns
     * group notifications on, while any other value, such as 0 or 2, turns them off.
     */
    fun refreshGroupStatus(groupId: Long, status: Int) {
        val canSend =
            ChatRequestSender.getGroupSequence(groupId, status, object : ResponseCallback{
                override fun onProgress(progress: Int, current: Int) {
                }

                override fun onSuccess(response: ResponseWrapper?) {
                    val data = response?.data as? ChatDataProto ?: return onFailure(response)
                    if (data.code == 0) {
                        //更换状态
                        sessions[groupId]?.setGroupNotifyOn(status == 1)
                        // Unlike the receive-status update, this result goes to statusListeners,
                        // not chatListeners, and each gets the raw status rather than the boolean
                        // stored in ChatInfo.
                        for (listener in statusListeners) {
                            listener.onGroupStatusChanged(groupId, status)
                        }
                    } else {
                        onFailure(response)
                    }
                }

                override fun onFailure(response: ResponseWrapper?) {
                    val proto = (response?.data ?: return) as ChatDataProto
                    var message: String = AppContext.getContext().getString(R.string.chat_no_net)
                    if (!proto.tips.isNullOrBlank()) {
                        message = proto.tips
                    }
                    ToastUtils.show(message + ":" + proto.code)
                }
            })
        if (!canSend) {
            ToastUtils.show(R.string.chat_no_net)
        }
    }
}
