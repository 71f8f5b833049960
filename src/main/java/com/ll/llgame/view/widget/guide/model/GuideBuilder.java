/*
 * Holds one guide page for GuideFactory. addHighlight wraps its arguments in a GuideHighlightShape
 * and appends it, and the setters return this for chaining. The getters are what GuideLayer reads
 * when it lays out, draws and handles taps.
 */
package com.ll.llgame.view.widget.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a guide: the areas it highlights, the tip layout shown below them and whether a tap
 * outside the highlights closes it.
 */
public class GuideBuilder {
    private final List<GuideHighlightShape> highlights = new ArrayList<>();
    /**
     * 0 means no tip layout is inflated.
     */
    private int tipLayout;
    /**
     * True unless set; a tap outside the highlights then moves to the next page.
     */
    private boolean dismissOnTouch = true;

    public static GuideBuilder create() {
        return new GuideBuilder();
    }

    public GuideBuilder addHighlight(View view, GuideHighlightShape.Type type, int round, int padding,
            GuideViewOptions options) {
        highlights.add(new GuideHighlightShape(view, type, round, padding, options));
        return this;
    }

    public GuideBuilder setTipLayout(int tipLayout) {
        this.tipLayout = tipLayout;
        return this;
    }

    public GuideBuilder setDismissOnTouch(boolean dismissOnTouch) {
        this.dismissOnTouch = dismissOnTouch;
        return this;
    }

    public List<GuideHighlightShape> getHighlights() {
        return highlights;
    }

    public int getTipLayout() {
        return tipLayout;
    }

    public boolean isDismissOnTouch() {
        return dismissOnTouch;
    }
}
