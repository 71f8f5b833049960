package ad.platform.fourth;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import ad.platform.AdPlatform;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * Ad platform 4 of AdManager. The app names no SDK for this platform, so none is started: init
 * keeps the platform's keys (key1, key2) and the channel, and lifecycle calls are not forwarded.
 */
public final class FourthAdManager implements AdPlatform {
    public String appKey = "";
    public String appSecretKey = "";
    public String channelId = "";

    @Override
    public void onResume(Activity activity) {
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
        String tag = "FourthAdManager";
        Log.i(tag, "===platform 4 json:" + adPlatformJson + "===");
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
