/*
 * Two static formatters built on Clock and TimeUtils; format2 picks a relative day label when it
 * can.
 */
package app.util;

import app.base.util.Clock;
import app.base.util.TimeUtils;

/**
 * Formats the millisecond times of a game's server openings on its detail page.
 */
public final class AppCommonTimeUtils {

    private static final long DAY = 24L * 60 * 60 * 1000;

    private AppCommonTimeUtils() {
    }

    /** The day and the time: "今天 10:00", "明天 10:00", or e.g. "12-31 10:00" for other days. */
    public static String format2(long time) {
        long now = Clock.now();
        if (TimeUtils.isSameDay(time, now)) {
            return "今天 " + TimeUtils.getTimeForHourAndMin(time);
        }
        // Shifting now by DAY tests whether time falls on the next day; a time yesterday or
        // earlier fails both checks and gets the date form.
        if (TimeUtils.isSameDay(time, now + DAY)) {
            return "明天 " + TimeUtils.getTimeForHourAndMin(time);
        }
        return TimeUtils.format(time, "MM-dd HH:mm");
    }

    /** The day only, e.g. "12月31日". */
    public static String format3(long time) {
        return TimeUtils.format(time, "MM月dd日");
    }
}
