/*
 * Wraps an IMMessage with a timestamp and a GroupMessage progress value. setMessage must run
 * before getMessage: while the field is null, the getter throws Kotlin's uninitialized-property
 * exception naming nimMessage.
 */
package app.chat.message2;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.model.GroupMessage;

import kotlin.jvm.internal.Intrinsics;

public final class MessageHolder {
    public long timestamp;

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public GroupMessage progress;
    public final GroupMessage getProgress() {
        return this.progress;
    }

    public final void setProgress(GroupMessage groupMessage) {
        this.progress = groupMessage;
    }

    public  IMMessage message;
    public final IMMessage getMessage() {
        IMMessage message = this.message;
        if (message == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nimMessage");
            throw null;
        }
        return message;
    }

    /**
     * Rejects null, so once the message is set this setter can replace it but not clear it.
     */
    public final void setMessage(IMMessage message) {
        Intrinsics.checkNotNullParameter(message, "<set-?>");
        this.message = message;
    }
}
