/*
 * Packs every installed game's package name and version name into one update-check request and
 * sends it to UrlConfig.updateUrl. Replies are parsed as GameListReply and passed to the callback.
 */
package app.client.core.service;

import java.util.List;

import app.config.UrlConfig;
import app.main.game.net.BaseRequestSender;
import app.model.SoftBase;
import app.model.net.RequestManager;
import app.model.net.ResponseCallback;
import app.proto.model.GameListReply;
import app.proto.model.NetRequest;

/**
 * Update check: sends the installed games (package name and version) and gets back, as a
 * GameListReply, the games the server has in a newer version.
 */
public final class UpdateApi extends BaseRequestSender {

    /** Update check: params = installed package name -> installed version name. */
    private static final int CMD_CHECK_UPDATE = 106;

    private UpdateApi() {
    }

    /** Returns false when the request was not sent. */
    public static boolean checkUpdate(List<SoftBase> games, ResponseCallback callback) {
        NetRequest.Builder request = NetRequest.newBuilder().setCmd(CMD_CHECK_UPDATE);
        // Params is a map keyed by package name, so a package listed twice keeps the version put
        // last. An empty list still sends a request, just without params.
        for (SoftBase game : games) {
            request.putParams(game.getPkgName(), game.getVersionName());
        }
        byte[] packet = createPacket(1501, request.build().toByteArray()).toByteArray();
        return RequestManager.getInstance().sendRequest(UrlConfig.updateUrl, packet,
                GameListReply.parser(), callback);
    }
}
