/*
 * Base class for ad platforms that start no SDK. The constructor fixes a platform id. init reads
 * two keys from the platform's JSON and stores them, with the channel, in public fields; it logs
 * the id and whether a secret is present. onResume and onPause only check that their argument is
 * not null. Subclasses supply nothing but the id.
 */
package ad.platform;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * An ad platform of AdManager for which the app names no SDK, so none is started: init keeps the
 * platform's keys (key1, key2) and the channel, and lifecycle calls are not forwarded.
 */
public abstract class KeyOnlyAdPlatform implements AdPlatform {
    /**
     * Set by the subclass constructor and read only by init's first log line.
     */
    private final int platformId;
    /**
     * Empty until init gets a non-null JSON; optString gives an empty string for a missing key1.
     */
    public String appKey = "";
    public String appSecretKey = "";
    public String channelId = "";

    protected KeyOnlyAdPlatform(int platformId) {
        this.platformId = platformId;
    }

    @Override
    public void onResume(Activity activity) {
        // Throws when activity is null; nothing else happens.
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onPause(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void init(Context context, JSONObject adPlatformJson, String channelId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        // Tag is the runtime class, so the log shows the subclass, e.g. FourthAdManager.
        String tag = getClass().getSimpleName();
        Log.i(tag, "===platform " + platformId + " json:" + (adPlatformJson == null ? "null" : "present") + "===");
        // A null JSON leaves keys and channel from any earlier init unchanged.
        if (adPlatformJson == null) {
            return;
        }
        this.appKey = adPlatformJson.optString("key1");
        this.appSecretKey = adPlatformJson.optString("key2");
        this.channelId = channelId;
        // the secret itself is never written to the log
        Log.i(tag, "appKey:" + this.appKey + ", appSecretKey:" + (this.appSecretKey.isEmpty() ? "" : "***")
                + ", channel:" + channelId);
    }
}
