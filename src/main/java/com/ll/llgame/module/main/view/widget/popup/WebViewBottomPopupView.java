/*
 * Builds its WebView in addInnerContent, loads the url in onCreate and destroys the view in
 * onDismiss. onCreate therefore depends on addInnerContent having run first.
 */
package com.ll.llgame.module.main.view.widget.popup;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BottomPopupView;

import app.base.util.ScreenUtils;

/**
 * Bottom popup showing a web page (the try-play rules, say), at most 70% of the screen high.
 */
public final class WebViewBottomPopupView extends BottomPopupView {

    private final String url;
    private WebView webView;

    public WebViewBottomPopupView(Context context, String url) {
        super(context);
        this.url = url;
    }

    @Override
    public int getMaxHeight() {
        // A 2000px screen gives 1400px, with the fraction truncated to an int.
        return (int) (ScreenUtils.getScreenHeight() * 0.7);
    }

    @Override
    public void addInnerContent() {
        webView = new WebView(getContext());
        // With a WebViewClient set, links open inside this WebView instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        // The WebView is given the full max height rather than wrapping its page.
        bottomPopupContainer.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getMaxHeight()));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        webView.loadUrl(url);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        webView.destroy();
    }
}
