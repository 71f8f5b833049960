/*
 * Keeps every open pop-up as a close action in the static OPEN list, newest last. Each action
 * removes itself from OPEN and then takes its pop-up down. Dialog pop-ups are also dropped when
 * the dialog is dismissed another way, and every pop-up is dropped when its view leaves the
 * window, so dismiss() acts on the newest one still tracked.
 */
package com.sdk.ui.popup;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quanquanyouxi.apk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a view as a pop-up over an activity: show puts it at the bottom, full width, showDialog in
 * the middle, both in a dialog window; attach lays it over the activity's own content, at the
 * bottom of a dimmed layer that closes on a tap. dismiss closes the pop-up opened last,
 * dismissAll every one still open.
 */
public final class PopupHelper {
    /**
     * Shared across activities; each entry keeps its pop-up's views referenced until it is
     * removed.
     */
    private static final List<Runnable> OPEN = new ArrayList<>();

    private PopupHelper() {
    }

    public static void show(Activity activity, View view) {
        showInDialog(activity, view, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public static void showDialog(Activity activity, View view) {
        showInDialog(activity, view, Gravity.CENTER, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static void attach(Activity activity, View view) {
        // Removes the view from any earlier parent, because addView throws for a view that already
        // has one.
        detach(view);
        final ViewGroup content = activity.findViewById(android.R.id.content);
        final FrameLayout layer = new FrameLayout(activity);
        layer.setBackgroundColor(0x7F000000);
        layer.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        final Runnable close = new Runnable() {
            @Override
            public void run() {
                OPEN.remove(this);
                content.removeView(layer);
            }
        };
        // A tap on the dimmed area around the pop-up closes it, just as dismiss() would.
        layer.setOnClickListener(v -> close.run());
        forgetOnDetach(layer, close);
        // Taps on the pop-up itself stay in it.
        view.setClickable(true);
        content.addView(layer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        OPEN.add(close);
    }

    public static void dismiss() {
        if (!OPEN.isEmpty()) {
            // Runs the newest close action; with nothing open it does nothing.
            OPEN.get(OPEN.size() - 1).run();
        }
    }

    public static void dismissAll() {
        // The loop ends because every close action first removes itself from OPEN; pop-ups close
        // newest first.
        while (!OPEN.isEmpty()) {
            OPEN.get(OPEN.size() - 1).run();
        }
    }

    private static void showInDialog(Activity activity, View view, int gravity, int width) {
        detach(view);
        final Dialog dialog = new Dialog(activity, R.style.CommonDialogTheme);
        dialog.setContentView(view);
        dialog.getWindow().setGravity(gravity);
        // Width is MATCH_PARENT for show() and WRAP_CONTENT for showDialog(); height always wraps
        // the view.
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        final Runnable close = new Runnable() {
            @Override
            public void run() {
                OPEN.remove(this);
                // dismiss() also fires the dismiss listener, whose second remove finds nothing and
                // leaves OPEN unchanged.
                dialog.dismiss();
            }
        };
        // Closed by the back key or a tap outside.
        dialog.setOnDismissListener(d -> OPEN.remove(close));
        // An activity that ends closes the window without dismissing the dialog.
        forgetOnDetach(dialog.getWindow().getDecorView(), close);
        // Added before show() so the pop-up counts as open as soon as it appears.
        OPEN.add(close);
        dialog.show();
    }

    /** A pop-up whose window goes away without its close (the activity ended) is no longer open. */
    private static void forgetOnDetach(View shown, final Runnable close) {
        shown.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // When a close has already removed the entry, this remove changes nothing.
                OPEN.remove(close);
            }
        });
    }

    /** A view shown before may still sit in the window it was shown in. */
    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
