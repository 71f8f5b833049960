/*
 * Lets the user set per-group chat options: an optional group switch and a choice between two
 * receive modes, read from the session cached for the group in ChatSessionManager. setGroupInfo
 * must be called first, since it stores the group id and wires every click handler. Clicks send
 * changes to ChatSessionManager and report an analytics event, and the receive-mode checkmarks
 * change only when the manager calls back onGroupReceiveStatusChanged while the view is attached
 * to a window.
 */
package com.veltevio.chat_lib.module.setting.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.databinding.LayoutGroupSettingBinding
import app.base.util.NetworkUtils
import app.util.ToastUtils
import chat.sdk.ChatListener
import chat.sdk.ChatSdkManager
import chat.sdk.ChatSessionManager
import app.chat.text.AnalyticsTracker.EventTracker

class GroupSettingView : FrameLayout, ChatListener {
    /**
     * Stays 0 until setGroupInfo runs; onGroupReceiveStatusChanged ignores callbacks for any other
     * id.
     */
    private var groupId = 0L
    private lateinit var binding: LayoutGroupSettingBinding


    /**
     * Only the XML constructor exists, so the view is meant to be inflated from a layout.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {
        binding = LayoutGroupSettingBinding.inflate(LayoutInflater.from(context), this, true)

    }

    /**
     * Registration is paired with removal in onDetachedFromWindow, so callbacks arrive only while
     * attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ChatSessionManager.getInstance().addChatListener(this)
    }

    override fun onDetachedFromWindow() {
        ChatSessionManager.getInstance().removeChatListener(this)
        super.onDetachedFromWindow()
    }

    // 0: receive messages in app, 1: receive messages without notification
    private fun showReceiveMode(receiveMode: Int) {
        when (receiveMode) {
            0 -> {
                binding.ivGroupReceiveMsgInAppCheck.isSelected = true
                binding.ivGroupReceiveMsgButNotNotifyCheck.isSelected = false
            }

            1 -> {
                binding.ivGroupReceiveMsgInAppCheck.isSelected = false
                binding.ivGroupReceiveMsgButNotNotifyCheck.isSelected = true
            }

            else -> {
                binding.ivGroupReceiveMsgInAppCheck.isSelected = true
                binding.ivGroupReceiveMsgButNotNotifyCheck.isSelected = false
            }
        }
    }

    fun setGroupInfo(groupId: Long, groupName: String, fromPage: String) {
        this.groupId = groupId
        // In the game SDK the switch row and its subtitle are hidden and no click handler is set
        // on the switch.
        if (ChatSdkManager.getInstance().isGameSdk()) {
            binding.groupSetTopRoot.visibility = GONE
            binding.groupSetSubTitle.visibility = GONE
        } else {
            binding.groupSetTopRoot.visibility = VISIBLE
            binding.groupSetSubTitle.visibility = VISIBLE
            val switchView: ImageView = binding.groupSetTop
            val isOpen = ChatSessionManager.getInstance().sessions[groupId]?.isGroupNotifyOn ?: false
            showSwitchImage(isOpen)
            // The tag holds the switch's current state; SwitchClickListener reads and flips it on
            // each click.
            switchView.tag = isOpen
            switchView.setOnClickListener(SwitchClickListener(switchView, this, groupId, groupName, fromPage))
        }


        val receiveMode = ChatSessionManager.getInstance().sessions[groupId]?.receiveMode
        // With no cached session the mode falls back to 0, so the in-app option is shown selected.
        showReceiveMode(receiveMode ?: 0)

        binding.groupReceiveMsgInAppRoot.setOnClickListener {
            // The event below is reported even when saveReceiveMode stops early for lack of
            // network.
            saveReceiveMode(0)
            val builder = EventTracker.getInstance().newEvent()
            builder.put("groupName", groupName)
            builder.put("page", fromPage)
            builder.report(2819)
        }
        binding.groupReceiveMsgButNotNotifyRoot.setOnClickListener {
            saveReceiveMode(1)
            val builder = EventTracker.getInstance().newEvent()
            builder.put("groupName", groupName)
            builder.put("page", fromPage)
            builder.report(2820)
        }
    }

    private class SwitchClickListener(
        private val switchView: ImageView,
        private val settingView: GroupSettingView,
        private val groupId: Long,
        private val groupName: String,
        private val fromPage: String
    ) : OnClickListener {

        override fun onClick(v: View?) {
            if (!NetworkUtils.isNetworkAvailable(switchView.context)) {
                ToastUtils.show(R.string.chat_no_net)
                return
            }
            // The tag is flipped before the request, so a later click toggles from this new state,
            // e.g. true becomes false and refreshGroupStatus gets 0.
            val isOpen = !(switchView.tag as Boolean)
            switchView.tag = isOpen
            ChatSessionManager.getInstance().refreshGroupStatus(groupId, if (isOpen) 1 else 0)
            settingView.showSwitchImage(isOpen)
            val builder = EventTracker.getInstance().newEvent()
            builder.put("groupName", groupName)
            builder.put("page", fromPage)
            if (isOpen) {
                builder.report(2817)
            } else {
                builder.report(2818)
            }
        }
    }


    private fun saveReceiveMode(receiveMode: Int) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(R.string.chat_no_net)
            return
        }
        // The checkmarks are not changed here; they update when onGroupReceiveStatusChanged
        // reports this group's new mode.
        ChatSessionManager.getInstance().updateGroupReceiveStatus(groupId, 0L, receiveMode)
    }

    private fun showSwitchImage(open: Boolean) {
        // When offline the image keeps its current drawable and a toast is shown, including on the
        // first call from setGroupInfo, while the tag is still set.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(R.string.chat_no_net)
            return
        }
        if (!open) {
            binding.groupSetTop.setImageResource(R.drawable.chat_ic_switch_off)
        } else {
            binding.groupSetTop.setImageResource(R.drawable.chat_ic_switch_on)
        }
    }


    override fun onGroupReceiveStatusChanged(groupId: Long, receiveMode: Int) {
        if (groupId != this.groupId) return
        showReceiveMode(receiveMode)
    }
}
