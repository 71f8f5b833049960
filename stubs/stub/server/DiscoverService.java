// Part of the app-server stand-in (see LocalServer): answers the page-API commands 100-107 of the
// discover and home pages (BT home page and init, guess-you-like games, discover modules, a page's
// recommended games, update check, find-game page), the search requests (packet 1521) and the
// gift-to-game lookups (page-API commands 7 and 31), from discover.json, games.json,
// reservations.json, gifts.json and goods.json.
package stub.server;

import com.google.protobuf.InvalidProtocolBufferException;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.model.AiRecommendRes;
import app.model.AiRecommendResponse;
import app.model.BtDataResponse;
import app.model.CategoryInfo;
import app.model.CommRes;
import app.model.CommonRequest;
import app.model.GameDataResponse;
import app.model.GameInfo;
import app.model.GameList;
import app.model.HotSearchResult;
import app.model.HotWord;
import app.model.ListItemInfo;
import app.model.MineBannerData;
import app.model.RecommendData;
import app.model.RecommendGameList;
import app.model.RecommendGroup;
import app.model.ReservationInfo;
import app.model.SearchResult;
import app.model.SoftItem;
import app.model.TagInfo;
import app.model.TaskIdRequest;
import app.model.V5DataProto;
import app.model.XGameProto;
import app.proto.model.GameListReply;
import app.proto.model.NetRequest;
import lib.proto.data.GiftSoftResponse;
import stub.server.LocalServer.Reply;
import stub.server.LocalServer.Request;

/**
 * Discover data comes from discover.json (banners, entrances, game lists, modules, the
 * guess-you-like order, hot search) and the games from games.json; reservations are read from
 * reservations.json and gifts from gifts.json (both kept by WelfareService).
 */
final class DiscoverService {

    /** Packet type of the search requests (a CommonRequest, answered with a CommRes). */
    static final int SEARCH_PACKET = 1521;

    private DiscoverService() {
    }

    static void register(LocalServer s) {
        // BT home page: banners, entrances and game lists.
        s.command(100, (request, net) -> Reply.ok(btHomePage(request.data)));
        // BT init: the new-user banner.
        s.command(101, (request, net) -> Reply.ok(btInit(request.data)));
        // Guess-you-like: type = entry, id = game to leave out, page = offset, size = count.
        s.command(102, (request, net) -> Reply.ok(AiRecommendResponse.newBuilder().setCode(0)
                .setAiRecommendRes(aiRecommend(request.data, net.getId(), net.getPage(), net.getSize())).build()));
        // Guess-you-like of the discover page: type = page, page = offset, size = count.
        s.command(103, (request, net) -> Reply.ok(XGameProto.newBuilder().setCode(0)
                .setAiRecommendRes(aiRecommend(request.data, 0L, net.getPage(), net.getSize())).build()));
        // Discover page modules.
        s.command(104, (request, net) -> Reply.ok(discoverData(request)));
        // Recommended games of a page: type = page, page = offset, size = count.
        s.command(105, (request, net) -> Reply.ok(GameDataResponse.newBuilder().setCode(0)
                .setAiRecommendRes(aiRecommend(request.data, 0L, net.getPage(), net.getSize())).build()));
        // Update check: params = installed package -> installed version.
        s.command(106, (request, net) -> Reply.ok(checkUpdate(request.data, net)));
        // Find-game page: keyword = category (empty: the first), page = offset, size = count.
        s.command(107, (request, net) -> Reply.ok(findGame(request.data, net)));
        // Gift lookups by id or code: the gift's game and the other games with gifts.
        s.command(7, (request, net) -> giftSoft(request.data,
                net.getGiftSelector().getGiftId(), net.getGiftSelector().getGiftCode()));
        s.command(31, (request, net) -> giftSoft(request.data,
                net.getGiftQueryRequest().getGiftId(), net.getGiftQueryRequest().getGiftCode()));
        s.handle(SEARCH_PACKET, DiscoverService::search);
    }

