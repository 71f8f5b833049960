/*
 * Thin wrappers over TimeUtils that format a millisecond time. formatTime and format leave the
 * pattern to TimeUtils, while the other methods pass their own pattern strings.
 */
package app.core.main.util;

import app.base.util.TimeUtils;

/**
 * Formats millisecond times for list rows: open-server times, offers, income and post times.
 */
public final class TimeFormatUtils {

    private TimeFormatUtils() {
    }

    /** e.g. 2024-03-15 */
    public static String formatDate(long time) {
        return TimeUtils.format(time, "yyyy-MM-dd");
    }

    /** e.g. 2024-03-15 10:30 */
    public static String formatTime(long time) {
        return TimeUtils.formatTime(time);
    }

    /** e.g. 03-15 10:30 */
    public static String formatDateTime(long time) {
        // This pattern has no year, so the same day in different years gives the same text.
        return TimeUtils.format(time, "MM-dd HH:mm");
    }

    /** e.g. 2024-03-15 10:30:00 */
    public static String formatTimestamp(long time) {
        return TimeUtils.format(time, "yyyy-MM-dd HH:mm:ss");
    }

    /** e.g. 2024-03-15 10:30 */
    public static String format(long time) {
        return TimeUtils.format(time, TimeUtils.DATE_TIME_FORMAT);
    }
}
