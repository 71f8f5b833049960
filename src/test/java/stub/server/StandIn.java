package stub.server;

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

    public static LocalServer start() throws Exception {
        LocalServer server = new LocalServer(new ServerData());
        server.start();
        server.useAsProxy();
        DevFlags.testSwitchEnabled = true;
        SpUtil.putBoolean("KEY_TEST_SWITCH_URL", true);
        UrlConfig.switchEnvironment(false);
        return server;
    }

    /** Signs the stand-in's user in on the server and in the request layer. */
    public static void login(LocalServer server) {
        RequestManager.setLogin(server.getData().user().optLong("uin"), server.getData().login());
    }
}
