/*
 * Both public methods append the number, unencoded, to a fixed scheme string and pass the
 * resulting URI to open as a view intent.
 */
package app.qq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.base.util.AppContext;

/**
 * Opens QQ (which must be installed): a chat with a QQ number, or the card of a QQ group. With no
 * activity in front the application context starts it.
 */
public final class QqChatUtil {

    private QqChatUtil() {
    }

    public static void openChatPage(Activity activity, String qq) {
        open(activity, "mqqwpa://im/chat?chat_type=wpa&uin=" + qq);
    }

    public static void openGroupPage(Activity activity, String groupNumber) {
        open(activity, "mqqapi://card/show_pslcard?src_type=internal&version=1&card_type=group&uin=" + groupNumber);
    }

    private static void open(Activity activity, String uri) {
        Context context = activity != null ? activity : AppContext.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // A start from the application context, which is not an activity, needs
        // FLAG_ACTIVITY_NEW_TASK, or Android refuses to start the activity.
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // With no app handling the scheme, this throws ActivityNotFoundException.
        context.startActivity(intent);
    }
}
