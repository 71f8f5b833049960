/*
 * Holds two static helpers that share no state. openUrl hands a link to ViewJumpManager's in-app
 * web page. appendLoginParams builds the login query and splices it into a url, in front of the
 * url's fragment.
 */
package app.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import app.base.util.AppContext;
import app.init.ViewJumpManager;

/**
 * Opens web links in the app's web page and adds the logged-in user's parameters to web page urls.
 */
public final class UrlUtil {

    private UrlUtil() {
    }

    /**
     * Opens the url in the in-app web page, with no title of its own (the page's title is used).
     * Without a context (no activity in front) the application context starts the page.
     */
    public static void openUrl(Context context, String url) {
        ViewJumpManager.openSimpleWebView(context != null ? context : AppContext.getContext(), "", url);
    }

    /**
     * The url with the query parameters uin, loginKey, productId and platform added (values
     * url-encoded), then the extra query text when not empty. They go after "?" or "&" as the url
     * needs, before any "#fragment": "https://a.com/p?x=1#top" gives
     * "https://a.com/p?x=1&uin=...&platform=136#top".
     */
    public static String appendLoginParams(String url, String uin, String loginKey, int productId,
            int platform, String extra) {
        StringBuilder query = new StringBuilder();
        // Uri.encode escapes uin and loginKey, so characters such as & or = in them cannot split
        // the query. The two int parameters need no escaping.
        query.append("uin=").append(Uri.encode(uin));
        query.append("&loginKey=").append(Uri.encode(loginKey));
        query.append("&productId=").append(productId);
        query.append("&platform=").append(platform);
        if (!TextUtils.isEmpty(extra)) {
            // extra is appended exactly as given, so it must already be encoded query text such as
            // "a=1&b=2".
            query.append('&').append(extra);
        }

        String fragment = "";
        // Only the first '#' counts. Everything from it onward is set aside and put back after the
        // new query.
        int hash = url.indexOf('#');
        if (hash >= 0) {
            fragment = url.substring(hash);
            url = url.substring(0, hash);
        }
        String separator;
        if (url.indexOf('?') < 0) {
            separator = "?";
        } else if (url.endsWith("?") || url.endsWith("&")) {
            separator = "";
        } else {
            separator = "&";
        }
        return url + separator + query + fragment;
    }
}
