/*
 * Checks three helpers: the chat and list time formats across today, yesterday, this week, this
 * year and older dates, fen-to-yuan price text, and PermissionHelper.hasRequested turning true
 * once a time is stored under its key. Expected dates come from fmt, so they follow the default
 * locale and time zone just as the formatter does.
 */
package app.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.base.util.permission.PermissionHelper;
import app.base.util.prefs.SpUtil;
import app.core.main.util.PriceFormatter;
import app.util.TimeFormatter;

@RunWith(RobolectricTestRunner.class)
public class HelperRulesTest {

    /**
     * One day in milliseconds, 86,400,000.
     */
    private static final long DAY = 24L * 3600 * 1000;

    private static String fmt(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    @Test
    public void chatAndListTimeTakeTheirBranches() {
        long now = Clock.now();
        assertEquals(fmt("HH:mm", now), TimeFormatter.formatChatTime(now));
        // Yesterday gives "昨天" plus the time in chat and "昨天" alone in lists.
        assertEquals("昨天 " + fmt("HH:mm", now - DAY), TimeFormatter.formatChatTime(now - DAY));
        assertEquals("昨天", TimeFormatter.INSTANCE.formatListTime(now - DAY));
        assertTrue(TimeFormatter.formatChatTime(now - 3 * DAY).startsWith("星期"));
        // About 800 days back is always in an earlier year, so the full date shows.
        long old = now - 800 * DAY;
        assertEquals(fmt("yyyy-MM-dd HH:mm", old), TimeFormatter.formatChatTime(old));
        assertEquals(fmt("yyyy-MM-dd", old), TimeFormatter.INSTANCE.formatListTime(old));
        // January 1 of the current year, at now's time of day.
        Calendar jan = Calendar.getInstance();
        jan.set(Calendar.MONTH, Calendar.JANUARY);
        jan.set(Calendar.DAY_OF_MONTH, 1);
        // Checked only when that date is more than six days old, so it reaches the same-year
        // branch and not the weekday one.
        if (now - jan.getTimeInMillis() > 6 * DAY) {
            assertEquals(fmt("MM-dd HH:mm", jan.getTimeInMillis()), TimeFormatter.formatChatTime(jan.getTimeInMillis()));
        }
    }

    @Test
    public void pricesInFenShowAsYuan() {
        // 1250 fen with two decimals is 12.50, and 5 fen pads to 0.05.
        assertEquals("12.50", PriceFormatter.format(1250L, 2));
        assertEquals("0.05", PriceFormatter.format(5L, 2));
        assertEquals("1.5", PriceFormatter.format(150.0, 1));
    }

    @Test
    public void permissionRequestIsRememberedByItsKey() {
        String key = "KEY_OF_REQUEST_PERMISSION_STORAGE";
        assertFalse(PermissionHelper.hasRequested(key));
        // Any stored time under the key is enough.
        SpUtil.putLong(key, Clock.now());
        assertTrue(PermissionHelper.hasRequested(key));
    }
}
