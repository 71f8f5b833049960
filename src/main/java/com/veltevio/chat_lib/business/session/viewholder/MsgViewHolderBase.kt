/*
 * Renders one chat message row as an abstract holder that subclasses extend with their own content
 * layout. convert stores the binding and message, inflates the subclass layout, runs refresh,
 * calls the bindHolder hook, then fires the adapter's scroll-to-bottom callback when this row is
 * the bottom message. refresh updates each part in a fixed order. setHeadImageView sets portrait
 * visibility before setUserLabel reads it, and setUserLabel fills the bubble builders before
 * setContent reads them. setDisplayDirect mirrors each part to the right of the portrait or
 * content for received messages and to its left for sent ones.
 */
package com.veltevio.chat_lib.business.session.viewholder

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.module.list.MsgAdapter
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_lib.common.ui.recyclerview.holder.BaseViewHolder
import com.veltevio.chat_lib.databinding.ViewBaseChatItemBinding
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import app.base.util.Clock
import app.base.util.ScreenUtils
import app.im.chat.core.AppContext
import app.chat.name.TeamNameResolver
import app.util.TimeFormatter
import app.chat.bubble.BubbleCache
import base.chat.kit.common.ui.recycler.holder.ItemViewHolder
import java.util.Calendar

abstract class MsgViewHolderBase(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    ItemViewHolder<BaseMultiItemFetchLoadAdapter<*, *>, BaseViewHolder, IMMessage>(
        adapter
    ) {
    /**
     * Rebound on every convert call because the holder's view may now show a different message;
     * reading it before the first convert throws.
     */
    lateinit var  binding: ViewBaseChatItemBinding
    lateinit var message: IMMessage
    var longClickListener: View.OnLongClickListener? = null

    /**
     * The three builders hold per-message bubble data. setUserLabel clears them on every bind so
     * values from a recycled row never carry over. bubbleUrl serves sent messages and
     * bubbleUrlLeft serves received ones.
     */
    private val bubbleUrl = StringBuilder("")
    private val bubbleUrlLeft = StringBuilder("")
    private var userBubbleFontColor = StringBuilder("")

    override fun convert(
        holder: BaseViewHolder,
        data: IMMessage,
        position: Int,
        isScrolling: Boolean
    ) {
        binding = ViewBaseChatItemBinding.bind(holder.rootView)
        message = data
        // Inflating before refresh lets bindSubView capture the subclass views before
        // bindContentView uses them at the end of refresh.
        inflate()
        refresh()
        bindHolder(holder)
        // Runs after the row is fully bound, so the scroll callback sees a row whose content is
        // already in place.
        checkAndClearLastMsgAnchor()
    }

    /**
     * 设置自定义内容布局，返回布局文件的id
     */
    abstract fun getContentResId(): Int

    /**
     * 找到自定义内容布局里的ImageView/TextView...
     */
    abstract fun bindSubView(subItemView: View)

    /**
     * 设置布局内容
     */
    abstract fun bindContentView()

    fun inflate() {
        // Clearing first leaves exactly one child, so getChildAt(0) below is always the layout
        // just inflated.
        binding.messageItemContent.removeAllViews()

        View.inflate(binding.messageItemContent.context, getContentResId(), binding.messageItemContent)
        val msgContentView = binding.messageItemContent.getChildAt(0)
        bindSubView(msgContentView)
    }

    private fun checkAndClearLastMsgAnchor() {
        val lastMessage = msgAdapter.bottomMessage

        // Rows are matched by uuid. A null bottom message means no callback fires.
        if (lastMessage != null && lastMessage.uuid == message.uuid) {
            msgAdapter.listener?.onScrollToBottom()
        }
    }

    /**
     * 长按事件的处理
     */
    open fun onItemLongClick(): Boolean {
        // Returning false lets the content long-press fall through to the adapter's item listener
        // in setLongClickListener.
        return false
    }

    /**
     * 点击事件的处理
     */
    open fun onItemClick() {}

    /**
     * The cast throws if the holder was built with an adapter that is not a MsgAdapter.
     */
    open val msgAdapter: MsgAdapter
        get() = adapter as MsgAdapter

    /**
     * 刷新条目的各部分显示
     */
    fun refresh() {
        // setHeadImageView comes first because setUserLabel checks portrait visibility before
        // showing an alias. setUserLabel precedes setContent, which reads the bubble URLs it
        // fills. bindContentView is last, so a subclass can override anything set here.
        setHeadImageView()
        setUserLabel()
        setNameTextView()
        setTimeTextView()
        setStatus()
        setOnClickListener()
        setLongClickListener()
        setContent()
        setMessageLabel()
        bindContentView()
    }

    /**
     * 根据消息的发送状态，初始化发送状态UI
     * 包括：正在发送 动画
     * 发送失败
     */
    private fun setStatus() {
        // Both indicators start hidden, so a message with a null status shows neither and skips
        // repositioning.
        binding.messageItemProgress.visibility = View.GONE
        binding.messageItemAlert.visibility = View.GONE
        val status = message.status

        if (status != null) {
            when (status) {
                MsgStatusEnum.sending -> {
                    binding.messageItemProgress.visibility = View.VISIBLE
                    binding.messageItemAlert.visibility = View.GONE
                }
                MsgStatusEnum.fail -> {
                    binding.messageItemProgress.visibility = View.GONE
                    binding.messageItemAlert.visibility = View.VISIBLE
                }
                else -> {
                    binding.messageItemProgress.visibility = View.GONE
                    binding.messageItemAlert.visibility = View.GONE
                }
            }
            // Places the indicator beside the content bubble on the side away from the portrait.
            setDisplayDirect(binding.messageItemProgress, binding.messageItemContent)
            setDisplayDirect(binding.messageItemAlert, binding.messageItemContent)
        }
    }

    /**
     * 时间显示
     */
    private fun setTimeTextView() {
        // The adapter decides per message whether a time tip appears above this row.
        if (msgAdapter.isTimeTipShown(message)) {
            //时间显示处理
            binding.messageItemTime.text =
                TimeFormatter.formatChatTime(message.time)
            binding.messageItemTime.visibility = View.VISIBLE
        } else {
            binding.messageItemTime.visibility = View.GONE
        }
    }

    /**
     * 昵称显示
     */
    private fun setNameTextView() {
        if (!shouldDisplayNick()) {
            binding.messageItemNickname.visibility = View.GONE
            return
        }
        binding.messageItemNickname.visibility = View.VISIBLE
        binding.messageItemNickname.text = getDisplayNickName()
        setDisplayDirect(binding.messageItemNickname, binding.labelContainer)
    }

    /**
     * 消息发送者是否显示昵称（群聊且非居中条目）
     *
     * @return 是否显示昵称
     */
    private fun shouldDisplayNick(): Boolean {
        // Only team sessions show nicknames, and never on centered rows.
        return message.sessionType == SessionTypeEnum.Team && !isMiddleItem
    }

    open fun getDisplayNickName(): String {
        var nickName = ""
        // Returns an empty string outside team sessions or when the session id or sender is null.
        if (message.sessionId != null && message.fromAccount != null) {
            if (message.sessionType == SessionTypeEnum.Team) {
                //群聊
                nickName = TeamNameResolver.resolveDisplayName(message.sessionId, message.fromAccount)
            }
        }
        return nickName
    }

    private fun setOnClickListener() {
        // 重发按钮响应
        if (msgAdapter.getItemListener() != null) {
            // The alert icon is the failed-send marker shown by setStatus. Its click hands the
            // message to the adapter's item listener.
            binding.messageItemAlert.setOnClickListener {
                msgAdapter.getItemListener().onItemClick(message)
            }
        }

        // 内容区域点击
        binding.messageItemContent.setOnClickListener { view ->
            val imm = (binding.root.context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            // Hides the soft keyboard before the subclass click handler runs.
            imm.hideSoftInputFromWindow(view.windowToken, 0)
            onItemClick()
        }
    }

    private fun setLongClickListener() {
        // 内容区域长按
        longClickListener = View.OnLongClickListener {
            // If the subclass handles the long press by returning true, the adapter listener is
            // not called and the lambda returns false.
            if (!onItemLongClick() && msgAdapter.getItemListener() != null) {
                msgAdapter.getItemListener()
                    .onItemLongClick(binding.messageItemContent, binding.root, message)
                true
            } else {
                false
            }
        }
        binding.messageItemContent.setOnLongClickListener(longClickListener)

        // 头像长按，仅对接收到的消息生效
        binding.messageItemPortrait.setOnLongClickListener {
            // The portrait long press is always reported as consumed, even for sent messages where
            // nothing is called.
            if (isReceivedMessage() && msgAdapter.getItemListener() != null) {
                msgAdapter.getItemListener().onPortraitLongClick(message)
            }
            true
        }
    }

    private fun setContent() {
        // Centered rows pin both the content's start and end to the root, which centers it
        // horizontally.
        if (isMiddleItem) {
            //居中样式
            val horizontalPadding: Int = ScreenUtils.dp2px(binding.root.context, 12f)
            val topPadding: Int = ScreenUtils.dp2px(binding.root.context, 5f)
            val bottomPadding: Int = ScreenUtils.dp2px(binding.root.context, 10f)
            binding.messageItemBody.setPadding(
                horizontalPadding,
                topPadding,
                horizontalPadding,
                bottomPadding
            )
            (binding.messageItemContent.layoutParams as ConstraintLayout.LayoutParams).startToStart =
                binding.root.id
            (binding.messageItemContent.layoutParams as ConstraintLayout.LayoutParams).endToEnd =
                binding.root.id
        } else {
            (binding.messageItemContent.layoutParams as ConstraintLayout.LayoutParams).startToStart =
                ConstraintLayout.LayoutParams.UNSET
            (binding.messageItemContent.layoutParams as ConstraintLayout.LayoutParams).endToEnd = ConstraintLayout.LayoutParams.UNSET
            // A custom bubble drawable gets 12dp start and top padding and 10dp end and bottom
            // padding. The default background gets 10dp on every side.
            if (isUserBubble) {
                val bodyPadding = ScreenUtils.dp2px(binding.messageItemContent.context, 10f)
                val labelPadding = ScreenUtils.dp2px(binding.messageItemContent.context, 12f)
                if (isReceivedMessage()) {
                    // The left bubble is looked up by bubbleUrlLeft. When the cache returns null,
                    // the configured left background is used instead.
                    val drawable =
                        BubbleCache.getInstance().getLeftBubble(bubbleUrlLeft.toString())
                    if (drawable != null) {
                        //使用自定义的气泡
                        binding.messageItemContent.background = drawable
                        binding.messageItemContent.setPadding(
                            labelPadding,
                            labelPadding,
                            bodyPadding,
                            bodyPadding
                        )
                    } else {
                        binding.messageItemContent.setBackgroundResource(leftBackground())
                        binding.messageItemContent.setPadding(
                            bodyPadding,
                            bodyPadding,
                            bodyPadding,
                            bodyPadding
                        )
                    }
                } else {
                    val drawable =
                        BubbleCache.getInstance().getRightBubble(bubbleUrl.toString())
                    if (drawable != null) {
                        binding.messageItemContent.background = drawable
                        binding.messageItemContent.setPadding(
                            labelPadding,
                            labelPadding,
                            bodyPadding,
                            bodyPadding
                        )
                    } else {
                        binding.messageItemContent.setBackgroundResource(rightBackground())
                        binding.messageItemContent.setPadding(
                            bodyPadding,
                            bodyPadding,
                            bodyPadding,
                            bodyPadding
                        )
                    }
                }
            } else {
                // Without user bubbles, the content uses the plain left or right background with
                // no padding.
                if (isReceivedMessage()) {
                    binding.messageItemContent.setBackgroundResource(leftBackground())
                } else {
                    binding.messageItemContent.setBackgroundResource(rightBackground())
                }
                binding.messageItemContent.setPadding(0, 0, 0, 0)
            }
            setDisplayDirect(binding.messageItemContent, binding.messageItemPortrait)//更新自定义内容布局的位置
        }
    }

    /**
     * 头像
     */
    private fun setHeadImageView() {
        // Hiding the portrait also hides the identity label, which setUserLabel only shows while
        // the portrait is visible.
        if (!isShowHeadImage() || isMiddleItem) {
            binding.messageItemPortrait.visibility = View.GONE
            binding.tvUserIdentifyLabel.visibility = View.GONE
            return
        }
        binding.messageItemPortrait.bindMessage(message)
        // A received portrait is pinned to the root's start and a sent one to the root's end. Each
        // branch clears the opposite constraint for recycled views.
        if (isReceivedMessage()) {
            (binding.messageItemPortrait.getLayoutParams() as ConstraintLayout.LayoutParams).startToStart =
                binding.root.id
            (binding.messageItemPortrait.getLayoutParams() as ConstraintLayout.LayoutParams).endToEnd =
                ConstraintLayout.LayoutParams.UNSET
        } else {
            (binding.messageItemPortrait.getLayoutParams() as ConstraintLayout.LayoutParams).startToStart =
                ConstraintLayout.LayoutParams.UNSET
            (binding.messageItemPortrait.getLayoutParams() as ConstraintLayout.LayoutParams).endToEnd =
                binding.root.id
        }
    }

    /**
     * 气泡显示：左边条目的背景
     * 可继承重写，定制自己的背景
     */
    open fun leftBackground(): Int {
        // The default received-side background comes from the app configuration. Subclasses may
        // override it.
        return AppContext.getConfig().leftBackgroundRes
    }

    /**
     * 气泡显示: 右边条目的背景
     * 可继承重写，定制自己的背景
     */
    open fun rightBackground(): Int {
        return AppContext.getConfig().rightBackgroundRes
    }

    /**
     * 是否显示头像。默认显示。
     */
    open fun isShowHeadImage(): Boolean {
        return true
    }

    /**
     * 是否为居中显示的条目（不显示头像和昵称）。默认否。
     */
    open val isMiddleItem: Boolean
        get() = false

    /**
     * 消息是否是接收到的，即显示在左侧的消息
     *
     * @return 是否接收方向
     */
    fun isReceivedMessage(): Boolean {
        // A direction of In means received, and received messages are drawn on the left.
        return message.getDirect() == MsgDirectionEnum.In
    }

    open val messageContentLabel: String?
        get() = null

    private fun setMessageLabel() {

        // TextUtils.isEmpty treats null and "" alike, so either hides the label.
        if (TextUtils.isEmpty(this.messageContentLabel)) {
            binding.tvMessageLabel.visibility = View.GONE
        } else {

            binding.tvMessageLabel.text = this.messageContentLabel
            binding.tvMessageLabel.visibility = View.VISIBLE
            setDisplayDirect(binding.tvMessageLabel, binding.messageItemPortrait)
        }
    }

    open val isUserBubble: Boolean
        /**
         * 是否显示自定义气泡
         */
        get() = true

    /**
     * For a received message, the view's start is tied to the target's end, placing it to the
     * right. For a sent message, its end is tied to the target's start. The unused constraint is
     * cleared so a recycled row never keeps both.
     */
    private fun setDisplayDirect(view: View, target: View) {
        if (isReceivedMessage()) {
            (view.layoutParams as ConstraintLayout.LayoutParams).startToEnd = target.id
            (view.layoutParams as ConstraintLayout.LayoutParams).endToStart = ConstraintLayout.LayoutParams.UNSET
        } else {
            (view.layoutParams as ConstraintLayout.LayoutParams).startToEnd = ConstraintLayout.LayoutParams.UNSET
            (view.layoutParams as ConstraintLayout.LayoutParams).endToStart = target.id
        }
    }

    /**
     * 设置 FrameLayout子类view 的gravity属性
     */
    fun setGravity(view: View, gravity: Int) {
        // The cast requires the view's parent to be a FrameLayout, otherwise it throws.
        val params = view.layoutParams as FrameLayout.LayoutParams
        params.gravity = gravity
        view.layoutParams = params
    }

    fun setLayoutParams(width: Int, height: Int, vararg views: View) {
        for (view in views) {
            // Reassigning the same params object asks the view to lay out again with the new size.
            val params = view.layoutParams
            params.width = width
            params.height = height
            view.layoutParams = params
        }
    }

    /**
     * Hook for subclasses that need the raw holder. It runs after refresh.
     */
    open fun bindHolder(holder: BaseViewHolder) {}

    /**
     * 获取用户气泡字体颜色
     */
    fun getUserBubbleFontColor(): String {
        // Falls back to a fixed dark color string when the sender has no font_color extension.
        return if (TextUtils.isEmpty(userBubbleFontColor.toString())) {
            "#FF272B37"
        } else {
            userBubbleFontColor.toString()
        }
    }

    /**
     * 是否是用户自己装扮的气泡
     */
    fun hasUserBubble(): Boolean {
        // Only the sent-side bubble counts. The left bubble URL is not checked.
        return !TextUtils.isEmpty(bubbleUrl.toString())
    }

    private fun setUserLabel() {
        this.bubbleUrl.clear()
        this.bubbleUrlLeft.clear()
        this.userBubbleFontColor.clear()

        // Labels are rebuilt from scratch on every bind, because the container may still hold
        // views from another message.
        binding.labelContainer.removeAllViews()
        binding.labelContainer.visibility = View.VISIBLE
        binding.tvUserIdentifyLabel.visibility = View.GONE

        if (message.msgType == MsgTypeEnum.tip || message.msgType == MsgTypeEnum.notification) {
            // INVISIBLE keeps the container's space in the layout. The early return leaves the
            // bubble builders empty, so setContent falls back to the default backgrounds.
            binding.labelContainer.visibility = View.INVISIBLE
            return
        }

        setDisplayDirect(binding.labelContainer, binding.messageItemPortrait)

        // 8dp of padding goes on the side of the container facing the portrait.
        var padding = ScreenUtils.dp2px(binding.labelContainer.context, 8f)

        if (isReceivedMessage()) {
            binding.labelContainer.setPadding(padding, 0, 0, 0)
        } else {
            binding.labelContainer.setPadding(0, 0, padding, 0)
        }


        val teamMember =
            AppContext.getTeamProvider().getTeamMember(message.sessionId, message.fromAccount)

        val userInfo: NimUserInfo? =
            NIMClient.getService(UserService::class.java).getUserInfo(message.fromAccount)
        // A null user info or extension map skips the month card label, the bubbles and the font
        // color.
        val extensionMap = userInfo?.extensionMap
        if (extensionMap != null) {
            // 月卡标签
            if (extensionMap.containsKey("monthCardInfo") &&
                isValidLabel(extensionMap.get("monthCardInfo").toString())
            ) {
                addLabelToContainer(R.drawable.user_label_month_card)
            }

            if (extensionMap.containsKey("userBubble")) {
                // requestBubble gets true for the right-side bubble and false for the left.
                bubbleUrl.append(
                    BubbleCache.getInstance()
                        .requestBubble(extensionMap.get("userBubble").toString(), true)
                )
            }


            if (extensionMap.containsKey("font_color")) {
                userBubbleFontColor.append(extensionMap.get("font_color").toString())
            }

            if (extensionMap.containsKey("userBubbleLeft")) {
                bubbleUrlLeft.append(
                    BubbleCache.getInstance()
                        .requestBubble(extensionMap.get("userBubbleLeft").toString(), false)
                )
            }
        }


        if (teamMember != null) {
            val extension = teamMember.extension
            if (extension != null) {
                if (extension.containsKey("play_time")) {
                    // A non-numeric play_time value makes toLong throw during binding.
                    var playTime: Long = extension.get("play_time").toString().toLong()
                    // play_time is read as seconds and shown in hours with one decimal. For
                    // example, 5400 gives 5400 / 3600f = 1.5, shown as "1.5", and the 360
                    // threshold gives "0.1". String.format uses the default locale, so the decimal
                    // separator can differ.
                    if (playTime >= 360) {
                        var playTimeText = String.format("%.1f", (playTime / 3600f))

                        addPlayTimeLabel(playTimeText)
                    }
                }


                // If an alias key is present, no owner or manager text is shown, even when the
                // alias is empty or the portrait is hidden.
                if (extension.containsKey("alias")) {
                    val alias = extension.get("alias").toString()
                    if (!TextUtils.isEmpty(alias)) {
                        if (binding.messageItemPortrait.visibility == View.VISIBLE) {
                            binding.tvUserIdentifyLabel.visibility = View.VISIBLE
                            binding.tvUserIdentifyLabel.text = alias
                        }
                    }
                } else {
                    // Role text is shown only when there is no alias key. Unlike the alias branch,
                    // it ignores portrait visibility.
                    if (teamMember.type == TeamMemberType.Owner) {
                        binding.tvUserIdentifyLabel.visibility = View.VISIBLE
                        binding.tvUserIdentifyLabel.text = "群主"
                    } else if (teamMember.type == TeamMemberType.Manager) {
                        binding.tvUserIdentifyLabel.visibility = View.VISIBLE
                        binding.tvUserIdentifyLabel.text = "官方管理员"
                    }
                }
            }
        }
    }

    private fun addLabelToContainer(drawable: Int) {
        var imageView: ImageView = ImageView(binding.labelContainer.context)

        var padding: Int = ScreenUtils.dp2px(binding.labelContainer.context, 5f)
        // The image's padding goes on the side away from the portrait, which separates it from any
        // label added after it.
        if (isReceivedMessage()) {
            imageView.setPadding(0, 0, padding, 0)
        } else {
            imageView.setPadding(padding, 0, 0, 0)
        }
        val layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        // Labels are appended in order, so the month card icon always comes before the play-time
        // label.
        binding.labelContainer.addView(imageView, layoutParams)
        imageView.setImageResource(drawable)
    }

    private fun addPlayTimeLabel(playTime: String) {
        var textView: TextView = TextView(binding.labelContainer.context)
        textView.setBackgroundResource(R.drawable.bg_user_play_time_label)
        textView.setTextColor(Color.WHITE)
        textView.setTextSize(9f)
        // The label text is the formatted hours followed by the hours suffix.
        textView.setText(StringBuilder(playTime).append("小时"))

        textView.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_play_time,
            0,
            0,
            0
        )//设置图片位置
        textView.setPadding(
            ScreenUtils.dp2px(binding.labelContainer.context, 2f),
            ScreenUtils.dp2px(binding.labelContainer.context, 0f),
            ScreenUtils.dp2px(binding.labelContainer.context, 4f),
            ScreenUtils.dp2px(binding.labelContainer.context, 1f)
        )

        textView.setCompoundDrawablePadding(
            ScreenUtils.dp2px(
                binding.labelContainer.context,
                2f
            )
        )//设置图片和文字之间的间距
        var margin: Int = ScreenUtils.dp2px(binding.labelContainer.context, 5f)
        var layoutParams: LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        // The margin goes on the side away from the portrait, matching the padding used for image
        // labels.
        if (isReceivedMessage()) {
            layoutParams.marginEnd = margin
        } else {
            layoutParams.marginStart = margin
        }

        binding.labelContainer.addView(textView, layoutParams)
    }

    private fun isValidLabel(time: String): Boolean {
        // The timestamp is converted from seconds to milliseconds. For example, "100" becomes
        // 100000. A non-numeric string throws.
        var expiredTime: Long = time.toLong() * 1000
        var expiredCalendar = Calendar.getInstance()
        expiredCalendar.timeInMillis = expiredTime
        var nowCalendar = Calendar.getInstance()
        nowCalendar.timeInMillis = Clock.now()
        // A strictly later expiry is required, so an expiry equal to Clock.now() counts as
        // expired.
        return expiredCalendar.after(nowCalendar)
    }
}
