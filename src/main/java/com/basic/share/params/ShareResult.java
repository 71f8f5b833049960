/*
 * Immutable pair of a channel id and an end state, passed to ShareListener.onResult.
 */
package com.basic.share.params;

/**
 * How a share ended: the channel it went to (ChannelUtil.CHANNEL_ values) and its state.
 */
public final class ShareResult {

    public static final int STATE_FAILED = 1;
    /** The page was handed to the channel's app. */
    public static final int STATE_SUCCESS = 2;

    /**
     * Stored as given, with no check against the channel constants.
     */
    private final int channel;
    private final int state;

    public ShareResult(int channel, int state) {
        this.channel = channel;
        this.state = state;
    }

    public int getChannel() {
        return channel;
    }

    public int getState() {
        return state;
    }
}
