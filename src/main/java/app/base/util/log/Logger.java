/*
 * Forwards to android.util.Log. String.valueOf turns a null message into "null", so Log never
 * receives null.
 */
package app.base.util.log;

import android.util.Log;

/**
 * The app's log: one static call per level, each with a tag.
 */
public final class Logger {

    private Logger() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /**
     * Same as d.
     */
    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, Throwable throwable) {
        // The message is the throwable's toString, and Log adds its stack trace.
        Log.e(tag, String.valueOf(throwable), throwable);
    }
}
