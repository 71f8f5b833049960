/*
 * Holds a state code that starts at 1, a message that starts empty and whose setter rejects null,
 * and an optional StateCallback.
 */
package app.chat.item;

import kotlin.jvm.internal.Intrinsics;

public final class ChatState {
    public int state;
    public final int getState() {
        return this.state;
    }

    public final void setState(int state) {
        this.state = state;
    }

    public String message;
    public final String getMessage() {
        return this.message;
    }
    public final void setMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "<set-?>");
        this.message = message;
    }

    public StateCallback callback;
    public final StateCallback getCallback() {

        return this.callback;
    }
    public final void setCallback(StateCallback callback) {
        this.callback = callback;
    }

    public ChatState() {
        this.state = 1;
        this.message = "";
    }

    /**
     * Receives the start of an operation and then either success or a failure with a code and
     * message.
     */
    public interface StateCallback {
        void onStart();
        void onSuccess();
        void onFailure(int code, String message);

    }
}
