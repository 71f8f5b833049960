/*
 * A centered popup base for a red package: onCreate clears the group chat flag, loads the
 * open-button animator, attaches a RedPackageGainPresenter to this view and only then calls the
 * subclass's bindViews. Subclasses supply the attachment through getRedPackageAttach and call
 * either attachRedPackage to load gain records or playOpenAnimation to open it. The presenter
 * answers through onGainRecordsLoaded or onOpenFailed, which stop the animation, and onDismiss
 * detaches the presenter and restores the flag.
 */
package com.veltevio.chat_lib.module.red_package.view.widget

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.module.main.view.GroupChatSessionActivity
import com.lxj.xpopup.core.CenterPopupView
import app.base.util.ScreenUtils
import app.chat.attachment.RedPacketBaseAttachment
import app.chat.action.ChatActionListener
import app.chat.action.MessageActionListener
import chat.redpacket.presenter.RedPackageGainPresenter

abstract class BaseRedPackagePopUp(context: Context) : CenterPopupView(context), MessageActionListener {

    private var presenter: ChatActionListener? = null

    override fun onCreate() {
        super.onCreate()
        // The flag set false here is set back to true in onDismiss(), so keep the two together.
        GroupChatSessionActivity.chatting.getAndSet(false)
        buttonAnimator = AnimatorInflater.loadAnimator(context, R.animator.red_package_open_button) as AnimatorSet

        // Created before bindViews runs, so subclasses may call attachRedPackage or
        // playOpenAnimation from bindViews.
        presenter = RedPackageGainPresenter()
        presenter?.attachView(this)

        val params = centerPopupContainer.layoutParams as FrameLayout.LayoutParams
        params.topMargin = ScreenUtils.dp2px(context, 40F)

        bindViews()
    }

    abstract fun bindViews()

    fun attachRedPackage() {
        getRedPackageAttach()?.let {
            presenter?.loadGainRecords(it)
        }
    }

    private var buttonAnimator : AnimatorSet? = null
    /**
     * Returning null makes attachRedPackage and the delayed open in playOpenAnimation do nothing.
     */
    abstract fun getRedPackageAttach(): RedPacketBaseAttachment?

    fun playOpenAnimation(buttonView: View) {
        buttonAnimator?.setTarget(buttonView)
        buttonAnimator?.start()

        // let the open animation play before handing the red package to the presenter
        buttonView.postDelayed({
            getRedPackageAttach()?.let { red_package ->
                presenter?.openRedPacket(red_package)
            }
        }, 300)
    }

    override fun addInnerContent() {

    }

    override fun onGainRecordsLoaded(redPackage: RedPacketBaseAttachment) {
        // end() moves the animation to its final values first, so the button is not left
        // mid-animation when the presenter replies.
        buttonAnimator?.end()
        buttonAnimator?.cancel()
    }

    override fun onOpenFailed(redPackage: RedPacketBaseAttachment) {
        buttonAnimator?.end()
        buttonAnimator?.cancel()
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.dp2px(context, 290F)
    }

    override fun onDismiss() {
        super.onDismiss()
        presenter?.detachView()
        GroupChatSessionActivity.chatting.getAndSet(true)
    }
}
