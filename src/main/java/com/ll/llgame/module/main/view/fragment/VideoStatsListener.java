/*
 * Callback contract for a video player's playback events. Each method receives the
 * VideoInfo.Details of the video concerned, and onMuteChange also carries the mute flag.
 */
package com.ll.llgame.module.main.view.fragment;

import lib.app.game.widget.video.model.VideoInfo;

/**
 * Told by ExoVideoView when a video starts, plays to the end, goes full screen or is muted or
 * unmuted, with the details of that video.
 */
public interface VideoStatsListener {

    void onPlayStart(VideoInfo.Details details);

    void onPlayComplete(VideoInfo.Details details);

    void onFullScreen(VideoInfo.Details details);

    void onMuteChange(boolean isMuted, VideoInfo.Details details);
}
