/*
 * Shows a like icon and count for the one item held in likeData, and lets a logged-in user like
 * that item once. setLikeData must run before any click or event, since likeData is lateinit and
 * every handler reads it. A click asks LikeManager to add or remove the like, animates the icon
 * and requests the success SVGA. The confirmation comes later as an EventBus event, which is
 * received only while the view is attached to a window. That event bumps the shown count and
 * overlays the SVGA on the nearest ancestor with id layout_root, but only when that ancestor is a
 * RelativeLayout.
 */
package com.ll.llgame.module.common.view.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.ll.llgame.databinding.WidgetLikeButtonBinding
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.quanquanyouxi.apk.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.base.util.ScreenUtils
import app.util.ToastUtils
import app.init.UserInfoManager
import app.client.core.common.navigator.ChatNavigator
import shared.client.app.feature.community.like.LikeManager
import app.game.detail.util.SvgaCache
import app.data.model.CounterIntG
import app.data.model.ShareRecordMeta
import app.data.model.TimedRequest
import app.download.codes.DownloadStatusCodes
import app.eventbus.Analytics

class LikeButton : FrameLayout, View.OnClickListener {
    interface OnLikeClickListener {
        fun onLikeClicked()
    }

    private var likeClickListener: OnLikeClickListener? = null
    private lateinit var binding: WidgetLikeButtonBinding
    /**
     * startTime serves as the item key for LikeManager, events and analytics, endTime as the like
     * count, and code is matched against event status; reading it before setLikeData throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var likeData: TimedRequest

    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        initView()
    }

    fun setOnLikeClickListener(listener: OnLikeClickListener?) {
        likeClickListener = listener
    }

    // Walks up the parents until the view with id layout_root is reached
    private fun findLayoutRoot(group: ViewGroup): ViewGroup? {
        // Returns the first ancestor whose id is layout_root, or null once a parent is not a
        // ViewGroup; the starting view itself is never checked.
        val parent = group.parent
        var temp: ViewGroup? = null
        if (parent is ViewGroup) {
            temp = parent
            if (temp.id != R.id.layout_root)
                temp = findLayoutRoot(temp)
        }

        return temp
    }

    private fun initView() {
        binding = WidgetLikeButtonBinding.inflate(LayoutInflater.from(context), this, true)
        binding.root.setOnClickListener(this)
    }

    private fun refreshView() {
        // A pending local like and a like already known remotely both show the on icon.
        if (LikeManager.instance().isLocalLiked(likeData.startTime) || LikeManager.instance()
                .isRemoteLiked(likeData.startTime)
        ) {
            binding.likeIcon.setImageResource(R.drawable.icon_like_on)
        } else {
            binding.likeIcon.setImageResource(R.drawable.icon_like_off)
        }

        when {
            // Counts above 999 are capped, so 1000 shows 999+ while 42 shows 42; zero or negative
            // counts leave the previous text untouched.
            likeData.endTime > 999 -> {
                binding.likeNum.text = "999+"
            }

            likeData.endTime > 0 -> {
                binding.likeNum.text = likeData.endTime.toString()
            }
        }
    }

    private fun playScaleAnimation() {
        // Create scale animation to enlarge and shrink the icon view
        val scaleXAnimator = ObjectAnimator.ofFloat(binding.likeIcon, "scaleX", 0.7f, 1.3f, 1f)
        val scaleYAnimator = ObjectAnimator.ofFloat(binding.likeIcon, "scaleY", 0.7f, 1.3f, 1f)

        // Set the duration of the animation
        val animationDuration = 300L

        // Combine the animators using an AnimatorSet
        val animatorSet = AnimatorSet()
        animatorSet.duration = animationDuration
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator)

        // Start the animation
        animatorSet.start()
    }

    private fun playSuccessAnimation() {
        // Returns silently when the SVGA is not cached yet; onClick calls loadSvga before the
        // confirming event can arrive.
        val drawable = SvgaCache.instance().get("ic_like_success.svga") ?: return
        val parentView = findLayoutRoot(this)
        if (parentView == null || parentView !is RelativeLayout)
            return
        val svga = SVGAImageView(parentView.context)
        svga.callback = object : SVGACallback {
            override fun onFinished() {
                if (svga.isAnimating) {
                    svga.stopAnimation()
                }

                // The overlay removes itself when it finishes, so repeated likes do not pile up
                // views in the root.
                parentView.removeView(svga)
            }

            override fun onPause() {

            }

            override fun onStep(i: Int, d: Double) {

            }
        }

        val size = ScreenUtils.dp2px(context, 130f)
        val params = RelativeLayout.LayoutParams(size, size)
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        parentView.addView(svga, params)
        svga.setImageDrawable(drawable)
        svga.startAnimation()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the unregister in onDetachedFromWindow; events posted while the view is
        // detached are not received.
        EventBus.getDefault().register(this)
    }

    override fun onClick(v: View) {
        val userInfo = UserInfoManager.getUserInfo()
        if (!userInfo.isLogined) {
            ChatNavigator.getInstance().requireLogin(context, null)
        } else {
            val isLocalLiked = LikeManager.instance().isLocalLiked(likeData.startTime)
            // Only an item liked neither locally nor remotely goes ahead; any other state shows a
            // refusal toast instead.
            if (!isLocalLiked && !LikeManager.instance().isRemoteLiked(likeData.startTime)) {
                likeClickListener?.onLikeClicked()
                playScaleAnimation()
                SvgaCache.instance().loadSvga(context, "ic_like_success.svga")
                // The stored code chooses between removeLike and addLike, and the resulting event
                // must carry the same code as its status to be shown.
                if (likeData.code == 11101) {
                    LikeManager.instance().removeLike(likeData.startTime)
                } else {
                    LikeManager.instance().addLike(likeData.startTime)
                }
            } else {
                ToastUtils.show("已经点赞，不许反悔哦")
            }
        }

        // Reported on every click, including logged-out and already-liked ones.
        Analytics.getInstance().newEvent().apply {
            put("appName", likeData.title)
            put("pkgName", likeData.message)
            put("postID", likeData.startTime.toString())
            report(DownloadStatusCodes.CODE_1887)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLikeSuccessEvent(event: ShareRecordMeta?) {
        if (event == null) {
            return
        }

        // Every attached LikeButton receives each event, so only the one whose startTime and code
        // match reacts.
        if (event.timestamp != likeData.startTime)
            return

        if (event.status != likeData.code)
            return

        playSuccessAnimation()
        // Shows the count plus one without storing it, so endTime 999 displays 999+; a later
        // refreshView shows endTime again unless onMyLikeListReadyEvent incremented it.
        binding.likeNum.text = when {
            likeData.endTime + 1 > 999 -> {
                "999+"
            }

            else -> {
                (likeData.endTime + 1).toString()
            }
        }
        binding.likeIcon.setImageResource(R.drawable.icon_like_on)

        if (!TextUtils.isEmpty(event.remark))
            ToastUtils.show(event.remark)
        else
            ToastUtils.show("点赞成功")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyLikeListReadyEvent(event: CounterIntG?) {
        if (event == null)
            return
        // event.value is widened to Long for the comparison, and refreshView runs for every
        // non-null event, matching or not.
        if (likeData.startTime == event.value.toLong()) {
            likeData.endTime++
        }

        refreshView()
    }

    fun setLikeData(data: TimedRequest) {
        likeData = data
        refreshView()
    }
}
