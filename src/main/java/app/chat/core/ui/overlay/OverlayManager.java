/*
 * Keeps a list of the views it put into the front activity's content frame, so clearOverlays can
 * later pull each one out of wherever it sits. Both methods work on views, so they must run on the
 * main thread.
 */
package app.chat.core.ui.overlay;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import app.base.util.AppContext;

/**
 * Shows the chat's floating views (the red packet overlays of game SDK mode) over the screen in
 * front: each added view covers that activity's content until clearOverlays removes them all.
 */
public final class OverlayManager {

    public static final OverlayManager instance = new OverlayManager();

    /**
     * Grows by one on each addView, even for a view added twice. Entries stay until clearOverlays,
     * even after the activity holding the views is gone.
     */
    private final List<View> overlays = new ArrayList<>();

    private OverlayManager() {
    }

    public static OverlayManager getInstance() {
        return instance;
    }

    /** Puts the view over the front activity's content; nothing happens without a front activity. */
    public void addView(View view) {
        Activity activity = AppContext.findActivity(AppContext.getTopContext());
        if (activity == null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        // A view can have only one parent, and adding one that is still attached elsewhere throws,
        // so it is detached first.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // The content frame is a FrameLayout, so MATCH_PARENT params make the view cover the whole
        // content area.
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        overlays.add(view);
    }

    /** Removes every view added. */
    public void clearOverlays() {
        for (View view : overlays) {
            // A view that was already removed elsewhere has no parent and is skipped.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
        overlays.clear();
    }
}
