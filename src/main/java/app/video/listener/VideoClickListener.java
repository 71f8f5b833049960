package app.video.listener;

import app.client.core.video.player.option.VideoPlayOptions;

/**
 * What a page hands to the rows it builds so a tap on a row's video plays it in the page's
 * player; the rows keep it as the play options of their video data.
 */
public interface VideoClickListener extends VideoPlayOptions {
}
