/*
 * Robolectric tests that aim image loading at port 1 on the loopback address, where the load
 * fails, and check the fallback. A CommonImageView shows a GradientDrawable as soon as setImage()
 * runs and, after the failure, a different GradientDrawable instance in a fixed grey. The bitmap
 * path of ImageLoader calls its callback with null. The local idleUntil mixes real sleeps with
 * looper idling because the failure arrives from other threads.
 */
package common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;

import com.veltevio.basic_lib.widget.CommonImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;
import java.util.concurrent.atomic.AtomicReference;

import app.eventbus.image.option.ImageOptions;
import shared.kit.image.loader.request.ImageLoadCallback;

/** A failed image load (nothing listens on the URL's port) ends in the placeholder. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    private static final String DEAD_URL = "http://127.0.0.1:1/icon.png";
    private static final int PLACEHOLDER_GREY = 0xFFE0E0E0;

    /** Runs the main looper until done says so, while Glide works on its own threads. */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds; it returns even when done never holds,
        // leaving the assertions to fail.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One last idle runs callbacks posted during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void failedLoadShowsThePlaceholder() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final CommonImageView view = new CommonImageView(activity);
        activity.setContentView(view);
        view.setImage(DEAD_URL, ImageOptions.defaultOptions());
        final Drawable whileLoading = view.getDrawable();
        // The placeholder is in place synchronously, before any network work finishes.
        assertTrue(whileLoading instanceof GradientDrawable);

        // Glide puts its error drawable (the same placeholder art, a new instance) in on failure.
        idleUntil(() -> view.getDrawable() != whileLoading);
        Drawable shown = view.getDrawable();
        assertTrue(shown != whileLoading);
        assertTrue(shown instanceof GradientDrawable);
        // getColor() gives a ColorStateList; its default colour must be the fixed grey.
        assertEquals(PLACEHOLDER_GREY, ((GradientDrawable) shown).getColor().getDefaultColor());
    }

    @Test
    public void failedBitmapLoadReportsNull() throws Exception {
        final AtomicBoolean called = new AtomicBoolean();
        final AtomicReference<Bitmap> result = new AtomicReference<>();
        ImageLoader.getInstance().load(DEAD_URL, new ImageLoadCallback() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                result.set(bitmap);
                called.set(true);
            }
        });
        // Waits on the flag rather than on the result, because the expected result is null.
        idleUntil(called::get);
        assertTrue(called.get());
        assertNull(result.get());
    }
}
