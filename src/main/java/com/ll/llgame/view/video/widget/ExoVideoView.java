package com.ll.llgame.view.video.widget;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ll.llgame.module.main.view.fragment.VideoStatsListener;

import lib.app.game.widget.video.manager.VideoManager;
import lib.app.game.widget.video.model.VideoInfo;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The one video player of a page, moved into whichever DKVideoContainer plays. It is bound to the
 * page's activity, pauses and resumes with it when observing it, reports video stats (start, end,
 * full screen, mute) and records videos watched to the end in VideoManager so auto-play passes
 * over them.
 */
public final class ExoVideoView {

    private Activity activity;
    private FavouriteVideoView videoView;
    private DKVideoContainer currentContainer;
    private VideoStatsListener statsListener;
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    private boolean autoPlay;
    /** Set when pause() stopped a playing or loading video, so resume() knows to go on with it. */
    private boolean pausedByHost;
    /** Whether the player stays hidden in its container until the video plays. */
    private boolean hideUntilPlaying;
    private int lastPlayState = VideoView.STATE_IDLE;

    /** The activity the player is created in; playVideo does nothing before this. */
    public void bindActivity(Activity activity) {
        this.activity = activity;
    }

    /** Stops and drops the player of that activity and stops observing it. */
    public void unbindActivity(Activity activity) {
        if (this.activity != activity) {
            return;
        }
        stop();
        if (lifecycleCallbacks != null) {
            activity.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            lifecycleCallbacks = null;
        }
        videoView = null;
        this.activity = null;
    }

    /** Whether the player holds that activity's screen: it plays there in full screen. */
    public boolean isActive(Activity activity) {
        return activity != null && this.activity == activity && videoView != null && videoView.isFullScreen();
    }

    /** Whether a video paused by pause() goes on by itself on resume(). */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setStatsListener(VideoStatsListener listener) {
        statsListener = listener;
    }

    /** Pauses with the activity, resumes with it and lets it go when it is destroyed. */
    public void observeLifecycle(final Activity target) {
        if (lifecycleCallbacks != null) {
            target.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        }
        lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity a) {
                if (a == target) {
                    resume();
                }
            }

            @Override
            public void onActivityPaused(Activity a) {
                if (a == target) {
                    pause();
                }
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (a == target) {
                    unbindActivity(a);
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        };
        target.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /** The player once a video was played, else null. */
    public FavouriteVideoView getCurrentView() {
        return videoView;
    }

    /**
     * Plays the container's video in it. If the player already holds that video there, a paused
     * or idle video goes on and a playing one is left alone. With playAfterLoaded the player stays
     * hidden over the cover until the video plays.
     */
    public void playVideo(DKVideoContainer container, boolean playAfterLoaded) {
        if (activity == null || !(container.getTag() instanceof VideoInfo)) {
            return;
        }
        VideoInfo info = (VideoInfo) container.getTag();
        pausedByHost = false;
        if (videoView != null && container == currentContainer && videoView.getParent() == container
                && TextUtils.equals(videoView.getUrl(), info.getKey())) {
            int state = videoView.getCurrentPlayState();
            if (state == VideoView.STATE_PAUSED) {
                videoView.resume();
            } else if (state == VideoView.STATE_IDLE) {
                videoView.start();
            }
            return;
        }

        if (videoView == null) {
            createVideoView();
        } else {
            detachPlayer();
        }
        currentContainer = container;
        videoView.setVideoInfo(info);
        hideUntilPlaying = playAfterLoaded;
        videoView.setVisibility(playAfterLoaded ? FrameLayout.INVISIBLE : FrameLayout.VISIBLE);
        container.addView(videoView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        videoView.start();
    }

    /** Pauses a playing or loading video; resume() goes on with it when auto-play is on. */
    public void pause() {
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
            pausedByHost = true;
        } else if (videoView != null && (videoView.getCurrentPlayState() == VideoView.STATE_PREPARING
                || videoView.getCurrentPlayState() == VideoView.STATE_PREPARED
                || videoView.getCurrentPlayState() == VideoView.STATE_BUFFERING)) {
            pausedByHost = true;
        }
    }

    public void resume() {
        boolean wasPaused = pausedByHost;
        pausedByHost = false;
        if (videoView != null && wasPaused && autoPlay) {
            videoView.resume();
        }
    }

    /** Stops the video and takes the player out of its container, which shows its cover again. */
    public void stop() {
        pausedByHost = false;
        if (videoView != null) {
            detachPlayer();
        }
        currentContainer = null;
    }

    private void detachPlayer() {
        if (videoView.isFullScreen()) {
            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            videoView.stopFullScreen();
        }
        videoView.release();
        ViewGroup parent = (ViewGroup) videoView.getParent();
        if (parent != null) {
            parent.removeView(videoView);
        }
    }

    private void createVideoView() {
        videoView = new FavouriteVideoView(activity);
        videoView.addOnStateChangeListener(new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
                if (playerState == VideoView.PLAYER_FULL_SCREEN && statsListener != null) {
                    statsListener.onFullScreen(currentDetails());
                }
            }

            @Override
            public void onPlayStateChanged(int playState) {
                onPlayState(playState);
            }
        });
        videoView.setOnMuteChangeListener(new FavouriteVideoView.OnMuteChangeListener() {
            @Override
            public void onMuteChange(boolean isMute) {
                if (statsListener != null) {
                    statsListener.onMuteChange(isMute, currentDetails());
                }
            }
        });
    }

    private void onPlayState(int playState) {
        int previous = lastPlayState;
        lastPlayState = playState;
        if (playState == VideoView.STATE_PLAYING) {
            if (hideUntilPlaying) {
                hideUntilPlaying = false;
                videoView.setVisibility(FrameLayout.VISIBLE);
            }
            // A start, not a resume after a pause.
            if (previous == VideoView.STATE_PREPARED && statsListener != null) {
                statsListener.onPlayStart(currentDetails());
            }
        } else if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            VideoInfo info = videoView.getVideoInfo();
            if (info != null) {
                VideoManager.instance.getVideoMap().put(info.getKey().hashCode(), info);
            }
            if (statsListener != null) {
                statsListener.onPlayComplete(currentDetails());
            }
        } else if (playState == VideoView.STATE_ERROR && hideUntilPlaying) {
            // The error view must be seen to retry.
            hideUntilPlaying = false;
            videoView.setVisibility(FrameLayout.VISIBLE);
        }
        if (pausedByHost && (playState == VideoView.STATE_PLAYING || playState == VideoView.STATE_BUFFERED)
                && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    private VideoInfo.Details currentDetails() {
        VideoInfo info = videoView != null ? videoView.getVideoInfo() : null;
        return info != null ? info.getDetails() : null;
    }
}
