/*
 * Single-method callback for a change of a group's notice mode.
 */
package app.chat.sdk.module.main.notice.listener;

/**
 * Told by TeamNoticeManager the group's new notice mode (0 notices on, 1 off).
 */
public interface NoticeStatusListener {
    void onModeChanged(int mode);
}
