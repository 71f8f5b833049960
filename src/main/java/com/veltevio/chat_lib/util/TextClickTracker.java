/*
 * Reports a tap as one analytics event under the fixed TEXT_CLICK id, carrying the tapped view's
 * text, or an empty text for a view that is not a TextView.
 */
package com.veltevio.chat_lib.util;

import android.view.View;
import android.widget.TextView;

import app.chat.text.AnalyticsTracker;

/**
 * Reports a tap on one of the chat's text entries (notice, rules, customer service) with the text
 * the user saw.
 */
public final class TextClickTracker {

    /** Id of the chat's text entry tap event. */
    private static final int TEXT_CLICK = 2836;

    private TextClickTracker() {
    }

    public static void track(View view) {
        String text = view instanceof TextView ? String.valueOf(((TextView) view).getText()) : "";
        AnalyticsTracker.EventTracker.getInstance().newEvent().put("text", text).report(TEXT_CLICK);
    }
}
