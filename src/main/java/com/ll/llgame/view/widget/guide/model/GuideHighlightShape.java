/*
 * An immutable description of one highlight. getRect maps the wrapped view into another view's
 * coordinates at call time, so the result follows wherever the view is laid out now.
 */
package com.ll.llgame.view.widget.guide.model;

import android.graphics.RectF;
import android.view.View;

/**
 * One area a guide leaves uncovered: the view it surrounds, its shape and corner radius, the
 * padding around the view and its options.
 */
public class GuideHighlightShape {

    /** Shape of the uncovered area. */
    public enum Type {
        RECTANGLE, ROUND_RECTANGLE, CIRCLE
    }

    private final View view;
    private final Type type;
    /**
     * The corner radius is used only for ROUND_RECTANGLE by the guide's drawing code.
     */
    private final int round;
    private final int padding;
    private final GuideViewOptions options;

    public GuideHighlightShape(View view, Type type, int round, int padding, GuideViewOptions options) {
        this.view = view;
        this.type = type;
        this.round = round;
        this.padding = padding;
        this.options = options;
    }

    public Type getType() {
        return type;
    }

    public int getRound() {
        return round;
    }

    public GuideViewOptions getOptions() {
        return options;
    }

    /** The area in the coordinates of the given root view. */
    public RectF getRect(View root) {
        int[] viewLocation = new int[2];
        int[] rootLocation = new int[2];
        view.getLocationInWindow(viewLocation);
        root.getLocationInWindow(rootLocation);
        // Window positions are subtracted and padding grows every side. A view at (100,200) sized
        // 80x40, with root at (0,50) and padding 10, gives (90,140)-(190,200).
        float left = viewLocation[0] - rootLocation[0] - padding;
        float top = viewLocation[1] - rootLocation[1] - padding;
        return new RectF(left, top, left + view.getWidth() + padding * 2, top + view.getHeight() + padding * 2);
    }
}
