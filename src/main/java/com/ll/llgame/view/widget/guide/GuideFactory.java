/*
 * Runs a multi-page guide. addBuilder queues pages, show() takes the first queued page and adds a
 * full-size GuideLayer for it to the root view, and next() removes that layer and calls show()
 * again. Pages therefore show in the order added, each once. The layer draws the mask with holes,
 * places the tip and consumes every touch until the queue is empty.
 */
package com.ll.llgame.view.widget.guide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ll.llgame.view.widget.guide.model.GuideBuilder;
import com.ll.llgame.view.widget.guide.model.GuideHighlightShape;

import java.util.ArrayList;
import java.util.List;

/**
 * A guide laid over an activity: a dimmed layer with holes over the highlighted views and the tip
 * layout below them. Its pages (GuideBuilder) show one after the other; a tap on a highlight runs
 * its click listener and moves on, a tap elsewhere moves on only when the page allows it.
 */
public class GuideFactory {
    private final Activity activity;
    /**
     * show() removes pages from the front, so this list is empty after the last page.
     */
    private final List<GuideBuilder> builders = new ArrayList<>();
    private ViewGroup rootView;
    private Object tag;
    private GuideLayer layer;

    private GuideFactory(Activity activity) {
        this.activity = activity;
    }

    public static GuideFactory create(Activity activity) {
        return new GuideFactory(activity);
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /** The view the guide is laid over; by default the activity's window. */
    public void setRootView(View rootView) {
        // The cast means a view that is not a ViewGroup throws ClassCastException.
        this.rootView = (ViewGroup) rootView;
    }

    public void addBuilder(GuideBuilder builder) {
        builders.add(builder);
    }

    public void show() {
        // An empty queue is how next() ends the guide after the last page.
        if (builders.isEmpty()) {
            return;
        }
        if (rootView == null) {
            // Resolved at the first show(), so setRootView must be called before that to take
            // effect.
            rootView = (ViewGroup) activity.getWindow().getDecorView();
        }
        layer = new GuideLayer(activity, builders.remove(0));
        rootView.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void next() {
        if (layer != null) {
            rootView.removeView(layer);
            layer = null;
        }
        show();
    }

    private class GuideLayer extends FrameLayout {
        private final GuideBuilder builder;
        private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayer(Context context, GuideBuilder builder) {
            super(context);
            this.builder = builder;
            // FrameLayout skips onDraw by default; this turns drawing on so the mask is painted.
            setWillNotDraw(false);
            // With its own software bitmap, the CLEAR paint erases pixels of the mask just drawn,
            // which is what cuts the holes.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            maskPaint.setColor(Color.parseColor("#B3000000"));
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            if (builder.getTipLayout() != 0) {
                // attachToRoot false gives the tip FrameLayout params. It is child 0, which
                // onLayout relies on.
                View tip = LayoutInflater.from(context).inflate(builder.getTipLayout(), this, false);
                addView(tip);
            }
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            if (getChildCount() == 0 || builder.getHighlights().isEmpty()) {
                return;
            }
            // The tip sits just below the first highlight, at its left edge.
            RectF rect = builder.getHighlights().get(0).getRect(this);
            View tip = getChildAt(0);
            // The tip is clamped into the layer. Width 1080, a tip 400 wide and a highlight left
            // of 900 give min(900, 680) = 680. A tip wider than the layer starts at 0.
            int tipLeft = (int) Math.max(0, Math.min(rect.left, getWidth() - tip.getMeasuredWidth()));
            // The gap is 8 dp below the highlight, for example 24 px at density 3.
            int tipTop = (int) rect.bottom + (int) (8 * getResources().getDisplayMetrics().density);
            tip.layout(tipLeft, tipTop, tipLeft + tip.getMeasuredWidth(), tipTop + tip.getMeasuredHeight());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
            for (GuideHighlightShape shape : builder.getHighlights()) {
                RectF rect = shape.getRect(this);
                switch (shape.getType()) {
                    case CIRCLE:
                        // The radius is half the longer side, so a 100x60 rect gets radius 50,
                        // reaching past its short sides.
                        canvas.drawCircle(rect.centerX(), rect.centerY(),
                                Math.max(rect.width(), rect.height()) / 2, clearPaint);
                        break;
                    case ROUND_RECTANGLE:
                        canvas.drawRoundRect(rect, shape.getRound(), shape.getRound(), clearPaint);
                        break;
                    default:
                        canvas.drawRect(rect, clearPaint);
                        break;
                }
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Consuming every event keeps touches from reaching views under the guide; only
            // ACTION_UP acts.
            if (event.getAction() != MotionEvent.ACTION_UP) {
                return true;
            }
            for (GuideHighlightShape shape : builder.getHighlights()) {
                if (shape.getRect(this).contains(event.getX(), event.getY())) {
                    // next() runs first, so the listener is called with this layer already removed
                    // and any next page already added.
                    next();
                    if (shape.getOptions() != null && shape.getOptions().getClickListener() != null) {
                        shape.getOptions().getClickListener().onClick(this);
                    }
                    return true;
                }
            }
            // With isDismissOnTouch false, a tap outside all highlights leaves the page up.
            if (builder.isDismissOnTouch()) {
                next();
            }
            return true;
        }
    }
}
