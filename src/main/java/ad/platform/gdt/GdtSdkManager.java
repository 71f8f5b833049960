/*
 * Starts GDT conversion tracking from a JSON configuration and reports a registration ten seconds
 * later. init reads the action set id from "key1" and the secret from "key2". When both are
 * non-blank, it initializes GDTAction with the channel, records START_APP, schedules a timer that
 * calls reportRegister, and sets started. reportRegister depends on that flag, so it does nothing
 * on an instance whose init did not finish setup. onResume and onPause only check their argument
 * for null.
 */
package ad.platform.gdt;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.qq.gdt.action.ActionUtils;
import com.qq.gdt.action.GDTAction;

import ad.platform.AdPlatform;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * GDT SDK 广告初始化调用
 */

public final class GdtSdkManager implements AdPlatform {
    public String actionSetId = "";
    public String appSecretKey = "";
    /**
     * Stays false until init has initialized the SDK; reportRegister checks it.
     */
    public boolean started;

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
        String tag = "GDTSDKManager";
        Log.i(tag, "===GDTSDK json present:" + (adPlatformJson != null) + "===");
        // A null configuration skips all setup and leaves started false.
        if (adPlatformJson != null) {
            String value = adPlatformJson.optString("key1");
            Intrinsics.checkNotNullExpressionValue(value, "adPlatformJson.optString(\"key1\")");
            this.actionSetId = value;
            value = adPlatformJson.optString("key2");
            Intrinsics.checkNotNullExpressionValue(value, "adPlatformJson.optString(\"key2\")");
            this.appSecretKey = value;
            Log.i(tag, "actionSetID:" + this.actionSetId);
            // the secret itself is never written to the log
            Log.i(tag, "appSecretKey:" + (this.appSecretKey.isEmpty() ? "" : "***"));
            Log.i(tag, "channel:" + channelId);
            // Whitespace-only or empty values for either key stop setup here, with no SDK call and
            // no timer.
            if (!StringsKt.isBlank(this.actionSetId) && !StringsKt.isBlank(this.appSecretKey)) {
                Log.i(tag, "===GDTSDK start init===");
                GDTAction.init(context, this.actionSetId, this.appSecretKey, channelId);
                Log.i(tag, "===GDTSDK end init===");
                GDTAction.logAction("START_APP");
                (new Timer()).schedule(new TimerTask() {
                    @Override
                    public void run() {
                        GdtSdkManager.this.reportRegister();
                        Log.i("GDTSDKManager", "===GDTSDK upload register（delay 10s）===");
                    }
                }, 10000L);
                // The delayed task calls reportRegister, which reads this flag; the 10-second
                // delay gives this assignment time to run before the task fires.
                this.started = true;
            } else {
                Log.i(tag, "===GDTSDK actionSetID is null or appSecretKey is null===");
            }
        }

    }

    /**
     * Reports a mobile registration through ActionUtils only after init has started the SDK;
     * otherwise it returns without effect.
     */
    public final void reportRegister() {
        if (this.started) {
            ActionUtils.onRegister("mobile", true);
        }
    }
}
