/*
 * Hands out one FontManager whose typeface is always the system bold face. The Companion holder
 * gives Java callers the same instance.
 */
package app.font;

import android.graphics.Typeface;

/**
 * The typeface for headings and prices. The app ships no font file of its own, so it is the
 * system's bold face.
 */
public final class FontManager {
    public static final Companion Companion = new Companion();
    private static final FontManager INSTANCE = new FontManager();

    private FontManager() {
    }

    public static FontManager getInstance() {
        return INSTANCE;
    }

    public Typeface getTypeface() {
        return Typeface.DEFAULT_BOLD;
    }

    /** Reached from Java as FontManager.Companion.getInstance(). */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns the same INSTANCE as FontManager.getInstance(), so either path gives one object.
         */
        public FontManager getInstance() {
            return INSTANCE;
        }
    }
}
