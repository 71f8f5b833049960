package app.chat.team.notice

import app.chat.attachment.ReferencedMessageAttachment
import app.im.chat.session.service.util.ForcePushChecker
import app.chat.team.notice.listener.CountListener
import app.chat.sdk.module.main.notice.listener.NoticeStatusListener
import app.im.chat.core.AppContext
import app.model.ChatDataProto
import app.model.net.ResponseCallback
import app.model.net.ResponseWrapper
import app.util.ToastUtils
import com.veltevio.chat_lib.R
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum
import com.netease.nimlib.sdk.team.model.UpdateTeamAttachment
import im.chat.session.request.ChatRequestSender

class TeamNoticeManager {
    companion object {

        private val instanceLazy = lazy { TeamNoticeManager() }

        fun instance() = instanceLazy.value
    }

    /**
     * 提醒未读数
     */
    var mentionCount = -1

    /**
     * 收到回复后的未读数
     */
    var unreadCount = -1

    /** The team of the open group chat, set by its session screen; only its counts are reported. */
    var teamId = ""
    private var listeners: ArrayList<NoticeStatusListener>? = null
    private var countListeners: ArrayList<CountListener>? = null
    private var lastAnnouncement: IMMessage? = null
    private var contactObserver: Observer<List<RecentContact>>? = null

    private var mode = 1 //0:通知  1:屏蔽

    fun currentMode() = mode

    fun setMode(mode: Int) {
        this.mode = mode
        registerContactObserver()
        listeners?.forEach { it.onModeChanged(mode) }
    }

    fun onUnreadChanged(newUnreadCount: Int) {

    }

    /**
     * 没有本地扩展字段
     */
    private fun hasNoLocalExtension(message: IMMessage) =
        message.localExtension == null

    /**
     * 是自己回复的消息
     */
    private fun isSelfCustomReply(message: IMMessage): Boolean {
        val attachment = message.attachment
        if (attachment is ReferencedMessageAttachment) {
            return attachment.account == AppContext.getAccount()
        }
        return false
    }

    private fun dispatchMentionCount(count: Int) {
        countListeners?.forEach { it.onMentionCount(count) }
    }

    private fun dispatchUnread(count: Int) {
        if (mentionCount != -1) {
            dispatchMentionCount(mentionCount)
        } else {
            dispatchClear(count)
        }
    }

    private fun dispatchAt(count: Int) {
        countListeners?.forEach { it.onAt(count) }
    }

    private fun dispatchClear(count: Int) {
        countListeners?.forEach { it.onClear(count) }
    }

    fun addListener(subscribe: NoticeStatusListener) {
        if (listeners == null) {
            listeners = ArrayList()
        }
        listeners?.add(subscribe)
    }

    fun removeListener(subscribe: NoticeStatusListener) {
        listeners?.remove(subscribe)
    }

    fun addCountListener(listener: CountListener) {
        if (countListeners == null) {
            countListeners = ArrayList()
        }
        countListeners?.add(listener)
    }

    fun updateGroupReceiveStatus(teamId: Long, roomUsid: Long, status: Int) {
        val sent = ChatRequestSender.instance().updateGroupReceiveStatus(teamId, roomUsid, status,
            object : ResponseCallback {
                override fun onSuccess(responseWrapper: ResponseWrapper?) {
                    var data = responseWrapper?.data
                    if (data == null) {
                        onFailure(responseWrapper)
                    } else {
                        data = data as ChatDataProto
                        if (data.code == 0) {
                            setMode(status)
                        } else {
                            onFailure(responseWrapper)
                        }
                    }
                }

                override fun onFailure(responseWrapper: ResponseWrapper?) {
                    val data = responseWrapper?.data ?: return
                    val proto = data as ChatDataProto
                    var tips = AppContext.context.getString(R.string.chat_no_net)
                    if (!proto.tips.isNullOrBlank()) {
                        tips = proto.tips
                    }
                    val outMessage = "$tips:${proto.code}"
                    ToastUtils.show(outMessage)
                }

                override fun onProgress(current: Int, total: Int) {
                }

            })
        if (!sent) {
            ToastUtils.show(R.string.chat_no_net)
        }
    }

    /**
     * 注册最近联系人监听
     */
    private fun registerContactObserver() {
        if (contactObserver == null) {
            contactObserver = object : Observer<List<RecentContact>> {
                override fun onEvent(recents: List<RecentContact>) {
                    for (recent in recents) {
                        if (recent.contactId == null) {
                            continue
                        }
                        if (recent.contactId != teamId) {
                            continue
                        }
                        val message = NIMClient.getService(MsgService::class.java)
                            .queryLastMessage(recent.contactId, SessionTypeEnum.Team)
                        val attachment = message.attachment
                        if (attachment is UpdateTeamAttachment &&
                            attachment.updatedFields[TeamFieldEnum.Announcement] != null &&
                            hasNoLocalExtension(message)
                        ) {
                            lastAnnouncement = message
                        }
                        if (recent.unreadCount > 0) {
                            if (isSelfCustomReply(message)) {
                                unreadCount = 0
                            }
                            if (unreadCount != -1) {
                                unreadCount += 1
                            }
                            if (ForcePushChecker.INSTANCE.isForcePush(message)) {
                                mentionCount = 0
                            }
                            if (mentionCount != -1) {
                                mentionCount += 1
                            }
                            dispatchUnread(recent.unreadCount)
                        } else {
                            mentionCount = -1
                            unreadCount = -1
                            dispatchMentionCount(mentionCount)
                            dispatchAt(unreadCount)
                            dispatchClear(0)
                        }
                        onUnreadChanged(recent.unreadCount)
                        break
                    }
                }
            }
        }
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeRecentContact(contactObserver, mode == 0)
    }
}
