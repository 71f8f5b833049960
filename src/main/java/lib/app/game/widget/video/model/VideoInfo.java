/*
 * Wraps a video's play data and derives the stats details from it once, at construction. The key
 * is read from the play data on every call.
 */
package lib.app.game.widget.video.model;

import app.client.core.video.player.data.VideoPlayData;

/**
 * The video a DKVideoContainer shows, kept as the container's tag: its key (the video URL), its
 * play data and the details the video stats report.
 */
public final class VideoInfo {

    private final VideoPlayData data;
    private final Details details;

    public VideoInfo(VideoPlayData data) {
        this.data = data;
        VideoPlayData.GameInfo game = data.getGameInfo();
        // With no game info, the app and package names stay null. The tag info is dereferenced
        // without a check, so the play data must carry it.
        this.details = new Details(game != null ? game.getAppName() : null,
                game != null ? game.getPackageName() : null, data.getTagInfo().getLabel());
    }

    /** Tells videos apart: the video URL. */
    public String getKey() {
        // Two VideoInfo objects with the same video URL count as the same video, which the
        // hash-keyed map in VideoManager relies on.
        return data.getVideoUrl();
    }

    public VideoPlayData getData() {
        return data;
    }

    public Details getDetails() {
        return details;
    }

    /** What the stats say about a video: the promoted game and the video's label. */
    public static final class Details {
        private final String appName;
        private final String pkgName;
        private final String title;

        public Details(String appName, String pkgName, String title) {
            this.appName = appName;
            this.pkgName = pkgName;
            this.title = title;
        }

        public String getAppName() {
            return appName;
        }

        public String getPkgName() {
            return pkgName;
        }

        public String getTitle() {
            return title;
        }
    }
}
