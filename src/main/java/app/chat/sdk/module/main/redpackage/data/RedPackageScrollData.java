/*
 * Base of every red packet banner entry: the kind is fixed at construction, the place in the
 * banner is set later, and the creation time is read once from Clock.
 */
package app.chat.sdk.module.main.redpackage.data;

import app.base.util.Clock;

/**
 * An entry of the red packet banner of a group chat (KouLingScrollBannerView): its kind (1001 a
 * red packet to come, 1002 a kou-ling red packet in the app, 1000 one in the game SDK), its place
 * in the banner, and when it was made (the countdowns count from then).
 */
public abstract class RedPackageScrollData {

    private final int type;
    private int position;
    /**
     * A field initializer, so it is taken while the object is built, before the constructor body
     * runs, and it never changes afterwards.
     */
    private final long currentTime = Clock.now();

    protected RedPackageScrollData(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** When the entry was made, in milliseconds. */
    public long getCurrentTime() {
        return currentTime;
    }
}
