/*
 * Wraps any text in a SpannableString that has one bold StyleSpan over its whole length, for use
 * as a title.
 */
package app.util;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

/**
 * Builds styled text for titles.
 */
public final class SpanUtil {

    private SpanUtil() {
    }

    /** The whole text in bold. */
    public static SpannableString getBoldString(CharSequence text) {
        SpannableString bold = new SpannableString(text);
        // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either end of the span out of the bold.
        bold.setSpan(new StyleSpan(Typeface.BOLD), 0, bold.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return bold;
    }
}
