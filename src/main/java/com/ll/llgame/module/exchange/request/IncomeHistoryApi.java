/*
 * Builds a NetRequest carrying command 185 and the paging values, and wraps its bytes in an outer
 * packet through BaseRequestSender.createPacket. It then posts that packet to the balance-record
 * URL. RequestManager parses the reply with IncomeHistoryResponse's parser before handing it to
 * the callback.
 */
package com.ll.llgame.module.exchange.request;

import app.config.UrlConfig;
import app.main.game.net.BaseRequestSender;
import app.model.net.RequestManager;
import app.model.net.ResponseCallback;
import app.proto.model.NetRequest;
import com.game.proto.IncomeHistoryResponse;

/**
 * Asks for one page of the user's exchange-centre income history; the answer is an
 * IncomeHistoryResponse. Returns false when the request could not be sent.
 */
public final class IncomeHistoryApi extends BaseRequestSender {

    /** Exchange income history: page = offset of the first record, size = record count. */
    private static final int CMD_INCOME_HISTORY = 185;

    /**
     * Private, so the class is used only through its static method.
     */
    private IncomeHistoryApi() {
    }

    public static boolean queryHistory(int start, int count, ResponseCallback callback) {
        NetRequest request = NetRequest.newBuilder().setCmd(CMD_INCOME_HISTORY).setPage(start).setSize(count).build();
        // The NetRequest is serialized first and then wrapped; the outer packet's bytes are what
        // get sent.
        byte[] packet = createPacket(1501, request.toByteArray()).toByteArray();
        return RequestManager.getInstance().sendRequest(UrlConfig.instance.getBalanceRecordUrl(), packet,
                IncomeHistoryResponse.parser(), callback);
    }
}
