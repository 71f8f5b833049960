/*
 * Each public method builds a NetRequest with its command number and parameters, and send wraps it
 * in a packet and posts it to the income URL through RequestManager. The reply is parsed with
 * LiuLiuXIncomeProto's parser and handed to the callback. The boolean is RequestManager's answer
 * about sending, not about the reply.
 */
package app.income.repository;

import app.config.UrlConfig;
import app.main.game.net.BaseRequestSender;
import app.model.LiuLiuXIncomeProto;
import app.model.net.RequestManager;
import app.model.net.ResponseCallback;
import app.proto.model.NetRequest;

/**
 * Requests of the my-income pages: the income summary, the balance, the six-slot overview chart
 * and pages of the income history and of the income details. Each answers a LiuLiuXIncomeProto and
 * returns false when the request could not be sent.
 */
public final class IncomeRepository extends BaseRequestSender {

    /** Income summary: no parameters. */
    private static final int CMD_SUMMARY = 178;
    /** Balance: id = the user's uin. */
    private static final int CMD_BALANCE = 179;
    /** Overview chart: no parameters. */
    private static final int CMD_OVERVIEW = 180;
    /** Income history: page = offset of the first row, size = page size. */
    private static final int CMD_HISTORY = 181;
    /** Income details: page = offset of the first row, size = page size. */
    private static final int CMD_DETAILS = 182;

    private IncomeRepository() {
    }

    public static boolean loadIncome(ResponseCallback callback) {
        return send(NetRequest.newBuilder().setCmd(CMD_SUMMARY), callback);
    }

    public static boolean loadBalance(long uid, ResponseCallback callback) {
        return send(NetRequest.newBuilder().setCmd(CMD_BALANCE).setId(uid), callback);
    }

    public static boolean loadOverview(ResponseCallback callback) {
        return send(NetRequest.newBuilder().setCmd(CMD_OVERVIEW), callback);
    }

    /**
     * page is the offset of the first row, so the second page of 20 rows is requested as page 20,
     * size 20.
     */
    public static boolean loadHistory(int page, int size, ResponseCallback callback) {
        return send(NetRequest.newBuilder().setCmd(CMD_HISTORY).setPage(page).setSize(size), callback);
    }

    /**
     * Sends CMD_DETAILS with a page offset and size; the summary itself is requested by
     * loadIncome.
     */
    public static boolean loadSummary(int page, int size, ResponseCallback callback) {
        return send(NetRequest.newBuilder().setCmd(CMD_DETAILS).setPage(page).setSize(size), callback);
    }

    private static boolean send(NetRequest.Builder request, ResponseCallback callback) {
        // The inner request is serialized, wrapped by createPacket together with 1501, and
        // serialized again. All five commands therefore share that outer value and the same URL,
        // and only the inner cmd tells them apart.
        byte[] packet = createPacket(1501, request.build().toByteArray()).toByteArray();
        return RequestManager.getInstance().sendRequest(UrlConfig.instance.getUserIncomeUrl(), packet,
                LiuLiuXIncomeProto.parser(), callback);
    }
}
