/*
 * DKVideoPlayer stand-in (xyz.doikki.android.dkplayer is not served by any registry here): the
 * overlay a VideoView lays over its picture. It holds the control components, passes the player's
 * state changes on to them, and shows or hides them on a tap, hiding them again 4 s after a show
 * while the video plays (the library's default).
 */
package xyz.doikki.videoplayer.controller;

import android.content.Context;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import java.util.ArrayList;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Concrete in this stub, with no layout of its own; in DKVideoPlayer the class is abstract, and
 * each subclass supplies its layout id.
 */
public class BaseVideoController extends FrameLayout {

    private static final int DEFAULT_TIMEOUT = 4000;

    private final ArrayList<IControlComponent> components = new ArrayList<>();
    private final Animation showAnim = new AlphaAnimation(0f, 1f);
    private final Animation hideAnim = new AlphaAnimation(1f, 0f);
    private final Runnable fadeOut = this::hide;
    private ControlWrapper controlWrapper;
    private boolean showing;
    private int playState = VideoView.STATE_IDLE;

    public BaseVideoController(Context context) {
        super(context);
        showAnim.setDuration(300);
        hideAnim.setDuration(300);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showing) {
                    hide();
                } else {
                    show();
                }
            }
        });
    }

    /** Lays each component's view over the player, in the order given. */
    public void addControlComponent(IControlComponent... added) {
        for (IControlComponent component : added) {
            components.add(component);
            addView(component.getView(), new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT));
            if (controlWrapper != null) {
                component.attach(controlWrapper);
            }
        }
    }

    /** Called by VideoView.setVideoController; attaches every component to the new player. */
    public void setMediaPlayer(VideoView player) {
        controlWrapper = new ControlWrapper(player, this);
        for (IControlComponent component : components) {
            component.attach(controlWrapper);
        }
    }

    public void setPlayState(int state) {
        playState = state;
        for (IControlComponent component : components) {
            component.onPlayStateChanged(state);
        }
        switch (state) {
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PLAYBACK_COMPLETED:
            case VideoView.STATE_ERROR:
                showing = false;
                removeCallbacks(fadeOut);
                break;
            case VideoView.STATE_PLAYING:
                if (showing) {
                    startFadeOut();
                }
                break;
            default:
                break;
        }
    }

    public void setPlayerState(int state) {
        for (IControlComponent component : components) {
            component.onPlayerStateChanged(state);
        }
    }

    public void show() {
        if (showing) {
            return;
        }
        showing = true;
        for (IControlComponent component : components) {
            component.onVisibilityChanged(true, showAnim);
        }
        startFadeOut();
    }

    public void hide() {
        removeCallbacks(fadeOut);
        if (!showing) {
            return;
        }
        showing = false;
        for (IControlComponent component : components) {
            component.onVisibilityChanged(false, hideAnim);
        }
    }

    public boolean isShowing() {
        return showing;
    }

    /** The stand-in has no lock button, so the controls are never locked. */
    public boolean isLocked() {
        // In DKVideoPlayer this reports the lock state set through setLocked, which this stub does
        // not have.
        return false;
    }

    /** Whether the screen has a display cutout (notch). */
    public boolean hasCutout() {
        return getCutout() != null;
    }

    /** How far the cutout reaches into the screen from its edge, 0 without one. */
    public int getCutoutHeight() {
        DisplayCutout cutout = getCutout();
        if (cutout == null) {
            return 0;
        }
        return Math.max(Math.max(cutout.getSafeInsetTop(), cutout.getSafeInsetLeft()),
                cutout.getSafeInsetRight());
    }

    private DisplayCutout getCutout() {
        WindowInsets insets = getRootWindowInsets();
        return insets != null ? insets.getDisplayCutout() : null;
    }

    private void startFadeOut() {
        removeCallbacks(fadeOut);
        if (playState == VideoView.STATE_PLAYING) {
            postDelayed(fadeOut, DEFAULT_TIMEOUT);
        }
    }
}
