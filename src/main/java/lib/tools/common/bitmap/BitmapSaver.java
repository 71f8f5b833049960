package lib.tools.common.bitmap;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves bitmaps to files.
 */
public final class BitmapSaver {

    private BitmapSaver() {
    }

    /**
     * Writes the bitmap to the file as a JPEG, making its directory when missing. False when it
     * could not be written.
     */
    public static boolean save(Bitmap bitmap, File file) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }
}
