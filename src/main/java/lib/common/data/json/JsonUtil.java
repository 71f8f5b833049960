/*
 * Wraps JSONObject.optInt with null checks on the object and the key, so a missing source yields
 * the default instead of an exception.
 */
package lib.common.data.json;

import org.json.JSONObject;

/**
 * Reads values out of JSON objects with a fallback instead of an exception.
 */
public final class JsonUtil {

    private JsonUtil() {
    }

    /** The int under key, or defaultValue when the key is absent or not a number. */
    public static int getInt(JSONObject jsonObject, String key, int defaultValue) {
        if (jsonObject == null || key == null) {
            return defaultValue;
        }
        // optInt also converts numeric strings, so a value of "7" gives 7.
        return jsonObject.optInt(key, defaultValue);
    }
}
