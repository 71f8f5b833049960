/*
 * Checks through PermissionHelper which permissions the app still lacks. After a request, it
 * either reports each requested permission to analytics or works out which ones were refused. All
 * methods compare permissions as strings, so a granted entry counts only when it equals a
 * requested one exactly.
 */
package lib.game.app.permission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.base.util.AppContext;
import app.base.util.permission.PermissionHelper;
import app.eventbus.Analytics;

/**
 * Permission bookkeeping for the app's screens: which permissions are still denied, and reporting
 * each requested permission's outcome to analytics (1034 granted, 1033 denied, with the asking
 * screen as "source" and the permission as "TypesID").
 */
public final class PermissionUtil {

    private static final int EVENT_GRANTED = 1034;
    private static final int EVENT_DENIED = 1033;

    private PermissionUtil() {
    }

    /** The given permissions the app does not hold. */
    public static List<String> getDeniedPermissions(String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // The result keeps the input order; an empty array gives an empty list.
            if (!PermissionHelper.hasPermission(AppContext.getContext(), permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /** Reports each requested permission as granted or denied, with the asking screen as source. */
    public static void reportResult(String source, List<String> requested, String[] granted) {
        List<String> grantedList = toList(granted);
        for (String permission : requested) {
            // Sends one event per requested permission, so a request for three permissions sends
            // three events.
            Analytics.getInstance().newEvent()
                    .put("source", source)
                    .put("TypesID", permission)
                    .report(grantedList.contains(permission) ? EVENT_GRANTED : EVENT_DENIED);
        }
    }

    /** The requested permissions that are not among the granted ones. */
    public static List<String> handleResult(List<String> requested, String[] granted) {
        List<String> denied = new ArrayList<>(requested);
        // removeAll drops every copy. Example: requested [A, B, A] with granted [A] leaves [B].
        // Granted entries that were never requested are ignored.
        denied.removeAll(Arrays.asList(granted));
        return denied;
    }

    public static List<String> toList(String[] permissions) {
        return new ArrayList<>(Arrays.asList(permissions));
    }
}
