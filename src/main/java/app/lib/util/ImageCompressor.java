/*
 * compress reads only the picture's size first. It picks the largest power-of-two sample size that
 * keeps the longer side at least maxSide, and decodes with that. If the result is still larger, it
 * scales it down exactly to maxSide and then writes JPEG. Both bitmaps are recycled, so only the
 * byte array remains.
 */
package app.lib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Makes a picture file small enough to upload: decoded at most maxSide pixels on its longer side
 * and compressed as JPEG of the given quality (0-100).
 */
public final class ImageCompressor {

    private ImageCompressor() {
    }

    /** The JPEG bytes; IOException when the file is not a picture. */
    public static byte[] compress(Context context, String path, int maxSide, int quality) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        // For a file that is not a picture, the sizes stay negative, so the loop does not run and
        // the null decode below throws.
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // For example, with a longer side of 4000 and maxSide 1080: 4000/2=2000 ≥ 1080 gives a
        // sample size of 2, and 4000/4=1000 < 1080 stops there. The 2000-pixel decode is then
        // scaled by 0.54 to 1080.
        while (longer / (options.inSampleSize * 2) >= maxSide) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("not a picture: " + path);
        }
        int sampledLonger = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // A picture already at or under maxSide keeps its size.
        if (sampledLonger > maxSide) {
            float scale = (float) maxSide / sampledLonger;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            // The decoded bitmap is freed as soon as the scaled copy exists, so both are never
            // held longer than needed.
            bitmap.recycle();
            bitmap = scaled;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        bitmap.recycle();
        return out.toByteArray();
    }
}
