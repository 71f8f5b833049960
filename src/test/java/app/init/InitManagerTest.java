package app.init;

import static com.ll.llgame.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetwork;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import ad.platform.AdManager;
import ad.platform.gdt.GdtSdkManager;
import app.base.util.AppContext;
import app.config.AppConstants;
import app.config.UrlConfig;
import app.model.GameInfo;
import app.support.util.StringUtils;
import com.base.utils.ApkCommentUtils;
import com.ll.llgame.module.game_detail.view.activity.GameDetailActivity;
import com.ll.llgame.module.game_detail.widget.bottom_download.BaseGameDetailBottomDownloadView;
import com.ll.llgame.module.main.view.activity.LLMainActivity;
import com.base.utils.cloud.CloudSwitchHelper;
import com.store.app.module.download.entity.TaskEntity;
import stub.server.LocalServer;
import stub.server.StandIn;

/**
 * The start-up data: InitManager.init fills the fields the screens read from the server stand-in
 * (init.json); the cloud switches come the same way; the ad platform, its keys and the channel come
 * from the channel data in the APK, and so does the game the home screen opens. The home screen
 * started offline inits once the network is back.
 */
@RunWith(RobolectricTestRunner.class)
public class InitManagerTest {

    /**
     * JUnit deletes this folder after each test. newFile throws if channel.apk already exists, so
     * apk() can be called once per test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private LocalServer server;
    /**
     * Saved in setup: the static requestCode and the sourceDir that the channel tests repoint.
     */
    private int requestCode;
    private String sourceDir;

    @Before
    public void startServer() throws Exception {
        server = StandIn.start();
        requestCode = AppConstants.requestCode;
        sourceDir = ChannelV2Manager.companion.getInstance().context.getApplicationInfo().sourceDir;
    }

    @After
    public void stopServer() {
        server.stop();
        AppConstants.requestCode = requestCode;
        // Both contexts' sourceDir are reset because the channel tests change each of them.
        // appChannel is cleared so that no channel value is carried into the next test.
        ChannelV2Manager.companion.getInstance().context.getApplicationInfo().sourceDir = sourceDir;
        AppContext.getContext().getApplicationInfo().sourceDir = sourceDir;
        AppConstants.appChannel = null;
    }

    @Test
    public void initFillsWhatTheScreensReadFromTheServer() throws Exception {
        // The test sets -1 first because idleUntil waits for the value to change. Any value the
        // server's answer sets ends the wait.
        InitManager.adState = -1;
        InitManager.init();
        idleUntil(() -> InitManager.adState != -1);

        assertEquals(2, InitManager.adState);
        assertEquals(3, InitManager.adGameList.size());
        GameInfo first = InitManager.adGameList.get(0);
        assertEquals(101, first.getId());
        assertEquals("星海远征", first.getBase().getAppName());

        assertEquals(2, InitManager.soft_list.size());
        assertEquals(31, InitManager.soft_list.get(0).getAdId());
        assertEquals(2, InitManager.soft_list.get(0).getAdType());
        assertEquals(3, InitManager.soft_list.get(1).getAdType());
        assertEquals(101, InitManager.soft_list.get(0).getBannerData().getGameInfo().getAppId());

        assertNotNull(InitManager.lastSoft);
        assertTrue(InitManager.lastSoft.getIsGiftAvailable());
        assertTrue(InitManager.autoDownloadFlag);
        assertEquals("签到领券", InitManager.currentSoft.getTitle());
        assertTrue(InitManager.currentSoft.getCover().getImageUrl().endsWith("sign_banner.png"));

        assertEquals(3, InitManager.getMineTabs().size());
        assertEquals(104, InitManager.getMineTabs().get(2).getGameInfo().getAppId());
        assertEquals(1, InitManager.getMineAds().size());
        assertEquals(2, InitManager.getBannerList().size());
        assertEquals("领福利", InitManager.sActivityTabData.getTabName());
        assertEquals("http://h5.testing.testsite.example/ll_SDK/tabIntro/", InitManager.INSTANCE.getDefaultPageUrl());
    }

    @Test
    public void theDeviceIdStaysTheSame() {
        String id = InitManager.INSTANCE.getDeviceId();
        assertTrue(id.length() > 0);
        // A second call must return the same non-empty id rather than make a new one.
        assertEquals(id, InitManager.INSTANCE.getDeviceId());
    }

