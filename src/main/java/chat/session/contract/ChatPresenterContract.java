/*
 * Both requests take the group's long id; markSessionRead also takes an active value, a long while
 * the view shows an int.
 */
package chat.session.contract;

/**
 * The group settings screen's presenter: loads the user's active value in the group
 * (requestMessages) and leaves the group (markSessionRead).
 */
public interface ChatPresenterContract {
    void attachView(ChatView view);

    void requestMessages(long sessionId);

    void markSessionRead(long sessionId, long activeValue);

    void detachView();
}
