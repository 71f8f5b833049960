/*
 * Provides a title bar overlay for a video player controller, with a title text and a button that
 * leaves fullscreen. The controller passes in a ControlWrapper through attach, then drives the bar
 * with lock, play-state, player-state and visibility callbacks that show or hide it. Entering
 * fullscreen with the controls showing and unlocked reveals the bar, and in landscape the exit
 * button is pushed past the display cutout.
 */
package video.title

import android.content.Context
import android.content.pm.ActivityInfo
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import com.ll.llgame.databinding.ViewVideoTitleBinding
import app.base.util.AppContext
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView

class TitleComponent(context: Context) : IControlComponent {

    /**
     * Set by attach and null until then, so reads go through safe calls or follow a non-null
     * check.
     */
    private var wrapper: ControlWrapper? = null
    /**
     * Inflated with no parent; getView hands out its root for placement.
     */
    private val binding: ViewVideoTitleBinding =
        ViewVideoTitleBinding.inflate(LayoutInflater.from(context), null, false)

    init {
        // Starts hidden and appears only once a callback shows it.
        binding.root.visibility = View.GONE
        binding.ivStopFullscreen.setOnClickListener {
            // Orientation is forced to portrait before stopFullScreen runs, and nothing happens if
            // no activity is found for the context.
            if (wrapper?.isFullScreen == true) {
                val activity = AppContext.findActivity(context)
                activity?.let {
                    it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    wrapper?.stopFullScreen()
                }
            }
        }
    }

    override fun attach(controlWrapper: ControlWrapper) {
        wrapper = controlWrapper
    }

    override fun getView(): View {
        return binding.root
    }

    override fun onLockStateChanged(isLocked: Boolean) {
        if (isLocked) {
            binding.root.visibility = View.GONE
        } else {
            binding.root.visibility = View.VISIBLE
        }
    }

    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            VideoView.STATE_IDLE, VideoView.STATE_START_ABORT, VideoView.STATE_PREPARING, VideoView.STATE_PREPARED, VideoView.STATE_ERROR, VideoView.STATE_PLAYBACK_COMPLETED -> binding.root.visibility =
                View.GONE
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {
        when (playerState) {
            VideoView.PLAYER_FULL_SCREEN -> {
                // Any other player state hides the bar.
                if (wrapper?.isShowing == true && wrapper?.isLocked == false) {
                    binding.root.visibility = View.VISIBLE
                }
            }
            else -> {
                binding.root.visibility = View.GONE
            }
        }
        // Keep the exit button clear of the display cutout in landscape
        if (wrapper?.isFullScreen == true && wrapper!!.hasCutout()) {
            val activity = AppContext.findActivity(binding.root.context)
            activity?.let {
                val layoutParams = binding.ivStopFullscreen.layoutParams as ConstraintLayout.LayoutParams
                // For example, landscape with a cutoutHeight of 80 gives a start margin of 80,
                // while portrait and reverse landscape reset it to 0. Other orientations leave the
                // margin as it was.
                when (activity.requestedOrientation) {
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -> {
                        layoutParams.marginStart = wrapper!!.cutoutHeight
                    }
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -> {
                        layoutParams.marginStart = 0
                    }
                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE -> {
                        layoutParams.marginStart = 0
                    }
                }
            }
        }
    }

    /**
     * The bar shows no progress, so this update is ignored.
     */
    override fun setProgress(duration: Int, position: Int) {
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
        // Returns only when a wrapper reports non-fullscreen. With no wrapper attached the check
        // is false, so the bar still toggles.
        if (wrapper?.isFullScreen == false) {
            return
        }
        if (isVisible) {
            // Changes and animates only on a real transition, so a repeated call with the same
            // visibility does not restart the animation.
            if (binding.root.visibility == View.GONE) {
                binding.root.visibility = View.VISIBLE
                anim?.let { binding.root.startAnimation(it) }
            }
        } else {
            if (binding.root.visibility == View.VISIBLE) {
                binding.root.visibility = View.GONE
                anim?.let { binding.root.startAnimation(it) }
            }
        }
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }
}
