/*
 * Passes the context, Editable and changed range straight to ChatTextHelper.applyEmojiToEditable;
 * this class adds no formatting of its own.
 */
package app.eventbus;

import android.content.Context;
import android.text.Editable;

import app.chat.text.ChatTextHelper;

/**
 * Formats what the user just typed into a chat input: the emoji names among the count characters
 * from start are drawn as emoji.
 */
public final class InputTextFormatter {

    private InputTextFormatter() {
    }

    public static void format(Context context, Editable editable, int start, int count) {
        ChatTextHelper.applyEmojiToEditable(context, editable, start, count);
    }
}
