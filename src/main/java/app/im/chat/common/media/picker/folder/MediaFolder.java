/*
 * Mutable holder with public fields for one picker folder, whose equality ignores its name and
 * items.
 */
package app.im.chat.common.media.picker.folder;

import java.util.ArrayList;

import app.im.chat.common.media.model.MediaItem;

/**
 * One folder of the image picker: its name, its directory path and the items in it. Two folders
 * are equal when they are the same directory.
 */
public class MediaFolder {

    public String name;
    public String path;
    /**
     * Starts as an empty list, so items can be appended right after construction without a null
     * check.
     */
    public ArrayList<MediaItem> items = new ArrayList<>();

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediaFolder)) {
            return false;
        }
        String otherPath = ((MediaFolder) o).path;
        return path != null ? path.equals(otherPath) : otherPath == null;
    }

    @Override
    public int hashCode() {
        // A null path hashes to 0, which matches equals treating two null paths as equal.
        return path != null ? path.hashCode() : 0;
    }
}
