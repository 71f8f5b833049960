/*
 * Draws a settings row as a TextView plus an optional dot painted in onDraw. showRedDot and
 * hideRedDot only flip a flag and invalidate, and the next draw paints or leaves out the dot.
 */
package com.ll.llgame.module.settings.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A row of the settings screen: its text, and a red dot at its right end while something waits
 * there (an update, say). In dark mode the text is light.
 */
public class SettingItemView extends TextView {

    /**
     * Anti-aliased paint, coloured once in the constructor and reused on every draw.
     */
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showDot;

    public SettingItemView(Context context) {
        // Delegates so that both constructors set the dot colour.
        this(context, null);
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setColor(Color.parseColor("#FFFC564C"));
    }

    /** Light text on a dark background in dark mode; the background changes only when asked. */
    public void setDarkMode(boolean darkMode, boolean changeBackground) {
        setTextColor(darkMode ? Color.parseColor("#FFE5E5E5") : Color.parseColor("#FF222222"));
        if (changeBackground) {
            setBackgroundColor(darkMode ? Color.parseColor("#FF1F1F1F") : Color.WHITE);
        }
    }

    public void showRedDot() {
        showDot = true;
        // invalidate requests a redraw, which is what makes the flag change visible.
        invalidate();
    }

    public void hideRedDot() {
        showDot = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showDot) {
            // The radius is 4dp in pixels, for example 12 px at density 3. The centre sits one
            // radius inside the right padding and halfway down, so the dot's right edge touches
            // the padding.
            float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
            canvas.drawCircle(getWidth() - getPaddingRight() - radius, getHeight() / 2f, radius, dotPaint);
        }
    }
}
