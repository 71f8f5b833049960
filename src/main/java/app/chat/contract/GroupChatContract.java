/*
 * Declares the group chat actions a screen asks its presenter for, each keyed by the group's id.
 */
package app.chat.contract;

/**
 * The group chat screen's presenter: enters the group (openGroupChat), asks the group's red packet
 * reminder (remindMe) and publishes a question to the community (publishToCommunity).
 */
public interface GroupChatContract {
    void publishToCommunity(long flockId, String postContent, String postImage);

    void remindMe(long id);

    void openGroupChat(long id, long uid);
}
