/*
 * List item data for a file: path, title, duration, timestamp, width, height and rotation. path
 * and title start empty and their setters reject null; the numeric fields start at 0. It reports
 * item type 2000 and is clickable and long-clickable but not expandable.
 */
package app.chat.item;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.entity.ItemData;

public final class FileItem extends ItemData {
    /**
     * Duration and timestamp are only stored and returned; this class applies no unit or range to
     * them.
     */
    public long duration;
    public String path;
    public long timestamp;
    public String title;

    public final long getDuration() {
        return this.duration;
    }

    public final String getPath() {
        return this.path;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final void setPath(String path) {
        Intrinsics.checkNotNullParameter(path, "<set-?>");
        this.path = path;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public int height;
    public final int getHeight() {
        return height;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public int width;

    public final int getWidth() {
        return width;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public int rotation;

    public final int getRotation() {
        return rotation;
    }

    public final void setRotation(int rotation) {
        this.rotation = rotation;
    }

    /**
     * Only the two strings need setting up here; the numeric fields already default to 0 in Java.
     */
    public FileItem() {
        this.title = "";
        this.path = "";
    }

    /**
     * Type 2000 marks this class's row kind; the other item classes here use 2001 to 2006.
     */
    @Override
    public int getItemType() {
        return 2000;
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    @Override
    public boolean isExpandable() {
        return false;
    }

    @Override
    public boolean isLongClickable() {
        return true;
    }
}
