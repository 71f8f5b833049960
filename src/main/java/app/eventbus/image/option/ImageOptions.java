/*
 * Maps each kind of picture to one placeholder drawable and turns it into Glide RequestOptions.
 * Each factory builds a new ImageOptions, and toRequestOptions builds fresh options from its
 * drawable id.
 */
package app.eventbus.image.option;

import com.bumptech.glide.request.RequestOptions;
import com.quanquanyouxi.apk.R;

/**
 * What an image view shows while its image loads and when the load fails (the same placeholder
 * in both cases). Each kind of picture has its own factory.
 */
public final class ImageOptions {

    private final int placeholderRes;

    private ImageOptions(int placeholderRes) {
        this.placeholderRes = placeholderRes;
    }

    /** Game icons and anything without a kind of its own. */
    public static ImageOptions defaultOptions() {
        // Same drawable as iconOptions; the two differ only in name.
        return new ImageOptions(R.drawable.default_icon);
    }

    /** Small game icons in lists and cards. */
    public static ImageOptions iconOptions() {
        return new ImageOptions(R.drawable.default_icon);
    }

    /** Thumbnails of gifts and posts. */
    public static ImageOptions thumbnailOptions() {
        // The thumbnail, goods and base options all use default_image.
        return new ImageOptions(R.drawable.default_image);
    }

    /** Pictures of accounts on sale. */
    public static ImageOptions goodsOptions() {
        return new ImageOptions(R.drawable.default_image);
    }

    /** Plain pictures: banners and covers. */
    public static ImageOptions baseOptions() {
        return new ImageOptions(R.drawable.default_image);
    }

    public int getPlaceholderRes() {
        return placeholderRes;
    }

    /** The placeholder shown while loading, on a failed load and for an empty URL. */
    public RequestOptions toRequestOptions() {
        // A new RequestOptions on every call, so a caller can add to it without changing other
        // loads.
        return new RequestOptions().placeholder(placeholderRes).error(placeholderRes)
                .fallback(placeholderRes);
    }
}
