/*
 * Holds process and device strings, plus an optional nested GDT configuration, and writes them
 * into one JSON object. The string fields start empty and their setters reject null; gdtJson
 * starts null and its setter accepts null.
 */
package ad.platform.gdt;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class GdtData {
    public String processName = "";
    public String appn = "";
    public String deviceId = "";
    public JSONObject gdtJson;

    public final void setProcessName(String processName) {
        Intrinsics.checkNotNullParameter(processName, "<set-?>");
        this.processName = processName;
    }

    public final void setAppn(String appn) {
        Intrinsics.checkNotNullParameter(appn, "<set-?>");
        this.appn = appn;
    }

    public final void setDeviceId(String deviceId) {
        Intrinsics.checkNotNullParameter(deviceId, "<set-?>");
        this.deviceId = deviceId;
    }

    public final void setGdtJson(JSONObject gdtJson) {
        this.gdtJson = gdtJson;
    }

    /**
     * Returns a new object on every call, or returns null after logging if a JSONException is
     * raised.
     */
    public final JSONObject toJson() {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject();
            jsonObject.putOpt("process_name", processName);
            jsonObject.putOpt("appn", appn);
            jsonObject.putOpt("device_id", deviceId);
            // putOpt skips a null value, so the gdt_json key is absent until setGdtJson receives
            // an object.
            jsonObject.putOpt("gdt_json", gdtJson);
        } catch (JSONException e) {
            e.printStackTrace();
            jsonObject = null;
            Log.i("GDTData", "parseJson exception");
        }
        return jsonObject;
    }
}
