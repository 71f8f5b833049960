/*
 * Each public method sets a command number and the fields that command reads. The private send
 * then passes the serialized request to createPacket with 1501 and posts the result. Goods detail
 * and game goods go to the account shop URL. Offers, buying, purchase records and cancelling go to
 * the account order URL. Recyclable games go to the recycle URL. RequestManager parses every
 * answer as AccountExchangeProto and hands it to the callback.
 */
package app.account.api;

import app.config.UrlConfig;
import app.main.game.net.BaseRequestSender;
import app.model.AccountExchangeProto;
import app.model.net.RequestManager;
import app.model.net.ResponseCallback;
import app.proto.model.NetRequest;

/**
 * Requests of the account exchange about one goods item (an account for sale): its detail, the
 * other goods of its game, a price offer and buying it; and the user's orders (purchase records,
 * cancelling one) and their games with accounts to recycle. Each answers an AccountExchangeProto and
 * returns false when the request could not be sent.
 */
public final class AccountApi extends BaseRequestSender {

    /** Goods detail: id = goods id. */
    private static final int CMD_GOODS_DETAIL = 170;
    /** Goods of one game: id = game id, page = offset of the first item, size = item count. */
    private static final int CMD_GAME_GOODS = 171;
    /** Price offer on a goods item: id = goods id, value = offered price in fen. */
    private static final int CMD_PRICE_OFFER = 172;
    /** Buy a goods item (creates its order): id = goods id. */
    private static final int CMD_BUY = 173;
    /** The user's purchase records: page = offset of the first record, size = record count. */
    private static final int CMD_PURCHASE_RECORDS = 189;
    /** Cancel an unpaid order of the user: text = order number. */
    private static final int CMD_CANCEL_ORDER = 190;
    /** The user's games with recyclable accounts: page = offset of the first game, size = game count. */
    private static final int CMD_RECYCLE_GAMES = 191;

    /**
     * Private: the class is only used through its static calls.
     */
    private AccountApi() {
    }

    /**
     * The result is sendRequest's, so false means the request was not sent; any answer arrives
     * later through callback.
     */
    public static boolean fetchAccountDetail(long goodsId, ResponseCallback callback) {
        NetRequest.Builder request = NetRequest.newBuilder().setCmd(CMD_GOODS_DETAIL).setId(goodsId);
        return send(UrlConfig.instance.getAccountShopUrl(), request, callback);
    }

    /**
     * offset counts items, not pages: with 20 per page, the second page starts at offset 20.
     */
    public static boolean fetchGameItems(long gameId, int offset, int count, ResponseCallback callback) {
        NetRequest.Builder request = NetRequest.newBuilder().setCmd(CMD_GAME_GOODS).setId(gameId)
                .setPage(offset).setSize(count);
        return send(UrlConfig.instance.getAccountShopUrl(), request, callback);
    }

    /**
     * price is in fen: an offer of 12.50 yuan is sent as 1250.
     */
    public static boolean priceOffer(long goodsId, long price, ResponseCallback callback) {
        NetRequest.Builder request = NetRequest.newBuilder().setCmd(CMD_PRICE_OFFER).setId(goodsId)
                .setValue(price);
        return send(UrlConfig.instance.getAccountOrderUrl(), request, callback);
    }

    /**
     * Uses the order URL, unlike fetchAccountDetail for the same goods id.
     */
    public static boolean buyAccount(long goodsId, ResponseCallback callback) {
        NetRequest.Builder request = NetRequest.newBuilder().setCmd(CMD_BUY).setId(goodsId);
        return send(UrlConfig.instance.getAccountOrderUrl(), request, callback);
    }

    public static boolean fetchPurchaseRecords(int offset, int count, ResponseCallback callback) {
        NetRequest.Builder request = NetRequest.newBuilder().setCmd(CMD_PURCHASE_RECORDS).setPage(offset)
                .setSize(count);
        return send(UrlConfig.instance.getAccountOrderUrl(), request, callback);
    }

    /**
     * The order number travels unchanged in the request's text field.
     */
    public static boolean cancelOrder(String orderNumber, ResponseCallback callback) {
        NetRequest.Builder request = NetRequest.newBuilder().setCmd(CMD_CANCEL_ORDER).setText(orderNumber);
        return send(UrlConfig.instance.getAccountOrderUrl(), request, callback);
    }

    /**
     * The only request sent to the recycle URL.
     */
    public static boolean fetchRecycleGames(int offset, int count, ResponseCallback callback) {
        NetRequest.Builder request = NetRequest.newBuilder().setCmd(CMD_RECYCLE_GAMES).setPage(offset)
                .setSize(count);
        return send(UrlConfig.instance.getRecycleAccountUrl(), request, callback);
    }

    private static boolean send(String url, NetRequest.Builder request, ResponseCallback callback) {
        // The built request's bytes become the packet body, and the packet is then serialized
        // again for sending.
        byte[] packet = createPacket(1501, request.build().toByteArray()).toByteArray();
        return RequestManager.getInstance().sendRequest(url, packet, AccountExchangeProto.parser(), callback);
    }
}