    private static JSONObject discover(ServerData data) {
        return data.section("discover");
    }

    private static GameInfo game(ServerData data, long id) {
        return ServerData.game(data.gameJson(id));
    }

    private static List<GameInfo> games(ServerData data, JSONArray ids) {
        List<GameInfo> games = new ArrayList<>();
        for (int i = 0; ids != null && i < ids.length(); i++) {
            games.add(game(data, ids.optLong(i)));
        }
        return games;
    }

    /** The part [offset, offset + count) of a list; empty past its end. */
    private static <T> List<T> page(List<T> list, int offset, int count) {
        int from = Math.min(Math.max(offset, 0), list.size());
        int to = Math.min(from + Math.max(count, 0), list.size());
        return new ArrayList<>(list.subList(from, to));
    }

    private static MineBannerData banner(JSONObject json) {
        MineBannerData.Builder banner = MineBannerData.newBuilder().setId(json.optLong("id"))
                .setTitle(json.optString("title")).setImageUrl(json.optString("image"))
                .setJumpUrl(json.optString("jumpUrl"))
                .setIsGiftAvailable(json.optBoolean("giftAvailable"));
        if (json.has("gameId")) {
            banner.setGameInfo(MineBannerData.GameLink.newBuilder().setAppId(json.optLong("gameId")));
        }
        return banner.build();
    }

    private static RecommendGameList gameList(ServerData data, JSONObject json) {
        List<GameInfo> games = games(data, json.optJSONArray("games"));
        return RecommendGameList.newBuilder().setId(json.optLong("id")).setName(json.optString("name"))
                .setLabel(json.optString("label")).setSubtitle(json.optString("subtitle"))
                .setDetail(json.optString("detail")).setCount(games.size()).addAllApps(games).build();
    }

    private static BtDataResponse btHomePage(ServerData data) {
        JSONObject bt = discover(data).optJSONObject("btHome");
        BtDataResponse.BtHomePageRes.Builder res = BtDataResponse.BtHomePageRes.newBuilder();
        JSONArray banners = bt.optJSONArray("banners");
        for (int i = 0; i < banners.length(); i++) {
            res.addBanner(banner(banners.optJSONObject(i)));
        }
        JSONArray entrances = bt.optJSONArray("entrances");
        for (int i = 0; i < entrances.length(); i++) {
            res.addEntrance(banner(entrances.optJSONObject(i)));
        }
        JSONArray lists = bt.optJSONArray("recommend");
        for (int i = 0; i < lists.length(); i++) {
            res.addRecommend(gameList(data, lists.optJSONObject(i)));
        }
        return BtDataResponse.newBuilder().setCode(0).setBtHomePageRes(res).build();
    }

    private static BtDataResponse btInit(ServerData data) {
        BtDataResponse.BtInitRes.Builder res = BtDataResponse.BtInitRes.newBuilder();
        JSONObject banner = discover(data).optJSONObject("btHome").optJSONObject("newUserBanner");
        if (banner != null) {
            res.setNewUserBanner(banner(banner));
        }
        return BtDataResponse.newBuilder().setCode(0).setBtInitRes(res).build();
    }

    /** The guess-you-like games in the data set's order, without the left-out game, one page of them. */
    private static AiRecommendRes aiRecommend(ServerData data, long leftOut, int offset, int count) {
        List<GameInfo> games = new ArrayList<>();
        for (GameInfo game : games(data, discover(data).optJSONArray("aiRecommend"))) {
            if (game.getId() != leftOut) {
                games.add(game);
            }
        }
        return AiRecommendRes.newBuilder().addAllGame(page(games, offset, count)).build();
    }

