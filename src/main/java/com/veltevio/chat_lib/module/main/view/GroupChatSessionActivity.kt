/*
 * Hosts one team-type group chat on the NIM SDK. The launch intent supplies the group identifiers,
 * which seed one ChatSession shared by the message list panel and the bottom input presenter; then
 * GroupChatPresenter is asked to open the group. When the group info comes back through
 * showGroupInfo, the activity overwrites its ids, pulls recent history, loads the panel, binds the
 * red-packet banner and may show the announcement popup. Outgoing messages go through
 * MessageSender with one shared listener that appends queued messages, marks failures and reacts
 * to sent attachments. Lifecycle callbacks keep the NIM chatting account, unread count, the static
 * chatting flag and banner scrolling in step with whether the screen is visible.
 */
package com.veltevio.chat_lib.module.main.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.databinding.ChatGroupSessionActivityBinding
import com.veltevio.chat_lib.game_sdk.module.main.view.GroupNoticeView
import com.veltevio.chat_lib.module.announce.view.AnnounceAndRulePopup
import com.veltevio.chat_lib.module.main.view.panel.MessageListPanelEx
import com.veltevio.chat_lib.module.main.view.widget.ActivePopUp
import com.veltevio.chat_lib.module.setting.view.GroupChatSettingActivity
import com.veltevio.chat_lib.ui.view.RedPackageRemindView
import com.veltevio.chat_lib.ui.view.TimeCountDownView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.proto.group.EnterGroupResponse
import app.model.GroupMessage
import app.chat.attachment.FlaggedImageAttachment
import app.chat.attachment.KoulingRedPacketAttachment
import app.chat.attachment.Type1ImageAttachment
import app.chat.bottombar.ChatBottomBarPresenter
import app.chat.history.MessageCache
import app.chat.listener.MessageListener
import app.chat.message.ChatItem
import com.veltevio.chat_lib.model.ReminderItem
import app.chat.message2.MessageHolder
import app.chat.message2.PositionedMessage
import app.chat.session.ChatSession
import app.chat.session.ChatSessionListener
import app.chat.team.notice.TeamNoticeManager
import app.chat.text.AccountCache
import com.veltevio.chat_lib.util.TextClickTracker
import app.chat.text.AnalyticsTracker.EventTracker
import chat.group.GroupInfoLoader
import chat.message.sender.MessageSender
import chat.presenter.group.GroupChatPresenter
import chat.sdk.ChatSdkManager
import chat.sdk.ChatSessionManager
import app.base.util.TimeUtils
import app.base.util.prefs.SpUtil
import com.veltevio.chat_lib.game_sdk.module.red_package.model.KouLingItem
import com.veltevio.chat_lib.game_sdk.module.red_package.model.ChatListEntry
import com.sdk.ui.popup.PopupHelper
import app.im.chat.session.list.model.ChatListState
import chat.group.callback.GroupInfoCallback
import app.chat.contract.GroupChatContract
import app.chat.contract.GroupChatView
import im.chat.session.request.ChatChannel
import java.util.concurrent.atomic.AtomicBoolean

/**
 * groupChat
 */
class GroupChatSessionActivity : AppCompatActivity(), GroupChatView, ChatSessionListener {

    /**
     * Assigned in onCreate before parseIntent runs, because parseIntent reads binding.root and the
     * bottom layout; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ChatGroupSessionActivityBinding
        private set
    /**
     * Created once by initPresenter and reused when a new intent reopens the group.
     */
    private var presenter: GroupChatContract? = null

    /**
     * The ids and names start at zero or empty, are first filled from intent extras, and are then
     * overwritten by showGroupInfo from the server response.
     */
    private var gameId: Long = 0
    private var ourSessionId: Long = 0
    /**
     * The panel and bottom presenter are built only on the first parseIntent call, so later
     * intents keep them bound to the first ChatSession.
     */
    private var bottomPresenter: ChatBottomBarPresenter? = null
    private var messageListPanel: MessageListPanelEx? = null
    private var groupName: String = ""
    private var nimSessionId: String = ""
    private var groupIcon: String = ""

