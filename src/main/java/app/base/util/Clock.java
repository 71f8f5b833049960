/*
 * Thin wrapper on System.currentTimeMillis, so the whole app reads the time through one call.
 */
package app.base.util;

/**
 * The app's source of the current time, in milliseconds. Time checks and "today" rules read it
 * here rather than from System directly.
 */
public final class Clock {

    private Clock() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }
}
