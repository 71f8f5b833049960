/*
 * Renders a chat message that carries a user red packet as a card and opens a popup when it is
 * tapped. bindSubView must run first, so that bindContentView has a binding to style.
 * bindContentView reads the open status cached in LocalRedPackageHelper and styles the card as
 * opened or unopened. A tap shows the cover popup or the result popup, passing this holder as the
 * ContentCallback. When the popup reports a successful open, the info is saved locally, the card
 * is rebound and the message is updated through NIMClient.
 */
package com.veltevio.chat_lib.business.session.viewholder.app

import android.view.View
import android.widget.TextView
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_lib.databinding.HolderUserRedPackageBinding
import com.veltevio.chat_lib.module.red_package.view.widget.UserRedPackageCoverPopUp
import com.veltevio.chat_lib.module.red_package.view.widget.UserRedPackageResultPopUp
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import app.chat.text.AnalyticsTracker
import app.im.chat.core.AppContext
import app.chat.attachment.RedPacketAttachment2
import app.chat.item.ContentHolder
import chat.redpacket.util.LocalRedPackageHelper

class MsgViewHolderUserRedPackage(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    MsgViewHolderBase(adapter), ContentHolder.ContentCallback {

    /**
     * Null until bindSubView runs; every method that draws or shows a popup depends on it.
     */
    private var subBinding: HolderUserRedPackageBinding? = null
    /**
     * Holds the attachment from the last bind, so it is shared with the popups through
     * ContentHolder.
     */
    private var userRedPackageAttach: RedPacketAttachment2? = null


    override fun getContentResId(): Int {
        return R.layout.holder_user_red_package
    }

    override fun bindContentView() {
        // For any other attachment type the field keeps the value from an earlier bind, or stays
        // null, and then nothing below runs.
        if (message.attachment is RedPacketAttachment2) {
            userRedPackageAttach = message.attachment as RedPacketAttachment2
        }
        subBinding?.let {
            userRedPackageAttach?.let { redPacketAttachment ->
                val context = AppContext.getContext()

                // These three attachment fields are overwritten from the adapter's config provider
                // on every bind, so the popups see the session's values.
                redPacketAttachment.money = msgAdapter.configProvider.sessionId
                redPacketAttachment.redPacketId = msgAdapter.configProvider.gameId
                redPacketAttachment.tip = msgAdapter.configProvider.groupName

                it.redPackageUserName.text = redPacketAttachment.nickname
                it.redPackageUserDesc.text = redPacketAttachment.desc

                //查询缓存
                redPacketAttachment.redPacketInfo =
                    LocalRedPackageHelper.instance.getUserRedPackageInfo(message)

                // Only status 1 gives the opened style; any other status, or no cached info at
                // all, gives the unopened style.
                if (redPacketAttachment.redPacketInfo?.redPackageStatus == 1) {
                    it.openText.text = "红包已打开"
                    it.openText.setTextColor(context.resources.getColor(R.color.color_fff2e5_80))
                    it.redPackageUserName.setTextColor(context.resources.getColor(R.color.color_ffffff_80))
                    it.icon.setImageResource(R.drawable.ic_red_package_has_open)
                    it.divider.setBackgroundColor(context.resources.getColor(R.color.color_ffffff_24))
                    it.container.background = context.resources.getDrawable(R.drawable.bg_red_package_has_open)
                } else {
                    it.openText.text = "打开红包"
                    it.openText.setTextColor(context.resources.getColor(R.color.color_fff2e5))
                    it.redPackageUserName.setTextColor(context.resources.getColor(R.color.white))
                    it.icon.setImageResource(R.drawable.ic_red_package_no_open)
                    it.divider.setBackgroundColor(context.resources.getColor(R.color.color_ffffff_30))
                    it.container.background = context.resources.getDrawable(R.drawable.bg_red_package_no_open)
                }

            }
        }
    }

    /**
     * Called with the inflated layout before bindContentView can draw anything.
     */
    override fun bindSubView(subView: View) {
        subBinding = HolderUserRedPackageBinding.bind(subView)
    }

    /**
     * The card draws its own background through container, so the bubble backgrounds below are
     * transparent.
     */
    override val isUserBubble: Boolean
        get() = false

    override fun rightBackground(): Int {
        return R.color.transparent
    }

    override fun leftBackground(): Int {
        return R.color.transparent
    }


    /**
     * Builds one analytics event with the game id as a string, the group name and a fixed
     * packet-type label, then submits it with rType.
     */
    private fun report(rType: Int) {
        val gameId = msgAdapter.configProvider.gameId.toString()
        val groupName = msgAdapter.configProvider.groupName
        AnalyticsTracker.EventTracker.getInstance().newEvent().apply {
            put("gameId", gameId)
            put("groupName", groupName)
            put("redPackageType", "用户红包")
            report(rType)
        }
    }


    /**
     * With no binding yet, the tap is ignored; with no attachment, no popup is shown and nothing
     * is reported.
     */
    override fun onItemClick() {
        if (subBinding == null) {
            return
        }
        userRedPackageAttach?.let {
            if (it.redPacketInfo?.redPackageStatus == 1) {
                showHasOpenedRedPackage()
            } else {
                showNoOpenRedPackage()
            }
            //上报
            report(2829)
        }

    }

    /**
     * The popup calls this through ContentHolder; refreshHolder runs first so the card shows as
     * opened before the result popup appears.
     */
    override fun onOpenSuccess() {
        refreshHolder()
        showHasOpenedRedPackage()
    }

    /**
     * Info is saved only when the attachment has redPacketInfo; the rebind then reloads it from
     * the cache to restyle the card.
     */
    private fun refreshHolder() {
        //保存
        userRedPackageAttach?.let { redPacketAttachment ->
            redPacketAttachment.redPacketInfo?.let {
                LocalRedPackageHelper.instance
                    .saveUserRedPackageInfo(message, it)
            }
        }
        bindContentView()
        // Writes the message back through the NIM message service so the change is kept with the
        // message.
        NIMClient.getService(MsgService::class.java).updateIMMessage(message)
    }

    /**
     * Reply text typed in the popup is sent as a normal text message through the session listener.
     */
    override fun onReply(view: TextView) {
        msgAdapter.configProvider.listener.sendText(view.text.toString())
    }

    private fun showHasOpenedRedPackage() {
        val holder = ContentHolder<RedPacketAttachment2>().apply {
            this.content = userRedPackageAttach
            this.callback = this@MsgViewHolderUserRedPackage
        }

        // The !! relies on onItemClick having checked subBinding; the popup cannot be dismissed by
        // an outside touch and is destroyed on dismiss, so each tap builds a new one.
        XPopup.Builder(subBinding!!.root.context)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(true)
            .asCustom(UserRedPackageResultPopUp(subBinding!!.root.context, holder))
            .show()

    }

    /**
     * Shows the cover popup, which reports back through onOpenSuccess or onReply.
     */
    private fun showNoOpenRedPackage() {
        val holder = ContentHolder<RedPacketAttachment2>().apply {
            this.content = userRedPackageAttach
            this.callback = this@MsgViewHolderUserRedPackage
        }

        XPopup.Builder(subBinding!!.root.context)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(true)
            .asCustom(UserRedPackageCoverPopUp(subBinding!!.root.context, holder))
            .show()

    }


}
