/*
 * Routes clicks from the chat message list into actions. A tap on a failed outgoing message
 * resends it, and a long press on a sender portrait starts a mention and logs an event. A long
 * press on a message builds a context menu whose entries are chosen by isSendSuccess, canCopy,
 * canRevoke and isIncoming; each entry runs one action (reply, copy, revoke or report). Resend and
 * a successful revoke tell the shared MessageCache that the message was deleted, so its listener
 * can drop the item. Reply, mention and send go through container.listener, and one XPopup builder
 * is reused for every menu.
 */
package app.chat.history

import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import app.base.util.ScreenUtils
import app.util.ToastUtils
import app.chat.attachment.FlaggedImageAttachment
import app.chat.attachment.ReferencedMessageAttachment
import app.chat.attachment.RedPacketBaseAttachment
import app.chat.attachment.RedPacketNoticeAttachment
import app.chat.attachment.Type3ImageAttachment
import app.chat.common.util.text.ClipboardUtil
import app.im.chat.core.AppContext
import app.chat.message.MessageConverter
import app.chat.message2.MessageHolder
import im.chat.session.request.ChatRequestSender
import app.chat.session.ChatSession
import app.chat.text.ChatTextHelper
import app.chat.text.TrackingEvents
import app.chat.text.AnalyticsTracker.EventTracker
import app.model.ChatDataProto
import app.model.net.ResponseCallback
import app.model.net.ResponseWrapper
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.module.list.MsgAdapter
import com.veltevio.chat_lib.ui.pop_up.MessageLongClickPopUp
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.netease.nimlib.sdk.team.model.TeamMember

