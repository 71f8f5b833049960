/*
 * Holds the chat list's messages in msgQueue and passes changes on to one CacheListener. Incoming
 * batches are deduplicated or merged here before the listener is told. Outgoing messages are
 * matched to list entries by their "MsgId" remote extension, so a later copy replaces the entry in
 * place. The list is created lazily by firstMessage, getMessages or replaceAt. Every notify method
 * does nothing while no listener is set, for example after detachListener.
 */
package app.chat.history

import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import java.util.concurrent.atomic.AtomicBoolean

class MessageCache {

    private var msgQueue: ArrayList<IMMessage>? = null
    private var listener: CacheListener? = null
    /**
     * True until the first addNewMessages call has notified, so only that first batch reaches the
     * listener with firstLoad set.
     */
    private val firstLoad = AtomicBoolean(true)

    fun addNewMessages(msgList: List<IMMessage>, newMessage: Boolean) {
        val list = ArrayList<IMMessage>()
        for (message in msgList) {
            // msgQueue is dereferenced with !!, so it must already exist; duplicates are detected
            // with contains, which uses IMMessage equality.
            if (!msgQueue!!.contains(message)) {
                list.add(message)
            }
        }
        notifyMessagesAdded(list, newMessage)
        firstLoad.getAndSet(false)
    }

    fun setListener(listener: CacheListener) {
        this.listener = listener
    }

    val firstMessage: IMMessage?
        get() {
            if (msgQueue == null) {
                msgQueue = ArrayList()
            }
            return if (msgQueue!!.isEmpty()) null else msgQueue!![0]
        }

    fun getMessages(): List<IMMessage> {
        if (msgQueue == null) {
            msgQueue = ArrayList()
        }
        return msgQueue!!
    }

    private fun getMsgId(message: IMMessage): String? {
        // Returns the MsgId extension cast to String, or null when the extension map or key is
        // missing.
        return if (message.remoteExtension != null && message.remoteExtension["MsgId"] != null) {
            message.remoteExtension["MsgId"] as String
        } else {
            null
        }
    }

    fun detachListener() {
        listener = null
    }

    fun notifyLoaded() {
        if (listener != null) {
            listener!!.onLoaded()
        }
    }

    fun replaceAt(message: IMMessage, index: Int) {
        // When no list exists yet, nothing is replaced or notified and an empty list is created
        // instead; index must be within the list.
        if (msgQueue != null) {
            msgQueue!![index] = message
            notifyItemChanged(index)
            return
        }
        msgQueue = ArrayList()
    }

    fun notifyMessagesAdded(messages: List<IMMessage>, newMessage: Boolean) {
        if (listener != null) {
            listener!!.onMessagesAdded(messages, firstLoad.get(), newMessage)
        }
    }

    fun notifyMessagesUpdated(messages: List<IMMessage>) {
        if (listener != null) {
            listener!!.onMessagesUpdated(messages)
        }
    }

    fun notifyMessageDeleted(msg: IMMessage, isReal: Boolean) {
        if (listener != null) {
            listener!!.onMessageDeleted(msg, isReal)
        }
    }

    fun notifyRefresh() {
        if (listener != null) {
            listener!!.onRefresh()
        }
    }

    fun notifyItemChanged(idx: Int) {
        // A missing list, an index out of range or no listener all make this a no-op.
        val messages = msgQueue ?: return
        if (idx >= 0 && idx < messages.size && listener != null) {
            listener!!.onItemChanged(messages[idx], idx)
        }
    }

    // Matches sent messages by the "MsgId" remote extension
    fun indexOfMessage(message: IMMessage): Int {
        // Returns the first index with an equal MsgId, or -1 for an empty list or a message
        // without MsgId.
        if (msgQueue != null && msgQueue!!.isNotEmpty()) {
            val msgId = getMsgId(message)
            if (msgId != null) {
                for (idx in msgQueue!!.indices) {
                    if (msgId == getMsgId(msgQueue!![idx])) {
                        return idx
                    }
                }
            }
        }
        return -1
    }

    /**
     * Matched outgoing messages replace their entry and fire onItemChanged; all others go to one
     * onMessagesUpdated call. A batch of one matched outgoing and two incoming messages gives one
     * onItemChanged and an update with two messages.
     */
    fun mergeMessages(msgList: List<IMMessage>) {
        val list = ArrayList<IMMessage>()
        for (message in msgList) {
            if (message.direct == MsgDirectionEnum.Out) {
                val index = indexOfMessage(message)
                if (index != -1) {
                    replaceAt(message, index)
                } else {
                    list.add(message)
                }
            } else {
                list.add(message)
            }
        }
        if (list.isNotEmpty()) {
            notifyMessagesUpdated(list)
        }
    }

    interface CacheListener {
        fun onLoaded()

        fun onMessagesAdded(messages: List<IMMessage>, firstLoad: Boolean, newMessage: Boolean)

        fun onMessagesUpdated(messages: List<IMMessage>)

        fun onMessageDeleted(messages: IMMessage, isReal: Boolean)

        fun onRefresh()

        fun onItemChanged(message: IMMessage, idx: Int)
    }
}
