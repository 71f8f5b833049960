package com.ll.llgame.view.video.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.quanquanyouxi.apk.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 【播放完成界面】 Shown over the player when the video has played to its end, with a button that
 * plays it again from the start.
 */
public final class CompleteView extends FrameLayout implements IControlComponent {

    private ControlWrapper controlWrapper;

    public CompleteView(Context context) {
        super(context);
        setVisibility(GONE);
        LayoutInflater.from(context).inflate(R.layout.view_video_complete, this, true);
        findViewById(R.id.complete_replay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
                if (controlWrapper != null) {
                    controlWrapper.replay(true);
                }
            }
        });
        // Clickable, so a tap on it does not reach the controller underneath.
        setClickable(true);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            bringToFront();
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
