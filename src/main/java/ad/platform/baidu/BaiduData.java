/*
 * Holds identifier strings for Baidu reporting and writes them into one flat JSON object. Each
 * field starts as an empty string and can be replaced through its setter, and toJson then writes
 * every field under its own snake_case key.
 */
package ad.platform.baidu;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class BaiduData {

    /**
     * Every field defaults to an empty string, so an unset value appears in toJson output as ""
     * rather than being left out; putOpt omits a key only when its value is null.
     */
    public String baiduId = "";

    public String hashOaid = "";

    public String hashZid = "";

    public String hashImei = "";

    public String hashAndroidId = "";

    public String cuid = "";

    public String pk = "";

    public String appName = "";

    /**
     * Each setter throws on a null argument through the Kotlin check, so fields set through
     * setters stay non-null.
     */
    public final void setAppName(String appName) {
        Intrinsics.checkNotNullParameter(appName, "<set-?>");
        this.appName = appName;
    }

    public final void setBaiduId(String baiduId) {
        Intrinsics.checkNotNullParameter(baiduId, "<set-?>");
        this.baiduId = baiduId;
    }

    public final void setCuid(String cuid) {
        Intrinsics.checkNotNullParameter(cuid, "<set-?>");
        this.cuid = cuid;
    }

    public final void setHashAndroidId(String hashAndroidId) {
        Intrinsics.checkNotNullParameter(hashAndroidId, "<set-?>");
        this.hashAndroidId = hashAndroidId;
    }

    public final void setHashImei(String hashImei) {
        Intrinsics.checkNotNullParameter(hashImei, "<set-?>");
        this.hashImei = hashImei;
    }

    public final void setHashOaid(String hashOaid) {
        Intrinsics.checkNotNullParameter(hashOaid, "<set-?>");
        this.hashOaid = hashOaid;
    }

    public final void setHashZid(String hashZid) {
        Intrinsics.checkNotNullParameter(hashZid, "<set-?>");
        this.hashZid = hashZid;
    }

    public final void setPk(String pk) {
        Intrinsics.checkNotNullParameter(pk, "<set-?>");
        this.pk = pk;
    }

    /**
     * Builds a new object on every call, with eight keys, one per field. If a JSONException is
     * raised, the method prints the stack trace, logs it and returns null instead of throwing, so
     * callers must handle a null result.
     */
    public final JSONObject toJson() {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject();
            jsonObject.putOpt("baidu_id", baiduId);
            jsonObject.putOpt("hash_oaid", hashOaid);
            jsonObject.putOpt("hash_zid", hashZid);
            jsonObject.putOpt("hash_imei", hashImei);
            jsonObject.putOpt("hash_android_id", hashAndroidId);
            jsonObject.putOpt("cuid", cuid);
            jsonObject.putOpt("pk", pk);
            jsonObject.putOpt("app_name", appName);
        } catch (JSONException e) {
            e.printStackTrace();
            jsonObject = null;
            Log.i("BaiduData", "parseJson exception");
        }
        return jsonObject;
    }
}
