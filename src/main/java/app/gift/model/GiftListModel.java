/*
 * Plain holder for a gift list together with its time, type, description, count and game record,
 * exposed through getters and setters. Type defaults to 1 and desc to an empty string. gifts and
 * gameInfo stay null until set, and the setters store the given references directly.
 */
package app.gift.model;

import app.model.GiftInfo;
import app.model.GameInfo;

import java.util.List;

public final class GiftListModel {

    public long time;
    public List<GiftInfo> gifts;
    public int type = 1;
    public String desc = "";
    /**
     * Set separately rather than derived from gifts, so the two can disagree.
     */
    public int count;
    public GameInfo gameInfo;

    public final long getTime() {
        return this.time;
    }

    public final List<GiftInfo> getGifts() {
        return this.gifts;
    }

    public final int getType() {
        return this.type;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final int getCount() {
        return this.count;
    }

    public final GameInfo getGameInfo() {
        return this.gameInfo;
    }

    public final void setTime(final long value) {
        this.time = value;
    }

    public final void setGifts(final List<GiftInfo> value) {
        this.gifts = value;
    }

    public final void setType(final int value) {
        this.type = value;
    }

    public final void setDesc(final String value) {
        this.desc = value;
    }

    public final void setCount(final int value) {
        this.count = value;
    }

    public final void setGameInfo(final GameInfo value) {
        this.gameInfo = value;
    }
}
