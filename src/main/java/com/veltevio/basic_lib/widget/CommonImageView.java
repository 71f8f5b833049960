/*
 * Wraps ImageView with two concerns. Loading is passed to the shared ImageLoader, after FIT_XY is
 * forced if overrideScaleType is set. Drawing goes through onDraw, which clips the canvas to an
 * oval or a rounded rectangle before the normal image drawing. The shape setters invalidate the
 * view so the new clip shows on the next draw. The clip path and rectangle are kept as fields and
 * refilled on each frame.
 */
package com.veltevio.basic_lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import app.eventbus.image.option.ImageOptions;
import common.util.ImageLoader;
import shared.kit.image.loader.request.ImageLoadCallback;

/**
 * Image view that loads its picture by URL through the app's image loader, showing a placeholder
 * while loading and when the load fails, with optional rounded corners or an oval outline. Unless
 * told otherwise ({@link #setOverrideScaleType(boolean)}), each picture is stretched to fill the
 * view.
 */
public class CommonImageView extends ImageView {

    private float cornerRadius;
    private boolean oval;
    /**
     * Defaults to true, so every setImage call resets the scale type to FIT_XY unless a caller
     * turns this off first.
     */
    private boolean overrideScaleType = true;
    private final Path clipPath = new Path();
    private final RectF clipRect = new RectF();

    public CommonImageView(Context context) {
        super(context);
    }

    public CommonImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the image at url; the options' placeholder stands while loading and on failure. */
    public void setImage(String url, ImageOptions options) {
        applyScaleType();
        ImageLoader.getInstance().display(this, url, options);
    }

    /** Shows the image at url; the drawable defaultRes stands while loading and on failure. */
    public void setImage(String url, int defaultRes) {
        applyScaleType();
        // The same drawable serves as placeholder, error and Glide fallback, so a load in
        // progress, a failed load and a null URL all show defaultRes.
        ImageLoader.getInstance().display(this, url,
                new RequestOptions().placeholder(defaultRes).error(defaultRes).fallback(defaultRes));
    }

    /** Shows the options' placeholder, as for a picture that has no URL. */
    public void setImageResource(ImageOptions options) {
        setImageResource(options.getPlaceholderRes());
    }

    /** Loads the image at url as a bitmap for the callback (null on failure); the view is left to it. */
    public void loadBitmap(String url, ImageLoadCallback callback) {
        ImageLoader.getInstance().load(url, callback);
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    /** Rounds the view's corners by radius pixels (0 for square corners). */
    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        invalidate();
    }

    public boolean getOval() {
        return oval;
    }

    /** true clips the picture to the oval the view's bounds make (round head pictures). */
    public void setOval(boolean oval) {
        this.oval = oval;
        invalidate();
    }

    /** false keeps the scale type the caller set instead of stretching each picture to the view. */
    public void setOverrideScaleType(boolean override) {
        // Read only by applyScaleType at the next setImage call, so changing it does not alter a
        // picture already shown.
        overrideScaleType = override;
    }

    private void applyScaleType() {
        if (overrideScaleType) {
            setScaleType(ScaleType.FIT_XY);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (oval || cornerRadius > 0) {
            // Rebuilt on every draw from the current size, so the clip follows size changes; a
            // 100x60 view with radius 8 is clipped to a 100x60 rectangle with 8px corners, padding
            // not subtracted.
            clipRect.set(0, 0, getWidth(), getHeight());
            clipPath.reset();
            if (oval) {
                // The oval takes precedence over cornerRadius when both are set.
                clipPath.addOval(clipRect, Path.Direction.CW);
            } else {
                clipPath.addRoundRect(clipRect, cornerRadius, cornerRadius, Path.Direction.CW);
            }
            // The clip is applied before super.onDraw, so the picture drawn afterwards is cut to
            // the shape.
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }
}
