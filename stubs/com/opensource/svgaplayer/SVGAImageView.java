/*
 * SVGAPlayer-Android stand-in (com.github.yyued:SVGAPlayer-Android is not served by any registry
 * here): an ImageView that plays an SVGADrawable. Nothing was decoded, so an animation is a single
 * pass with no frames: it starts, reports its one step and finishes on the next pass of the main
 * looper.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    private SVGACallback callback;
    private boolean animating;
    private final Runnable finish = new Runnable() {
        @Override
        public void run() {
            if (!animating) {
                return;
            }
            animating = false;
            if (callback != null) {
                callback.onStep(0, 1.0);
                callback.onFinished();
            }
        }
    };

    public SVGAImageView(Context context) {
        this(context, null);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public boolean isAnimating() {
        return animating;
    }

    /** Plays the drawable set with setImageDrawable; without an SVGADrawable nothing happens. */
    public void startAnimation() {
        if (!(getDrawable() instanceof SVGADrawable)) {
            return;
        }
        animating = true;
        removeCallbacks(finish);
        post(finish);
    }

    public void stopAnimation() {
        animating = false;
        removeCallbacks(finish);
    }
}