    /**
     * The categories of all games (in the order they first appear) and a page of the games of the
     * asked category, ranked in games.json order.
     */
    private static GameList findGame(ServerData data, NetRequest net) {
        Set<String> categories = new LinkedHashSet<>();
        List<GameInfo> all = new ArrayList<>();
        JSONArray games = data.games();
        for (int i = 0; i < games.length(); i++) {
            GameInfo game = ServerData.game(games.optJSONObject(i));
            all.add(game);
            for (CategoryInfo category : game.getCategorysList()) {
                categories.add(category.getName());
            }
        }
        String asked = net.getKeyword().isEmpty() && !categories.isEmpty()
                ? categories.iterator().next() : net.getKeyword();
        List<GameInfo> ranked = new ArrayList<>();
        for (GameInfo game : all) {
            for (CategoryInfo category : game.getCategorysList()) {
                if (category.getName().equals(asked)) {
                    ranked.add(game);
                    break;
                }
            }
        }
        GameList.Builder reply = GameList.newBuilder().addAllGameList(page(ranked, net.getPage(), net.getSize()));
        for (String name : categories) {
            reply.addCategories(CategoryInfo.newBuilder().setName(name));
        }
        return reply.build();
    }

    private static V5DataProto discoverData(Request request) {
        JSONObject page = discover(request.data).optJSONObject("discover");
        V5DataProto.RecommendRes.Builder res = V5DataProto.RecommendRes.newBuilder()
                .setBannerDesc(page.optString("bannerDesc"));
        if (page.has("videoUrl")) {
            res.setVideoUrl(page.optString("videoUrl")).setVideoImgUrl(page.optString("videoImgUrl"));
        }
        JSONArray groups = page.optJSONArray("groups");
        for (int i = 0; i < groups.length(); i++) {
            res.addRecommendData(group(request, groups.optJSONObject(i)));
        }
        return V5DataProto.newBuilder().setCode(0).setRecommendRes(res).build();
    }

    private static RecommendGroup group(Request request, JSONObject json) {
        ServerData data = request.data;
        RecommendGroup.Builder group = RecommendGroup.newBuilder().setSortOrder(json.optInt("sortOrder"))
                .setTitle(json.optString("title")).setSubtitle(json.optString("subtitle"));
        JSONArray recommend = json.optJSONArray("recommend");
        for (int i = 0; recommend != null && i < recommend.length(); i++) {
            JSONObject item = recommend.optJSONObject(i);
            GameInfo game = game(data, item.optLong("gameId"));
            JSONObject reservation = reservation(data, game.getId());
            if (reservation != null) {
                game = game.toBuilder().setReservationInfo(ReservationInfo.newBuilder()
                        .setReservationId(reservation.optLong("id")).setState(1)).build();
            }
            group.addRecommendInfo(RecommendData.newBuilder().setType(item.optInt("type"))
                    .setStatus(item.optInt("status")).setTag(item.optString("tag"))
                    .setReservationUrl(item.optString("reservationUrl")).setRecommendData(game));
        }
        if (json.has("popular")) {
            group.setHasPopular(true).setPopularList(gameList(data, json.optJSONObject("popular")));
        }
        if (json.has("hotGame")) {
            group.setHasHotGame(true).setHotGameList(gameList(data, json.optJSONObject("hotGame")));
        }
        JSONArray notice = json.optJSONArray("notice");
        if (notice != null) {
            RecommendGroup.NoticeGameListInfo.Builder games = RecommendGroup.NoticeGameListInfo.newBuilder();
            for (GameInfo game : games(data, notice)) {
                games.addGame(noticeItem(request, game));
            }
            group.setHasNotice(true).setNoticeGameListInfo(games);
        }
        JSONArray trade = json.optJSONArray("trade");
        if (trade != null) {
            // The goods named (goods.json) and how many goods are on sale in all.
            RecommendGroup.TradeListInfo.Builder goods = RecommendGroup.TradeListInfo.newBuilder()
                    .setCount(AccountService.goodsList(request).length());
            for (int i = 0; i < trade.length(); i++) {
                goods.addDetail(AccountService.goodsItem(request, AccountService.findGoods(request, trade.optLong(i))));
            }
            group.setHasTrade(true).setTradeListInfo(goods);
        }
        JSONArray exchange = json.optJSONArray("exchange");
        if (exchange != null) {
            RecommendGroup.ExchangeList.Builder items = RecommendGroup.ExchangeList.newBuilder().setCount(exchange.length());
            for (int i = 0; i < exchange.length(); i++) {
                items.addItems(ListItemInfo.getDefaultInstance());
            }
            group.setHasExchange(true).setExchangeList(items);
        }
        group.setHasAiRecommend(json.optBoolean("aiRecommend"));
        if (json.optBoolean("categories")) {
            // The categories of the games, each once, in games.json order.
            Set<String> names = new LinkedHashSet<>();
            for (int i = 0; i < data.games().length(); i++) {
                for (CategoryInfo category : ServerData.game(data.games().optJSONObject(i)).getCategorysList()) {
                    names.add(category.getName());
                }
            }
            for (String name : names) {
                group.addHotCategoryList(CategoryInfo.newBuilder().setName(name));
            }
        }
        return group.build();
    }

