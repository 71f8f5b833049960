/*
 * Pairs an IMMessage with an int list position that starts at 0. getMessage throws Kotlin's
 * uninitialized-property exception, naming nimMessage, until setMessage has stored a message; the
 * setter rejects null.
 */
package app.chat.message2;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import kotlin.jvm.internal.Intrinsics;

public final class PositionedMessage {
    public int position;

    public final int getPosition() {
        return this.position;
    }

    public final void setPosition(int position) {
        this.position = position;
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

    public final void setMessage(IMMessage message) {
        Intrinsics.checkNotNullParameter(message, "<set-?>");
        this.message = message;
    }
}