    @Test
    public void cloudSwitchesComeFromTheServer() throws Exception {
        // Slot 0 records success and slot 1 failure. The array lets the anonymous callback write
        // to them, and the wait ends at whichever is set first.
        final boolean[] answered = new boolean[2];
        CloudSwitchHelper.request(StringUtils.buildUrl(UrlConfig.instance.getApiVersionUrl(), "1.0", 88896, "1"), new CloudSwitchHelper.CloudSwitchCallback() {
            @Override
            public void onRequestSuccess() {
                answered[0] = true;
            }

            @Override
            public void onRequestFail() {
                answered[1] = true;
            }
        });
        idleUntil(() -> answered[0] || answered[1]);
        assertTrue(answered[0]);
        assertEquals(3, CloudSwitchHelper.getInt("download_concurrent_count", 1));
        // A switch the server does not send falls back to the given default, here 7.
        assertEquals(7, CloudSwitchHelper.getInt("no_such_switch", 7));
        assertEquals("100200300", CloudSwitchHelper.getString("qq_group_guide", ""));

        // The test resets this to 1 so that the wait below ends only once requestCloudSwitches has
        // applied the server's value of 3.
        TaskEntity.downloadConcurrentCount = 1;
        CloudSwitchManager.companion.getInstance().requestCloudSwitches();
        idleUntil(() -> TaskEntity.downloadConcurrentCount == 3);
        assertEquals(3, TaskEntity.downloadConcurrentCount);
        assertEquals(6, TaskEntity.threadCount);
        assertTrue(CloudSwitchManager.isVersionExchangeable());
        assertFalse(CloudSwitchManager.isCloseDownload);
        assertFalse(CloudSwitchManager.isPretender);
    }

    @Test
    public void theApkChannelDataNamesTheAdPlatformTheSplashStarts() throws Exception {
        // The first argument becomes the signing-block JSON and the second the ZIP comment. So
        // requestCode 88123 comes from the JSON's channel, and the tail channel 77001 comes from
        // the comment.
        File apk = apk("{\"channel\":\"88123\",\"key1\":\"1110022\",\"key2\":\"gdt-secret\","
                + "\"platform\":\"2\",\"IS_CLOSE_DOWNLOAD\":\"false\"}", "{\"channel\":\"77001\"}");
        ChannelV2Manager channel = ChannelV2Manager.companion.getInstance();
        channel.context.getApplicationInfo().sourceDir = apk.getPath();
        AppContext.getContext().getApplicationInfo().sourceDir = apk.getPath();

        channel.loadChannelInfo();
        assertEquals(88123, AppConstants.requestCode);
        assertEquals("77001", ApkCommentUtils.getApkTailChannel(AppContext.getContext()));

        // There is no wait after init: the test relies on the platform id, channelId and platform
        // JSON being set from the channel data by the time init returns.
        InitManager.init();
        assertEquals(2, InitManager.adPlatformId);
        assertEquals("88123", InitManager.channelId);
        assertEquals("1110022", InitManager.adPlatformJson.optString("key1"));

        // What the splash does with it.
        AdManager manager = AdManager.Companion.getInstance();
        manager.init(AppContext.getContext(), InitManager.adPlatformId, InitManager.adPlatformJson, InitManager.channelId);
        manager.initPlatform();
        // The cast holds because platform 2 in the channel JSON picks this platform, and key2
        // becomes its appSecretKey.
        GdtSdkManager gdt = (GdtSdkManager) manager.adPlatform;
        assertTrue(gdt.started);
        assertEquals("gdt-secret", gdt.appSecretKey);
        assertEquals("88123", manager.channelId);
    }

    @Test
    public void theApkTailGameOpensOnceASecondAfterTheHomeScreen() throws Exception {
        // The comment is empty, so game_pkg reaches the app only through the signing-block JSON.
        File apk = apk("{\"channel\":\"88123\",\"game_pkg\":\"com.example.starsea\"}", "");
        ChannelV2Manager.companion.getInstance().context.getApplicationInfo().sourceDir = apk.getPath();
        ChannelV2Manager.companion.getInstance().loadChannelInfo();

        ActivityController<LLMainActivity> home = Robolectric.buildActivity(LLMainActivity.class).setup();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // This drains the queue of started intents, so the next one read is whatever the home
        // screen starts after its delay.
        while (app.getNextStartedActivity() != null) {
            // what the home screen itself started
        }
        // Advancing the main looper by one second runs the delayed start of the detail screen with
        // the tail's package name.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent detail = app.getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("com.example.starsea", detail.getStringExtra("INTENT_KEY_PKG_NAME"));
        // Three more seconds with nothing new started show that the detail screen opens once, not
        // repeatedly.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(app.getNextStartedActivity());
        home.pause().stop().destroy();
        // The home screen's download bar is gone with it.
        BaseGameDetailBottomDownloadView.Companion.setOnDownloadListener(null);
    }

