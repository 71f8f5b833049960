package ad.platform.oceanengine;

import android.util.Log;

import g.f.a.g_2;

/**
 * Stateless, so the single shared INSTANCE can serve every config.
 */
public final class LogListener implements g_2 {
    public static final LogListener INSTANCE = new LogListener();

    @Override
    public final void a(String message, Throwable throwable) {
        Log.i("OceanEngineSDKManager", message, throwable);
    }
}
