/*
 * Plain mutable holder of two per-group chat settings; both start at their Java defaults, so a
 * fresh instance has notices off and receive mode 0.
 */
package app.chat.message;

/**
 * What the chat keeps about one of the user's groups (ChatSessionManager.sessions): whether the
 * group is kept on top with notices, and how its messages are received (0 shown in the app, 1
 * received without notice).
 */
public final class ChatInfo {

    private boolean groupNotifyOn;
    private int receiveMode;

    public boolean isGroupNotifyOn() {
        return groupNotifyOn;
    }

    public void setGroupNotifyOn(boolean groupNotifyOn) {
        this.groupNotifyOn = groupNotifyOn;
    }

    public int getReceiveMode() {
        return receiveMode;
    }

    public void setReceiveMode(int receiveMode) {
        this.receiveMode = receiveMode;
    }
}
