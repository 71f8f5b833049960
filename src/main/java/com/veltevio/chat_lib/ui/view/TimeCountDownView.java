/*
 * Runs a countdown on the main thread by re-posting one Runnable every second until the end time
 * passes. It stops on a new start or when the view leaves the window, so only one countdown runs
 * at a time.
 */
package com.veltevio.chat_lib.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

import app.base.util.Clock;

/**
 * A countdown to a red packet's time: "红包倒计时 mm:ss", one step a second, telling its listener the
 * seconds left at each step; at 0 it shows "红包已开抢" and stops.
 */
public class TimeCountDownView extends TextView {

    /** Told the seconds left at each step of the countdown. */
    public interface Listener {
        void onTick(int leftSeconds);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable tick;

    public TimeCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Counts down to endTime by the clock, in milliseconds, so a row shown again goes on where it
     * was; currentTime, the clock's time when the entry was made, adds nothing to that.
     */
    public void startCountDown(final long endTime, final long currentTime, final Listener listener) {
        // Cancels a running countdown first, so restarting a reused row never leaves two runnables
        // posting.
        stop();
        tick = new Runnable() {
            @Override
            public void run() {
                long now = Clock.now();
                // Whole seconds, truncated: 61,500 ms left gives 61, shown as 01:01, and anything
                // under 1,000 ms already counts as 0.
                int left = (int) Math.max(0, (endTime - now) / 1000);
                if (left > 0) {
                    setText(String.format(Locale.getDefault(), "红包倒计时 %02d:%02d", left / 60, left % 60));
                    // Re-posted only while time is left; at 0 nothing is posted, so the listener
                    // hears 0 once and the countdown ends.
                    handler.postDelayed(this, 1000);
                } else {
                    setText("红包已开抢");
                }
                if (listener != null) {
                    listener.onTick(left);
                }
            }
        };
        // The first step runs at once, so the text is right before the first second passes.
        tick.run();
    }

    private void stop() {
        if (tick != null) {
            handler.removeCallbacks(tick);
            tick = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
