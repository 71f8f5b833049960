/*
 * Drives the chat screen's bottom input bar: it wires clicks and text changes on the bound layout,
 * and keeps the edit box, image previews, reply strip and the ask and sync toggles consistent with
 * each other. On send it turns their combined state into a MessageParams and hands the built
 * result to container.listener.sendMessage. Text edits pass through a TextWatcher that forwards
 * them to the mention helper, formats the text and trims it to the configured maximum length. The
 * helper calls back through the MentionInputListener methods to insert or recolor mention text.
 * setupHelper must run before mention features do anything, because inputHelper stays null until
 * then.
 */
package app.chat.bottombar

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.databinding.ChatMessageActivityBottomLayoutBinding
import com.veltevio.chat_lib.databinding.ViewChatEditImageBinding
import com.veltevio.chat_lib.game_sdk.module.choose_pic.view.SdkPickImageView
import com.veltevio.chat_lib.module.choose_pic.view.PickImageView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.netease.nimlib.sdk.msg.model.IMMessage
import app.model.ChatMsgType
import app.im.chat.core.AppContext
import app.chat.session.ChatSession
import app.chat.text.ChatTextHelper
import app.chat.message.MessageConverter
import app.chat.message.MessageConverter.MessageParams
import app.chat.attachment.ReferencedMessageAttachment
import app.chat.ait.AitManager
import app.chat.filter.CategoryItem
import app.chat.filter.Selector
import app.chat.name.TeamNameResolver
import chat.sdk.ChatSdkManager
import app.chat.input.ChatInputCallback
import app.base.input.MentionInputListener
import app.chat.text.TrackingEvents
import app.chat.text.AccountCache
import app.eventbus.InputTextFormatter
import app.chat.text.AnalyticsTracker
import app.chat.core.ui.overlay.OverlayManager
import app.base.util.ScreenUtils
import app.util.ToastUtils
import app.base.util.NetworkUtils
import java.util.ArrayList

/**
 * 聊天底部栏 Presenter，负责输入框、表情、图片按钮、回复、@/ 高亮等交互逻辑。
 * 发送消息以及键盘/表情面板弹出通过 [container] 的 listener 通知。
 */
