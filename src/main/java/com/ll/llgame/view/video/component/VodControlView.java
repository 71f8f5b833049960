package com.ll.llgame.view.video.component;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quanquanyouxi.apk.R;

import app.base.util.AppContext;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 【底部控制栏】 Play/pause, mute and full-screen switches, shown while the controller shows its
 * controls and the video is loaded.
 */
public final class VodControlView extends FrameLayout implements IControlComponent {

    private ControlWrapper controlWrapper;
    private final View bar;
    private final TextView playButton;
    private final TextView muteButton;
    private final TextView fullScreenButton;
    private boolean loaded;

    public VodControlView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_video_vod_control, this, true);
        bar = findViewById(R.id.vod_control_bar);
        playButton = findViewById(R.id.vod_control_play);
        muteButton = findViewById(R.id.vod_control_mute);
        fullScreenButton = findViewById(R.id.vod_control_fullscreen);

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlWrapper != null) {
                    controlWrapper.togglePlay();
                }
            }
        });
        muteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlWrapper != null) {
                    controlWrapper.setMute(!controlWrapper.isMute());
                    showMute();
                }
            }
        });
        fullScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFullScreen();
            }
        });
    }

    private void toggleFullScreen() {
        if (controlWrapper == null) {
            return;
        }
        Activity activity = AppContext.findActivity(getContext());
        if (activity == null) {
            return;
        }
        if (controlWrapper.isFullScreen()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            controlWrapper.stopFullScreen();
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            controlWrapper.startFullScreen();
        }
    }

    private void showMute() {
        muteButton.setText(controlWrapper != null && controlWrapper.isMute()
                ? R.string.video_unmute : R.string.video_mute);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
        showMute();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        if (isVisible && loaded) {
            if (bar.getVisibility() != VISIBLE) {
                bar.setVisibility(VISIBLE);
                if (anim != null) {
                    bar.startAnimation(anim);
                }
            }
        } else if (bar.getVisibility() == VISIBLE) {
            bar.setVisibility(GONE);
            if (anim != null) {
                bar.startAnimation(anim);
            }
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_PLAYING:
            case VideoView.STATE_BUFFERING:
            case VideoView.STATE_BUFFERED:
                loaded = true;
                playButton.setText(R.string.video_pause);
                break;
            case VideoView.STATE_PAUSED:
            case VideoView.STATE_PREPARED:
                loaded = true;
                playButton.setText(R.string.video_play);
                break;
            default:
                // Idle, loading, finished or failed: nothing to control.
                loaded = false;
                bar.setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        fullScreenButton.setText(playerState == VideoView.PLAYER_FULL_SCREEN
                ? R.string.video_exit_fullscreen : R.string.video_fullscreen);
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        if (isLocked) {
            bar.setVisibility(GONE);
        }
    }
}
