/*
 * SVGAPlayer-Android stand-in (com.github.yyued:SVGAPlayer-Android is not served by any registry
 * here): told by an SVGAImageView how its animation goes.
 */
package com.opensource.svgaplayer;

public interface SVGACallback {

    void onPause();

    void onFinished();

    /** A frame was shown; percentage runs from 0 to 1 over one pass. */
    void onStep(int frame, double percentage);
}
