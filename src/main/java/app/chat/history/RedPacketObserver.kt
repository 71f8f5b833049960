/*
 * Receives batches of IM messages as an Observer and prepares them for the current team chat
 * before they reach MessageCache. Each batch may first show a red packet cover. It is then
 * filtered in place, with kouling packets handed to the session listener. Outgoing share-account
 * messages are logged, and what remains is merged into the cache. Opening the cover leads to a
 * result view and a cache notifyLoaded. Game SDK mode decides between overlay views and XPopup
 * dialogs. The shared chatting flag of GroupChatSessionActivity is cleared when a cover is shown,
 * so no further cover appears while it stays false.
 */
package app.chat.history

import android.widget.TextView
import app.chat.attachment.ShareAccountAttachment
import app.chat.attachment.RedPacketAttachment2
import app.chat.attachment.KoulingRedPacketAttachment
import app.chat.core.ui.overlay.OverlayManager
import app.chat.item.ContentHolder
import chat.redpacket.util.LocalRedPackageHelper
import chat.sdk.ChatSdkManager
import app.chat.session.ChatSession
import app.chat.text.AnalyticsTracker.EventTracker
import app.im.chat.core.AppContext
import com.veltevio.chat_lib.game_sdk.module.red_package.view.UserRedPackageCoverView
import com.veltevio.chat_lib.game_sdk.module.red_package.view.UserRedPackageResultView
import com.veltevio.chat_lib.module.main.view.GroupChatSessionActivity
import com.veltevio.chat_lib.module.red_package.view.widget.UserRedPackageCoverPopUp
import com.veltevio.chat_lib.module.red_package.view.widget.UserRedPackageResultPopUp
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

