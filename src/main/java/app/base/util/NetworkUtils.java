/*
 * Both checks ask the ConnectivityManager for the active network and test its NetworkInfo. Nothing
 * is cached, so each call is a fresh snapshot.
 */
package app.base.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Answers whether the device has a network connection now, and whether it is Wi-Fi.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /** Checks the application context's connection. */
    public static boolean isNetworkAvailable() {
        // Needs AppContext.setApplication to have run, or the context is null.
        return isNetworkAvailable(AppContext.getContext());
    }

    /** True when the active network is connected, of any type. */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /** True when the active network is connected over Wi-Fi. */
    public static boolean isWifi(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        // Goes through the application context, so an activity passed in is only used to reach it.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network gives null, which both checks read as not
        // connected.
        return manager != null ? manager.getActiveNetworkInfo() : null;
    }
}
