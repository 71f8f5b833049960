/*
 * Extends ExBaseWebView, turning on JavaScript and DOM storage from every constructor. It adds
 * interceptUrl for callers deciding whether a navigation leaves the web view. isCanGoBack and
 * goBackPage expose the WebView history calls.
 */
package com.ll.llgame.view.widget;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebSettings;

import com.xxlib.widget.ExBaseWebView;

/**
 * The app's web view: JavaScript and DOM storage on, back through the page history, and links
 * that are no web page (weixin://, tel:, market:// ...) handed to the app that handles them.
 */
public class ExWebView extends ExBaseWebView {

    public ExWebView(Context context) {
        super(context);
        init();
    }

    public ExWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    /**
     * True when the url was opened outside the web view: any scheme other than http(s), file,
     * about, data and javascript goes to the app that handles it. With no such app it stays
     * here (false), so the page load fails and the page shows why.
     */
    public boolean interceptUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        // A url without a scheme, such as a relative path, stays in the web view.
        if (scheme == null) {
            return false;
        }
        // The scheme is lowercased first, so a scheme such as "HTTP" also stays in the web view.
        switch (scheme.toLowerCase()) {
            case "http":
            case "https":
            case "file":
            case "about":
            case "data":
            case "javascript":
                return false;
            default:
                break;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(getContext() instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            getContext().startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    public boolean isCanGoBack() {
        return canGoBack();
    }

    public void goBackPage() {
        goBack();
    }
}