    /** The reservation entry (reservations.json softs) of a game, or null. */
    private static JSONObject reservation(ServerData data, long gameId) {
        JSONArray softs = data.section("reservations").optJSONArray("softs");
        for (int i = 0; i < softs.length(); i++) {
            if (softs.optJSONObject(i).optLong("gameId") == gameId) {
                return softs.optJSONObject(i);
            }
        }
        return null;
    }

    /** A game of the new-game notice, with its reservation; reserved is the signed-in user's own state. */
    private static SoftItem noticeItem(Request request, GameInfo game) {
        SoftItem.Builder item = SoftItem.newBuilder().setSoft(game);
        JSONObject reservation = reservation(request.data, game.getId());
        if (reservation != null) {
            item.setId(reservation.optLong("id"))
                    .setIsReserved(request.loggedIn() && reservation.optBoolean("reserved"))
                    .setDescription(reservation.optString("description"))
                    .setBannerUrl(reservation.optString("banner"))
                    .setReservationCount(reservation.optInt("count"));
        }
        return item.build();
    }

    /** The server's versions of the installed games where they are newer. */
    private static GameListReply checkUpdate(ServerData data, NetRequest net) {
        GameList.Builder newer = GameList.newBuilder();
        JSONArray games = data.games();
        for (int i = 0; i < games.length(); i++) {
            JSONObject game = games.optJSONObject(i);
            String installed = net.getParamsMap().get(game.optString("pkg"));
            if (installed != null && compareVersions(game.optString("version"), installed) > 0) {
                newer.addGames(ServerData.game(game).getBase());
            }
        }
        return GameListReply.newBuilder().setStatus(0).setGameList(newer).build();
    }

