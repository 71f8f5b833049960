/*
 * Shares content into the user's group chats: shareWithParams stores the ShareParam, shows a
 * loading indicator and fetches the group chat list, which is then shown in a bottom sheet of
 * GroupShareItem rows. showGroupSharePopUp builds a centered popup for one chosen group from the
 * stored params, so it does nothing until shareWithParams has stored them. Every exit from the
 * list fetch dismisses the loading indicator, and failures toast either the server's tips or a
 * no-network message. One instance is reached through the companion's lazy property.
 */
package app.share.controller

import android.content.Context
import android.text.TextUtils
import com.chad.library.adapter.base.entity.ItemData
import app.group.model.GroupInfo
import app.group.model.GroupShareItem
import app.group.model.ShareItemList
import app.group.model.ShareParam
import app.group.model.ShareSession
import app.init.UserInfoManager
import app.model.ChatDataProto
import app.model.net.ResponseCallback
import app.model.net.ResponseWrapper
import app.login.ActionCallback
import app.client.core.common.navigator.ChatNavigator
import app.eventbus.loading.LoadingManager
import app.util.ToastUtils
import chat.sdk.ChatSdkManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.ll.llgame.module.chat.view.pop_up.AccountShareCenterPopUp
import com.ll.llgame.module.chat.view.pop_up.PostShareCenterPopUp
import com.ll.llgame.module.chat.view.pop_up.ShareChatListPopUp
import com.quanquanyouxi.apk.R
import im.chat.session.request.ChatRequestSender
import com.basic.share.params.ShareParams
import lib.common.share.ChannelUtil

class ShareController private constructor() {

    /**
     * Set only by the logged-in branch of shareWithParams and never cleared, so the last params
     * stay in place for later popups and for ordering the group list.
     */
    var shareParams: ShareParam? = null
        private set

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the constructor runs once even with concurrent
         * first access.
         */
        private val lazyInstance = lazy {
            ShareController()
        }
        val instance: ShareController
            get() = lazyInstance.value

        /** The shared instance, for callers that call it as a function. */
        fun instance(): ShareController = lazyInstance.value

        /** A share channel's name as the stats report it. */
        fun getChannelName(channel: Int): String = ChannelUtil.getChannelName(channel)
    }


    private fun createSharePopUp(context: Context, info: GroupInfo): CenterPopupView? {
        val params = shareParams ?: return null
        val shareSession = ShareSession().apply {
            this.shareParam = params
            this.groupInfo = info
        }
        // Type 1 gives the account share popup, type 2 the post share popup; any other value
        // returns null and showGroupSharePopUp then shows nothing.
        return when (params.type) {
            1 -> AccountShareCenterPopUp(context, shareSession)
            2 -> PostShareCenterPopUp(context, shareSession)
            else -> null
        }
    }

    private fun loadGroupChatList(context: Context) {
        // When the chat SDK login state is 0 it only asks the SDK to initialise and hides the
        // loading indicator; this call shows no list.
        if (ChatSdkManager.instance.loginStateValue == 0) {
            // 初始
            ChatSdkManager.instance.requestChatInit()
            // 隐藏菊花
            LoadingManager.instance.dismiss()
            return
        }

        val loadResult = ChatRequestSender.instance.getGroupChatList(0, object : ResponseCallback {
            override fun onSuccess(result: ResponseWrapper) {
                val data = result.data
                if (data == null) {
                    onFailure(result)
                    return
                }

                // errCode 0 is the only success; other codes are handed to onFailure, which toasts
                // chatDataProto.tips when it is not empty.
                val chatDataProto = data as ChatDataProto
                val errCode = chatDataProto.code
                if (errCode == 0) {
                    val items = ArrayList<ItemData>()
                    val list = chatDataProto.groupChatListRes.itemsList
                    for (item in list) {
                        if (item.type == 2) {
                            // 跳过类型为 2 的会话
                        } else {
                            val groupInfo = GroupInfo()
                            groupInfo.groupId = item.groupId
                            groupInfo.groupName = item.groupName
                            groupInfo.groupAvatar = item.groupIcon
                            groupInfo.groupDesc = item.yxSessionId
                            groupInfo.createTime = item.gameData.gameId
                            // Groups whose game package equals shareParams.summary go to the
                            // front; each match is inserted at index 0, so matches end up in
                            // reverse order: list A(match), B, C(match) becomes C, A, B.
                            if (shareParams?.summary == item.gameData.packageName) {
                                val shareItem = GroupShareItem()
                                shareItem.groupInfo = groupInfo
                                items.add(0, shareItem)
                            } else {
                                val shareItem = GroupShareItem()
                                shareItem.groupInfo = groupInfo
                                items.add(shareItem)
                            }
                        }
                    }
                    // 隐藏菊花
                    LoadingManager.instance.dismiss()
                    // The sheet opens even when every group was skipped or the list was empty.
                    showGroupChatList(context, items)
                } else {
                    onFailure(result)
                }
            }

            override fun onFailure(result: ResponseWrapper) {
                // 隐藏菊花
                LoadingManager.instance.dismiss()
                // When the result carries no data, nothing is toasted and only the loading
                // indicator is hidden.
                val data = result.data
                if (data != null) {
                    val chatDataProto = data as ChatDataProto
                    val errMsg = chatDataProto.tips
                    if (!TextUtils.isEmpty(errMsg)) {
                        ToastUtils.show(errMsg)
                    }
                }
            }

            override fun onProgress(max: Int, progress: Int) {
            }
        })
        // False from getGroupChatList is treated as no network: the indicator is hidden and
        // gp_game_no_net is toasted.
        if (!loadResult) {
            // 隐藏菊花
            LoadingManager.instance.dismiss()
            ToastUtils.show(R.string.gp_game_no_net)
        }
    }

    fun shareWithParams(context: Context, params: ShareParam) {

        // Logged-out users are sent to login and the share is dropped: the login callback is empty
        // and shareParams is left unchanged.
        val userInfo = UserInfoManager.getUserInfo()
        if (userInfo.isLogined) {
            this.shareParams = params
            LoadingManager.instance.show("")
            loadGroupChatList(context)
        } else {
            ChatNavigator.instance.requireLogin(context, object : ActionCallback {
                override fun onLoginResult(errCode: Int) {

                }
            })
        }
    }

    /** Sends a web page to an outside share channel (WeChat or QQ), as ChannelUtil.share does. */
    fun shareWithParams(params: ShareParams, channel: Int) {
        ChannelUtil.share(params, channel)
    }

    fun showGroupSharePopUp(context: Context, groupInfo: GroupInfo) {
        // Returns early until shareWithParams has stored params; createSharePopUp repeats the
        // check.
        if (shareParams == null) {
            return
        }
        createSharePopUp(context, groupInfo)?.let {
            // The popup ignores outside touches and does not open the soft keyboard by itself;
            // isDestroyOnDismiss frees it on close.
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .autoOpenSoftInput(false)
                .asCustom(it)
                .show()
        }
    }

    private fun showGroupChatList(context: Context, items: List<ItemData>) {
        val shareItemList = ShareItemList().apply {
            addItems(items)
        }
        XPopup.Builder(context)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .dismissOnTouchOutside(true)
            .isDestroyOnDismiss(true)
            .asCustom(ShareChatListPopUp(shareItemList, context))
            .show()
    }
}
