/*
 * Connects a page's file input to app code in two halves. ExChromeClient turns the WebView's
 * chooser request into a call to startFileChoose, which stores the page's callback and tells the
 * listener the accept type. Later the app calls setFileChooseResult, which answers that stored
 * callback exactly once. Only one request is held at a time, and a newer request first answers the
 * older one with nothing.
 */
package com.xxlib.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * WebView that lets a page's file input ({@code <input type="file">}) be answered by the app:
 * with {@link #setFileChooseEnabled} on, a chooser request from an {@link ExChromeClient} goes to
 * the listener with the input's accept type, and {@link #setFileChooseResult} hands the chosen
 * file (or none) back to the page.
 */
public class ExBaseWebView extends WebView {

    /** Told the accept type ("image/*", "video/*", "*&#47;*", ...) when the page asks for a file. */
    public interface FileChooseListener {
        void onChooseFile(String acceptType);
    }

    private boolean fileChooseEnabled;
    private FileChooseListener fileChooseListener;
    /**
     * At most one page request is held, from startFileChoose until setFileChooseResult answers it.
     */
    private ValueCallback<Uri[]> pendingFileCallback;

    public ExBaseWebView(Context context) {
        super(context);
    }

    public ExBaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExBaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFileChooseEnabled(boolean enabled, FileChooseListener listener) {
        // Turning choosing off only blocks new requests; a request already pending still waits for
        // setFileChooseResult.
        fileChooseEnabled = enabled;
        fileChooseListener = listener;
    }

    /**
     * Answers the page's pending file request: the file when chosen, else none. Does nothing when
     * no request is pending.
     */
    public void setFileChooseResult(boolean chosen, Uri uri) {
        ValueCallback<Uri[]> callback = pendingFileCallback;
        // Cleared before the page is answered, so a second call, or one made from inside
        // onReceiveValue, finds nothing and no callback is answered twice.
        pendingFileCallback = null;
        if (callback != null) {
            // The page gets null, meaning no file, when chosen is false or when the uri is null.
            callback.onReceiveValue(chosen && uri != null ? new Uri[]{uri} : null);
        }
    }

    /** Takes a page's file request; false when choosing files is off, so the page gets none. */
    boolean startFileChoose(ValueCallback<Uri[]> callback, String acceptType) {
        // Both the switch and a listener are needed; returning false leaves the request to the
        // WebView's own handling.
        if (!fileChooseEnabled || fileChooseListener == null) {
            return false;
        }
        // A request still pending is answered with nothing before the new one is taken.
        setFileChooseResult(false, null);
        pendingFileCallback = callback;
        // The listener is told after the callback is stored, so a listener that answers at once
        // finds it.
        fileChooseListener.onChooseFile(acceptType);
        return true;
    }

    /**
     * Chrome client for an ExBaseWebView: passes the page's file requests to the view's listener
     * (the first accept type, "*&#47;*" when the input names none).
     */
    public static class ExChromeClient extends WebChromeClient {

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                FileChooserParams fileChooserParams) {
            // Requests from any other WebView are left to default handling.
            if (!(webView instanceof ExBaseWebView)) {
                return false;
            }
            String acceptType = "*/*";
            String[] types = fileChooserParams == null ? null : fileChooserParams.getAcceptTypes();
            if (types != null && types.length > 0 && types[0] != null && !types[0].isEmpty()) {
                acceptType = types[0];
            }
            return ((ExBaseWebView) webView).startFileChoose(filePathCallback, acceptType);
        }
    }
}
