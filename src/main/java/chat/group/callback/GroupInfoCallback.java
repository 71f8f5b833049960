/*
 * Callback pair for loading a group's announcement or rule items: success gets the item list,
 * failure a code and display text.
 */
package chat.group.callback;

import java.util.List;

import app.chat.message.ChatItem;

/**
 * Told the result of loading a group's announcements or rules: the items, or the failure's code and
 * the text to show.
 */
public interface GroupInfoCallback {
    void onSuccess(List<ChatItem> items);

    void onFailure(int code, String message);
}
