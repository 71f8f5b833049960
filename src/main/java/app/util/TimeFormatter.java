/*
 * Turns epoch-millisecond timestamps into display labels relative to Clock.now(), through
 * TimeUtils helpers. formatChatTime appends the hour and minute in most branches, while
 * formatListTime shows the time of day only for today and otherwise a day label or a date.
 */
package app.util;

import app.base.util.Clock;
import app.base.util.TimeUtils;

import java.util.Date;

public final class TimeFormatter {
    public static final TimeFormatter INSTANCE = new TimeFormatter();

    public static final String formatChatTime(long time) {
        String result;
        // Branch order matters: yesterday is tested before the five-day window so it gets its own
        // label, and the window is tested before the same-year case.
        if (TimeUtils.isSameDay(time, Clock.now())) {
            result = TimeUtils.getTimeForHourAndMin(time);
        } else if (TimeUtils.isYesterday(time)) {
            result = "昨天 " + TimeUtils.getTimeForHourAndMin(time);
        } else if (TimeUtils.getDaysBetween(time, Clock.now()) <= 5) {
            result = TimeUtils.getWeekday(time)
                    + " " +
                    TimeUtils.getTimeForHourAndMin(time);
        } else if (TimeUtils.isSameYear(time, Clock.now())) {
            result = TimeUtils.DATE_FORMAT_MONTH_DAY_MINUTE.format(new Date(time));
        } else {
            result = TimeUtils.DATE_FORMAT_YEAR_MONTH_DAY.format(new Date(time)) + " " + TimeUtils.getTimeForHourAndMin(time);
        }

        return result;
    }

    public final String formatListTime(long time) {
        String result;
        if (TimeUtils.isSameDay(time, Clock.now())) {
            result = TimeUtils.getTimeForHourAndMin(time);
        } else if (TimeUtils.isYesterday(time)) {
            result = "昨天";
        } else if (TimeUtils.getDaysBetween(time, Clock.now()) > 5 && !TimeUtils.isSameYear(time, Clock.now())) {
            result = TimeUtils.DATE_FORMAT_YEAR_MONTH_DAY.format(new Date(time));
        } else {
            result = TimeUtils.DATE_FORMAT_MONTH_DAY.format(new Date(time));
        }

        return result;
    }

}
