/*
 * Immutable value for one listed media file: every field is final and set once in the constructor.
 * equals and hashCode use only path, so two items with the same path but a different MIME type or
 * duration count as one entry in hash-based collections.
 */
package app.im.chat.common.media.model;

/**
 * One picture or video of the device that the image picker lists: its file path, MIME type and,
 * for a video, its length in milliseconds. Two items are equal when they are the same file.
 */
public class MediaItem {

    public final String path;
    public final String mimeType;
    public final long duration;

    public MediaItem(String path, String mimeType, long duration) {
        this.path = path;
        this.mimeType = mimeType;
        this.duration = duration;
    }

    public boolean isVideo() {
        // A null MIME type counts as not a video; for example video/mp4 is a video, while
        // image/jpeg is not.
        return mimeType != null && mimeType.startsWith("video/");
    }

    /** Length in milliseconds; 0 for a picture. */
    public long getDuration() {
        return duration;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediaItem)) {
            return false;
        }
        String otherPath = ((MediaItem) o).path;
        // Null-safe comparison: two items whose paths are both null are equal.
        return path != null ? path.equals(otherPath) : otherPath == null;
    }

    @Override
    public int hashCode() {
        return path != null ? path.hashCode() : 0;
    }
}
