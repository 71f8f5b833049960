/*
 * Wraps the player's VideoView with a controller that holds a title bar, on-demand controls, an
 * end screen and an error screen, and keeps the current VideoInfo so its owner can read back which
 * video is loaded. setVideoInfo feeds both the player's URL and the title component, and setMute
 * notifies the single registered listener only when the mute state really changes.
 */
package com.ll.llgame.view.video.widget;

import android.content.Context;

import com.ll.llgame.view.video.component.CompleteView;
import com.ll.llgame.view.video.component.VideoErrorView;
import com.ll.llgame.view.video.component.VodControlView;

import lib.app.game.widget.video.model.VideoInfo;
import video.title.TitleComponent;
import xyz.doikki.videoplayer.controller.BaseVideoController;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The player of the video rows: a VideoView with its controls (play and pause, mute, full screen,
 * replay at the end, retry after an error, a title bar in full screen). It tells its owner when
 * the user mutes or unmutes it.
 */
public final class FavouriteVideoView extends VideoView {

    /** Told when the mute switch changes. */
    public interface OnMuteChangeListener {
        void onMuteChange(boolean isMute);
    }

    /**
     * Kept so that setVideoInfo can change the title after the controller is built, because the
     * controller holds this same instance.
     */
    private final TitleComponent titleComponent;
    private VideoInfo videoInfo;
    private OnMuteChangeListener muteChangeListener;

    public FavouriteVideoView(Context context) {
        super(context);
        titleComponent = new TitleComponent(context);
        // The components are added only once, here, and the same controller then serves every
        // video set later through setVideoInfo.
        BaseVideoController controller = new BaseVideoController(context);
        controller.addControlComponent(titleComponent, new VodControlView(context),
                new CompleteView(context), new VideoErrorView(context));
        setVideoController(controller);
    }

    /** Sets the video to play: its URL, and the game's name as the full-screen title. */
    public void setVideoInfo(VideoInfo info) {
        videoInfo = info;
        // The info's key is passed to the player as its URL.
        setUrl(info.getKey());
        // getDetails() is used without a null check, so both info and its details must be
        // non-null.
        String appName = info.getDetails().getAppName();
        titleComponent.setTitle(appName != null ? appName : "");
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public void setOnMuteChangeListener(OnMuteChangeListener listener) {
        muteChangeListener = listener;
    }

    @Override
    public void setMute(boolean isMute) {
        // Compared before super.setMute, because afterwards isMute() already returns the new
        // value. Setting the same state twice therefore notifies nobody.
        boolean changed = isMute != isMute();
        super.setMute(isMute);
        if (changed && muteChangeListener != null) {
            muteChangeListener.onMuteChange(isMute);
        }
    }
}
