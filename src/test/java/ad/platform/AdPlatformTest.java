/*
 * Drives AdManager through init and then initPlatform for each platform id and checks which
 * platform object it keeps in adPlatform and the keys and channel that object holds. Ids 1 to 5
 * pick OceanEngine, Gdt, the third, the fourth and Baidu managers in that order, while ids 0 and 6
 * leave adPlatform null. Baidu gets its keys only while the Robolectric application holds
 * READ_PHONE_STATE, and an empty key list or a blank key leaves OceanEngine and Gdt unstarted.
 */
package ad.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ad.platform.baidu.BaiduSdkManager;
import ad.platform.fourth.FourthAdManager;
import ad.platform.gdt.GdtSdkManager;
import ad.platform.oceanengine.OceanEngineSdkManager;
import ad.platform.third.ThirdAdManager;

/** AdManager picks the ad platform by its id and starts it with the platform's keys and channel. */
@RunWith(RobolectricTestRunner.class)
public class AdPlatformTest {

    /**
     * Builds a new manager on each call, so within a test only the Robolectric application and its
     * granted or denied permissions carry over from one start to the next.
     */
    private static AdManager start(int platformId, JSONObject json, String channel) {
        AdManager manager = new AdManager();
        manager.init(RuntimeEnvironment.getApplication(), platformId, json, channel);
        manager.initPlatform();
        return manager;
    }

    /**
     * key1 ends up as the app id, action set id or app key and key2 as the secret, e.g.
     * keys("1110022", "gdt-secret") gives Gdt actionSetId "1110022" and appSecretKey "gdt-secret".
     */
    private static JSONObject keys(String key1, String key2) throws Exception {
        return new JSONObject().put("key1", key1).put("key2", key2);
    }

    @Test
    public void idOneStartsOceanEngineWithItsAppId() throws Exception {
        AdManager manager = start(1, keys("164001", "secret"), "88001");
        OceanEngineSdkManager platform = (OceanEngineSdkManager) manager.adPlatform;
        assertTrue(platform.sdkStarted);
        assertEquals("164001", platform.appId);
        assertEquals("88001", manager.channelId);
        // onResume and onPause get a real activity built by Robolectric; the test only asks that
        // these calls not throw.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager.onResume(activity);
        manager.onPause(activity);
    }

    @Test
    public void idTwoStartsGdtWithBothKeys() throws Exception {
        GdtSdkManager platform = (GdtSdkManager) start(2, keys("1110022", "gdt-secret"), "88002").adPlatform;
        assertTrue(platform.started);
        assertEquals("1110022", platform.actionSetId);
        assertEquals("gdt-secret", platform.appSecretKey);
    }

    @Test
    public void idsThreeAndFourKeepTheirKeysAndChannel() throws Exception {
        ThirdAdManager third = (ThirdAdManager) start(3, keys("k3", "s3"), "88003").adPlatform;
        assertEquals("k3", third.appKey);
        assertEquals("s3", third.appSecretKey);
        assertEquals("88003", third.channelId);
        FourthAdManager fourth = (FourthAdManager) start(4, keys("k4", "s4"), "88004").adPlatform;
        assertEquals("k4", fourth.appKey);
        assertEquals("88004", fourth.channelId);
    }

    @Test
    public void idFiveStartsBaiduOnlyWithThePhonePermission() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Denying the permission still yields a BaiduSdkManager, but its actionSetId stays "".
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        BaiduSdkManager without = (BaiduSdkManager) start(5, keys("12345", "bd-secret"), "88005").adPlatform;
        assertEquals("", without.actionSetId);

        // Granting on the same application and starting a fresh manager now hands the keys over.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        BaiduSdkManager with = (BaiduSdkManager) start(5, keys("12345", "bd-secret"), "88005").adPlatform;
        assertEquals("12345", with.actionSetId);
        assertEquals("bd-secret", with.appSecretKey);
    }

    @Test
    public void blankKeysStartNothing() throws Exception {
        OceanEngineSdkManager ocean = (OceanEngineSdkManager) start(1, new JSONObject(), "88001").adPlatform;
        assertTrue(!ocean.sdkStarted);
        // A key2 of a single space counts as blank, so Gdt stays unstarted even with key1 set.
        GdtSdkManager gdt = (GdtSdkManager) start(2, keys("1110022", " "), "88002").adPlatform;
        assertTrue(!gdt.started);
    }

    @Test
    public void anUnknownIdChoosesNoPlatform() {
        AdManager none = start(0, new JSONObject(), "88896");
        assertNull(none.adPlatform);
        // Ids on both sides of the 1 to 5 range give no platform.
        assertNull(start(6, new JSONObject(), "88896").adPlatform);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With no platform chosen, the lifecycle calls must still pass without throwing.
        none.onResume(activity);
        none.onPause(activity);
    }
}
