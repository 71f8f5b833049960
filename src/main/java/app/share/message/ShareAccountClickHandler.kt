/*
 * Reacts to a shared-account chat message: a ShareAccountAttachment with a nonzero userId opens
 * that account's detail page for share type 102 and toasts a not-supported notice for any other
 * type.
 */
package app.share.message

import app.chat.attachment.ShareAccountAttachment
import app.init.ViewJumpManager
import app.util.ToastUtils
import chat.sdk.api.ReportSink
import com.netease.nimlib.sdk.msg.model.IMMessage

class ShareAccountClickHandler : ReportSink {

    override fun onMessage(nimMsg: IMMessage) {
        val attachment = nimMsg.attachment
        if (attachment is ShareAccountAttachment) {
            if (attachment.userId != 0L) {
                if (attachment.shareType == 102) {
                    ViewJumpManager.openAccountDetailSimple(attachment.userId)
                } else {
                    ToastUtils.show("暂不支持查看, 请谅解~")
                }
            }
        }
    }
}
