/*
 * Walks a two-permission request through PermissionHelper under Robolectric. The first test starts
 * with both permissions denied, lets the helper ask the activity, feeds back a mixed answer
 * through onRequestPermissionsResult and checks that the callback splits granted from denied and
 * stored one time under both keys. The second test starts with both held and checks that the
 * callback runs at once with everything granted and no request reaching the activity.
 */
package app.base.util.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.base.util.Clock;
import app.base.util.prefs.SpUtil;

/**
 * The splash's permission bookkeeping: the two permissions it asks for are requested once through
 * PermissionHelper, the answer comes back to the callback, and the request time stored under the
 * splash's keys makes hasRequested true, so a later start skips the explain dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionBookkeepingTest {

    private static final String PHONE = Manifest.permission.READ_PHONE_STATE;
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private static final String PHONE_KEY = "KEY_OF_REQUEST_PERMISSION_READ_PHONE_STATE";
    private static final String STORAGE_KEY = "KEY_OF_REQUEST_PERMISSION_STORAGE";

    @Test
    public void aRequestIsAskedOnceAndItsTimeMarksItAsDone() {
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are denied and neither key holds a time yet, so the helper has
        // something to ask.
        shadowOf(app).denyPermissions(PHONE, STORAGE);
        assertFalse(PermissionHelper.hasPermissions(app, PHONE, STORAGE));
        assertFalse(PermissionHelper.hasRequested(PHONE_KEY) || PermissionHelper.hasRequested(STORAGE_KEY));

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PermissionRequest request = new PermissionRequest();
        // clear runs before addPermissions, so the request holds exactly the two permissions
        // asserted below.
        request.clear();
        request.addPermissions(PHONE, STORAGE);
        // The lambda cannot assign locals, so it writes granted into slot 0 and denied into slot
        // 1.
        final String[][] answer = new String[2][];
        PermissionHelper.request(activity, request, (granted, denied) -> {
            answer[0] = granted;
            answer[1] = denied;
            // One time is written under both keys, which lets the final assertion compare them as
            // equal.
            long now = Clock.now();
            SpUtil.putLong(PHONE_KEY, now);
            SpUtil.putLong(STORAGE_KEY, now);
        });
        // Running the main looper's pending work lets the request reach the activity before the
        // shadow is asked for it.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(asked);
        assertArrayEquals(new String[]{PHONE, STORAGE}, asked.requestedPermissions);

        // The user allows the phone state and refuses the storage.
        shadowOf(app).grantPermissions(PHONE);
        // Reusing the recorded request code and permissions ties this answer to the helper's
        // request.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        // Runs the looper again so the callback has fired before the answers are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertArrayEquals(new String[]{PHONE}, answer[0]);
        assertArrayEquals(new String[]{STORAGE}, answer[1]);
        assertTrue(PermissionHelper.hasRequested(PHONE_KEY));
        assertTrue(PermissionHelper.hasRequested(STORAGE_KEY));
        assertEquals(SpUtil.getLong(PHONE_KEY, 0L), SpUtil.getLong(STORAGE_KEY, 0L));
    }

    @Test
    public void heldPermissionsAnswerAtOnceWithoutAsking() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PHONE, STORAGE);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PermissionRequest request = new PermissionRequest();
        request.addPermissions(PHONE, STORAGE);
        final String[][] answer = new String[2][];
        PermissionHelper.request(activity, request, (granted, denied) -> {
            answer[0] = granted;
            answer[1] = denied;
        });
        // No looper idling here: with both permissions already held, the callback has already run
        // synchronously.
        assertArrayEquals(new String[]{PHONE, STORAGE}, answer[0]);
        assertEquals(0, answer[1].length);
        // Nothing was asked of the activity, so the shadow has no recorded request.
        assertEquals(null, shadowOf(activity).getLastRequestedPermission());
    }
}
