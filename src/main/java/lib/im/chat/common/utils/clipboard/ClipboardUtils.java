/*
 * Replaces the system clipboard's primary clip with the text as an unlabelled plain-text clip; any
 * context reaches the clipboard service.
 */
package lib.im.chat.common.utils.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Puts text on the system clipboard (copying an announcement or rule in the game SDK).
 */
public final class ClipboardUtils {

    private ClipboardUtils() {
    }

    public static void copy(Context context, CharSequence text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
