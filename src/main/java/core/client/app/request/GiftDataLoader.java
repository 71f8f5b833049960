/*
 * Builds a NetRequest for one of two commands, wraps it in a packet of type 1501 and sends it to
 * the gift center URL. The reply is parsed as a GiftProto and handed to the callback. The two
 * public methods differ only in the request fields they set.
 */
package core.client.app.request;

import app.config.UrlConfig;
import app.main.game.net.BaseRequestSender;
import app.model.net.RequestManager;
import app.model.net.ResponseCallback;
import app.proto.model.NetRequest;
import core.data.proto.GiftProto;

/**
 * Page-API requests of a game's gift groups and of the user's gifts, answered with a GiftProto.
 * Each method returns whether the request was sent.
 */
public final class GiftDataLoader extends BaseRequestSender {

    /** Gift groups of a game: id = game. */
    private static final int CMD_GIFT_GROUPS = 150;
    /** The user's gifts: id = game (0 all games), page, type = 1 claimed gifts, 2 gifts of reserved games. */
    private static final int CMD_MY_GIFTS = 151;

    private GiftDataLoader() {
    }

    public static boolean requestGiftGroups(long appID, ResponseCallback callback) {
        return send(NetRequest.newBuilder().setCmd(CMD_GIFT_GROUPS).setId(appID), callback);
    }

    public static boolean requestGifts(long appID, int page, int type, ResponseCallback callback) {
        return send(NetRequest.newBuilder().setCmd(CMD_MY_GIFTS).setId(appID).setPage(page).setType(type), callback);
    }

    private static boolean send(NetRequest.Builder request, ResponseCallback callback) {
        // Both commands travel in the same packet type, so only the command number inside the
        // request tells them apart; the result is whatever RequestManager.sendRequest returns.
        byte[] body = createPacket(1501, request.build().toByteArray()).toByteArray();
        return RequestManager.getInstance().sendRequest(UrlConfig.instance.getGiftCenterUrl(), body,
                GiftProto.parser(), callback);
    }
}