class RedPacketObserver(
    val container: ChatSession,
    val cache: MessageCache
) : Observer<List<IMMessage>> {

    override fun onEvent(messages: List<IMMessage>?) {
        val incomingMessages = messages ?: return
        // showRedPacketCover sees the unfiltered batch and checks the session itself;
        // reportShareAccount and the merge see only the filtered messages.
        showRedPacketCover(incomingMessages)
        // The list is cast and filtered in place, so the caller's list loses the removed entries.
        filterMessages(incomingMessages as MutableList<IMMessage>)
        reportShareAccount(incomingMessages)
        // Stops when filtering left nothing to merge.
        if (incomingMessages.isNullOrEmpty()) {
            return
        }
        cache.mergeMessages(incomingMessages)
    }

    // Shows the cover of the first user red package while the session still allows it
    private fun showRedPacketCover(messages: List<IMMessage>) {
        // Only the first message's session is compared with the current one; an empty batch shows
        // nothing.
        if (messages.isNullOrEmpty() || container.nimSessionId != messages[0].sessionId) {
            return
        }
        for (message in messages) {
            val attachment = message.attachment
            if (attachment == null || attachment !is RedPacketAttachment2) {
                continue
            }
            // Only RedPacketAttachment2 messages count, and only while chatting is true. The flag
            // is cleared before showing, and the loop breaks after the first match, so at most one
            // cover is shown.
            if (GroupChatSessionActivity.chatting.get()) {
                GroupChatSessionActivity.chatting.getAndSet(false)
                val coverHolder = ContentHolder<RedPacketAttachment2>()
                // The holder carries the message's attachment, which is given the session id, game
                // id and group name before display.
                coverHolder.content = attachment
                coverHolder.content!!.sessionId = container.sessionId
                coverHolder.content!!.gameId = container.gameId
                coverHolder.content!!.groupName = container.groupName
                coverHolder.callback = object : ContentHolder.ContentCallback {
                    override fun onReply(view: TextView) {
                    }

                    override fun onOpenSuccess() {
                        showRedPacketResult(message, coverHolder)
                        cache.notifyLoaded()
                    }
                }

                // In game SDK mode the cover is an overlay view on the app context; otherwise an
                // XPopup that an outside touch cannot dismiss and that is destroyed on dismiss.
                if (ChatSdkManager.getInstance().isGameSdk()) {
                    val coverView = UserRedPackageCoverView(AppContext.getContext(), coverHolder)
                    OverlayManager.getInstance().addView(coverView)
                    coverView.show()
                } else {
                    val builder = com.lxj.xpopup.XPopup.Builder(container.activity)
                    builder.popupAnimation(com.lxj.xpopup.enums.PopupAnimation.ScaleAlphaFromCenter)
                    builder.dismissOnTouchOutside(false)
                    builder.isDestroyOnDismiss(true)
                    val popup = UserRedPackageCoverPopUp(container.activity, coverHolder)
                    builder.asCustom(popup)
                    popup.show()
                }
                break
            }
        }
    }

    private fun showRedPacketResult(message: IMMessage, resultHolder: ContentHolder<RedPacketAttachment2>) {
        // Does nothing without content or redPacketInfo. Otherwise it saves the info locally,
        // updates the message through the MsgService, and shows the result with a new holder whose
        // reply sends the text view's text.
        if (resultHolder.content == null || resultHolder.content?.redPacketInfo == null) {
            return
        }
        LocalRedPackageHelper.instance.saveUserRedPackageInfo(message, resultHolder.content?.redPacketInfo!!)
        val service: MsgService = NIMClient.getService(MsgService::class.java)
        service.updateIMMessage(message)
        val contentHolder2 = ContentHolder<RedPacketAttachment2>()
        contentHolder2.content = resultHolder.content
        contentHolder2.callback = object : ContentHolder.ContentCallback {
            override fun onOpenSuccess() {
            }

            override fun onReply(view: TextView) {
                container.listener.sendText(view.text.toString())
            }
        }

        if (ChatSdkManager.getInstance().isGameSdk()) {
            val resultView = UserRedPackageResultView(AppContext.getContext(), contentHolder2)
            OverlayManager.getInstance().addView(resultView)
            resultView.reportOpen()
        } else {
            val builder2 = com.lxj.xpopup.XPopup.Builder(container.activity)
            builder2.popupAnimation(com.lxj.xpopup.enums.PopupAnimation.ScaleAlphaFromCenter)
            builder2.dismissOnTouchOutside(false)
            builder2.isDestroyOnDismiss(true)
            val popup = UserRedPackageResultPopUp(container.activity, contentHolder2)
            builder2.asCustom(popup)
            popup.show()
        }
    }

    // Drops messages of other sessions and notifications; kouling red packets are handed on separately
    private fun filterMessages(messages: MutableList<IMMessage>) {
        // index advances only when the element is kept, because removeAt shifts the next element
        // into the same slot. For [other-session message, text], the first is removed, index stays
        // 0, then the text is kept and the loop ends at 1.
        var index = 0
        while (index < messages.size) {
            val attachment = messages[index].attachment
            if (!isCurrentTeamMessage(messages[index])) {
                messages.removeAt(index)
                continue
            }
            if (attachment is NotificationAttachment) {
                messages.removeAt(index)
                continue
            }
            if (attachment is KoulingRedPacketAttachment) {
                // Kouling messages go to the session listener and are then removed, so the cache
                // never merges them.
                deliverMessage(messages[index])
                messages.removeAt(index)
                continue
            }
            index++
        }
    }

    /**
     * A message must come from a team session whose id matches container.nimSessionId. A null id
     * never matches.
     */
    private fun isCurrentTeamMessage(message: IMMessage): Boolean {
        return message.sessionType == SessionTypeEnum.Team &&
            message.sessionId != null &&
            message.sessionId == container.nimSessionId
    }

    private fun deliverMessage(message: IMMessage) {
        container.listener.onKouLingPacketReceived(message)
    }

    private fun reportShareAccount(messages: List<IMMessage>) {
        // Only outgoing messages with ShareAccountAttachment are logged, each as event 1701 with
        // fixed page and channel labels and the attachment's source name.
        for (message in messages) {
            val attachment = message.attachment
            if (attachment != null && attachment is ShareAccountAttachment && message.direct == MsgDirectionEnum.Out) {
                val builder = EventTracker.getInstance().newEvent()
                builder.put("page", "账号交易页")
                builder.put("channelName", "群聊")
                builder.put("sourceName", attachment.getSourceName())
                builder.report(1701)
            }
        }
    }
}
