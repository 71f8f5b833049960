package lib.tools.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Bitmap helpers: loading an image file no larger than a given size.
 */
public final class BitmapUtil {

    private BitmapUtil() {
    }

    /**
     * Decodes the image file so that its longer side is at most maxSize pixels, keeping its aspect
     * ratio. Null when the file is missing or not an image.
     */
    public static Bitmap loadScaledBitmap(String path, int maxSize) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        // Decodes at the largest power-of-two reduction that stays at or above maxSize, then scales
        // the rest of the way.
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        int sampleSize = 1;
        while (longer / (sampleSize * 2) >= maxSize) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int decodedLonger = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (decodedLonger <= maxSize) {
            return bitmap;
        }
        float scale = (float) maxSize / decodedLonger;
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }
}
