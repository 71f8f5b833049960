/*
 * Wraps java.io.File to remove one cached image file by path, checking first that it exists and
 * not reporting the outcome.
 */
package app.common.util.image;

import java.io.File;

/**
 * Image cache helper: deleteCache removes an image kept at a local path (such as the user's head
 * image after a logout).
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    public static void deleteCache(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }
}
