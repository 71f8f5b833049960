/*
 * Stacks an ImageView drawn through a shared Matrix under a FrameView that paints the dim mask
 * around clipRect. Size changes and setClipSize recompute clipRect, and resetMatrix then fits the
 * bitmap to it. Drags and pinches edit the matrix, and keepFrameCovered pulls it back so the
 * picture always fills the rect. clip() draws the bitmap through the same matrix, shifted to the
 * rect's corner, so its output matches what the user sees inside the frame.
 */
package com.ll.llgame.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 图片裁剪控件: the picture under a centred clip frame of the size setClipSize gives (at most the
 * view's size); the user drags the picture and pinches to zoom it, never smaller than the frame
 * nor leaving a gap in it, and clip() returns the part inside the frame. The area outside the frame
 * is dimmed.
 */
public class ClipImageLayout extends FrameLayout {

    private final ImageView imageView;
    private final FrameView frameView;
    /**
     * Maps bitmap pixels to view coordinates. The display and clip() both use it.
     */
    private final Matrix matrix = new Matrix();
    /**
     * In view coordinates. It stays empty until both the view size and a positive clip size are
     * known.
     */
    private final RectF clipRect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private Bitmap bitmap;
    private int clipWidth;
    private int clipHeight;
    /**
     * The last touch point, so each move applies only the distance since the previous event.
     */
    private float lastX;
    private float lastY;

    public ClipImageLayout(Context context) {
        this(context, null);
    }

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        // Added first, so it is drawn under the frame overlay.
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        frameView = new FrameView(context);
        addView(frameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scales about the fingers' focal point so the spot under them stays in place.
                // keepFrameCovered may then grow or shift the picture back.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                keepFrameCovered();
                return true;
            }
        });
    }

    /** Shows the picture, scaled to just cover the clip frame and centred in it. */
    public void setZoomImageViewSrc(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        // Before layout, clipRect is still empty, so the picture is shown unscaled until
        // onSizeChanged fits it.
        resetMatrix();
    }

    /** Size of the clip frame in pixels; a side larger than the view is cut to the view's. */
    public void setClipSize(int width, int height) {
        clipWidth = width;
        clipHeight = height;
        // The rect must be current before resetMatrix fits the picture to it, hence this order.
        updateClipRect();
        resetMatrix();
    }

    /**
     * The part of the picture inside the clip frame, at the frame's size in pixels, or null when
     * there is no picture or no frame yet.
     */
    public Bitmap clip() {
        if (bitmap == null || clipRect.isEmpty()) {
            return null;
        }
        // The output has the on-screen frame size, rounded. For example, a 300 x 300 rect gives a
        // 300 x 300 bitmap whatever the picture's own resolution.
        Bitmap result = Bitmap.createBitmap(Math.round(clipRect.width()), Math.round(clipRect.height()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Matrix drawMatrix = new Matrix(matrix);
        // Moving the rect's top-left corner to the origin puts exactly the framed part on the new
        // canvas.
        drawMatrix.postTranslate(-clipRect.left, -clipRect.top);
        canvas.drawBitmap(bitmap, drawMatrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateClipRect();
        resetMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a picture, touches are not consumed and go on to the parents.
        if (bitmap == null) {
            return false;
        }
        // Fed every event first, so isInProgress below reflects the current pinch.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Drags only with one finger and no pinch, so the two gestures never both move the
                // picture at once.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepFrameCovered();
                }
                // Updated even when nothing was dragged, so the first move after a pinch does not
                // jump.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on the screen goes on dragging from where it is.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            default:
                break;
        }
        // Consumes every event while a picture is set, so the later MOVE and UP events keep
        // arriving here.
        return true;
    }

    private void updateClipRect() {
        int width = getWidth();
        int height = getHeight();
        // Before layout or without a clip size, the frame is empty. clip() then returns null and
        // the overlay draws nothing.
        if (width == 0 || height == 0 || clipWidth <= 0 || clipHeight <= 0) {
            clipRect.setEmpty();
            frameView.invalidate();
            return;
        }
        // Each side is capped at the view's size. A 1000 x 500 clip in a 720 x 1280 view becomes
        // 720 x 500, with its top at (1280 - 500) / 2 = 390.
        float w = Math.min(clipWidth, width);
        float h = Math.min(clipHeight, height);
        clipRect.set((width - w) / 2f, (height - h) / 2f, (width + w) / 2f, (height + h) / 2f);
        frameView.invalidate();
    }

    private void resetMatrix() {
        matrix.reset();
        if (bitmap != null && !clipRect.isEmpty()) {
            // The larger ratio makes the picture cover the frame in both directions. A 1000 x 500
            // bitmap in a 300 x 300 frame gets max(0.3, 0.6) = 0.6, so it becomes 600 x 300 and is
            // then shifted so its centre meets the frame's.
            float scale = Math.max(clipRect.width() / bitmap.getWidth(), clipRect.height() / bitmap.getHeight());
            matrix.postScale(scale, scale);
            matrix.postTranslate(clipRect.centerX() - bitmap.getWidth() * scale / 2f,
                    clipRect.centerY() - bitmap.getHeight() * scale / 2f);
        }
        // Applied even when the matrix is reset to identity, so with no frame the picture shows at
        // its own size from the top-left.
        imageView.setImageMatrix(matrix);
    }

    /** Scales the picture up to cover the frame if it got smaller, then moves it over any gap. */
    private void keepFrameCovered() {
        if (bitmap == null || clipRect.isEmpty()) {
            imageView.setImageMatrix(matrix);
            return;
        }
        // The picture's current bounds in view coordinates.
        RectF shown = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(shown);
        // A value above 1 means at least one side is smaller than the frame. For example, a
        // picture shown 200 wide over a 300-wide frame gives 1.5.
        float grow = Math.max(clipRect.width() / shown.width(), clipRect.height() / shown.height());
        if (grow > 1f) {
            // Grows about the frame's centre, then maps the bounds again because the scale moved
            // them.
            matrix.postScale(grow, grow, clipRect.centerX(), clipRect.centerY());
            shown.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(shown);
        }
        float dx = 0;
        float dy = 0;
        // An edge lying inside the frame is pulled out to the frame's edge. After the grow step
        // the picture is at least as large as the frame on each axis, so fixing one side cannot
        // open a gap on the other.
        if (shown.left > clipRect.left) {
            dx = clipRect.left - shown.left;
        } else if (shown.right < clipRect.right) {
            dx = clipRect.right - shown.right;
        }
        if (shown.top > clipRect.top) {
            dy = clipRect.top - shown.top;
        } else if (shown.bottom < clipRect.bottom) {
            dy = clipRect.bottom - shown.bottom;
        }
        matrix.postTranslate(dx, dy);
        imageView.setImageMatrix(matrix);
    }

    /** Dims everything outside the clip frame and outlines the frame. */
    private final class FrameView extends View {
        private final Paint dimPaint = new Paint();
        private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        FrameView(Context context) {
            super(context);
            // A translucent black that darkens whatever lies outside the frame.
            dimPaint.setColor(0x99000000);
            borderPaint.setColor(Color.WHITE);
            borderPaint.setStyle(Paint.Style.STROKE);
            // A 2 dp stroke.
            borderPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (clipRect.isEmpty()) {
                return;
            }
            int width = getWidth();
            int height = getHeight();
            // Four bands, above, below, left and right of the frame, dim the outside without
            // painting over the frame itself.
            canvas.drawRect(0, 0, width, clipRect.top, dimPaint);
            canvas.drawRect(0, clipRect.bottom, width, height, dimPaint);
            canvas.drawRect(0, clipRect.top, clipRect.left, clipRect.bottom, dimPaint);
            canvas.drawRect(clipRect.right, clipRect.top, width, clipRect.bottom, dimPaint);
            canvas.drawRect(clipRect, borderPaint);
        }
    }
}
