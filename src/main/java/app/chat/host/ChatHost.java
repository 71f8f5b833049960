/*
 * Wires the app's services into the chat SDK through one static start call, and supplies two
 * callbacks as static fields: a browser opener and an analytics forwarder. The SDK singleton is
 * set up in a fixed order: initNim with the context, then the report handler, then init with the
 * user info and callbacks.
 */
package app.chat.host;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Map;

import app.base.util.AppContext;
import app.config.UrlConfig;
import app.eventbus.Analytics;
import app.share.message.ShareAccountClickHandler;
import app.storage.DevFlags;
import chat.sdk.ChatSdkManager;
import chat.sdk.api.ReportHandler;
import chat.sdk.api.UserInfo;
import chat.sdk.api.WebViewDelegate;

/**
 * The app's side of the chat SDK: starts it once the user signed in (ChatSdkManager.initNim with
 * its providers, attachment parser and filters, then init in app mode, which registers the
 * message holders and starts the chat login) with what the app gives it: the user's help page as
 * the customer service, no group token, chat links shown in the browser, the chat's events sent
 * with the app's analytics, and a tapped shared account opening its detail.
 */
public final class ChatHost {

    private ChatHost() {
    }

    public static void start(Context context) {
        ChatSdkManager manager = ChatSdkManager.Companion.getInstance();
        manager.initNim(context);
        manager.setReport(new ShareAccountClickHandler());
        // BROWSER and ANALYTICS are declared below, but as static fields they are set when the
        // class loads, before start can run. The last argument is true unless DevFlags.useTestUrls
        // is set.
        manager.init(new UserInfo(UrlConfig.helpUrl, null), BROWSER, ANALYTICS, "", null, !DevFlags.useTestUrls);
    }

    /** Opens a chat link in the browser, from the screen in front. */
    private static final WebViewDelegate BROWSER = new WebViewDelegate() {
        @Override
        public void openUrl(String url) {
            Context context = AppContext.getTopContext();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Starting an activity from a context that is not an activity needs
            // FLAG_ACTIVITY_NEW_TASK, or the platform throws; an activity context starts it in its
            // own task.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    };

    /** Sends a chat event, with its params, as one of the app's analytics events. */
    private static final ReportHandler ANALYTICS = new ReportHandler() {
        @Override
        public void report(int eventId, Map<String, String> params) {
            Analytics.EventBuilder event = Analytics.getInstance().newEvent();
            // Every param is copied as given; an empty map reports the event with no params.
            for (Map.Entry<String, String> param : params.entrySet()) {
                event.put(param.getKey(), param.getValue());
            }
            event.report(eventId);
        }
    };
}
