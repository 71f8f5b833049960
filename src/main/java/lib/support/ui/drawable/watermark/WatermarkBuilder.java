package lib.support.ui.drawable.watermark;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Builds a watermark background: the text repeated over the whole area in rows, turned by the
 * rotation (degrees), on the background colour.
 */
public final class WatermarkBuilder {

    private String text = "";
    private int rotation;
    private int backgroundColor = Color.TRANSPARENT;
    private int textColor = Color.GRAY;
    private int textSize = 36;

    public WatermarkBuilder setText(String text) {
        this.text = text == null ? "" : text;
        return this;
    }

    public WatermarkBuilder setRotation(int rotation) {
        this.rotation = rotation;
        return this;
    }

    public WatermarkBuilder setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public WatermarkBuilder setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    /** Text size in pixels. */
    public WatermarkBuilder setTextSize(int size) {
        this.textSize = size;
        return this;
    }

    public Drawable build() {
        return new WatermarkDrawable(text, rotation, backgroundColor, textColor, textSize);
    }

    private static final class WatermarkDrawable extends Drawable {
        private final String text;
        private final int rotation;
        private final int backgroundColor;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        WatermarkDrawable(String text, int rotation, int backgroundColor, int textColor, int textSize) {
            this.text = text;
            this.rotation = rotation;
            this.backgroundColor = backgroundColor;
            paint.setColor(textColor);
            paint.setTextSize(textSize);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            canvas.drawColor(backgroundColor);
            if (text.isEmpty()) {
                return;
            }
            float textWidth = paint.measureText(text);
            float stepX = textWidth * 2;
            float stepY = paint.getTextSize() * 4;
            int diagonal = (int) Math.hypot(bounds.width(), bounds.height());
            canvas.save();
            canvas.rotate(rotation, bounds.centerX(), bounds.centerY());
            for (float y = bounds.centerY() - diagonal; y < bounds.centerY() + diagonal; y += stepY) {
                for (float x = bounds.centerX() - diagonal; x < bounds.centerX() + diagonal; x += stepX) {
                    canvas.drawText(text, x, y, paint);
                }
            }
            canvas.restore();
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
            return PixelFormat.TRANSLUCENT;
        }
    }
}
