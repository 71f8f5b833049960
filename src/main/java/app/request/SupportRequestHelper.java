/*
 * Each public method puts its parameters on a fresh NetRequest builder and leaves the command to
 * send. send sets the command, serializes the request, wraps it through the inherited createPacket
 * in packet 1501 and posts it to voucherInfoUrl. All four commands share that url and the
 * SupportGameResponse parser, so the callback sees the same reply type whichever request was made.
 */
package app.request;

import java.util.List;

import app.config.UrlConfig;
import app.main.game.net.BaseRequestSender;
import app.model.SupportGameResponse;
import app.model.net.RequestManager;
import app.model.net.ResponseCallback;
import app.proto.model.NetRequest;

/**
 * Page-API requests of the support games and vouchers. Each method sends one command in packet
 * 1501, answered with a SupportGameResponse, and returns whether it was sent.
 */
public final class SupportRequestHelper extends BaseRequestSender {

    /** Support game: id = version (game) id, type = list priority. */
    private static final int CMD_SUPPORT_GAME = 140;
    /** Spending record of one of the user's vouchers: id = voucher id. */
    private static final int CMD_VOUCHER_DETAIL = 141;
    /** Vouchers of a game by type: id = game, page, types = voucher types. */
    private static final int CMD_VOUCHER_LIST = 142;
    /** Games a voucher can be used in: id = voucher id, type = page it is asked from, page = offset, size. */
    private static final int CMD_VOUCHER_SUPPORT_GAMES = 143;

    private SupportRequestHelper() {
    }

    public static boolean requestSupportGame(int listPriority, long versionId, ResponseCallback callback) {
        return send(CMD_SUPPORT_GAME, NetRequest.newBuilder().setId(versionId).setType(listPriority), callback);
    }

    public static boolean requestVoucherDetail(long voucherId, ResponseCallback callback) {
        return send(CMD_VOUCHER_DETAIL, NetRequest.newBuilder().setId(voucherId), callback);
    }

    /**
     * types must not be null, since protobuf's addAll throws NullPointerException on a null list
     * or a null element.
     */
    public static boolean requestVoucherList(int page, List<Integer> types, long gameId, ResponseCallback callback) {
        NetRequest.Builder request = NetRequest.newBuilder()
                .setPage(page)
                .addAllTypes(types)
                .setId(gameId);
        return send(CMD_VOUCHER_LIST, request, callback);
    }

    /**
     * fromPage goes to type and offset to page, so requestVoucherSupportGames(2, 55, 20, 10, cb)
     * asks for ten games of voucher 55, from page 2, starting at offset 20.
     */
    public static boolean requestVoucherSupportGames(int fromPage, long voucherId, int offset, int size,
            ResponseCallback callback) {
        NetRequest.Builder request = NetRequest.newBuilder()
                .setId(voucherId)
                .setType(fromPage)
                .setPage(offset)
                .setSize(size);
        return send(CMD_VOUCHER_SUPPORT_GAMES, request, callback);
    }

    /**
     * The command is set here, last, so it overrides anything a caller put on the builder.
     */
    private static boolean send(int cmd, NetRequest.Builder request, ResponseCallback callback) {
        byte[] body = createPacket(1501, request.setCmd(cmd).build().toByteArray()).toByteArray();
        return RequestManager.getInstance().sendRequest(UrlConfig.voucherInfoUrl, body, SupportGameResponse.parser(),
                callback);
    }
}
