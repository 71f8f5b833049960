/*
 * get opens a connection with 10-second connect and read timeouts, reads a 200 answer fully into
 * memory and decodes it as UTF-8. Any other status code, and any exception, is logged and gives
 * null. The connection is disconnected on every path, including the early return.
 */
package app.lib.http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.base.util.log.Logger;

/**
 * Plain HTTP GET of a text body; call it off the main thread.
 */
public final class HttpGetUtil {
    private static final String TAG = "HttpGetUtil";
    private static final int TIMEOUT_MS = 10000;

    private HttpGetUtil() {
    }

    /** The body of a 200 answer as UTF-8 text, or null when the request fails. */
    public static String get(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("GET");
            // Any code other than 200 gives null, including 204 and 206.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Logger.e(TAG, "GET " + url + " answered " + connection.getResponseCode());
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                // The whole body is held in memory and decoded as UTF-8 whatever charset the
                // server declares.
                return out.toString("UTF-8");
            }
        } catch (Exception e) {
            // The catch covers a malformed URL, a non-HTTP URL failing the cast, timeouts and read
            // errors alike.
            Logger.e(TAG, e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
