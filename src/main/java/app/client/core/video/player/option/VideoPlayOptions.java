package app.client.core.video.player.option;

import com.ll.llgame.view.video.widget.DKVideoContainer;

/**
 * How a row's video gets played: the page that owns the player. A video's data carries it, and
 * the play button of the DKVideoContainer showing that video hands the container to playVideo.
 */
public interface VideoPlayOptions {

    /** Plays the container's video in the page's player. */
    void playVideo(DKVideoContainer container);
}
