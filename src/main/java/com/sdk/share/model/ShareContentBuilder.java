/*
 * A static helper that passes its five arguments straight to ShareParams.createWebShare and
 * returns the result.
 */
package com.sdk.share.model;

import com.basic.share.params.ShareListener;
import com.basic.share.params.ShareParams;

/**
 * Builds the content of the share dialog: a web page to share.
 */
public final class ShareContentBuilder {

    /**
     * Private, since the class is used only through the static build().
     */
    private ShareContentBuilder() {
    }

    /** imageUrl may be null (no icon); the listener is told how the share ended. */
    public static ShareParams build(String url, String title, String imageUrl, String desc,
            ShareListener listener) {
        return ShareParams.createWebShare(url, title, imageUrl, desc, listener);
    }
}
