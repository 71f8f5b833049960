/*
 * Wraps one GameInfo, and with no setter, softData stays the value passed to the constructor.
 */
package app.proto.model;

import app.model.GameInfo;

/**
 * The game a download offer in a list is about.
 */
public class DownloadTaskInfo {
    private GameInfo softData;

    public DownloadTaskInfo(GameInfo softData) {
        this.softData = softData;
    }

    public GameInfo getSoftData() {
        return softData;
    }
}
