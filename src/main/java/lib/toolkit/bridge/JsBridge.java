package lib.toolkit.bridge;

import android.webkit.WebView;

/**
 * Base of the objects a web page reaches from JavaScript: a bridge is added to a WebView under
 * {@link #JS_NAME} ({@code window.JsBridge} in the page), and answers the page by calling a
 * function of the page's by name.
 */
public abstract class JsBridge {

    /** The name the page sees the bridge under. */
    public static final String JS_NAME = "JsBridge";

    /** Adds this bridge to the web view's pages. */
    protected void attach(WebView webView) {
        webView.addJavascriptInterface(this, JS_NAME);
    }

    /**
     * Calls the page's function {@code functionName} with the JSON text as its argument (an object
     * on the page's side). Runs on the WebView's thread; a blank name calls nothing.
     */
    protected void callJs(WebView webView, String functionName, String json) {
        if (webView == null || functionName == null || functionName.trim().isEmpty()) {
            return;
        }
        String script = functionName + "(" + (json == null || json.isEmpty() ? "null" : json) + ")";
        webView.post(() -> webView.evaluateJavascript(script, null));
    }
}
