/*
 * Starts OceanEngine AppLog tracking from a JSON configuration and, once started, passes activity
 * resume and pause on to it. init reads the app id from "key1" and builds an InitConfig with the
 * channel and LogListener. It then initializes AppLog, schedules a registration report ten seconds
 * later and sets sdkStarted. onResume and onPause check sdkStarted, so AppLog receives lifecycle
 * events only after this instance has called AppLog.init.
 */
package ad.platform.oceanengine;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import ad.platform.AdPlatform;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.bytedance.applog.InitConfig;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public final class OceanEngineSdkManager implements AdPlatform {
    /**
     * Stays false until init has called AppLog.init; it gates lifecycle forwarding.
     */
    public boolean sdkStarted;
    public String appId = "";

    @Override
    public void onResume(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (this.sdkStarted) {
            AppLog.onResume(activity);
        }
    }

    @Override
    public void onPause(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (this.sdkStarted) {
            AppLog.onPause(activity);
        }
    }

    @Override
    public void init(Context context, JSONObject adPlatformJson, String channelId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        String tag = "OceanEngineSDKManager";
        Log.i(tag, "===OceanEngine json:" + (adPlatformJson == null ? "null" : "present") + "===");
        // A null configuration, or a blank app id below, leaves sdkStarted false, so lifecycle
        // calls do nothing.
        if (adPlatformJson != null) {
            String value = adPlatformJson.optString("key1");
            Intrinsics.checkNotNullExpressionValue(value, "adPlatformJson.optString(\"key1\")");
            this.appId = value;
            if (!StringsKt.isBlank(this.appId)) {
                Log.i(tag, "===OceanEngine start init：appId:" + this.appId + ",  channel:" + channelId + "===");
                InitConfig config = new InitConfig(this.appId, channelId);
                config.setUriConfig(0);
                config.setLogger(LogListener.INSTANCE);
                config.setEnablePlay(true);
                AppLog.init(context, config);
                Log.i(tag, "===OceanEngine end init===");
                (new Timer()).schedule(new TimerTask() {
                    @Override
                    public void run() {
                        OceanEngineSdkManager.this.reportRegister();
                        Log.i("OceanEngineSDKManager", "===OceanEngine upload register（delay 10s）===");
                    }
                }, 10000L);
                // The registration task fires 10 seconds after it is scheduled, long after this
                // flag is set.
                this.sdkStarted = true;
            } else {
                Log.i(tag, "===OceanEngine appId is null===");
            }
        }

    }

    /**
     * Reports a mobile registration to GameReportHelper without checking sdkStarted; init
     * schedules it only after AppLog.init.
     */
    public final void reportRegister() {
        GameReportHelper.onEventRegister("mobile", true);
    }
}
