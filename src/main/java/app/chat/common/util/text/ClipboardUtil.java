/*
 * Copies a piece of text to the system clipboard as plain text.
 */
package app.chat.common.util.text;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Puts text on the system clipboard (copying a chat message).
 */
public final class ClipboardUtil {

    private ClipboardUtil() {
    }

    public static void copy(Context context, CharSequence text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever clip was there before; the null label leaves the clip without a
        // description.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
