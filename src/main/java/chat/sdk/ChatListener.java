/*
 * Single-method listener carrying the group's server id and its newly accepted receive status
 * code.
 */
package chat.sdk;

/**
 * Told by ChatSessionManager when the server accepted a new receive status for a group: 0 messages
 * shown in the app, 1 received without notice, 2 the user left the group.
 */
public interface ChatListener {
    void onGroupReceiveStatusChanged(long groupId, int status);
}
