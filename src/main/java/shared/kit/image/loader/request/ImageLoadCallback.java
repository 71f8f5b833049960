package shared.kit.image.loader.request;

import android.graphics.Bitmap;

/**
 * Receives the bitmap of an image loaded by URL; the bitmap is null when the load failed.
 */
public interface ImageLoadCallback {

    void onLoaded(Bitmap bitmap);
}
