/*
 * Holds one video's data for a DKVideoContainer row: the fixed video URL, a changeable cover, a
 * nested GameInfo for the promoted game and a TagInfo for the label. The play options are the page
 * object whose playVideo runs the video, so the container can start play without knowing the page.
 * GameInfo and play options stay null until they are set.
 */
package app.client.core.video.player.data;

import app.client.core.video.player.option.VideoPlayOptions;

/**
 * One video to show in a DKVideoContainer: its cover image and URL, the game it promotes, the
 * label shown over it and the play options (the page that plays it).
 */
public final class VideoPlayData {

    private String imageUrl;
    /**
     * Final, so a row keeps its video for life; only the cover image can be swapped.
     */
    private final String videoUrl;
    private VideoPlayOptions playOptions;
    private GameInfo gameInfo;
    /**
     * Created together with the data, so callers change the label through getTagInfo().setLabel
     * instead of replacing the object.
     */
    private final TagInfo tagInfo = new TagInfo();

    public VideoPlayData(String imageUrl, String videoUrl) {
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public VideoPlayOptions getPlayOptions() {
        return playOptions;
    }

    public void setPlayOptions(VideoPlayOptions playOptions) {
        this.playOptions = playOptions;
    }

    /** The promoted game, or null when the video has none. */
    public GameInfo getGameInfo() {
        return gameInfo;
    }

    public void setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

    /** Never null: its label starts empty. */
    public TagInfo getTagInfo() {
        return tagInfo;
    }

    /** The game a video promotes. */
    public static final class GameInfo {
        /**
         * All three fields stay null until their setters run, and nothing here checks them.
         */
        private String appName;
        private String packageName;
        private String iconUrl;

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }
    }

    /** The label shown over the video's cover. */
    public static final class TagInfo {
        private String label = "";

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }
}
