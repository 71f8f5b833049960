/*
 * Keeps one shared, insertion-ordered set of the video URLs that lists ask for ahead of play, and
 * logs each URL the first time it arrives.
 */
package app.client.core.video.player.cache;

import android.text.TextUtils;

import java.util.LinkedHashSet;

import app.base.util.log.Logger;

/**
 * Notes the videos a list is about to show so the player can start them sooner. The player here
 * is a stand-in that fetches and decodes nothing, so a preload is only recorded.
 */
public final class VideoPreloader {

    public static final VideoPreloader INSTANCE = new VideoPreloader();

    private final LinkedHashSet<String> preloaded = new LinkedHashSet<>();

    private VideoPreloader() {
    }

    /** An empty URL is ignored; a URL asked for again is kept once. */
    public void preload(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Set.add returns false for a URL already held, so a repeat is not logged again.
        if (preloaded.add(url)) {
            Logger.d("VideoPreloader", "preload " + url);
        }
    }
}
