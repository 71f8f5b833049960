/*
 * Applies a loaded image only if the view is still tagged with the URL that was requested, so a
 * row reused for another album ignores a late result from an older load.
 */
package app.album.ui;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import common.util.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

public final class ImageTagCallback implements ImageLoader.OnLoadListener {
    public static final ImageTagCallback INSTANCE = new ImageTagCallback();

    @Override
    public final void onLoaded(Drawable drawable, ImageView iv, String url) {
        if (Intrinsics.areEqual(url, iv.getTag())) {
            iv.setImageDrawable(drawable);
        }
    }
}
