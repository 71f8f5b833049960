/*
 * Immutable bundle built only through createWebShare, which passes its arguments straight to the
 * private constructor; the getters expose the URL, title, summary and listener.
 */
package com.basic.share.params;

/**
 * What to share: a web page (its URL, title, icon and summary text) and who to tell how the share
 * ended.
 */
public final class ShareParams {

    private final String url;
    private final String title;
    private final String iconUrl;
    private final String content;
    /**
     * May be null, so whoever ends the share must check it before calling onResult.
     */
    private final ShareListener listener;

    /**
     * Private, so every instance comes from createWebShare.
     */
    private ShareParams(String url, String title, String iconUrl, String content,
            ShareListener listener) {
        this.url = url;
        this.title = title;
        this.iconUrl = iconUrl;
        this.content = content;
        this.listener = listener;
    }

    /** A web page to share; iconUrl and listener may be null. */
    public static ShareParams createWebShare(String url, String title, String iconUrl,
            String content, ShareListener listener) {
        return new ShareParams(url, title, iconUrl, content, listener);
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public ShareListener getListener() {
        return listener;
    }
}