    /**
     * Order matters: the binding must exist before parseIntent, and the intent values must be
     * parsed before the presenter opens the group with them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupStatusBar()
        binding = ChatGroupSessionActivityBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)

        parseIntent(intent)
        initPresenter()
        initViews()
    }

    /**
     * Extras missing from the new intent leave the earlier values in place; the presenter then
     * reopens the group with whatever ids are current.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        if (intent != null) {
            parseIntent(intent)
        }
        initPresenter()
    }

    /**
     * Each extra overwrites its field only when present, so a partial intent keeps earlier values.
     */
    private fun parseIntent(intent: Intent) {
        if (intent.hasExtra("GROUP_CHAT_GAME_ID")) {
            gameId = intent.getLongExtra("GROUP_CHAT_GAME_ID", 0)
        }

        if (intent.hasExtra("GROUP_CHAT_NAME")) {
            groupName = intent.getStringExtra("GROUP_CHAT_NAME") ?: ""
        }

        if (intent.hasExtra("GROUP_CHAT_NIM_SESSION_ID")) {
            nimSessionId = intent.getStringExtra("GROUP_CHAT_NIM_SESSION_ID") ?: ""
        }

        if (intent.hasExtra("GROUP_CHAT_OUR_SESSION_ID")) {
            ourSessionId = intent.getLongExtra("GROUP_CHAT_OUR_SESSION_ID", 0)
        }

        var msg: MessageHolder? = null
        // Both jump extras are needed. startActivityWithMessage writes them together only when the
        // holder's progress is non-null; the bytes are parsed with GroupMessage.parseFrom and the
        // serializable is cast to IMMessage.
        if (intent.hasExtra("GROUP_MESSAGE_DATA_FROM_JUMPER") && intent.hasExtra("NIM_MESSAGE_DATA_FROM_JUMPER")) {
            val groupBytes = intent.getByteArrayExtra("GROUP_MESSAGE_DATA_FROM_JUMPER")
            val nimMessage = intent.getSerializableExtra("NIM_MESSAGE_DATA_FROM_JUMPER")
            if (groupBytes != null && nimMessage != null) {
                val groupMsg: GroupMessage = GroupMessage.parseFrom(groupBytes)
                val nimMsg: IMMessage = nimMessage as IMMessage
                msg = MessageHolder().apply {
                    progress = groupMsg
                    message = nimMsg
                }
            }
        }

        if (intent.hasExtra("GROUP_CHAT_JUMP_INDEX")) {
            jumpIndex = intent.getIntExtra("GROUP_CHAT_JUMP_INDEX", -1)
        }

        // A fresh ChatSession is built on every call, but it reaches the panel and presenter only
        // when those are still null.
        val chatSession = ChatSession(this, nimSessionId, ourSessionId, gameId, groupName, SessionTypeEnum.Team, this)
        if (messageListPanel == null) {
            messageListPanel = MessageListPanelEx(chatSession, binding.root, MessageCache())
            // Without the jump extra this stays -1.
            messageListPanel!!.setInitialScrollPosition(jumpIndex)
        }

        if (msg != null) {
            messageListPanel!!.setPendingMessage(msg)
        }

        if (bottomPresenter == null) {
            bottomPresenter = ChatBottomBarPresenter(chatSession, binding.sessionFragmentBottomLayout.getRoot())
        }
    }

    private var jumpIndex: Int = -1

    /**
     * Shared by sendText and sendMessage, so every send from this screen reports back through
     * these callbacks.
     */
    private val messageObserver: MessageListener = object : MessageListener {
        override fun onMessageSent(imMessage: PositionedMessage) {
            // A sent Type1 image adds its thumbnail path to AccountCache, which onDestroy clears;
            // a flagged image goes to handleAskClick, which publishes only if its flag is set.
            if (imMessage.message.attachment != null) {
                val attachment = imMessage.message.attachment
                if (attachment is Type1ImageAttachment) {
                    AccountCache.getInstance().add(attachment.getThumbnailPath())
                } else if (attachment is FlaggedImageAttachment)
                    handleAskClick(attachment)
            }
            // Text content is also handed to the banner together with the current session ids and
            // group name.
            if (imMessage.message.msgType == MsgTypeEnum.text) {
                val content = imMessage.message.getContent()
                binding.redPackageScrollBanner.sendRedPacket(ourSessionId, gameId, groupName, content)
            }
            showActivePopupView(imMessage.position)
        }


        // Upload progress is ignored.
        override fun onSendProgress(imMessage: IMMessage, total: Int, current: Int) {
        }

        override fun onMessageQueued(message: IMMessage) {
            messageListPanel?.appendMessage(message)
        }

        override fun onSendFailed(holder: MessageHolder, code: Int) {
            messageListPanel?.showSendFailed(holder)
        }
    }

