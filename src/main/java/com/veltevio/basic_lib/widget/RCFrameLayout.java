/*
 * Clipping happens in dispatchDraw, the step that draws the children, so the children are cut to
 * the rounded rectangle. The path is rebuilt from the current size on every draw, and setRadius
 * invalidates the view so the new radius shows.
 */
package com.veltevio.basic_lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout that clips itself and its children to a rounded rectangle of the given radius.
 */
public class RCFrameLayout extends FrameLayout {

    private float radius;
    private final Path clipPath = new Path();
    private final RectF clipRect = new RectF();

    public RCFrameLayout(Context context) {
        super(context);
    }

    public RCFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RCFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Corner radius in pixels; 0 leaves the corners square. */
    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // A radius of zero or below skips clipping entirely.
        if (radius > 0) {
            clipRect.set(0, 0, getWidth(), getHeight());
            clipPath.reset();
            clipPath.addRoundRect(clipRect, radius, radius, Path.Direction.CW);
            canvas.clipPath(clipPath);
        }
        // Runs after the clip is set, so every child draws inside it.
        super.dispatchDraw(canvas);
    }
}
