/*
 * Loads images by URL through Glide in three ways: straight into an image view with request
 * options, as a bitmap passed to an ImageLoadCallback, or as a drawable passed to an
 * OnLoadListener together with its view and URL. The view loads follow the view's lifecycle
 * through Glide.with(imageView). The callback loads run against the application context, so Glide
 * does not cancel them when a screen goes away. One shared instance serves every caller and holds
 * no state of its own.
 */
package common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.base.util.AppContext;
import app.eventbus.image.option.ImageOptions;
import shared.kit.image.loader.request.ImageLoadCallback;

/**
 * The app's one way to load images by URL, on Glide: into an image view with a placeholder, or
 * as a bitmap or drawable handed to a callback.
 */
public final class ImageLoader {

    /** Receives the drawable loaded for an image view (null when the load failed). */
    public interface OnLoadListener {
        void onLoaded(Drawable drawable, ImageView imageView, String url);
    }

    private static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /** Glide's request manager for a context: {@code with(context).load(url).into(view)}. */
    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    /** Shows the image at url in the view, with the options' placeholder while loading and on failure. */
    public void display(ImageView imageView, String url, ImageOptions options) {
        // Only converts the ImageOptions to Glide RequestOptions and defers to the overload below,
        // so both variants share one loading path.
        display(imageView, url, options.toRequestOptions());
    }

    /** Shows the image at url in the view with the given Glide options. */
    public void display(ImageView imageView, String url, RequestOptions options) {
        Glide.with(imageView).load(url).apply(options).into(imageView);
    }

    /** Loads the image at url as a bitmap; the callback gets null when the load fails. */
    public void load(String url, final ImageLoadCallback callback) {
        // A CustomTarget receives the result instead of a view; onLoadCleared is empty because the
        // target keeps no reference to the bitmap that would need dropping.
        Glide.with(AppContext.getContext()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                callback.onLoaded(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callback.onLoaded(null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * Loads the image at url as a drawable and hands it, with the view and the url, to the
     * listener, which decides whether the view still wants it. A failed load leaves the view as
     * it is.
     */
    public void loadImage(final String url, final ImageView imageView, final OnLoadListener listener) {
        // With no onLoadFailed override, the listener is called only on success. The view and url
        // reach the listener unchanged so it can compare them with what the view shows now.
        Glide.with(AppContext.getContext()).load(url).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                listener.onLoaded(resource, imageView, url);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
