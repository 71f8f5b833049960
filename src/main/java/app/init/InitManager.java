/*
 * Start-up data is fetched about once per run and kept in static fields that screens read
 * directly. init() fills the ad-platform fields right away from the channel data, then sends the
 * page-API request. The request's callback clears requesting, and fill() copies every reply field
 * into the statics before setting loaded. registerCallback sends the request again only while no
 * reply has arrived and none is in flight, so calling it during a pending request does nothing.
 * The device id does not depend on the request: getDeviceId creates it on first use and keeps it
 * in a file.
 */
package app.init;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.UUID;

import app.base.util.log.Logger;
import app.client.core.module.data.model.NetworkChangeEvent;
import app.config.AppConstants;
import app.config.UrlConfig;
import app.main.game.net.BaseRequestSender;
import app.model.FeedItem;
import app.model.GameInfo;
import app.model.InitResponse;
import app.model.MineBannerData;
import app.model.net.RequestManager;
import app.model.net.ResponseCallback;
import app.model.net.ResponseWrapper;
import app.proto.model.NetRequest;
import app.storage.FilePaths;

/**
 * The app's start-up data. init() (from the splash) asks the server (page-API request, answered
 * with an InitResponse) for what the screens show from the start: the main screen's one-time ad
 * popup and its games, the main-screen ads, the new-user gift, the floating icon, the mine tab's
 * entrances and ads, the exchange banners, the welfare tab's own name and the default page. It
 * also takes the ad platform that the APK's channel data names (id, its keys as JSON, channel)
 * for the splash to start, and keeps the device id.
 */
public final class InitManager {

    /** Start-up data: no parameters. */
    private static final int CMD_INIT = 220;

    /**
     * The instance holds the per-run values (default page, tip flag, device id), while reply data
     * lives in static fields.
     */
    public static final InitManager INSTANCE = new InitManager();

    /** The main screen's one-time ad popup: 1 legend game, 2 game collection, -1 none. */
    public static int adState = -1;
    /** The games of the ad popup; the first one is its headline game. */
    public static List<GameInfo> adGameList;
    /** The main-screen ads, tried in order. */
    public static List<FeedItem> soft_list;
    /** The new-user gift banner, and whether its guide can be closed. */
    public static MineBannerData lastSoft;
    /**
     * Taken from the reply's auto-download flag by fill; it stays false until a reply arrives, and
     * also when the reply leaves the flag unset.
     */
    public static boolean autoDownloadFlag;
    /** The main screen's floating icon; its cover is the floating banner. */
    public static MineBannerData currentSoft;
    /** The welfare tab's own name; null keeps the tab's default title. */
    public static InitResponse.ActivityTabData sActivityTabData;

    /** The ad platform of the APK's channel data (0: none), its keys and the channel. */
    public static int adPlatformId;
    /**
     * Replaced by loadAdPlatform on every init(); before the first init it is an empty object.
     */
    public static JSONObject adPlatformJson = new JSONObject();
    /**
     * Empty before init(); afterwards it holds either the request code or the channel data's
     * "channel".
     */
    public static String channelId = "";

    /**
     * These three stay null until the first successful reply; fill then sets them from the reply's
     * repeated fields.
     */
    private static List<MineBannerData> mineTabs;
    private static List<MineBannerData> mineAds;
    private static List<MineBannerData> bannerList;
    /**
     * Only fill sets this, and nothing resets it, so once a reply has arrived registerCallback
     * never requests again.
     */
    private static boolean loaded;
    /**
     * Takes the result of sendRequest, so a request that could not be sent leaves it false and a
     * later registerCallback can retry.
     */
    private static boolean requesting;
    private static boolean networkCallbackRegistered;

    private String defaultPageUrl = "";
    /**
     * Starts true on every run; once a caller sets it false, it stays false for the life of the
     * process.
     */
    private boolean showTip = true;
    /**
     * Null until the first getDeviceId call.
     */
    private String deviceId;

    private InitManager() {
    }

    /**
     * Takes the ad platform from the channel data, asks the server for the start-up data and
     * checks the installed games for updates.
     */
    public static void init() {
        // The platform fields are filled synchronously, so the splash can read them as soon as
        // init() returns, while the reply arrives later.
        loadAdPlatform();
        request();
        PackageStateManager.getInstance().checkUpdates();
    }

    /**
     * The main screen registers when it has network: start-up data that the splash could not get
     * (no network then) is asked for again.
     */
    public static void registerCallback(Activity activity) {
        // Does nothing when a reply has already been stored or a request is still pending.
        if (!loaded && !requesting) {
            request();
        }
    }

    /**
     * Registers, once, a network callback that posts NetworkChangeEvent: value 1 when the network
     * is lost, 0 when one is available.
     */
    public static void registerNetworkCallback(Activity activity) {
        if (networkCallbackRegistered) {
            return;
        }
        // The callback is registered on the application context's ConnectivityManager, and it
        // holds no reference to the activity.
        ConnectivityManager manager = (ConnectivityManager) activity.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return;
        }
        // Callbacks fire per network. With Wi-Fi and mobile both up, losing one of them posts 1
        // even though the other network remains.
        manager.registerNetworkCallback(new NetworkRequest.Builder().build(), new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                EventBus.getDefault().post(new NetworkChangeEvent(0));
            }

