/*
 * Data holder read by a game list row. The setters store the GameInfo record, the list mode, an
 * optional description and optional tags, and the getters work out the displayed texts from the
 * record on every call. getSoftData and getData, and setSoftData and setData, are two names for
 * the same field. Every derived getter dereferences softData, so the record must be set before the
 * row reads them.
 */
package app.home.item;

import android.text.TextUtils;

import java.util.List;

import app.core.main.util.TimeFormatUtils;
import app.model.GameInfo;
import app.model.OpenServiceInfo;
import app.model.TagInfo;

/**
 * What a game list row shows of one game: its record, the display mode of the list, and the texts
 * taken from the record (icon, name, info line, server name or open-server date, tags).
 */
public class GameListItemData {
    private GameInfo softData;
    private int mode;
    private String description;
    private List<TagInfo> tagList;

    public GameInfo getSoftData() {
        return softData;
    }

    public void setSoftData(GameInfo softData) {
        this.softData = softData;
    }

    /** Same record as getSoftData. */
    public GameInfo getData() {
        return softData;
    }

    /** Same record as setSoftData. */
    public void setData(GameInfo softData) {
        this.softData = softData;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /** Replaces the info line (by default the game's first category). */
    public void setDescription(String description) {
        this.description = description;
    }

    /** Tags shown instead of the record's own tags; null uses the record's. */
    public List<TagInfo> getTagList() {
        return tagList;
    }

    public void setTagList(List<TagInfo> tagList) {
        this.tagList = tagList;
    }

    public String getThumbnailUrl() {
        return softData.getBase().getThumbnail().getUrl();
    }

    public String getAppName() {
        return softData.getBase().getAppName();
    }

    /** The description when set, else the first category name, else empty. */
    public String getInfo() {
        if (!TextUtils.isEmpty(description)) {
            return description;
        }
        // Example: with no description and categories RPG then Action, this returns RPG's name;
        // with no categories it returns an empty string.
        return softData.getCategorysCount() > 0 ? softData.getCategorys(0).getName() : "";
    }

    public String getServerName() {
        return softData.getOpenServiceInfo().getServerName();
    }

    /** The date of a fixed open-server time (mode 1), else empty. */
    public String getOpenServerDate() {
        OpenServiceInfo info = softData.getOpenServiceInfo();
        // Only mode 1 with a positive timestamp gives a date; a timestamp of 0, or any other mode,
        // returns empty.
        if (info.getMode() == 1 && info.getTimestamp() > 0) {
            // The stored timestamp is multiplied by 1000 as a long before formatting, so 1700
            // becomes 1700000 without int overflow.
            return TimeFormatUtils.formatDate(info.getTimestamp() * 1000L);
        }
        return "";
    }

    /** "动态开服" for dynamic open servers (type 1), else empty. */
    public String getServerNameFallback() {
        return softData.getOpenServiceInfo().getType() == 1 ? "动态开服" : "";
    }
}
