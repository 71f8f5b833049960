/*
 * Single-method callback carrying a group id and that group's new status code.
 */
package chat.sdk;

/**
 * Told by ChatSessionManager when the server accepted a new status for one of the user's groups.
 */
public interface StatusListener {
    void onGroupStatusChanged(long groupId, int status);
}