class ChatBottomBarPresenter(
    private val container: ChatSession,
    view: View
) : ChatInputCallback, MentionInputListener, View.OnClickListener {

    private val binding = ChatMessageActivityBottomLayoutBinding.bind(view)
    private val contentView: View? = container.activity.findViewById(R.id.content)

    /** @ 提及助手，由 [setupHelper] 创建 */
    private var inputHelper: AitManager? = null

    /** 当前回复的消息（设置后自动填充回复区域，发送后自动清空） */
    private var replyMessage: IMMessage? = null

    /**
     * Created lazily by scheduleHideEmoticon and then reused, so every scheduled hide posts this
     * same Runnable instance.
     */
    private var hideEmoticonTask: Runnable? = null
    /**
     * When false, the next showKeyboard moves the cursor to the end of the text once and sets this
     * back to true; hideKeyboard clears it, so reopening the keyboard after a hide lands the
     * cursor at the end.
     */
    private var cursorPending = true

    init {
        // Runs during construction, so listeners exist before any public method is called;
        // releaseAndReset here runs with inputHelper still null, so only the view state is reset.
        initViews()
    }

    private fun initViews() {
        bindClickListeners()
        setupEditText()
        releaseAndReset()
    }

    private fun bindClickListeners() {
        binding.chooseEmotionIcon.setOnClickListener(this)
        binding.chatMessageSendButton.setOnClickListener(this)
        binding.chatMessageChoosePicture.setOnClickListener(this)
        binding.replyCloseIcon.setOnClickListener(this)
        binding.tvChatSessionAsk.setOnClickListener(this)
        binding.llSyncToCommunity.setOnClickListener(this)
        binding.ivSyncToCommunity.setOnClickListener(this)
        binding.syncToCommunityText.setOnClickListener(this)
        binding.chatMessageSendToCommunityButton.setOnClickListener(this)
        // Returning false lets the EditText still handle the touch itself (focus, cursor
        // placement); acting only on ACTION_DOWN shows the keyboard once per gesture and hides the
        // emoticon picker if it is open.
        binding.chatMessageEdit.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                toggleKeyboard(true)
            }
            false
        }
    }

    private fun setupEditText() {
        binding.chatMessageEdit.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        // Fires on both gaining and losing focus, so the hint is cleared the first time focus
        // changes in either direction, and the buttons are refreshed each time.
        binding.chatMessageEdit.onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
            binding.chatMessageEdit.hint = ""
            updateButtons()
        }
        binding.chatMessageEdit.addTextChangedListener(object : TextWatcher {
            // start and count keep the range from the latest onTextChanged, because
            // afterTextChanged receives no range but InputTextFormatter needs one.
            private var start = 0
            private var count = 0
            override fun beforeTextChanged(s: CharSequence, changeStart: Int, removed: Int, added: Int) {
                inputHelper?.beforeTextChanged(s, changeStart, removed, added)
            }

            override fun onTextChanged(s: CharSequence, changeStart: Int, removed: Int, added: Int) {
                start = changeStart
                count = added
                inputHelper?.onTextChanged(s, changeStart, removed, added)
            }

            override fun afterTextChanged(s: Editable) {
                updateButtons()
                InputTextFormatter.format(container.activity, s, start, count)
                // Trimming works backwards from the cursor, so text typed or pasted at the cursor
                // is what gets cut, not the tail of the message.
                var index = binding.chatMessageEdit.selectionEnd
                // The watcher is detached while s.delete runs; otherwise each deletion would
                // re-enter afterTextChanged recursively. It is re-attached below once trimming
                // ends.
                binding.chatMessageEdit.removeTextChangedListener(this)
                // 超过最大输入长度时，从光标处向前逐字删除
                while (ChatTextHelper.textLength(s.toString()) > AppContext.getConfig().maxLength) {
                    // Example: with maxLength 100, a measured length of 102 and the cursor at 50,
                    // the characters at 49 and then 48 are removed and the cursor ends at 48. If
                    // the cursor is at 0 nothing before it can be removed, so the loop stops and
                    // leaves the text over the limit.
                    if (index > 0) {
                        s.delete(index - 1, index)
                        index--
                    } else {
                        break
                    }
                }
                binding.chatMessageEdit.setSelection(index)
                binding.chatMessageEdit.addTextChangedListener(this)
                // The helper is told about the change only after trimming, so it sees the final
                // text.
                inputHelper?.afterTextChanged(s)
            }
        })
    }

    // --- 公共方法 ---

    /** 把选中的账号交给 @ 提及助手处理 */
    fun setAccount(account: String) {
        // Does nothing until setupHelper has created the helper.
        inputHelper?.mentionUser(account)
    }

    fun hasReply(): Boolean = replyMessage != null

    fun releaseHelper() {
        inputHelper?.reset()
    }

    private fun sendMessage() {
        // Without a network the send stops before validation, so the typed text, images and reply
        // all stay in place.
        if (!NetworkUtils.isNetworkAvailable(container.activity)) {
            ToastUtils.show(R.string.chat_no_net)
            return
        }
        if (!validateInput()) return
        val content = binding.chatMessageEdit.text.toString()
        // Order matters: attachImage must run before attachReply, because attachReply reads the
        // quote that attachImage may have set.
        val params = MessageConverter.instance.createParams().apply {
            setSessionId(container.nimSessionId)
            setContent(content)
            setMsgTypes(this)
            attachImage(this)
            attachHelperData(this)
            attachReply(this)
            applySyncToCommunity(this)
        }
        container.listener.sendMessage(params.build2())
        // Runs only after a successful hand-off; on any early return the input is left untouched.
        releaseAndReset()
    }

    private fun validateInput(): Boolean {
        val text = binding.chatMessageEdit.text.toString()
        // Text that normalizes to empty is dropped silently, with no toast.
        if (TextUtils.isEmpty(ChatTextHelper.normalize(text))) return false
        // With sync selected the raw text needs at least 10 UTF-16 chars; on failure the sync
        // toggle is switched off, so pressing send again sends the message without sync.
        if (binding.ivSyncToCommunity.isSelected && text.length < 10) {
            ToastUtils.show(AppContext.getContext().resources.getString(R.string.chat_session_community_limit))
            binding.ivSyncToCommunity.isSelected = false
            return false
        }
        return true
    }

    private fun attachHelperData(params: MessageParams) {
        val accounts = inputHelper?.mentionedAccounts
        // The force-push list is added only when a helper exists and reports no pending mention.
        // The push type is 1 only when a pending mention exists and 0 otherwise, including when
        // inputHelper is null, because null == true is false.
        if (accounts != null && inputHelper?.hasPendingMention() == false) {
            params.addForcePushList(ArrayList<String>().apply { addAll(accounts) })
        }
        params.setPushType(if (inputHelper?.hasPendingMention() == true) 1 else 0)
    }

    private fun attachImage(params: MessageParams) {
        // Only the first preview child with a non-empty tag becomes the quote; showImagePreview
        // stores each image's title in the tag, and any further images are ignored.
        if (binding.llChatMessageImgContainer.childCount <= 0) return
        for (i in 0 until binding.llChatMessageImgContainer.childCount) {
            val view = binding.llChatMessageImgContainer.getChildAt(i)
            if (view.tag != null && !TextUtils.isEmpty(view.tag.toString())) {
                params.setQuote(CategoryItem().apply {
                    title = view.tag.toString()
                })
                break
            }
        }
    }

    private fun attachReply(params: MessageParams) {
        // No-op without a reply. The reference keeps the replied message together with the current
        // edit text, and the server id is stored as a string.
        replyMessage?.let { reply ->
            val attachment = ReferencedMessageAttachment().apply {
                msgId = reply.uuid
                localServerMsgId = reply.serverId.toString()
                account = reply.fromAccount
                message = reply
                msg = binding.chatMessageEdit.text.toString()
            }
            // If attachImage set a quote, its title, key and subtitle are copied into the
            // reference, so a reply can carry the attached image.
            params.getQuote()?.let { image ->
                attachment.updateInfo(image.title, image.key, image.subtitle)
            }
            params.setAttachment(attachment)
            params.setReplyMsgId(reply.uuid)
            params.setReplyServerMsgId(reply.serverId.toString())
            params.setAccount(reply.fromAccount)
        }
    }

    /**
     * Later assignments overwrite earlier ones, so the precedence is reply over ask, ask over
     * image-with-text, and that over plain text. Example: ask selected plus one preview image
     * gives MsgType_Ask.
     */
    private fun setMsgTypes(params: MessageParams) {
        if (binding.llChatMessageImgContainer.childCount > 0) {
            params.setMsgType(ChatMsgType.MsgType_Image_With_Text)
        } else {
            params.setMsgType(ChatMsgType.MsgType_Text)
        }
        if (binding.tvChatSessionAsk.isSelected) {
            params.setMsgType(ChatMsgType.MsgType_Ask)
        }
        if (replyMessage != null) {
            params.setMsgType(ChatMsgType.MsgType_Reply)
        }
    }

    private fun hideEmoticonPicker() {
        binding.emoticonPickerView.visibility = View.GONE
    }

    private fun hideKeyboard() {
        // Clearing cursorPending makes the next showKeyboard move the cursor to the end of the
        // text.
        cursorPending = false
        val imm = container.activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.chatMessageEdit.windowToken, 0)
        binding.chatMessageEdit.clearFocus()
    }

    private fun showKeyboard(editText: EditText) {
        editText.requestFocus()
        if (!cursorPending) {
            editText.setSelection(editText.text.length)
            cursorPending = true
        }
        val imm = container.activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, 0)
        // The listener is notified on every call, even when the keyboard was already showing.
        container.listener.onInputPanelShown()
    }

    private fun scheduleHideEmoticon(immediate: Boolean) {
        if (hideEmoticonTask == null) {
            hideEmoticonTask = Runnable {
                hideKeyboard()
                hideEmoticonPicker()
            }
        }
        // immediate=true posts with no delay; otherwise the hide waits for the system double-tap
        // timeout. Either way the hide runs later on the view's queue, never synchronously.
        val delay = if (immediate) 0L
        else ViewConfiguration.getDoubleTapTimeout().toLong()
        binding.root.postDelayed(hideEmoticonTask, delay)
    }

    private fun clearReply() {
        replyMessage = null
        binding.llReplyRoot.visibility = View.GONE
        binding.tvReplyContent.text = ""
        // The ask toggle is hidden while a reply is shown, so clearing the reply brings it back.
        binding.tvChatSessionAsk.visibility = View.VISIBLE
        updateButtons()
    }

    private fun releaseAndReset() {
        inputHelper?.reset()
        // Setting the text to empty triggers the TextWatcher, which refreshes the buttons and
        // notifies the helper.
        binding.chatMessageEdit.setText("")
        binding.llChatMessageImgContainer.removeAllViews()
        binding.llChatMessageImgContainer.visibility = View.GONE
        updateButtons()
        // Toggling only when ask is selected guarantees ask, and with it sync, end up off after
        // every reset.
        if (binding.tvChatSessionAsk.isSelected) {
            toggleAsk()
        }
        clearReply()
    }

    private fun updateButtons() {
        val text = binding.chatMessageEdit.text.toString()
        // Branch order matters. Ask mode always shows the picture button, and highlights the
        // community send button only when the text is non-empty. Outside ask mode, empty text with
        // no reply shows the picture button; anything else, including empty text with a reply,
        // shows the send button.
        when {
            binding.tvChatSessionAsk.isSelected -> {
                binding.chatMessageChoosePicture.visibility = View.VISIBLE
                binding.chatMessageSendButton.visibility = View.GONE
                binding.chatMessageSendToCommunityButton.isSelected =
                    !TextUtils.isEmpty(ChatTextHelper.normalize(text))
            }
            TextUtils.isEmpty(ChatTextHelper.normalize(text)) && !hasReply() -> {
                binding.chatMessageChoosePicture.visibility = View.VISIBLE
                binding.chatMessageSendButton.visibility = View.GONE
            }
            else -> {
                binding.chatMessageSendButton.visibility = View.VISIBLE
                binding.chatMessageChoosePicture.visibility = View.GONE
            }
        }
    }

    // --- 菜单操作 ---

    private fun pickImages() {
        val callback = Selector().apply {
            // setIndex receives 1 in ask mode and 9 otherwise, and setEnabled is false in ask
            // mode.
            setIndex(if (binding.tvChatSessionAsk.isSelected) 1 else 9)
            setEnabled(!binding.tvChatSessionAsk.isSelected)
            setListener(object : Selector.ResultListener {
                override fun onSelected(list: ArrayList<CategoryItem>) {
                    // Ask mode is read again when the result arrives: in ask mode the images are
                    // only previewed and go out with the next text send; otherwise each one is
                    // sent at once.
                    if (binding.tvChatSessionAsk.isSelected) {
                        attachImageList(list)
                    } else {
                        sendImages(list)
                    }
                }
            })
        }
        // In the game SDK the picker is added through OverlayManager; otherwise it opens as an
        // XPopup sliding up from the bottom, dismissed by an outside touch and destroyed on
        // dismiss.
        if (ChatSdkManager.instance.isGameSdk()) {
            val pickView = SdkPickImageView(binding.root.context, callback)
            OverlayManager.instance.addView(pickView)
            pickView.show()
        } else {
            val activity = container.activity
            val builder = XPopup.Builder(activity)
            builder.popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
            builder.dismissOnTouchOutside(true)
            builder.isDestroyOnDismiss(true)
            val popupView: BasePopupView = PickImageView(container.activity, callback)
            builder.asCustom(popupView)
            popupView.show()
        }
    }

    private fun sendImages(selectedFiles: ArrayList<CategoryItem>) {
        // Each selected item becomes its own image message, sent in list order; an empty list
        // sends nothing and the input box is not touched.
        for (item in selectedFiles) {
            val params = MessageConverter.instance.createParams().apply {
                setSessionId(container.nimSessionId)
                setMsgType(ChatMsgType.MsgType_Image)
                setTimestamp(container.gameId)
                setQuote(item)
            }
            container.listener.sendMessage(params.build2())
        }
    }

    private fun attachImageList(selectedFiles: ArrayList<CategoryItem>) {
        showImagePreview(selectedFiles)
    }

    private fun toggleSyncToCommunity() {
        binding.ivSyncToCommunity.isSelected = !binding.ivSyncToCommunity.isSelected
    }

    private fun toggleAsk() {
        binding.tvChatSessionAsk.isSelected = !binding.tvChatSessionAsk.isSelected
        // Turning ask off also clears sync, so sync can only stay selected while ask is on.
        if (!binding.tvChatSessionAsk.isSelected) {
            binding.ivSyncToCommunity.isSelected = false
        }
        updateButtons()

        val dp7 = ScreenUtils.dp2px(binding.root.context, 7f)
        val dp10 = ScreenUtils.dp2px(binding.root.context, 10f)
        val dp15 = ScreenUtils.dp2px(binding.root.context, 15f)

        // Ask mode shows the sync row and shrinks the bottom padding from 10dp to 7dp; the
        // horizontal 15dp padding stays the same.
        if (binding.tvChatSessionAsk.isSelected) {
            binding.llSyncToCommunity.visibility = View.VISIBLE
            binding.mainInputRoot.setPadding(dp15, 0, dp15, dp7)
        } else {
            binding.llSyncToCommunity.visibility = View.GONE
            binding.mainInputRoot.setPadding(dp15, 0, dp15, dp10)
        }
    }

    // --- 表情/键盘切换 ---

    private fun toggleKeyboardAndShowPicker() {
        // Hiding the keyboard clears focus, so focus is requested again afterwards; this keeps the
        // cursor active for emoticon input without the soft keyboard.
        toggleKeyboard(false)
        binding.chatMessageEdit.requestFocus()
        binding.emoticonPickerView.visibility = View.VISIBLE
        binding.emoticonPickerView.show(this)
        container.listener.onInputPanelShown()
    }

    private fun toggleKeyboard(show: Boolean) {
        if (show) {
            if (binding.emoticonPickerView.visibility == View.VISIBLE) {
                hideEmoticonPicker()
            }
            showKeyboard(binding.chatMessageEdit)
        } else {
            hideKeyboard()
        }
    }

    /**
     * Returns whether the picker was visible before the call, so the caller can tell if anything
     * was open. The hide, which also hides the keyboard, always runs later through
     * scheduleHideEmoticon, even when hide is false.
     */
    fun toggleEmoticonPicker(hide: Boolean): Boolean {
        val wasVisible = binding.emoticonPickerView.visibility == View.VISIBLE
        scheduleHideEmoticon(hide)
        return wasVisible
    }

    private fun toggleEmoticon() {
        // Only GONE counts as closed; an INVISIBLE picker takes the hide branch.
        if (binding.emoticonPickerView.visibility == View.GONE) {
            toggleKeyboardAndShowPicker()
        } else {
            hideEmoticonPicker()
        }
    }

    // --- 回复 ---

    fun setReplyMessage(message: IMMessage) {
        // Replies are refused while ask mode is on, and replyMessage is left unchanged.
        if (binding.tvChatSessionAsk.isSelected) {
            ToastUtils.show(R.string.chat_session_reply_limit)
            return
        }
        replyMessage = message
        val account = TeamNameResolver.resolveDisplayName(message.sessionId, message.fromAccount)
        val content = AppContext.messageTextProvider().textOf(message)
        val showText = String.format("%s：%s", account, content)
        // When the message has no displayable text, the reply is cancelled and replyMessage is
        // reset, so nothing is quoted on the next send.
        if (!TextUtils.isEmpty(content)) {
            binding.llReplyRoot.visibility = View.VISIBLE
            binding.tvReplyContent.text = showText
            binding.tvChatSessionAsk.visibility = View.GONE
            binding.llSyncToCommunity.visibility = View.GONE
            updateButtons()
        } else {
            replyMessage = null
            binding.llReplyRoot.visibility = View.GONE
        }
    }

    // --- 图片预览 ---

    private fun showImagePreview(imageUrls: ArrayList<CategoryItem>) {
        // Replaces any previews already shown. Each 40dp tile stores the item's title in its tag
        // for attachImage and loads that title through Glide. A tile's delete icon removes that
        // tile and hides the container once it is empty.
        binding.llChatMessageImgContainer.removeAllViews()
        val imageSizePx = ScreenUtils.dp2px(binding.llChatMessageImgContainer.context, 40f)
        for (fileItem in imageUrls) {
            val params = LinearLayout.LayoutParams(imageSizePx, imageSizePx)
            val imageItemBinding = ViewChatEditImageBinding.inflate(
                LayoutInflater.from(binding.llChatMessageImgContainer.context)
            )
            imageItemBinding.ivChatEditImage.scaleType = ImageView.ScaleType.CENTER_CROP
            imageItemBinding.root.tag = fileItem.title
            imageItemBinding.deleteIcon.setOnClickListener {
                binding.llChatMessageImgContainer.removeView(imageItemBinding.root)
                if (binding.llChatMessageImgContainer.childCount <= 0) {
                    binding.llChatMessageImgContainer.visibility = View.GONE
                }
            }
            binding.llChatMessageImgContainer.addView(imageItemBinding.root, params)
            Glide.with(AppContext.getContext()).load(fileItem.title).into(imageItemBinding.ivChatEditImage)
        }
        if (imageUrls.size > 0) {
            binding.llChatMessageImgContainer.visibility = View.VISIBLE
        } else {
            binding.llChatMessageImgContainer.visibility = View.GONE
        }
    }

    fun insertText(content: String) {
        // Inserts at selectionStart, so any selected text is kept and pushed to the right rather
        // than replaced.
        val cursorPosition = binding.chatMessageEdit.selectionStart
        binding.chatMessageEdit.text.insert(cursorPosition, content)
    }

    // --- 会话配置与埋点 ---

    fun setupHelper(account: String, anchorTime: Long, timestamp: Long, groupName: String) {
        container.update(account, anchorTime, timestamp, groupName)
        // Replaces any earlier helper. Setting its listener to this routes the mention callbacks
        // below back into this presenter.
        val helper = AitManager(container.activity, account).apply {
            setGameId(container.gameId)
            setGroupName(container.groupName)
            setTriggerListener(container.config)
        }
        inputHelper = helper
        helper.listener = this
    }

    fun reportEvent(eventId: Int, isSend: Boolean = false) {
        val builder = AnalyticsTracker.instance.newEvent().apply {
            put("gameId", container.gameId.toString())
            put("groupName", container.groupName)
            if (isSend) {
                // Uses the same precedence as setMsgTypes, reply over ask over plain, and reads
                // the state at the moment reportEvent is called.
                put("msgType", if (replyMessage != null) "回复" else if (binding.tvChatSessionAsk.isSelected) "提问" else "普通")
            }
        }
        builder.report(eventId)
    }

    private fun applySyncToCommunity(msg: MessageParams) {
        // The sync toggle's selection becomes the silent flag on the outgoing params.
        msg.setSilent(binding.ivSyncToCommunity.isSelected)
    }

    // --- 输入回调 ---

    override fun onItemSelected(category: String, item: String) {
        // 空实现
    }

    override fun insertText(account: String?, from: Int, to: Int) {
        // Both branches end with the keyboard showing and the emoticon picker hidden if it was
        // open.
        if (binding.chatMessageEdit.visibility == View.VISIBLE) {
            if (binding.emoticonPickerView.visibility != View.VISIBLE) {
                showKeyboard(binding.chatMessageEdit)
            } else {
                toggleKeyboard(true)
            }
        } else {
            toggleKeyboard(true)
        }
        var targetStart = from
        var displayName = account
        // When the name lacks '@', the single typed character before from is deleted and "@" is
        // prefixed. Example: in "hi @" with from=4, the '@' at 3 is removed and "@name" is
        // inserted at 3.
        if (account == null || !account.contains('@')) {
            binding.chatMessageEdit.editableText.replace(targetStart - 1, targetStart, "")
            targetStart -= 1
            displayName = "@" + account
        }
        val editable = SpannableString(displayName)
        val span = ForegroundColorSpan(Color.parseColor("#FF3CA0E6"))
        // The colored span covers exactly the inserted name, and EXCLUSIVE_EXCLUSIVE keeps text
        // typed right after it uncolored.
        editable.setSpan(span, 0, displayName!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.chatMessageEdit.editableText.insert(targetStart, editable)
    }

    override fun onKeyInput(key: String) {
        val editable = binding.chatMessageEdit.text
        // "/DEL" is turned into a backspace key-down so the EditText's own delete handling
        // applies; any other key replaces the current selection.
        if (key == "/DEL") {
            binding.chatMessageEdit.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        } else {
            var start = binding.chatMessageEdit.selectionStart
            val end = binding.chatMessageEdit.selectionEnd
            // A negative selectionStart, meaning no selection, is clamped to 0 so the key goes at
            // the start.
            if (start < 0) start = 0
            editable.replace(start, end, key)
        }
    }

    override fun deleteText(from: Int, length: Int) {
        // The keyboard is brought up first, so the edit happens with the input active.
        if (binding.chatMessageEdit.visibility != View.VISIBLE) {
            toggleKeyboard(true)
        } else {
            showKeyboard(binding.chatMessageEdit)
        }
        binding.chatMessageEdit.editableText.replace(from, from + length - 1, "")
    }

    override fun onMentionBroken(from: Int, to: Int) {
        val text = binding.chatMessageEdit.text.toString()
        // Replaces the range with the same text carrying another color span, so only the coloring
        // changes and the length stays the same.
        val targetStr = text.substring(from, to)
        val editable = SpannableString(targetStr)
        val span = ForegroundColorSpan(Color.parseColor("#FF272B37"))
        editable.setSpan(span, 0, targetStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.chatMessageEdit.editableText.replace(from, from + targetStr.length, editable)
    }

    override fun onContactPickerDismiss() {
        // The 100 ms delay gives the dismissed picker time to go away before the keyboard is
        // requested again.
        binding.chatMessageEdit.postDelayed({
            showKeyboard(binding.chatMessageEdit)
        }, 100)
    }

    // --- OnClickListener ---

    override fun onClick(view: View?) {
        // Both send buttons share one path, and the event is reported after sendMessage has
        // returned.
        if (view == binding.chatMessageSendButton || view == binding.chatMessageSendToCommunityButton) {
            sendMessage()
            reportEvent(TrackingEvents.instance.sendId(), true)
        } else if (view == binding.chatMessageChoosePicture) {
            pickImages()
            reportEvent(TrackingEvents.instance.pictureId())
        } else if (view == binding.chooseEmotionIcon) {
            toggleEmoticon()
            reportEvent(TrackingEvents.instance.emotionId())
        } else if (view == binding.replyCloseIcon) {
            clearReply()
        } else if (view == binding.tvChatSessionAsk) {
            toggleAsk()
        } else if (view == binding.syncToCommunityText || view == binding.ivSyncToCommunity) {
            toggleSyncToCommunity()
            // This branch reports a literal event id instead of one taken from TrackingEvents.
            reportEvent(2865)
        }
    }
}