    /** Compares dotted version names part by part as numbers (a missing part counts as 0). */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Integer.compare(versionPart(x, i), versionPart(y, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int versionPart(String[] parts, int i) {
        if (i >= parts.length) {
            return 0;
        }
        String digits = parts[i].replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private static Reply search(Request request) throws InvalidProtocolBufferException {
        CommonRequest common = CommonRequest.parseFrom(request.body);
        switch (common.getCmd()) {
            case 1:
                return Reply.ok(CommRes.newBuilder().setCode(0)
                        .setGameList(searchGames(request.data, common.getIdRequest())).build());
            case 3:
                return Reply.ok(CommRes.newBuilder().setCode(0)
                        .setSearchResult(suggestions(request.data, common.getStringRequest().getValue())).build());
            case 5:
                return Reply.ok(CommRes.newBuilder().setCode(0).setHotSearchResult(hotSearch(request.data)).build());
            default:
                return Reply.error(LocalServer.CODE_UNKNOWN_REQUEST);
        }
    }

    private static boolean matches(String text, String keyword) {
        return text.toLowerCase().contains(keyword.trim().toLowerCase());
    }

    /** The games whose name holds the keyword. */
    private static List<GameInfo> gamesNamed(ServerData data, String keyword) {
        List<GameInfo> found = new ArrayList<>();
        JSONArray games = data.games();
        for (int i = 0; i < games.length(); i++) {
            JSONObject game = games.optJSONObject(i);
            if (matches(game.optString("name"), keyword)) {
                found.add(ServerData.game(game));
            }
        }
        return found;
    }

    /** Search: task_id = page index (0 is the first), operation = page size, param = keyword. */
    private static GameList searchGames(ServerData data, TaskIdRequest search) {
        List<GameInfo> found = gamesNamed(data, search.getParam());
        int size = search.getOperation();
        return GameList.newBuilder().addAllGameList(page(found, search.getTaskId() * size, size)).build();
    }

    /** Suggestions for typed text: the games whose name holds it and the tags and categories that do. */
    private static SearchResult suggestions(ServerData data, String text) {
        Set<String> keywords = new LinkedHashSet<>();
        JSONArray games = data.games();
        for (int i = 0; i < games.length(); i++) {
            GameInfo game = ServerData.game(games.optJSONObject(i));
            for (CategoryInfo category : game.getCategorysList()) {
                if (matches(category.getName(), text)) {
                    keywords.add(category.getName());
                }
            }
            for (TagInfo tag : game.getTagsList()) {
                if (matches(tag.getName(), text)) {
                    keywords.add(tag.getName());
                }
            }
        }
        return SearchResult.newBuilder().addAllGames(gamesNamed(data, text)).addAllKeywords(keywords).build();
    }

    private static HotSearchResult hotSearch(ServerData data) {
        JSONObject search = discover(data).optJSONObject("search");
        HotSearchResult.Builder result = HotSearchResult.newBuilder()
                .addAllRecommend(games(data, search.optJSONArray("recommend")));
        JSONArray words = search.optJSONArray("hotWords");
        for (int i = 0; i < words.length(); i++) {
            result.addHotWords(HotWord.newBuilder().setWord(words.optString(i)));
        }
        return result.build();
    }

    /** The game of the gift with this id (or, without an id, this code) and the other games with gifts. */
    private static Reply giftSoft(ServerData data, long giftId, String giftCode) {
        JSONObject section = data.section("gifts");
        if (giftId <= 0) {
            // A code names one of the gifts handed out (gifts.json "mine").
            JSONArray mine = section.optJSONArray("mine");
            for (int i = 0; i < mine.length(); i++) {
                if (!giftCode.isEmpty() && giftCode.equals(mine.optJSONObject(i).optString("code"))) {
                    giftId = mine.optJSONObject(i).optLong("giftId");
                }
            }
        }
        JSONArray gifts = section.optJSONArray("gifts");
        JSONObject gift = null;
        for (int i = 0; gift == null && i < gifts.length(); i++) {
            if (giftId > 0 && gifts.optJSONObject(i).optLong("id") == giftId) {
                gift = gifts.optJSONObject(i);
            }
        }
        if (gift == null || data.gameJson(gift.optLong("gameId")) == null) {
            return Reply.error(LocalServer.CODE_NOT_FOUND);
        }
        long gameId = gift.optLong("gameId");
        GiftSoftResponse.GiftSoftList.Builder list = GiftSoftResponse.GiftSoftList.newBuilder()
                .addSoftList(game(data, gameId));
        Set<Long> others = new LinkedHashSet<>();
        for (int i = 0; i < gifts.length(); i++) {
            long other = gifts.optJSONObject(i).optLong("gameId");
            if (other != gameId && data.gameJson(other) != null) {
                others.add(other);
            }
        }
        for (long other : others) {
            list.addOtherSoftList(game(data, other));
        }
        return Reply.ok(GiftSoftResponse.newBuilder().setResult(0).setGiftSoftList(list).build());
    }
}