class MessageActionHandler(
    private val container: ChatSession,
    val cache: MessageCache
) : MsgAdapter.ItemEventListener {

    /**
     * Created once for the session activity and reused by each showLongClickMenu call, which
     * dereferences it with !!, so it must be non-null whenever a menu is shown.
     */
    var popupBuilder: com.lxj.xpopup.XPopup.Builder? = com.lxj.xpopup.XPopup.Builder(container.activity)

    override fun onItemClick(message: IMMessage) {
        // Only outgoing messages whose status is fail are resent; taps on any other item do
        // nothing.
        if (message.direct == MsgDirectionEnum.Out && message.status == MsgStatusEnum.fail) {
            resendFailedMessage(message)
        }
    }

    /**
     * Returns true even when showMenuIfAllowed decides to show nothing, so the long press is
     * always consumed.
     */
    override fun onItemLongClick(clickView: View, viewHolderView: View, item: IMMessage): Boolean {
        showMenuIfAllowed(item, clickView)
        return true
    }

    override fun onPortraitLongClick(message: IMMessage?) {
        // The message may be null and is passed to the listener as is; the tracked event then
        // carries the session's game id and group name.
        container.listener.onMentionSender(message)
        val builder = EventTracker.getInstance().newEvent()
        builder.put("gameId", container.gameId.toString())
        builder.put("groupName", container.groupName)
        builder.report(TrackingEvents.portraitLongClickEventId())
    }

    /**
     * Plain text and the three listed attachment types can be copied; copyMessage takes the text
     * from content or, when that is empty, from the attachment.
     */
    private fun canCopy(message: IMMessage): Boolean =
        message.msgType == MsgTypeEnum.text ||
            message.attachment is FlaggedImageAttachment ||
            message.attachment is Type3ImageAttachment ||
            message.attachment is ReferencedMessageAttachment

    private fun isIncoming(message: IMMessage): Boolean =
        message.direct != MsgDirectionEnum.Out

    private fun isSendSuccess(message: IMMessage): Boolean =
        message.status == MsgStatusEnum.success

    /**
     * Checks run in order. An outgoing message must be from the current account, every message must
     * be sent successfully and not ignored by the message helper. Outgoing messages pass at that point.
     */
    private fun canRevoke(message: IMMessage): Boolean {
        if (message.direct == MsgDirectionEnum.Out && message.fromAccount != AppContext.getAccount()) {
            return false
        }
        if (message.status != MsgStatusEnum.success || AppContext.getMessageFilter().shouldIgnore(message)) {
            return false
        }
        if (message.direct == MsgDirectionEnum.Out) {
            return true
        }
        // Team owners and managers may also revoke incoming messages
        if (!AppContext.getConfig().canManageTeam || message.sessionType != SessionTypeEnum.Team) {
            return false
        }
        // Looks up the current account's own membership in the message's team; a null member fails
        // both type checks, so revoke is denied.
        val member: TeamMember? = AppContext.getTeamProvider().getTeamMember(message.sessionId, AppContext.getAccount())
        return member?.type == TeamMemberType.Owner || member?.type == TeamMemberType.Manager
    }

    private fun replyToMessage(message: IMMessage) {
        container.listener.onReplyMessage(message)
    }

    private fun reportMessage(message: IMMessage) {
        // The message is converted to the group form before reporting; SendCallback handles the
        // server reply, while a false return from the sender gets an immediate toast instead.
        val groupMessage = MessageConverter.instance.toGroupMessage(message)
        val sent = ChatRequestSender.instance.reportMessage(groupMessage, container.sessionId, SendCallback())
        if (!sent) {
            ToastUtils.show("无网络")
        }
    }

    private fun copyMessage(message: IMMessage) {
        // Null or empty content falls back to the attachment text, so a Type3ImageAttachment
        // message with empty content copies whatever getAttachContent returns for it.
        val text = if (TextUtils.isEmpty(message.content)) {
            ChatTextHelper.instance.getAttachContent(message)
        } else {
            message.content
        }
        ClipboardUtil.copy(container.activity, text)
        ToastUtils.show(container.activity.getString(R.string.chat_copy_toast))
    }

    private fun reportEvent(value: Int) {
        val builder = EventTracker.getInstance().newEvent()
        builder.put("gameId", container.gameId.toString())
        builder.put("groupName", container.groupName)
        builder.report(value)
    }

    private fun resendFailedMessage(message: IMMessage) {
        // The failed message is first reported as deleted with isReal true, so the listener can
        // drop the old item, and is then converted into a MessageHolder and sent again.
        cache.notifyMessageDeleted(message, true)
        val holder: MessageHolder = MessageConverter.instance.convertMessage(container.sessionId, message)
        container.listener.sendMessage(holder)
    }

    private fun revokeMessage(message: IMMessage) {
        val groupMessage = MessageConverter.instance.toCommonMessage(message)
        val sent = ChatRequestSender.instance.revokeMessage(groupMessage, container.sessionId, object : ResponseCallback {
            override fun onSuccess(response: ResponseWrapper?) {
                val data = response?.data ?: return
                val proto = data as ChatDataProto
                // Only code 0 removes the message from the list; any other code is routed to
                // onFailure, which shows the server tips or the generic no-network string. A
                // response without data is ignored in both callbacks.
                if (proto.code == 0) {
                    cache.notifyMessageDeleted(message, true)
                } else {
                    onFailure(response)
                }
            }

            override fun onFailure(response: ResponseWrapper?) {
                val data = response?.data ?: return
                val proto = data as ChatDataProto
                if (!TextUtils.isEmpty(proto.tips)) {
                    ToastUtils.show(proto.tips)
                } else {
                    ToastUtils.show(R.string.chat_no_net)
                }
            }

            override fun onProgress(current: Int, total: Int) {
            }
        })
        // A false return means the sender did not take the request, so the toast is shown here
        // rather than from the callback.
        if (!sent) {
            ToastUtils.show("无网络")
        }
    }

    fun showMenuIfAllowed(message: IMMessage, anchorView: View) {
        val attachment = message.attachment
        // Red packet messages and tip or notification messages never get a menu.
        if (attachment is RedPacketBaseAttachment || attachment is RedPacketNoticeAttachment) {
            return
        }
        if (message.msgType == MsgTypeEnum.tip || message.msgType == MsgTypeEnum.notification) {
            return
        }
        showLongClickMenu(message, anchorView)
    }

    private fun showLongClickMenu(message: IMMessage, anchorView: View) {
        // An insertion-ordered map keeps the menu order reply, copy, revoke, report; each key is
        // the label and each value is the click action.
        val items = linkedMapOf<String, View.OnClickListener>()

        if (isSendSuccess(message)) {
            items[container.activity.getString(R.string.reply_has_blank)] = object : View.OnClickListener {
                override fun onClick(clickedView: View) {
                    replyToMessage(message)
                    reportEvent(2863)
                }
            }
        }
        if (canCopy(message)) {
            items[container.activity.getString(R.string.copy_has_blank)] = object : View.OnClickListener {
                override fun onClick(clickedView: View) {
                    copyMessage(message)
                    reportEvent(2862)
                }
            }
        }
        if (canRevoke(message)) {
            items[container.activity.getString(R.string.revoke_msg)] = object : View.OnClickListener {
                override fun onClick(clickedView: View) {
                    revokeMessage(message)
                }
            }
        }
        // Report is offered for every message not marked Out, whatever its status.
        if (isIncoming(message)) {
            items[container.activity.getString(R.string.chat_informant)] = object : View.OnClickListener {
                override fun onClick(clickedView: View) {
                    reportMessage(message)
                    reportEvent(2864)
                }
            }
        }
        // For example, a failed outgoing image message qualifies for no entry (not successful, not
        // copyable, not revocable, not incoming), so no popup is shown.
        if (items.isEmpty()) {
            return
        }

        // True for outgoing messages; passed to the popup together with fromBottomBar.
        val fromBottom = message.direct == MsgDirectionEnum.Out
        val visibleRect = Rect()
        anchorView.getLocalVisibleRect(visibleRect)
        val globalRect = Rect()
        anchorView.getGlobalVisibleRect(globalRect)
        // Half of 40dp, negated: at a density of 3, 40dp is 120px, so bottomPadding is -60.
        val bottomPadding = -ScreenUtils.dp2pxFloat(container.activity, 40f).toInt() / 2
        var offsetY = bottomPadding
        var fromBottomBar = true

        val builder = popupBuilder!!
        builder.atView(anchorView)
        builder.hasShadowBg(false)
        builder.isRequestFocus(false)
        builder.offsetX(0)
        builder.popupHeight(ScreenUtils.dp2px(anchorView.context, 80f))
        builder.popupAnimation(com.lxj.xpopup.enums.PopupAnimation.ScaleAlphaFromCenter)

        // Show above the item when its top is visible, otherwise below, shifted by the hidden part
        if (visibleRect.top == 0) {
            offsetY = bottomPadding
            fromBottomBar = false
            builder.popupPosition(com.lxj.xpopup.enums.PopupPosition.Top)
            builder.offsetY(offsetY)
        } else if (anchorView.height == visibleRect.bottom) {
            offsetY = bottomPadding
            builder.popupPosition(com.lxj.xpopup.enums.PopupPosition.Bottom)
            builder.offsetY(offsetY)
        } else {
            // The hidden part is subtracted. With an item 300px high and a visible bottom of 200,
            // 100px is cut off, so offsetY = -60 - 100 = -160.
            offsetY = bottomPadding - (anchorView.height - visibleRect.bottom)
            builder.popupPosition(com.lxj.xpopup.enums.PopupPosition.Bottom)
            builder.offsetY(offsetY)
        }

        // fromBottomBar stays true for both Bottom branches and is false only when the popup goes
        // on top.
        val popup = MessageLongClickPopUp(container.activity, items, fromBottom, fromBottomBar, EmptyPopUpCallback())
        builder.asCustom(popup)
        popup.show()
    }

    /**
     * A success without data is handled as a failure. Tips are shown on success only with code 0
     * and non-empty tips, and on failure only when data and tips are present.
     */
    private class SendCallback : ResponseCallback {
        override fun onSuccess(response: ResponseWrapper?) {
            if (response?.data == null) {
                onFailure(response)
                return
            }
            val proto = response!!.data as ChatDataProto
            if (proto.code == 0 && !TextUtils.isEmpty(proto.tips)) {
                ToastUtils.show(proto.tips)
            }
        }

        override fun onFailure(response: ResponseWrapper?) {
            val data = response?.data ?: return
            val proto = data as ChatDataProto
            if (!TextUtils.isEmpty(proto.tips)) {
                ToastUtils.show(proto.tips)
            }
        }

        override fun onProgress(current: Int, total: Int) {
        }
    }

    /**
     * A no-op callback for the long-click popup.
     */
    private class EmptyPopUpCallback : MessageLongClickPopUp.Callback {
        override fun call() {
        }
    }
}
