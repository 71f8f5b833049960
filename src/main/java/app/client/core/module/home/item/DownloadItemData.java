/*
 * Mutable row model pairing a download task with a flag the row sets once it starts that download;
 * both start unset, with the task null and the flag false.
 */
package app.client.core.module.home.item;

import app.proto.model.DownloadTaskInfo;

/**
 * A row offering one game to download, and whether its download was started from the row.
 */
public class DownloadItemData {
    private DownloadTaskInfo task;
    private boolean downloading;

    public DownloadTaskInfo getTask() {
        return task;
    }

    public void setTask(DownloadTaskInfo task) {
        this.task = task;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }
}
