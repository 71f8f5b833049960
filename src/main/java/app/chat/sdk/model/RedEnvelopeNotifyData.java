/*
 * Holds what a pending red packet's banner row binds to: an end time fixed at construction, two
 * listeners that the owner assigns directly to the public fields, and an expired flag set through
 * setExpired. The flag and the click listener together decide whether the remind button shows.
 */
package app.chat.sdk.model;

import android.view.View;

import app.chat.core.message.RedPackageMessage;
import com.veltevio.chat_lib.game_sdk.module.red_package.model.ChatListEntry;
import com.veltevio.chat_lib.ui.view.TimeCountDownView;

/**
 * A red packet to come as its banner row shows it: the countdown to its time (told to
 * countDownListener each second) and, while it has not run out, the "remind me" button with its
 * listener.
 */
public abstract class RedEnvelopeNotifyData extends ChatListEntry implements RedPackageMessage {

    public View.OnClickListener clickListener;
    public TimeCountDownView.Listener countDownListener;
    private final long endTime;
    /**
     * Starts false; once setExpired(true) is called, isShowNotify stays false even while a click
     * listener is set.
     */
    private boolean expired;

    protected RedEnvelopeNotifyData(int type, long endTime) {
        super(type);
        this.endTime = endTime;
    }

    /** When the red packet comes, in milliseconds. */
    public long getEndTime() {
        return endTime;
    }

    public TimeCountDownView.Listener getCountDownListener() {
        return countDownListener;
    }

    public View.OnClickListener getNotifyClickListener() {
        return clickListener;
    }

    /** The remind button shows while the red packet has not come and someone listens to it. */
    public boolean isShowNotify() {
        return !expired && clickListener != null;
    }

    @Override
    public void setExpired(boolean expired) {
        this.expired = expired;
    }
}
