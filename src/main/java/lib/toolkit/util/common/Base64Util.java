package lib.toolkit.util.common;

import android.util.Base64;

/**
 * Base64 text of bytes, on one line (no line breaks).
 */
public final class Base64Util {

    private Base64Util() {
    }

    /** The Base64 text of data; "" for null. */
    public static String encode(byte[] data) {
        if (data == null) {
            return "";
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
