/*
 * Built on Calendar in the device's default time zone and on SimpleDateFormat with Locale.CHINA.
 * The day rules compare calendar fields, while getDaysBetween counts elapsed 24-hour spans.
 * isYesterday and isValid read the current time from Clock.now.
 */
package app.base.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Calendar rules (same day, yesterday, same year, days between) and the date formats the app
 * shows. Every time here is in milliseconds.
 */
public final class TimeUtils {

    /**
     * A fixed 24 hours; days lengthened or shortened by a time-zone shift are still counted as
     * this.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /** Date and minute, e.g. gift claim and validity times. */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    /** Full date, for times in another year. */
    public static final SimpleDateFormat DATE_FORMAT_YEAR_MONTH_DAY = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /** Month and day, for times earlier in this year. */
    public static final SimpleDateFormat DATE_FORMAT_MONTH_DAY = new SimpleDateFormat("MM-dd", Locale.CHINA);
    /** Month, day and minute, for times earlier in this year. */
    public static final SimpleDateFormat DATE_FORMAT_MONTH_DAY_MINUTE = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);

    /** Pattern for format(long, String): date and minute. */
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm";
    /**
     * Another name for DATE_TIME_FORMAT.
     */
    public static final String DEFAULT_FORMAT = DATE_TIME_FORMAT;

    private TimeUtils() {
    }

    /**
     * Uses the default time zone, so day boundaries follow the device's setting.
     */
    private static Calendar calendarOf(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar;
    }

    public static boolean isSameDay(long time1, long time2) {
        Calendar c1 = calendarOf(time1);
        Calendar c2 = calendarOf(time2);
        // Year and day of year together, because the same day number in two years is not the same
        // day.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /** True when the time falls on the calendar day before today. */
    public static boolean isYesterday(long time) {
        Calendar yesterday = calendarOf(Clock.now());
        // add rolls back across month and year: the day before the first day of a year is the last
        // day of the year before.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        return isSameDay(time, yesterday.getTimeInMillis());
    }

    public static boolean isSameYear(long time1, long time2) {
        return calendarOf(time1).get(Calendar.YEAR) == calendarOf(time2).get(Calendar.YEAR);
    }

    /** Whole days between the two times, whichever comes first; under a full day gives 0. */
    public static int getDaysBetween(long time1, long time2) {
        // Elapsed, not calendar, days: 23:00 to 01:00 the next day gives 0, and 48 hours gives 2.
        return (int) (Math.abs(time2 - time1) / DAY_MILLIS);
    }

    /** The weekday name of the time, e.g. 星期一. */
    public static String getWeekday(long time) {
        // A new formatter each call; the weekday name comes out in Chinese because of
        // Locale.CHINA.
        return new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date(time));
    }

    /** Hour and minute of the time, e.g. 09:05. */
    public static String getTimeForHourAndMin(long time) {
        return format(time, "HH:mm");
    }

    /** True while the time is still ahead of now. */
    public static boolean isValid(long time) {
        // A time equal to now counts as no longer valid.
        return time > Clock.now();
    }

    public static String formatDate(long time) {
        return format(time, "yyyy-MM-dd");
    }

    public static String formatTime(long time) {
        return format(time, DATE_TIME_FORMAT);
    }

    public static String format(long time, String pattern) {
        // A new SimpleDateFormat per call, unlike the shared static formats above.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
