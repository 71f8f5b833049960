/*
 * request either answers at once or adds a RequestFragment to a FragmentActivity. The fragment
 * asks the system in onCreate. On the result it removes itself and runs deliver, which sorts every
 * requested permission into granted or denied by checking it again. The permissions and callback
 * live only in the fragment's fields, so a fragment the system recreates has nothing to answer.
 */
package app.base.util.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import app.base.util.AppContext;
import app.base.util.prefs.SpUtil;

/**
 * Checks and requests runtime permissions. A request is asked through the given activity (or the
 * one in front when given another context) by a small headless fragment, which hands the granted
 * and denied permissions to the callback. Whether a permission was asked before is the time its
 * caller stored under a key with SpUtil.putLong.
 */
public final class PermissionHelper {

    private static final String FRAGMENT_TAG = "PermissionHelper";
    /**
     * onRequestPermissionsResult ignores any other code.
     */
    private static final int REQUEST_CODE = 1;

    private PermissionHelper() {
    }

    public static boolean hasPermission(Context context, String permission) {
        // Works with any context; no activity is needed.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        // An empty array gives true.
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /** True when a request time is stored under the key. */
    public static boolean hasRequested(String key) {
        // Any positive stored value counts; a missing key reads as 0, which gives false.
        return SpUtil.getLong(key, 0L) > 0L;
    }

    /**
     * Asks for the request's permissions that are not yet granted. When all are granted, or no
     * activity can ask, the callback gets the current state at once.
     */
    public static void request(Context context, PermissionRequest request, PermissionCallback callback) {
        String[] permissions = request.getPermissions();
        // A context that wraps no activity, such as the application, falls back to the activity in
        // front.
        Activity activity = AppContext.findActivity(context);
        if (activity == null) {
            activity = AppContext.findActivity(AppContext.getTopContext());
        }
        // A plain Activity cannot host the support fragment, so it too gets the current state,
        // which then includes any denied permissions.
        if (hasPermissions(context, permissions) || !(activity instanceof FragmentActivity)) {
            deliver(context, permissions, callback);
            return;
        }
        // The fields are set directly rather than through arguments, so they do not survive
        // recreation.
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, FRAGMENT_TAG)
                .commitAllowingStateLoss();
    }

    /**
     * Checks each permission again at delivery time, so the result is the system's state then, not
     * the grantResults array.
     */
    private static void deliver(Context context, String[] permissions, PermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (hasPermission(context, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        callback.onResult(granted.toArray(new String[0]), denied.toArray(new String[0]));
    }

    /** Asks the system once when added, answers the callback and removes itself. */
    public static final class RequestFragment extends Fragment {

        private String[] permissions;
        private PermissionCallback callback;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // Recreated by the system after the request was lost: nothing to answer.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // Asks for every permission of the request, including any already granted.
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            // Ignores other codes, and any result that comes after the callback was cleared.
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            // Removed first; requireContext below still works because the removal is only
            // committed, not yet run.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // Uses this.permissions, the ones asked, rather than the system's array parameter.
            deliver(requireContext(), this.permissions, callback);
            // Cleared so that a repeated result cannot answer twice.
            callback = null;
        }
    }
}
