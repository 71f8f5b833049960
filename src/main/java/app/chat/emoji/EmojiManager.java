/*
 * Holds a fixed table from bracketed names to emoji characters, a pattern that finds candidate
 * names in text, and a drawable that paints one character. Callers find names with the pattern,
 * then look each one up; names not in the table give null, so text like "[abc]" stays as written.
 * The table is filled once when the class loads and is only read afterwards.
 */
package app.chat.emoji;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The chat's emoji set. An emoji is written in a message as its name in brackets ("[微笑]"); the
 * chat shows it as the matching emoji character, drawn by the drawable loadEmoji gives.
 */
public final class EmojiManager {

    /** A bracketed name of 1 to 10 characters, e.g. "[微笑]". */
    private static final Pattern EMOJI_PATTERN = Pattern.compile("\\[[^\\[\\]]{1,10}\\]");

    /** Size in pixels an emoji drawable has before the caller scales it. */
    private static final int EMOJI_SIZE = 64;

    /**
     * LinkedHashMap keeps insertion order, and getEmojiNames hands that order to pickers; a plain
     * HashMap would shuffle them.
     */
    private static final Map<String, String> EMOJIS = new LinkedHashMap<>();

    static {
        EMOJIS.put("[微笑]", "\uD83D\uDE42");
        EMOJIS.put("[大笑]", "\uD83D\uDE04");
        EMOJIS.put("[偷笑]", "\uD83E\uDD2D");
        EMOJIS.put("[害羞]", "\uD83D\uDE0A");
        EMOJIS.put("[色]", "\uD83D\uDE0D");
        EMOJIS.put("[得意]", "\uD83D\uDE0E");
        EMOJIS.put("[调皮]", "\uD83D\uDE1C");
        EMOJIS.put("[惊讶]", "\uD83D\uDE2E");
        EMOJIS.put("[疑问]", "\uD83E\uDD14");
        EMOJIS.put("[流汗]", "\uD83D\uDE05");
        EMOJIS.put("[大哭]", "\uD83D\uDE2D");
        EMOJIS.put("[发怒]", "\uD83D\uDE20");
        EMOJIS.put("[睡]", "\uD83D\uDE34");
        EMOJIS.put("[再见]", "\uD83D\uDC4B");
        EMOJIS.put("[强]", "\uD83D\uDC4D");
        EMOJIS.put("[握手]", "\uD83E\uDD1D");
        EMOJIS.put("[鼓掌]", "\uD83D\uDC4F");
        EMOJIS.put("[玫瑰]", "\uD83C\uDF39");
        EMOJIS.put("[爱心]", "\u2764\uFE0F");
        EMOJIS.put("[红包]", "\uD83E\uDDE7");
    }

    private EmojiManager() {
    }

    public static Pattern getEmojiPattern() {
        // Inner brackets are excluded, so in "[[微笑]" the match starts at the second bracket. "[]"
        // never matches because at least one character is needed, and a name longer than 10
        // characters is not matched at all.
        return EMOJI_PATTERN;
    }

    /** The emoji names in the order a picker shows them. */
    public static List<String> getEmojiNames() {
        // Builds a new list on each call, so a caller that sorts or edits it leaves the table
        // alone.
        return new ArrayList<>(EMOJIS.keySet());
    }

    /** The emoji character of the name ("[微笑]"), or null for a name not in the set. */
    public static String getEmojiText(String name) {
        return EMOJIS.get(name);
    }

    /** The drawable of the named emoji ("[微笑]"), EMOJI_SIZE square; null for a name not in the set. */
    public static Drawable loadEmoji(Context context, String name) {
        String emoji = EMOJIS.get(name);
        if (emoji == null) {
            return null;
        }
        // Makes a new drawable on each call. It has no bounds until the caller sets them, and with
        // empty bounds it draws nothing visible.
        return new EmojiDrawable(emoji);
    }

    /** Draws one emoji character filling its bounds. */
    private static final class EmojiDrawable extends Drawable {

        private final String emoji;
        /**
         * Antialiasing smooths the glyph's edges, and CENTER alignment makes the x passed to
         * drawText the middle of the glyph.
         */
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        EmojiDrawable(String emoji) {
            this.emoji = emoji;
            paint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            // The glyph is 85% of the bounds height, leaving a margin so it fits inside the box.
            paint.setTextSize(bounds.height() * 0.85f);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // ascent is negative and descent positive, so subtracting their mean moves the
            // baseline down by half the text height and centres the glyph. Example: bounds 0 to 64
            // give a centre of 32; with ascent -50 and descent 14 the mean is -18, so the baseline
            // is 50.
            float baseline = bounds.exactCenterY() - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(emoji, bounds.exactCenterX(), baseline, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            // 64 pixels at any density; callers scale it through the bounds they set.
            return EMOJI_SIZE;
        }

        @Override
        public int getIntrinsicHeight() {
            return EMOJI_SIZE;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // TRANSLUCENT because the glyph leaves parts of its bounds transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
