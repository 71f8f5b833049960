/*
 * The two log requests share sendLogRequest, differ only in their command and go to
 * balanceRecordUrl, while request goes to aiRecommendUrl. Every method serializes a NetRequest,
 * wraps it in packet type 1501 and passes the bytes with a reply parser to RequestManager, whose
 * boolean it returns.
 */
package app.request

import app.config.UrlConfig
import app.main.game.net.BaseRequestSender
import app.model.GameDataResponse
import app.model.PayProto
import app.model.net.RequestManager
import app.model.net.ResponseCallback
import app.proto.model.NetRequest

/**
 * Request helpers: the bill-log requests page through the user's income and outlay logs and answer
 * a PayProto; request() asks for the recommended games of a page. Each returns false when the
 * request could not be sent.
 */
object RequestUtils {

    /** Income log: page = offset of the first record, size = record count. */
    private const val CMD_INCOME_LOG = 183
    /** Outlay log: page = offset of the first record, size = record count. */
    private const val CMD_OUTLAY_LOG = 184
    /** Recommended games of a page: type = page (3 search), page = offset of the first game, size = count. */
    private const val CMD_RECOMMEND_GAMES = 105

    @JvmStatic
    fun getIncomeLog(start: Int, limit: Int, callback: ResponseCallback): Boolean = sendLogRequest(CMD_INCOME_LOG, start, limit, callback)

    @JvmStatic
    fun getOutlayLog(start: Int, limit: Int, callback: ResponseCallback): Boolean = sendLogRequest(CMD_OUTLAY_LOG, start, limit, callback)

    /** The recommended games of a page, answered with a GameDataResponse. */
    @JvmStatic
    fun request(type: Int, offset: Int, count: Int, callback: ResponseCallback): Boolean {
        // type is passed straight through as the page id, so request(3, 20, 10, cb) asks for ten
        // recommended games of the search page, starting at offset 20.
        val request = NetRequest.newBuilder().setCmd(CMD_RECOMMEND_GAMES).setType(type).setPage(offset).setSize(count).build()
        val packet = BaseRequestSender.createPacket(1501, request.toByteArray()).toByteArray()
        return RequestManager.getInstance().sendRequest(UrlConfig.instance.aiRecommendUrl, packet, GameDataResponse.parser(), callback)
    }

    private fun sendLogRequest(cmd: Int, start: Int, limit: Int, callback: ResponseCallback): Boolean {
        // start and limit map to page and size; getOutlayLog(0, 20, cb) sends command 184 for the
        // first twenty outlay records.
        val request = NetRequest.newBuilder().setCmd(cmd).setPage(start).setSize(limit).build()
        val packet = BaseRequestSender.createPacket(1501, request.toByteArray()).toByteArray()
        return RequestManager.getInstance().sendRequest(UrlConfig.instance.balanceRecordUrl, packet, PayProto.parser(), callback)
    }
}
