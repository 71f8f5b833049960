/*
 * Forwards OceanEngine SDK log messages, with their throwables, to Android's info log under one
 * tag, through one shared instance.
 */
package ad.platform.oceanengine;

import android.util.Log;

import com.bytedance.applog.ILogger;

public final class LogListener implements ILogger {
    public static final LogListener INSTANCE = new LogListener();

    @Override
    public final void log(String message, Throwable throwable) {
        Log.i("OceanEngineSDKManager", message, throwable);
    }
}