            @Override
            public void onLost(Network network) {
                EventBus.getDefault().post(new NetworkChangeEvent(1));
            }
        });
        // This flag is set only after registration succeeds, so a null manager leaves room for a
        // later call to try again.
        networkCallbackRegistered = true;
    }

    public static List<MineBannerData> getMineTabs() {
        return mineTabs;
    }

    public static List<MineBannerData> getMineAds() {
        return mineAds;
    }

    /** The account-exchange page's banners. */
    public static List<MineBannerData> getBannerList() {
        return bannerList;
    }

    /**
     * Empty until a reply fills it; if the reply leaves the field unset, it stays empty.
     */
    public String getDefaultPageUrl() {
        return defaultPageUrl;
    }

    /** Whether the one-time download tip may still show in this run. */
    public boolean shouldShowTip() {
        return showTip;
    }

    public void setShouldShowTip(boolean showTip) {
        this.showTip = showTip;
    }

    /**
     * A random id made on the first call and kept in the device config file (FilePaths), so it
     * stays the same across starts.
     */
    public String getDeviceId() {
        // The first call settles the id; every later call returns the cached value.
        if (deviceId == null) {
            String path = FilePaths.deviceConfigPath;
            // When no config path is set, the id lives only in memory and is made anew on every
            // start.
            File file = path != null ? new File(path) : null;
            try {
                if (file != null && file.isFile()) {
                    // Trimming drops surrounding whitespace such as a trailing newline, so a
                    // hand-edited file still gives the same id.
                    deviceId = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
                }
                // A missing or empty file gets a fresh UUID, which is then written back so the
                // next start reads the same id.
                if (deviceId == null || deviceId.isEmpty()) {
                    deviceId = UUID.randomUUID().toString();
                    if (file != null) {
                        FilePaths.ensureFileExists(path);
                        Files.write(file.toPath(), deviceId.getBytes(StandardCharsets.UTF_8));
                    }
                }
            } catch (IOException e) {
                Logger.e("InitManager", "device config: " + e.getMessage());
                // If reading or writing fails, any id already read is kept; otherwise the UUID
                // stays in memory only and may differ on the next start.
                if (deviceId == null || deviceId.isEmpty()) {
                    deviceId = UUID.randomUUID().toString();
                }
            }
        }
        return deviceId;
    }

    /**
     * The channel data's "adinfo" (key1, key2, platform) gives the platform and its keys; without
     * channel data the channel is the request code and no platform is named.
     */
    private static void loadAdPlatform() {
        // Resetting first means that when channel data is missing, values from an earlier init()
        // do not survive.
        adPlatformId = 0;
        adPlatformJson = new JSONObject();
        channelId = String.valueOf(AppConstants.requestCode);
        try {
            JSONObject comment = ChannelV2Manager.companion.getInstance().buildCommentJson();
            // With no channel data, the channel stays the request code and the platform stays 0.
            if (comment == null) {
                return;
            }
            // optString keeps the request code when the "channel" key is missing.
            channelId = comment.optString("channel", channelId);
            JSONObject adInfo = comment.optJSONObject("adinfo");
            if (adInfo != null) {
                adPlatformJson = adInfo;
                // optInt gives 0, meaning no platform, when "platform" is missing or is not a
                // number.
                adPlatformId = adInfo.optInt("platform");
            }
        } catch (JSONException e) {
            Logger.e("InitManager", "channel data: " + e.getMessage());
        }
    }

    private static void request() {
        // Command 220 carries no other fields; BaseRequestSender wraps it in a 1501 packet and the
        // bytes go to the home-page URL.
        NetRequest request = NetRequest.newBuilder().setCmd(CMD_INIT).build();
        byte[] body = BaseRequestSender.createPacket(1501, request.toByteArray()).toByteArray();
        requesting = RequestManager.getInstance().sendRequest(UrlConfig.instance.getHomePageUrl(), body,
                InitResponse.parser(), new ResponseCallback() {
                    @Override
                    public void onSuccess(ResponseWrapper response) {
                        requesting = false;
                        // A reply with nothing set comes without a message.
                        fill(response.data != null ? (InitResponse) response.data : InitResponse.getDefaultInstance());
                    }

                    @Override
                    public void onFailure(ResponseWrapper response) {
                        // A failure leaves loaded false, so the main screen's next
                        // registerCallback asks again.
                        requesting = false;
                        Logger.e("InitManager", "init request failed: " + response.code);
                    }
                });
    }

    private static void fill(InitResponse data) {
        // Presence is checked here, so a reply without the field turns the popup off (-1), while a
        // sent 0 is kept as 0.
        adState = data.hasAdState() ? data.getAdState() : -1;
        adGameList = data.getAdGameList();
        soft_list = data.getMainAdList();
        // Absent fields become null rather than default messages, so screens can test for null to
        // hide the gift or the floating icon.
        lastSoft = data.hasNewUserGift() ? data.getNewUserGift() : null;
        autoDownloadFlag = data.getAutoDownload();
        currentSoft = data.hasFloatPoint() ? data.getFloatPoint() : null;
        mineTabs = data.getMineTabList();
        mineAds = data.getMineAdList();
        bannerList = data.getExchangeBannerList();
        sActivityTabData = data.hasActivityTab() ? data.getActivityTab() : null;
        // Holds an empty string when the reply leaves the default page unset.
        INSTANCE.defaultPageUrl = data.getDefaultPageUrl();
        // This is set last, after every field has been stored.
        loaded = true;
    }
}
