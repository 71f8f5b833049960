/*
 * Replaces a range of text with a drawn label. getSize reserves the text's width plus radius on
 * each side. draw fills a rounded rectangle of that width from the line's top to its bottom, then
 * draws the text inset by radius.
 */
package app.util.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * A mention of the user ("@我") drawn as a label: the text in textColor on a rounded background of
 * backgroundColor, corners of radius pixels.
 */
public final class MentionSpan extends ReplacementSpan {

    private final int backgroundColor;
    private final int textColor;
    private final float radius;

    public MentionSpan(int backgroundColor, int textColor, int radius) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.radius = radius;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Example: text that measures 40.3 px with a radius of 8 reserves round(56.3) = 56 px. fm
        // is left unchanged, so the line keeps the font's own height.
        return Math.round(paint.measureText(text, start, end) + 2 * radius);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        // The paint is shared with the rest of the line, so its colour is saved here and put back
        // after the label is drawn.
        int color = paint.getColor();
        float width = paint.measureText(text, start, end) + 2 * radius;
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(new RectF(x, top, x + width, bottom), radius, radius, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + radius, y, paint);
        paint.setColor(color);
    }
}
