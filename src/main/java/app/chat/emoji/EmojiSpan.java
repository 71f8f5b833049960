/*
 * Draws its drawable so that its middle lines up with the middle of the surrounding text.
 */
package app.chat.emoji;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An emoji in text, centred on the line's text rather than sitting on its baseline.
 */
public final class EmojiSpan extends ImageSpan {

    public EmojiSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        // Takes its height from the drawable's bounds, so the bounds must be set before the span
        // is drawn.
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // y is the baseline and ascent is negative, so this point lies halfway between ascent and
        // descent. Example: y 100, ascent -30 and descent 8 give 89, and a 40-pixel drawable then
        // starts at 69.
        int textCenter = y + (metrics.descent + metrics.ascent) / 2;
        int translateY = textCenter - drawable.getBounds().height() / 2;
        // save and restore keep the translation from shifting whatever the canvas draws after the
        // span.
        canvas.save();
        canvas.translate(x, translateY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
