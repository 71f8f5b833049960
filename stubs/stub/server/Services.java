/*
 * Part of the app-server stand-in (see LocalServer): registers the request handlers of each
 * family of requests the app sends.
 */
package stub.server;

final class Services {

    private Services() {
    }

    static void registerAll(LocalServer server) {
        DiscoverService.register(server);
        WelfareService.register(server);
        AccountService.register(server);
        ChatService.register(server);
        LoginService.register(server);
        OpenServerService.register(server);
        InitService.register(server);
        DownloadService.register(server);
        DetailService.register(server);
    }
}