    @Test
    public void theHomeScreenStartedOfflineInitsWhenTheNetworkIsBack() throws Exception {
        // The test uses reflection to reset a private static flag to false, so the home screen
        // registers its network callback again even if an earlier test already did.
        Field registered = InitManager.class.getDeclaredField("networkCallbackRegistered");
        registered.setAccessible(true);
        registered.set(null, false);
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager network = shadowOf(manager);
        // The online info is kept before it is cleared so it can be restored once the activity has
        // started offline.
        NetworkInfo online = manager.getActiveNetworkInfo();
        network.setActiveNetworkInfo(null);

        ActivityController<LLMainActivity> controller = Robolectric.buildActivity(LLMainActivity.class).setup();
        LLMainActivity home = controller.get();
        assertFalse(home.initialized);
        network.setActiveNetworkInfo(online);
        // Every registered callback is told a network is available, as the system would do. The
        // main looper is then idled so the work that follows can run.
        for (ConnectivityManager.NetworkCallback callback : network.getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.initialized);
        controller.pause().stop().destroy();
    }

    /** An empty APK (ZIP) whose signing block holds Walle's channel JSON, with a ZIP comment. */
    private File apk(String walleJson, String comment) throws Exception {
        // The pair is a 64-bit length, then a 32-bit ID, then the value. The length counts the ID
        // and the value, hence 4 + value.length; the buffer adds the 8 length bytes, hence 12.
        byte[] value = walleJson.getBytes(StandardCharsets.UTF_8);
        ByteBuffer pair = ByteBuffer.allocate(12 + value.length).order(ByteOrder.LITTLE_ENDIAN);
        pair.putLong(4 + value.length).putInt(0x71777777).put(value);
        // The block size excludes its own leading 8-byte field. It covers the pair, the trailing
        // 8-byte size copy and the 16-byte magic. For a 20-byte JSON, the pair is 32 bytes,
        // blockSize is 56 and the whole block is 64.
        long blockSize = pair.capacity() + 8 + 16;
        ByteBuffer block = ByteBuffer.allocate((int) blockSize + 8).order(ByteOrder.LITTLE_ENDIAN);
        block.putLong(blockSize).put(pair.array()).putLong(blockSize)
                .put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        byte[] commentBytes = comment.getBytes(StandardCharsets.UTF_8);
        // This is the 22-byte end record of a ZIP plus the comment. There are zero entries and a
        // zero-size central directory, whose offset is block.capacity(). The central directory
        // therefore starts right after the signing block, which is where a reader looks for the
        // block's trailing size and magic.
        ByteBuffer eocd = ByteBuffer.allocate(22 + commentBytes.length).order(ByteOrder.LITTLE_ENDIAN);
        eocd.putInt(0x06054b50).putShort((short) 0).putShort((short) 0).putShort((short) 0)
                .putShort((short) 0).putInt(0).putInt(block.capacity()).putShort((short) commentBytes.length)
                .put(commentBytes);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(block.array());
        out.write(eocd.array());
        File file = folder.newFile("channel.apk");
        try (FileOutputStream stream = new FileOutputStream(file)) {
            stream.write(out.toByteArray());
        }
        return file;
    }

    @Test
    public void withoutChannelDataNoPlatformIsNamed() throws Exception {
        // With sourceDir null there is no APK to read. init therefore leaves adPlatformId at the 0
        // set here, and channelId falls back to requestCode as text.
        ChannelV2Manager.companion.getInstance().context.getApplicationInfo().sourceDir = null;
        InitManager.adPlatformId = 0;
        InitManager.adPlatformJson = new JSONObject();
        InitManager.init();
        assertEquals(0, InitManager.adPlatformId);
        assertEquals(String.valueOf(AppConstants.requestCode), InitManager.channelId);
    }
}
