/*
 * Builds a LocalServer over a new ServerData, starts it and makes it the proxy, then points the
 * app at it. It does this by setting DevFlags.testSwitchEnabled, storing the test-URL preference
 * and calling UrlConfig.switchEnvironment. Last, it empties FileProvider's cached roots. login
 * reads the user and session from the same ServerData, so call start first and pass login the
 * server it returned. None of the switches set here is reset in this class.
 */
package stub.server;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

import app.base.util.prefs.SpUtil;
import app.config.UrlConfig;
import app.model.net.RequestManager;
import app.storage.DevFlags;

/**
 * Starts the app-server stand-in on a free loopback port and points the app at it the way a tester
 * would: the app's test-environment switch (plain-http test URLs, read again as at a start) and the
 * JVM's http proxy properties.
 */
public final class StandIn {

    private StandIn() {
    }

    /**
     * The flag and the preference are written before UrlConfig.switchEnvironment(false) runs, so a
     * switch that reads them sees the test setting.
     */
    public static LocalServer start() throws Exception {
        // Each call creates its own ServerData, so every started server serves data of its own.
        LocalServer server = new LocalServer(new ServerData());
        server.start();
        server.useAsProxy();
        DevFlags.testSwitchEnabled = true;
        SpUtil.putBoolean("KEY_TEST_SWITCH_URL", true);
        UrlConfig.switchEnvironment(false);
        // FileProvider keeps the file roots of the first app it served, but each test runs an app
        // with directories of its own: the download notifications and installs need this one's.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The field is read by reflection, so setAccessible lifts the access check. get(null)
        // reads it as a static field. If the field is absent, getDeclaredField throws
        // NoSuchFieldException, which start passes on to its caller.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        return server;
    }

    /** Signs the stand-in's user in on the server and in the request layer. */
    public static void login(LocalServer server) {
        RequestManager.setLogin(server.getData().user().optLong("uin"), server.getData().login());
    }
}
