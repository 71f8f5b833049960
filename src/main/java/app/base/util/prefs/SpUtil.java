/*
 * Stores and reads typed values in one private preferences file through static calls, and each
 * call looks the file up again through AppContext's context. Writes use apply, so they reach
 * memory at once and disk later. A get with nothing stored under the key returns the default it
 * was given.
 */
package app.base.util.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.base.util.AppContext;

/**
 * Reads and writes the app's flags and small values in its one SharedPreferences file.
 */
public final class SpUtil {

    /**
     * Every method reads and writes this one file; changing the name loses the values stored under
     * the old one.
     */
    private static final String PREFS_NAME = "app_prefs";
    private static final String KEY_LAST_USER = "KEY_LAST_USER";

    private SpUtil() {
    }

    private static SharedPreferences prefs() {
        // MODE_PRIVATE keeps the file readable only by this app.
        return AppContext.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        // apply updates the in-memory copy before it returns, so a getBoolean right after sees the
        // new value even while the disk write is still pending.
        prefs().edit().putBoolean(key, value).apply();
    }

    /** The stored text, or "" when nothing is stored under the key. */
    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String def) {
        // A null def comes back as null when the key is missing.
        return prefs().getString(key, def);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /**
     * A key stored as another type, such as a long read with getInt, throws ClassCastException
     * rather than returning def.
     */
    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    /** The stored number, or 0 when nothing is stored under the key. */
    public static long getLong(String key) {
        return getLong(key, 0L);
    }

    public static long getLong(String key, long def) {
        return prefs().getLong(key, def);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    /**
     * Removing a key that is not stored does nothing.
     */
    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    /** Remembers the name of the user who last logged in. */
    public static void saveLastUser(String userName) {
        // Stored as a plain string under the same key, so getString with that key reads it back.
        putString(KEY_LAST_USER, userName);
    }
}