    /**
     * Nothing is shown for position 0 or below; for position 3 an ActivePopUp is built with 3 and
     * shown scaled from the centre, without a shadow or taking focus, and destroyed on dismiss.
     */
    private fun showActivePopupView(position: Int) {
        if (position > 0) {
            val activePopUp = ActivePopUp(this, position)
            XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .hasShadowBg(false)
                .isRequestFocus(false)
                .isDestroyOnDismiss(true)
                .asCustom(activePopUp)
                .show()
        }
    }

    /**
     * The light status bar flag and colour are applied only on API 23 and above; older versions
     * keep the theme default.
     */
    private fun setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

            window.statusBarColor = Color.parseColor("#F5F6F8")
        }
    }

    /**
     * Returns early when the message or its attachment is null; otherwise the attachment is cast
     * to KoulingRedPacketAttachment. The new item is prepended, so it shows before existing banner
     * entries. Event 2860 is reported on arrival; event 2861 is reported when the user taps input,
     * which also inserts the password into the input bar.
     */
    override fun onKouLingPacketReceived(message: IMMessage?) {
        if (message == null || message.attachment == null) {
            return
        }
        val packet: KoulingRedPacketAttachment = message.attachment as KoulingRedPacketAttachment

        val item = KouLingItem(1002)
        item.packetId = packet.packetId
        item.setPassword(packet.password)

        item.listener = object : KouLingItem.KouLingListener {
            override fun onInput(kouLing: String) {
                bottomPresenter?.insertText(kouLing)

                trackRedPackageClick(2861, packet.packetId)
            }
        }

        trackRedPackageClick(2860, packet.packetId)

        binding.redPackageScrollBanner.prependItem(item)
    }

    override fun onInputPanelShown() {
        messageListPanel?.refreshList()
    }

    /**
     * The ids are overwritten first because loadHistoryMessages, the notice view and the bottom
     * presenter all read them. The announcement popup opens when one is unread or partialLoad is
     * true, with empty lists suppressed. It is marked read right after the request, before the
     * async fetch returns.
     */
    override fun showGroupInfo(enterRes: EnterGroupResponse, partialLoad: Boolean) {
        ourSessionId = enterRes.ourSessionId
        nimSessionId = enterRes.yxSessionId
        groupName = enterRes.groupName
        groupIcon = enterRes.groupIcon

        setTitle(enterRes.groupName)
        TeamNoticeManager.instance().teamId = nimSessionId
        // The safe call skips the notice setup when the layout has no such view.
        findViewById<GroupNoticeView>(R.id.group_notice_view)?.setGroupInfo(ourSessionId, gameId, groupName)
        loadHistoryMessages()
        bottomPresenter?.setupHelper(nimSessionId, ourSessionId, gameId, groupName)

        val chatManager = ChatSessionManager.getInstance()
        if (chatManager.hasUnReadAnnouncement(nimSessionId) || partialLoad) {
            showAnnouncement(111, true)
            chatManager.markAnnouncementRead(nimSessionId)
        }

        binding.redPackageScrollBanner.bindSession(nimSessionId, this)

        trackPageEvent(2823)
    }

    override fun onListScrolled() {
        bottomPresenter?.toggleEmoticonPicker(false)
    }

    /**
     * A null message is ignored.
     */
    override fun onReplyMessage(message: IMMessage?) {
        message?.let { it ->
            bottomPresenter?.setReplyMessage(it)
        }
    }

    /**
     * Always returns true whatever happens to the send; the outcome arrives later through
     * messageObserver.
     */
    override fun sendText(content: String  ): Boolean {
        MessageSender.getInstance().sendTextMessage(ourSessionId, nimSessionId, content, messageObserver)
        return true
    }

    /**
     * Nothing happens when the message or its sender account is null.
     */
    override fun onMentionSender(message: IMMessage?) {
        message?.fromAccount?.let { it ->
            bottomPresenter?.setAccount(it)
        }
    }

    private fun initViews() {
        binding.sessionBackIcon.setOnClickListener {
            onBackPressed()
        }

        // The key is per NIM account and defaults to true, so the guide shows until the first tap
        // on the more icon stores false.
        val giftGuideKey = "SP_KEY_GROUP_CHAT_GIFT_GUIDE" + ChatSdkManager.getInstance().yxAccount
        if (SpUtil.getBoolean(giftGuideKey, true)) {
            binding.chatSessionGiftGuide.visibility = View.VISIBLE
        }

        binding.sessionMoreIcon.setOnClickListener {
            binding.chatSessionGiftGuide.visibility = View.GONE

            SpUtil.putBoolean(giftGuideKey, false)

            val intent = Intent(this, GroupChatSettingActivity::class.java)
            intent.putExtra("INTENT_KEY_OF_GROUP_ID", ourSessionId)
            intent.putExtra("INTENT_KEY_OF_GAME_ID", gameId)
            intent.putExtra("INTENT_KEY_OF_GROUP_ICON", groupIcon)
            intent.putExtra("INTENT_KEY_OF_GROUP_NAME", groupName)
            // Request code 1 is matched in onActivityResult, where RESULT_OK finishes this screen.
            startActivityForResult(intent, 1)

            trackPageEvent(2835)
        }

        binding.chatMessageNotice.setOnClickListener {
            showAnnouncement(111, false)
            trackPageEvent(2833)
            TextClickTracker.track(binding.chatMessageNotice)
        }

        binding.chatMessageRules.setOnClickListener {
            showAnnouncement(222, false)
            trackPageEvent(2834)
            TextClickTracker.track(binding.chatMessageRules)
        }

        // The service link comes from the SDK user info and opens through the SDK web view
        // delegate.
        binding.chatContactService.setOnClickListener {
            ChatSdkManager.getInstance().webViewDelegate.openUrl(ChatSdkManager.getInstance().userInfo.serviceUrl)
            trackPageEvent(2839)
            TextClickTracker.track(binding.chatContactService)
        }
    }

    // type 111 loads the announcement, any other type the group rules
    private fun showAnnouncement(type: Int, skipEmpty: Boolean) {
        // The callback may land after the activity has closed, so the popup is built only while it
        // is neither destroyed nor finishing; failures are silently dropped.
        val loader = GroupInfoLoader()
        val callback = object : GroupInfoCallback {
            override fun onSuccess(items: MutableList<ChatItem>) {
                // skipEmpty suppresses only empty lists; a non-empty list always shows.
                if (items.isEmpty() && skipEmpty) {
                    return
                }
                if (!isDestroyed && !isFinishing) {
                    // The popup receives the requested type as the list status, so it can tell
                    // announcement from rules.
                    val listState = ChatListState()
                    listState.status = type
                    listState.items = items
                    val builder = XPopup.Builder(this@GroupChatSessionActivity)
                        .dismissOnTouchOutside(true)
                        .isDestroyOnDismiss(true)

                    val popup = AnnounceAndRulePopup(this@GroupChatSessionActivity, listState)
                    builder.asCustom(popup).show()
                }
            }

            override fun onFailure(code: Int, msg: String) {

            }
        }
        if (type == 111) {
            loader.fetchAnnouncement(ourSessionId, callback)
        } else {
            loader.fetchGroupRules(ourSessionId, callback)
        }
    }

    private fun initPresenter() {
        if (presenter == null) {
            presenter = GroupChatPresenter(this)
        }

        presenter?.openGroupChat(gameId, ourSessionId)
    }

    /**
     * Pulls up to 100 text, custom and tip messages, newest direction, anchored on an empty team
     * message with time 0.
     */
    private fun loadHistoryMessages() {
        val types = arrayOf(MsgTypeEnum.text, MsgTypeEnum.custom, MsgTypeEnum.tip)
        val message = MessageBuilder.createEmptyMessage(
            nimSessionId,
            SessionTypeEnum.Team, 0
        )
        NIMClient.getService(MsgService::class.java)
            .pullMessageHistoryExType(
                message,
                0,
                100,
                QueryDirectionEnum.QUERY_NEW,
                types,
                true,
                false
            )
            .setCallback(object : RequestCallbackWrapper<List<IMMessage>>() {
                // The result code and list are ignored: the panel loads the session on success and
                // failure alike.
                override fun onResult(code: Int, msgs: List<IMMessage>?, exception: Throwable?) {
                    messageListPanel?.loadSession(nimSessionId, ourSessionId, gameId, groupName)
                }
            })
    }

    /**
     * Clears the chatting flag, releases the panel and resets the NIM chatting account before the
     * default back handling closes the screen.
     */
    override fun onBackPressed() {
        chatting.getAndSet(false)
        messageListPanel?.release()
        bottomPresenter?.toggleEmoticonPicker(true)
        NIMClient.getService(MsgService::class.java)
            .setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None)
        super.onBackPressed()
    }

    /**
     * Mirrors onResume: the unread count is cleared again on leaving, so messages read while open
     * are not counted, and the chatting account is reset so NIM no longer treats this team as in
     * the foreground.
     */
    override fun onPause() {
        chatting.getAndSet(false)
        NIMClient.getService(MsgService::class.java)
            .clearUnreadCount(nimSessionId, SessionTypeEnum.Team)
        NIMClient.getService(MsgService::class.java)
            .setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None)
        binding.redPackageScrollBanner.pauseScroll()
        super.onPause()
    }

    /**
     * The flag is set before the panel attaches, and the chatting account points at this team
     * while visible.
     */
    override fun onResume() {
        chatting.getAndSet(true)
        NIMClient.getService(MsgService::class.java)
            .clearUnreadCount(nimSessionId, SessionTypeEnum.Team)
        NIMClient.getService(MsgService::class.java).setChattingAccount(nimSessionId, SessionTypeEnum.Team)
        messageListPanel?.attach()
        binding.redPackageScrollBanner.startScroll()
        super.onResume()
    }

    /**
     * The AccountCache clear also drops thumbnail paths added by sent images.
     */
    override fun onDestroy() {
        messageListPanel?.detach()
        bottomPresenter?.releaseHelper()
        AccountCache.getInstance().clear()
        binding.redPackageScrollBanner.release()
        super.onDestroy()
    }

    /**
     * A null holder is ignored; otherwise its message is sent into this group.
     */
    override fun sendMessage(holderItem: MessageHolder?) {
        if (holderItem == null) {
            return
        }
        MessageSender.getInstance().sendMessageAt(ourSessionId, holderItem, messageObserver)
    }

    /**
     * Only request code 1, the settings screen, is handled; other results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                finish()
            }
        }
    }

    /**
     * Listeners are attached before the data is set, and the banner lists reminders first, then
     * kouling items.
     */
    override fun onRemindersLoaded(
        notifyList: java.util.ArrayList<ReminderItem>,
        koulingList: ArrayList<KouLingItem>
    ) {

        bindKouLingButtons(koulingList)
        setupReminderTimers(notifyList)

        val data = ArrayList<ChatListEntry>()
        data.addAll(notifyList)
        data.addAll(koulingList)
        binding.redPackageScrollBanner.setData(data)
    }

    /**
     * Each listener captures its own item, so the reported id is always that item's id.
     */
    private fun bindKouLingButtons(koulingList: ArrayList<KouLingItem>) {
        if (koulingList.isEmpty()) {
            return
        }
        for (item in koulingList) {
            item.listener = object : KouLingItem.KouLingListener {
                override fun onInput(okCode: String) {
                    bottomPresenter?.insertText(okCode)
                    trackRedPackageClick(2861, item.id)
                }
            }
        }
    }

    /**
     * One click listener and one countdown listener are shared by all items; items whose time
     * fails TimeUtils.isValid get neither. Event 2825 is reported once per non-empty list.
     */
    private fun setupReminderTimers(notifyList: ArrayList<ReminderItem>) {
        if (notifyList.isEmpty()) {
            return
        }
        val listener: View.OnClickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                onRedPacketAction()
                trackPageEvent(2826)
            }
        }
        val countDownListener = object : TimeCountDownView.Listener {
            override fun onTick(leftSeconds: Int) {
                // Each tick passes the seconds left and 1001 to the banner's removeRedPacket.
                binding.redPackageScrollBanner.removeRedPacket(
                    leftSeconds,
                    1001
                )
            }
        }

        for (item in notifyList) {
            if (TimeUtils.isValid(item.getTime())) {
                item.clickListener = listener
                item.countDownListener = countDownListener
            }
        }

        trackPageEvent(2825)
    }

    /**
     * With a non-empty group token the presenter is asked to set a reminder; without one the
     * remind view opens directly with false.
     */
    private fun onRedPacketAction() {
        if (!ChatSdkManager.getInstance().userInfo.groupToken.isNullOrEmpty()) {
            presenter?.remindMe(ourSessionId)
        } else {
            setRemindState(false)
        }
    }

    /**
     * Both branches show the remind view; true first refreshes the banner items. Event 2827 is
     * reported on every call.
     */
    override fun setRemindState(kouling: Boolean) {
        if (kouling) {
            binding.redPackageScrollBanner.refreshItems()
            showRedPackageRemindView(kouling)
        } else {
            showRedPackageRemindView(kouling)
        }
        trackPageEvent(2827)
    }

    /**
     * The view's button reports event 2828, opens the group channel through the web view delegate
     * and dismisses every popup; the view is shown only while the activity is alive.
     */
    private fun showRedPackageRemindView(kouling: Boolean) {
        val view = RedPackageRemindView(this)
        view.setup(kouling, View.OnClickListener {
            trackPageEvent(2828)
            ChatSdkManager.getInstance().webViewDelegate.openUrl(ChatChannel.ChannelType.group())
            PopupHelper.dismissAll()
        })
        if (!isDestroyed && !isFinishing) {
            PopupHelper.show(this, view)
        }
    }

    private fun handleAskClick(attachment: FlaggedImageAttachment) {
        if (attachment.getFlagged()) {
            presenter?.publishToCommunity(gameId, attachment.getMsg(), attachment.getPicUrl())
        }
    }

    /**
     * Null or empty titles both set empty text.
     */
    private fun setTitle(title: String?) {
        val titleView = binding.chatSessionTitle
        if (!TextUtils.isEmpty(title)) {
            titleView.text = title
        } else {
            titleView.text = ""
        }
    }

    /**
     * Values are read at report time, so events sent before showGroupInfo carry the intent's game
     * id and name.
     */
    private fun trackPageEvent(eventId: Int) {
        val builder = EventTracker.getInstance().newEvent()
        builder.put("gameId", gameId.toString())
        builder.put("groupName", groupName)
        builder.report(eventId)
    }

    private fun trackRedPackageClick(eventId: Int, redPackageId: Int) {
        val builder = EventTracker.getInstance().newEvent()
        builder.put("gameId", gameId.toString())
        builder.put("groupName", groupName)
        builder.put("redPackageId", redPackageId.toString())
        builder.report(eventId)
    }

    companion object Launcher {
        /**
         * NEW_TASK lets a non-activity context start this screen; jumpIndex defaults to -1,
         * meaning no jump.
         */
        fun startActivity(context: Context, gameId: Long,
                          groupName: String, sessionID: String, ourId: Long, jumpIndex: Int = -1) {
            val intent = Intent()
            intent.putExtra("GROUP_CHAT_GAME_ID", gameId)
            intent.putExtra("GROUP_CHAT_NAME", groupName)
            intent.putExtra("GROUP_CHAT_NIM_SESSION_ID", sessionID)
            intent.putExtra("GROUP_CHAT_OUR_SESSION_ID", ourId)
            intent.putExtra("GROUP_CHAT_JUMP_INDEX", jumpIndex)
            intent.setClass(context, GroupChatSessionActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * userId is stored under the our-session-id key, and no NIM session id or jump index is
         * written, so those keep earlier or default values.
         */
        fun startActivityWithMessage(context: Context, gameId: Long, userId: Long, groupName: String, msg: MessageHolder) {
            val intent = Intent()
            intent.putExtra("GROUP_CHAT_GAME_ID", gameId)
            intent.putExtra("GROUP_CHAT_OUR_SESSION_ID", userId)
            intent.putExtra("GROUP_CHAT_NAME", groupName)
            msg.progress?.let {
                intent.putExtra("GROUP_MESSAGE_DATA_FROM_JUMPER", it.toByteArray())
                intent.putExtra("NIM_MESSAGE_DATA_FROM_JUMPER", msg.message)
            }

            intent.setClass(context, GroupChatSessionActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        //是否正在聊天
        var chatting = AtomicBoolean(false)
            /**
             * The setter is private, but the AtomicBoolean itself stays mutable; it reads true
             * between onResume and onPause or a back press.
             */
            private set
    }

}
