/*
 * SVGAPlayer-Android stand-in (com.github.yyued:SVGAPlayer-Android is not served by any registry
 * here): opens an SVGA file from the app's assets and reports on the main thread whether it is
 * there. The stand-in does not decode the animation.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;

public class SVGAParser {

    /** Told the outcome of a parse. */
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        this.context = context;
    }

    /** onComplete when the asset exists, onError when it cannot be opened. */
    public void decodeFromAssets(final String name, final ParseCompletion callback) {
        boolean found;
        try (InputStream in = context.getAssets().open(name)) {
            found = in != null;
        } catch (IOException e) {
            found = false;
        }
        final boolean exists = found;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (exists) {
                    callback.onComplete(new SVGAVideoEntity(name));
                } else {
                    callback.onError();
                }
            }
        });
    }
}
