/*
 * Selects one advertising platform by a numeric id and passes startup and activity lifecycle calls
 * on to it, through one shared instance that is created lazily. Callers get the instance from
 * Companion.getInstance and call init to store the context, configuration and channel and to
 * create the platform. They then call initPlatform to start it, and onResume and onPause may
 * follow at any time. An unknown id leaves adPlatform null, and every forwarding method checks for
 * that, so no call here throws because no platform was chosen.
 */
package ad.platform;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import ad.platform.baidu.BaiduSdkManager;
import ad.platform.fourth.FourthAdManager;
import ad.platform.gdt.GdtSdkManager;
import ad.platform.oceanengine.OceanEngineSdkManager;
import ad.platform.third.ThirdAdManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class AdManager {
    public static final Companion Companion = new Companion();

    /**
     * Holds the single AdManager, which LazyInitializer builds on the first getValue call;
     * Kotlin's lazy without a mode argument is synchronized, so concurrent first calls get the
     * same object.
     */
    public static final Lazy lazyInstance = LazyKt.lazy(LazyInitializer.INSTANCE);

    /**
     * Created by init; null before init runs or when the id is outside 1 to 5.
     */
    public AdPlatform adPlatform;

    public Context context;

    public JSONObject adPlatformJson;

    public String channelId;

    public static final Lazy getLazyInstance() {
        return lazyInstance;
    }

    /**
     * Stores its arguments for the later initPlatform call and creates, but does not start, the
     * platform for the id; for example, id 2 yields a GdtSdkManager. Calling it again replaces
     * both the stored values and the platform.
     */
    public final void init(Context context, int AdPlatformId, JSONObject adPlatformJson, String channelId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adPlatformJson, "adPlatformJson");
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        this.context = context;
        this.adPlatformJson = adPlatformJson;
        this.channelId = channelId;

        switch (AdPlatformId) {
            case 1:
                adPlatform = new OceanEngineSdkManager();
                break;
            case 2:
                adPlatform = new GdtSdkManager();
                break;
            case 3:
                adPlatform = new ThirdAdManager();
                break;
            case 4:
                adPlatform = new FourthAdManager();
                break;
            case 5:
                adPlatform = new BaiduSdkManager();
                break;
            // Any other id, such as 0 or 6, leaves no platform, so onPause and onResume do nothing
            // and initPlatform only logs an error.
            default:
                adPlatform = null;
                break;
        }
    }

    public final void onPause(Activity activity) {
        // Copied into a local so that the null check and the call act on the same reference.
        AdPlatform adPlatform = this.adPlatform;
        if (adPlatform != null) {
            adPlatform.onPause(activity);
        }
    }

    public final void onResume(Activity activity) {
        AdPlatform adPlatform = this.adPlatform;
        if (adPlatform != null) {
            adPlatform.onResume(activity);
        }
    }

    public final void initPlatform() {
        AdPlatform adPlatform = this.adPlatform;
        if (adPlatform != null) {
            // Passes the values stored by init; each platform decides on its own how to handle a
            // null or incomplete configuration.
            adPlatform.init(context, adPlatformJson, channelId);
        } else {
            Log.e("ADManager", "adManager has not been init! Please check your code.");
        }
    }

    public static final class Companion {
        public Companion() {}

        /**
         * Returns the same instance on every call and creates it on the first.
         */
        public final AdManager getInstance() {
            return (AdManager) AdManager.getLazyInstance().getValue();
        }
    }
}
