/*
 * Both static requests fill a NetRequest builder with a command, an offset, a count and a keyword.
 * send then packs each one into a single packet posted to the account shop URL with a ResponseData
 * parser. The boolean from sendRequest is returned as is.
 */
package com.client.app.ui.remote.api;

import app.config.UrlConfig;
import app.main.game.net.BaseRequestSender;
import app.model.net.RequestManager;
import app.model.net.ResponseCallback;
import app.proto.model.NetRequest;
import com.protocol.message.ResponseData;

/**
 * Requests of the account-exchange tab: the officially recommended goods and a page of the goods
 * for sale. Both answer a ResponseData and return false when the request could not be sent.
 */
public final class RecommendApi extends BaseRequestSender {

    /** Official recommend: page = offset of the first goods, size = count, keyword = game name filter. */
    private static final int CMD_OFFICIAL_RECOMMEND = 174;
    /** Goods list: page = offset of the first goods, size = count, type = sort type, keyword = search text. */
    private static final int CMD_GOODS_LIST = 175;

    private RecommendApi() {
    }

    public static boolean requestOfficialRecommend(int offset, int count, String keyword, ResponseCallback callback) {
        NetRequest.Builder request = NetRequest.newBuilder().setCmd(CMD_OFFICIAL_RECOMMEND)
                .setPage(offset).setSize(count).setKeyword(keyword == null ? "" : keyword);
        return send(request, callback);
    }

    public static boolean requestGoodsList(int offset, int count, int sortType, String keyword, ResponseCallback callback) {
        // Same fields as the recommend request, plus the sort type.
        NetRequest.Builder request = NetRequest.newBuilder().setCmd(CMD_GOODS_LIST)
                .setPage(offset).setSize(count).setType(sortType).setKeyword(keyword == null ? "" : keyword);
        return send(request, callback);
    }

    private static boolean send(NetRequest.Builder request, ResponseCallback callback) {
        // 1501 is the same value the cloud-switch request passes to createPacket.
        byte[] packet = createPacket(1501, request.build().toByteArray()).toByteArray();
        return RequestManager.getInstance().sendRequest(UrlConfig.instance.getAccountShopUrl(), packet,
                ResponseData.parser(), callback);
    }
}
