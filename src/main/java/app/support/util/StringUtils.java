/*
 * Thin wrappers over String.format and HtmlCompat, plus a small template scanner; clean reuses
 * fromHtml, so both parse html the same way.
 */
package app.support.util;

import android.net.Uri;
import android.text.Spanned;

import androidx.core.text.HtmlCompat;

/**
 * String helpers for display text: format patterns, turn html-marked text into styled or plain
 * text, and fill the placeholders of a url template.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** String.format of the pattern with the arguments. */
    public static String format(String format, Object... args) {
        // Uses the device's default locale, so digits and decimal marks can differ between
        // locales.
        return String.format(format, args);
    }

    /** The html-marked text (for example a colored price in a string resource) as styled text. */
    public static Spanned fromHtml(String source) {
        return HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /** The text with its html tags removed and entities decoded, trimmed. */
    public static String clean(String source) {
        return fromHtml(source).toString().trim();
    }

    /**
     * Fills the placeholders (%s, %d) of the url template in order with the version, the channel id
     * and the ad platform, each url-encoded; a null value leaves the parameter empty. For example
     * "a.php?version=%s&channelid=%d&ad_platform=%d" with "1.0", 88896, "3" gives
     * "a.php?version=1.0&channelid=88896&ad_platform=3".
     */
    public static String buildUrl(String urlTemplate, String version, int channelId, String adPlatform) {
        String[] values = {version, String.valueOf(channelId), adPlatform};
        StringBuilder url = new StringBuilder();
        int next = 0;
        int i = 0;
        // Scans one character at a time. A '%' followed by 's' or 'd' takes the next value while
        // any remain; every other character is copied as is, including placeholders after the
        // third.
        while (i < urlTemplate.length()) {
            char c = urlTemplate.charAt(i);
            if (c == '%' && i + 1 < urlTemplate.length() && next < values.length
                    && (urlTemplate.charAt(i + 1) == 's' || urlTemplate.charAt(i + 1) == 'd')) {
                String value = values[next++];
                if (value != null) {
                    // Uri.encode escapes characters such as spaces, so the version "1.0 beta"
                    // becomes "1.0%20beta".
                    url.append(Uri.encode(value));
                }
                // Skips both placeholder characters; a '%' at the very end has no next character
                // and is copied.
                i += 2;
            } else {
                url.append(c);
                i++;
            }
        }
        return url.toString();
    }
}
