/*
 * The page calls the bridge on the WebView's JavaScript thread. The three notifying methods hand
 * the call to the UI thread through activity.runOnUiThread, so the listener may touch views.
 * bindWebView passes the WebView to JsBridge.attach. Answers go back through callbackToJs, which
 * calls the function the page named in notifyPageEvent.
 */
package app.init;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import lib.toolkit.bridge.JsBridge;

/**
 * The bridge of the in-app web page: the page calls notifyPageEvent (ask the app for something,
 * e.g. to pick images, naming the function that gets the answer), notifyPageResult and
 * setPageTitle, which reach the screen's {@link PageListener} on the main thread; the screen
 * answers through {@link #callbackToJs}. getGamePackage tells the page the game it was opened for.
 */
public class WebViewJsBridge extends JsBridge {

    /** The screen that shows the page. */
    public interface PageListener {
        void notifyPageEvent(String jsonStr, String callbackName);

        void notifyPageResult(String jsonStr);

        void setPageTitle(String title);
    }

    private final Activity activity;
    private final PageListener listener;
    private final String gamePackage;

    public WebViewJsBridge(Activity activity, PageListener listener, String gamePackage) {
        this.activity = activity;
        this.listener = listener;
        // A null package becomes an empty string, so getGamePackage never hands null to the page.
        this.gamePackage = gamePackage == null ? "" : gamePackage;
    }

    public void bindWebView(WebView webView) {
        attach(webView);
    }

    /** Hands the JSON answer to the page's function callbackName. */
    public void callbackToJs(WebView webView, String json, String callbackName) {
        callJs(webView, callbackName, json);
    }

    @JavascriptInterface
    public void notifyPageEvent(final String jsonStr, final String callbackName) {
        // The lambda captures the final arguments; the listener runs later on the UI thread, after
        // the JavaScript call has already returned.
        activity.runOnUiThread(() -> listener.notifyPageEvent(jsonStr, callbackName));
    }

    @JavascriptInterface
    public void notifyPageResult(final String jsonStr) {
        activity.runOnUiThread(() -> listener.notifyPageResult(jsonStr));
    }

    @JavascriptInterface
    public void setPageTitle(final String title) {
        activity.runOnUiThread(() -> listener.setPageTitle(title));
    }

    @JavascriptInterface
    public String getGamePackage() {
        // Answered directly on the JavaScript thread with no UI-thread hop, because it only reads
        // a final field.
        return gamePackage;
    }
}
