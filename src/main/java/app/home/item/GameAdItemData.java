/*
 * Turns a GameInfo record into the download task that DownloadItemData holds, by wrapping the
 * record in a new DownloadTaskInfo.
 */
package app.home.item;

import app.client.core.module.home.item.DownloadItemData;
import app.model.GameInfo;
import app.proto.model.DownloadTaskInfo;

/**
 * A game of the ad pop-ups' download lists.
 */
public class GameAdItemData extends DownloadItemData {

    public void setData(GameInfo record) {
        setTask(new DownloadTaskInfo(record));
    }
}
