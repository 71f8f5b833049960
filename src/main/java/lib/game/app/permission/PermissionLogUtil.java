/*
 * Writes one debug line per requested permission, marking it granted when it appears in the
 * granted array and denied otherwise, optionally prefixed with the asking screen.
 */
package lib.game.app.permission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.base.util.log.Logger;

/**
 * Logs the outcome of a permission request: each requested permission and whether it was granted.
 */
public final class PermissionLogUtil {

    private static final String TAG = "PermissionLogUtil";

    private PermissionLogUtil() {
    }

    public static void log(List<String> requested, String[] granted) {
        log(null, requested, granted);
    }

    /** Logs each requested permission as granted or denied; source names the asking screen. */
    public static void log(String source, List<String> requested, String[] granted) {
        List<String> grantedList = asList(granted);
        for (String permission : requested) {
            // Example: requested [CAMERA, STORAGE] with granted [CAMERA] logs "CAMERA granted" and
            // "STORAGE denied"; a permission requested twice is logged twice.
            String state = grantedList.contains(permission) ? "granted" : "denied";
            Logger.d(TAG, (source != null ? source + ": " : "") + permission + " " + state);
        }
    }

    public static List<String> asList(String[] permissions) {
        return new ArrayList<>(Arrays.asList(permissions));
    }
}
