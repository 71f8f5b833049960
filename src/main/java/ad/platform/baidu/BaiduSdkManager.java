/*
 * Starts Baidu conversion tracking from a JSON configuration, but only once the phone-state
 * permission is available. init reads the action set id from "key1" and the secret from "key2" and
 * logs both with the secret masked. Only when both are non-blank and the id parses as a long does
 * it run the BaiduAction setup sequence. It then schedules a RegisterTask that reports a
 * registration ten seconds later. onResume and onPause only check their argument for null.
 */
package ad.platform.baidu;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.baidu.mobads.action.BaiduAction;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Timer;

import org.json.JSONObject;

import ad.platform.AdPlatform;

/**
 * Baidu SDK 广告初始化调用
 */

public final class BaiduSdkManager implements AdPlatform {
    /**
     * Both are filled by init from the configuration and stay empty until then.
     */
    public String actionSetId = "";
    public String appSecretKey = "";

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
        int sdkInt = Build.VERSION.SDK_INT;
        // Below Android 6.0 (API 23), permissions are granted at install time, so only newer
        // versions need the runtime check. Without the permission, the whole setup is skipped.
        if (sdkInt < Build.VERSION_CODES.M || context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            String tag = "BaiduSDKManager";
            Log.i(tag, "===baidu json:" + (adPlatformJson == null ? "null" : "received") + "===");
            // A null configuration returns after the log line, so no field is set and no SDK call
            // is made.
            if (adPlatformJson == null) {
                return;
            }
            String value = adPlatformJson.optString("key1");
            Intrinsics.checkNotNullExpressionValue(value, "adPlatformJson.optString(\"key1\")");
            this.actionSetId = value;
            value = adPlatformJson.optString("key2");
            Intrinsics.checkNotNullExpressionValue(value, "adPlatformJson.optString(\"key2\")");
            this.appSecretKey = value;
            Log.i(tag, "userActionSetId:" + this.actionSetId);
            // the secret itself is never written to the log
            Log.i(tag, "appSecretKey:" + (this.appSecretKey.isEmpty() ? "" : "***"));
            Log.i(tag, "channel:" + channelId);
            // isBlank treats whitespace-only values like empty ones, so an id of " " is rejected
            // here.
            if (!StringsKt.isBlank(this.actionSetId) && !StringsKt.isBlank(this.appSecretKey)) {
                Log.i(tag, "===baidu start init：userActionSetId:" + this.actionSetId + ", appSecretKey:" + (this.appSecretKey.isEmpty() ? "" : "***") + ", channel:" + channelId + "===");
                BaiduAction.setPrintLog(true);
                long actionSetIdValue;
                try {
                    // The id must fit a long. For example, "12a", or a value above Long.MAX_VALUE,
                    // throws and returns before BaiduAction.init, although setPrintLog has already
                    // been called.
                    actionSetIdValue = Long.parseLong(this.actionSetId);
                } catch (NumberFormatException e) {
                    Log.i(tag, "===baidu userActionSetId is not a number, do not execute init===");
                    return;
                }
                BaiduAction.init(context, actionSetIdValue, this.appSecretKey);
                BaiduAction.setActivateInterval(context, 7);
                // Reports the phone-state permission as granted (0 is
                // PackageManager.PERMISSION_GRANTED). This line is reached only when the runtime
                // check above passed or the device runs a version below API 23.
                BaiduAction.onRequestPermissionsResult(1024, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{0});
                BaiduAction.setPrivacyStatus(1);
                (new Timer()).schedule(new RegisterTask(), 10000L);
            } else {
                Log.i(tag, "===baidu userActionSetId is null or appSecretKey is null===");
            }
        } else {
            Log.i("BaiduSDKManager", "===baidu no READ_PHONE_STATE permission, do not execute init===");
        }

    }
}
