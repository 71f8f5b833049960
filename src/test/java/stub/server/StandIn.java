package stub.server;

import app.base.util.prefs.SpUtil;
import app.config.UrlConfig;
import app.storage.DevFlags;

/**
 * Starts the app-server stand-in on a free loopback port and points the app at it the way a tester
 * would: the app's test-environment switch (plain-http test URLs, read again as at a start) and the
 * JVM's http proxy properties.
 */
public final class StandIn {

    private StandIn() {
    }

    public static LocalServer start() throws Exception {
        LocalServer server = new LocalServer(new ServerData());
        server.start();
        server.useAsProxy();
        DevFlags.testSwitchEnabled = true;
        SpUtil.putBoolean("KEY_TEST_SWITCH_URL", true);
        UrlConfig.switchEnvironment(false);
        return server;
    }
}
