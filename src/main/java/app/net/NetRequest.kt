/*
 * Each public method fills a protobuf NetRequest with a command number and its parameters. The
 * private send then serializes it, wraps it in packet type 1501 and hands it to RequestManager,
 * together with the parser that decodes the reply. Command, url and reply parser are fixed per
 * method, so callers supply only the parameters and a ResponseCallback.
 */
package app.net

import app.config.UrlConfig
import app.main.game.net.BaseRequestSender
import app.model.AiRecommendResponse
import app.model.BtDataResponse
import app.model.GameList
import app.model.V5DataProto
import app.model.XGameProto
import app.model.net.RequestManager
import app.model.net.ResponseCallback
import com.google.protobuf.MessageLite
import com.google.protobuf.Parser
import app.proto.model.NetRequest as NetRequestProto

/**
 * Requests of the discover and home pages: the BT home page and its init data, the guess-you-like
 * (AI recommend) games, the discover page's modules and the find-game page. Each returns false
 * when the request could not be sent.
 */
object NetRequest {

    /** BT home page (banners, entrances, game lists); no parameters. */
    private const val CMD_BT_HOME_PAGE = 100
    /** BT init data (new-user banner); no parameters. */
    private const val CMD_BT_INIT = 101
    /** Guess-you-like games: type = entry (1 discover, 2 my tab, 4 game detail), id = game to leave out (0 none), page = offset of the first game, size = count. */
    private const val CMD_AI_RECOMMEND = 102
    /** Guess-you-like games of the discover page: type = page (1 discover), page = offset of the first game, size = count. */
    private const val CMD_DISCOVER_AI_RECOMMEND = 103
    /** Discover page modules; no parameters. */
    private const val CMD_DISCOVER_DATA = 104
    /** Find-game page: keyword = category (empty: the first), page = offset of the first game, size = count. */
    private const val CMD_FIND_GAME = 107

    /**
     * Shares url and reply type with requestBtInit; only the command number tells the server which
     * of the two is meant.
     */
    @JvmStatic
    fun requestBtHomePage(callback: ResponseCallback): Boolean =
        send(NetRequestProto.newBuilder().setCmd(CMD_BT_HOME_PAGE), UrlConfig.instance.gamePageBtUrl, BtDataResponse.parser(), callback)

    @JvmStatic
    fun requestBtInit(callback: ResponseCallback): Boolean =
        send(NetRequestProto.newBuilder().setCmd(CMD_BT_INIT), UrlConfig.instance.gamePageBtUrl, BtDataResponse.parser(), callback)

    /**
     * cate and gameId go out as type and id, and the reply decodes as AiRecommendResponse;
     * requestAiRecommend(4, 123, 0, 10, cb) asks for the first ten games for a game detail page,
     * leaving game 123 out.
     */
    @JvmStatic
    fun requestAiRecommend(cate: Int, gameId: Long, offset: Int, num: Int, callback: ResponseCallback): Boolean =
        send(NetRequestProto.newBuilder().setCmd(CMD_AI_RECOMMEND).setType(cate).setId(gameId).setPage(offset).setSize(num),
            UrlConfig.instance.aiRecommendUrl, AiRecommendResponse.parser(), callback)

    /**
     * Same url as the overload above, but with a different command, no id and an XGameProto reply,
     * so the callback must cast the result to that type.
     */
    @JvmStatic
    fun requestAiRecommend(page: Int, offset: Int, count: Int, callback: ResponseCallback): Boolean =
        send(NetRequestProto.newBuilder().setCmd(CMD_DISCOVER_AI_RECOMMEND).setType(page).setPage(offset).setSize(count),
            UrlConfig.instance.aiRecommendUrl, XGameProto.parser(), callback)

    @JvmStatic
    fun requestDiscoverData(callback: ResponseCallback): Boolean =
        send(NetRequestProto.newBuilder().setCmd(CMD_DISCOVER_DATA), UrlConfig.instance.gamePageUrl, V5DataProto.parser(), callback)

    /** The find-game page's categories and a page of the games of one category, ranked. */
    @JvmStatic
    fun requestFindGame(category: String, offset: Int, count: Int, callback: ResponseCallback): Boolean =
        send(NetRequestProto.newBuilder().setCmd(CMD_FIND_GAME).setKeyword(category).setPage(offset).setSize(count),
            UrlConfig.instance.gamePageUrl, GameList.parser(), callback)

    /**
     * The builder is built only here, after every setter has run, and RequestManager's boolean is
     * returned unchanged.
     */
    private fun send(request: NetRequestProto.Builder, url: String?, parser: Parser<out MessageLite>, callback: ResponseCallback): Boolean {
        val packet = BaseRequestSender.createPacket(1501, request.build().toByteArray()).toByteArray()
        return RequestManager.getInstance().sendRequest(url, packet, parser, callback)
    }
}
