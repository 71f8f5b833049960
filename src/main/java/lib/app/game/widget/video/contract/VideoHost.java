/*
 * Lets row views ask their page to play a container's video through the inherited click listener,
 * and to stop whatever is playing.
 */
package lib.app.game.widget.video.contract;

import app.video.listener.VideoClickListener;

/**
 * A page that owns a video player: it plays the video of a row's container when asked and stops
 * whatever plays.
 */
public interface VideoHost extends VideoClickListener {

    void stopVideo();
}
