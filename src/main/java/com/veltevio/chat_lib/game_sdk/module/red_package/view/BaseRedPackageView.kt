/*
 * Base red packet overlay that, on construction, sets GroupChatSessionActivity.chatting to false,
 * loads the open-button AnimatorSet, attaches a RedPackageGainPresenter to itself and lets the
 * subclass build its content. bindRedPackage and playOpenAnimation pass the subclass's attachment
 * to the presenter. Either presenter callback stops the animation. hide sets the flag back to true
 * and tears the overlay down.
 */
package com.veltevio.chat_lib.game_sdk.module.red_package.view

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.chat.attachment.RedPacketBaseAttachment
import app.chat.action.ChatActionListener
import app.chat.action.MessageActionListener
import chat.redpacket.presenter.RedPackageGainPresenter
import app.chat.core.ui.overlay.OverlayManager
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.module.main.view.GroupChatSessionActivity

/**
 * 红包浮层基础定义
 */
abstract class BaseRedPackageView constructor(context: Context): FrameLayout(context),
    MessageActionListener {
    /**
     * Loaded once in init and cast to AnimatorSet; its target is set again on each
     * playOpenAnimation call.
     */
    var openAnimator: AnimatorSet? = null

    private var presenter: ChatActionListener? = null
    abstract fun getRedPackageAttach(): RedPacketBaseAttachment?
    abstract fun setupContent();

    init {
        // This runs during this class's construction, so setupContent executes before a subclass's
        // own property initializers.
        init()
    }

    fun init() {
        GroupChatSessionActivity.chatting.getAndSet(false)
        AnimatorInflater.loadAnimator(context, R.animator.red_package_open_button)
            .let { openAnimator = it as AnimatorSet }

        presenter = RedPackageGainPresenter().apply {
            attachView(this@BaseRedPackageView)
        }
        setupContent()
    }

    /**
     * Asks the presenter for gain records; its answer arrives through onGainRecordsLoaded.
     */
    fun bindRedPackage() {
        getRedPackageAttach()?.let {
            presenter?.loadGainRecords(it)
        }
    }


    fun playOpenAnimation(buttonView: View) {
        openAnimator?.setTarget(buttonView)
        openAnimator?.start()
        // The presenter gets openRedPacket 300 ms after the animation starts, not when it ends.
        // Nothing is sent when there is no attachment.
        buttonView.postDelayed({
            getRedPackageAttach()?.let {
                presenter?.openRedPacket(it)
            }
        }, 300L)
    }

    /**
     * Undoes init's chatting=false, then clears this view's children and every overlay held by
     * OverlayManager.
     */
    open fun hide() {
        GroupChatSessionActivity.chatting.getAndSet(true)
        visibility = View.GONE
        removeAllViews()
        OverlayManager.instance.clearOverlays()
    }

    override fun onGainRecordsLoaded(redPackage: RedPacketBaseAttachment) {
        // end() jumps the animation to its final state before cancel(), whether the result loaded
        // or opening failed.
        openAnimator?.end()
        openAnimator?.cancel()
    }

    override fun onOpenFailed(redPackage: RedPacketBaseAttachment) {
        openAnimator?.end()
        openAnimator?.cancel()
    }
}
