/*
 * Banner item for a red packet the group announced for later, built from its arrival time.
 */
package com.veltevio.chat_lib.model;

import app.chat.sdk.model.RedEnvelopeNotifyData;

/**
 * A red packet the group announced for later (banner type 1001): when it comes.
 */
public final class ReminderItem extends RedEnvelopeNotifyData {

    /** Banner type of a red packet to come. */
    public static final int TYPE = 1001;

    public ReminderItem(long time) {
        super(TYPE, time);
    }

    /** When the red packet comes, in milliseconds. */
    public long getTime() {
        // The time is kept as the base class's end time.
        return getEndTime();
    }
}
