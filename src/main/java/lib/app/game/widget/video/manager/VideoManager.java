/*
 * Keeps a single app-wide map from the hash of a video's key to its VideoInfo. getVideoMap hands
 * out the live map itself, so callers add to it and query it directly.
 */
package lib.app.game.widget.video.manager;

import java.util.HashMap;

import lib.app.game.widget.video.model.VideoInfo;

/**
 * Videos watched to the end in this run, by the hash of their key. Auto-play passes over them, so
 * a finished video does not start again by itself.
 */
public final class VideoManager {

    public static final VideoManager instance = new VideoManager();

    private final HashMap<Integer, VideoInfo> videoMap = new HashMap<>();

    private VideoManager() {
    }

    public HashMap<Integer, VideoInfo> getVideoMap() {
        return videoMap;
    }
}
