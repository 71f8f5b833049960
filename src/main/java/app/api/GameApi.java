/*
 * Both calls build a NetRequest with a command and paging fields. send passes it to createPacket
 * with 1501 and posts the result to the game-center-ext URL. RequestManager parses the answer as
 * LiuLiuXGameProto for the callback.
 */
package app.api;

import app.config.UrlConfig;
import app.main.game.net.BaseRequestSender;
import app.model.LiuLiuXGameProto;
import app.model.net.RequestManager;
import app.model.net.ResponseCallback;
import app.proto.model.NetRequest;

/**
 * Requests of the my-games page: a page of the user's rights games and a page of the games the
 * user plays. Both answer a LiuLiuXGameProto and return false when the request could not be sent.
 */
public final class GameApi extends BaseRequestSender {

    /** Rights games: page = offset of the first row, size = page size. */
    private static final int CMD_RIGHTS_GAMES = 176;
    /** The user's games: page = offset of the first row, size = page size. */
    private static final int CMD_MY_GAMES = 177;

    private GameApi() {
    }

    /**
     * page is a row offset, per the command's fields: the third page of 10 rows is page 20.
     */
    public static boolean rightsGames(int page, int size, ResponseCallback callback) {
        return send(NetRequest.newBuilder().setCmd(CMD_RIGHTS_GAMES).setPage(page).setSize(size), callback);
    }

    public static boolean myGames(int page, int size, ResponseCallback callback) {
        return send(NetRequest.newBuilder().setCmd(CMD_MY_GAMES).setPage(page).setSize(size), callback);
    }

    /**
     * Shared by both commands, so both always use the same URL and parser.
     */
    private static boolean send(NetRequest.Builder request, ResponseCallback callback) {
        byte[] packet = createPacket(1501, request.build().toByteArray()).toByteArray();
        return RequestManager.getInstance().sendRequest(UrlConfig.instance.getGameCenterExtUrl(), packet,
                LiuLiuXGameProto.parser(), callback);
    }
}
