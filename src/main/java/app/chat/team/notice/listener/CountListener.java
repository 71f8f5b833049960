/*
 * Callback with three entry points, one per kind of unread count; the manager picks which one to
 * call.
 */
package app.chat.team.notice.listener;

/**
 * Told by TeamNoticeManager the counts of the open group's unread messages: those mentioning the
 * user (onMentionCount), the replies to the user (onAt) and, when neither applies, the plain unread
 * count (onClear; 0 when all are read). -1 means no count to show.
 */
public interface CountListener {
    void onMentionCount(int count);

    void onAt(int count);

    void onClear(int count);
}
