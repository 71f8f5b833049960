// Part of the app-server stand-in (see LocalServer): answers the page-API commands 170-191 of the
// account exchange (goods detail, a game's goods, price offer, buy, recommend, goods list, the
// user's purchase records 189, order cancelling 190 and recyclable games 191), the user's games
// and rights games, income (summary, balance, chart, withdrawals, income details), the bill logs
// (recharges, consumptions), the exchange income history, the user's profile and favourites; and
// the VIP buying tips page.
package stub.server;

import com.game.proto.IncomeHistoryResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

import app.model.AccountExchangeProto;
import app.model.AccountGameUin;
import app.model.BuyItem;
import app.model.GameInfo;
import app.model.GoodsItem;
import app.model.IncomeRecord;
import app.model.IncomeRecordInfo;
import app.model.ItemDetail;
import app.model.ItemSummary;
import app.model.LiuLiuXGameProto;
import app.model.LiuLiuXIncomeProto;
import app.model.MyRecycleGame;
import app.model.MySoftData;
import app.model.RecycleAccount;
import app.model.PayProto;
import app.model.Thumbnail;
import app.proto.model.UserInfoResponse;
import app.proto.model.UserProfile;
import com.protocol.message.GoodsListData;
import com.protocol.message.RecommendPageData;
import com.protocol.message.ResponseData;
import stub.server.LocalServer.Reply;
import stub.server.LocalServer.Request;

final class AccountService {

    static final int GOODS_DETAIL = 170;
    static final int GAME_GOODS = 171;
    static final int PRICE_OFFER = 172;
    static final int BUY = 173;
    static final int OFFICIAL_RECOMMEND = 174;
    static final int GOODS_LIST = 175;
    static final int RIGHTS_GAMES = 176;
    static final int MY_GAMES = 177;
    static final int INCOME_SUMMARY = 178;
    static final int INCOME_BALANCE = 179;
    static final int INCOME_OVERVIEW = 180;
    static final int INCOME_HISTORY = 181;
    static final int INCOME_DETAILS = 182;
    static final int INCOME_LOG = 183;
    static final int OUTLAY_LOG = 184;
    static final int EXCHANGE_INCOME_HISTORY = 185;
    static final int USER_INFO = 186;
    static final int SET_FAVORITE = 187;
    static final int TOGGLE_FAVORITE = 188;
    static final int PURCHASE_RECORDS = 189;
    static final int CANCEL_ORDER = 190;
    static final int RECYCLE_GAMES = 191;

    /** Path of Urls.VIP_BUY_ACCOUNT_TIPS, and the key the app decrypts its answer with. */
    static final String VIP_BUY_TIPS_PATH = "/ll_SDK/vipBuyAccountTips/";
    private static final String VIP_BUY_TIPS_KEY = "XXTEA_KEY_PLACEHOLDER";

    /** Result code when goods (or a game) went off the shelf. */
    static final int CODE_OFF_SHELF = 1012;

    /** Order status of an order the buyer cancelled. */
    static final int ORDER_CANCELLED = 2;

    /** Order status of an order that has not been paid (the stand-in takes no payment). */
    static final int ORDER_UNPAID = 0;

    /** Message type of a user-info reply. */
    static final int MSG_TYPE_USER_INFO = 14;

    /** Months shown by the income overview chart. */
    static final int CHART_MONTHS = 6;

    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    private AccountService() {
    }

    static void register(LocalServer s) {
        // The VIP buying tips (goods.json "vipBuyTips") as the detail page reads them: the JSON,
        // XXTEA-encrypted with the key the app holds, as Base64 text.
        s.page(VIP_BUY_TIPS_PATH, exchange -> {
            String tips;
            synchronized (s.getData()) {
                tips = s.getData().section("goods").optJSONObject("vipBuyTips").toString();
            }
            byte[] out = Base64.getEncoder().encode(xxteaEncrypt(tips.getBytes(StandardCharsets.UTF_8),
                    VIP_BUY_TIPS_KEY.getBytes(StandardCharsets.UTF_8)));
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        // Goods of the exchange (goods.json); reading them needs no login.
        s.command(GOODS_DETAIL, (request, net) -> {
            JSONObject goods = findGoods(request, net.getId());
            if (goods == null) {
                return Reply.error(LocalServer.CODE_NOT_FOUND);
            }
            return Reply.ok(AccountExchangeProto.newBuilder().setCode(0)
                    .setItemDetailsRes(AccountExchangeProto.GoodsList.newBuilder().addItems(goodsItem(request, goods)))
                    .build());
        });
        s.command(GAME_GOODS, (request, net) -> {
            if (request.data.gameJson(net.getId()) == null) {
                return Reply.error(LocalServer.CODE_NOT_FOUND);
            }
            List<JSONObject> ofGame = new ArrayList<>();
            JSONArray all = goodsList(request);
            for (int i = 0; i < all.length(); i++) {
                if (all.optJSONObject(i).optLong("gameId") == net.getId()) {
                    ofGame.add(all.optJSONObject(i));
                }
            }
            AccountExchangeProto.GoodsList.Builder list = AccountExchangeProto.GoodsList.newBuilder();
            for (JSONObject goods : slice(ofGame, net.getPage(), net.getSize())) {
                list.addItems(goodsItem(request, goods));
            }
            return Reply.ok(AccountExchangeProto.newBuilder().setCode(0).setGameItemListRes(list).build());
        });
        s.command(OFFICIAL_RECOMMEND, (request, net) -> {
            RecommendPageData.Builder page = RecommendPageData.newBuilder();
            for (JSONObject goods : slice(matchingGoods(request, net.getKeyword(), true), net.getPage(), net.getSize())) {
                page.addGoods(goodsItem(request, goods));
            }
            return Reply.ok(ResponseData.newBuilder().setResultCode(0).setRecommendPageData(page).build());
        });
        s.command(GOODS_LIST, (request, net) -> {
            // The sort type (net.type): 1 newest first, 2 lowest price first, 3 highest price first;
            // any other keeps the data set's order.
            List<JSONObject> sorted = matchingGoods(request, net.getKeyword(), false);
            if (net.getType() == 1) {
                sorted.sort((a, b) -> Long.compare(b.optLong("createTime"), a.optLong("createTime")));
            } else if (net.getType() == 2 || net.getType() == 3) {
                sorted.sort((a, b) -> Long.compare(a.optLong("price"), b.optLong("price")) * (net.getType() == 2 ? 1 : -1));
            }
            GoodsListData.Builder page = GoodsListData.newBuilder();
            for (JSONObject goods : slice(sorted, net.getPage(), net.getSize())) {
                page.addGoods(goodsItem(request, goods));
            }
            return Reply.ok(ResponseData.newBuilder().setResultCode(0).setGoodsListData(page).build());
        });

        // The user's own actions on goods: login needed.
        s.command(PRICE_OFFER, (request, net) -> {
            if (!request.loggedIn()) {
                return Reply.error(LocalServer.CODE_NEED_LOGIN);
            }
            JSONObject goods = findGoods(request, net.getId());
            if (goods == null) {
                return Reply.error(LocalServer.CODE_NOT_FOUND);
            }
            JSONObject offer = new JSONObject();
            put(offer, "uin", request.uin);
            put(offer, "price", net.getValue());
            put(offer, "time", Instant.now().getEpochSecond());
            goods.optJSONArray("offers").put(offer);
            return Reply.ok(AccountExchangeProto.newBuilder().setCode(0).build());
        });
        s.command(BUY, (request, net) -> {
            if (!request.loggedIn()) {
                return Reply.error(LocalServer.CODE_NEED_LOGIN);
            }
            JSONObject goods = findGoods(request, net.getId());
            if (goods == null) {
                return Reply.error(LocalServer.CODE_NOT_FOUND);
            }
            // One order a goods item; buying again answers the same, still unpaid, order.
            JSONArray orders = request.data.section("goods").optJSONArray("orders");
            JSONObject order = null;
            for (int i = 0; i < orders.length(); i++) {
                if (orders.optJSONObject(i).optLong("goodsId") == net.getId()) {
                    order = orders.optJSONObject(i);
                }
            }
            if (order == null) {
                order = new JSONObject();
                put(order, "orderNumber", String.format(Locale.ROOT, "%d%04d", net.getId(), orders.length() + 1));
                put(order, "goodsId", net.getId());
                put(order, "uin", request.uin);
                put(order, "status", ORDER_UNPAID);
                orders.put(order);
            }
            BuyItem buyItem = BuyItem.newBuilder().setOrderNumber(order.optString("orderNumber"))
                    .setStatus(order.optInt("status")).setItem(goodsItem(request, goods)).build();
            return Reply.ok(AccountExchangeProto.newBuilder().setCode(0)
                    .setBuyItemRes(AccountExchangeProto.BuyItemRes.newBuilder().setBuyItem(buyItem)).build());
        });
        // The user's orders, newest first; page = offset, size = count.
        s.command(PURCHASE_RECORDS, (request, net) -> {
            if (!request.loggedIn()) {
                return Reply.error(LocalServer.CODE_NEED_LOGIN);
            }
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject order : toList(request.data.section("goods").optJSONArray("orders"))) {
                if (order.optLong("uin") == request.uin) {
                    mine.add(0, order);
                }
            }
            AccountExchangeProto.BuyItemList.Builder list = AccountExchangeProto.BuyItemList.newBuilder();
            for (JSONObject order : slice(mine, net.getPage(), net.getSize())) {
                JSONObject goods = findGoods(request, order.optLong("goodsId"));
                BuyItem.Builder item = BuyItem.newBuilder().setOrderNumber(order.optString("orderNumber"))
                        .setStatus(order.optInt("status"));
                if (goods != null) {
                    item.setItem(goodsItem(request, goods));
                }
                list.addItems(item);
            }
            return Reply.ok(AccountExchangeProto.newBuilder().setCode(0).setBuyItemListRes(list).build());
        });
        // The user's games with accounts that can be recycled (mygames.json); page = offset, size = count.
        s.command(RECYCLE_GAMES, (request, net) -> {
            if (!request.loggedIn()) {
                return Reply.error(LocalServer.CODE_NEED_LOGIN);
            }
            AccountExchangeProto.RecycleGameList.Builder list = AccountExchangeProto.RecycleGameList.newBuilder();
            for (MySoftData soft : softList(request, slice(myGames(request), net.getPage(), net.getSize())).getListList()) {
                if (soft.getAccountGameUinCount() == 0) {
                    continue;
                }
                MyRecycleGame.Builder game = MyRecycleGame.newBuilder().setSoftData(soft.getSoft());
                for (AccountGameUin uin : soft.getAccountGameUinList()) {
                    game.addAccount(RecycleAccount.newBuilder().setGameUin(uin));
                }
                list.addGames(game);
            }
            return Reply.ok(AccountExchangeProto.newBuilder().setCode(0).setRecycleGameListRes(list).build());
        });
        // Cancels an unpaid order of the user; text = order number.
        s.command(CANCEL_ORDER, (request, net) -> {
            if (!request.loggedIn()) {
                return Reply.error(LocalServer.CODE_NEED_LOGIN);
            }
            for (JSONObject order : toList(request.data.section("goods").optJSONArray("orders"))) {
                if (order.optString("orderNumber").equals(net.getText()) && order.optLong("uin") == request.uin) {
                    if (order.optInt("status") == ORDER_UNPAID) {
                        put(order, "status", ORDER_CANCELLED);
                    }
                    return Reply.ok(AccountExchangeProto.newBuilder().setCode(0).build());
                }
            }
            return Reply.error(LocalServer.CODE_NOT_FOUND);
        });
        s.command(SET_FAVORITE, (request, net) -> changeFavorite(request, net.getId(), net.getType(), net.getFlag() ? 1 : 0));
        s.command(TOGGLE_FAVORITE, (request, net) -> changeFavorite(request, net.getId(), net.getType(), -1));

        // The user's games (mygames.json); rights games are those with a price-protected amount.
        s.command(RIGHTS_GAMES, (request, net) -> {
            if (!request.loggedIn()) {
                return Reply.error(LocalServer.CODE_NEED_LOGIN);
            }
            List<JSONObject> rights = new ArrayList<>();
            for (JSONObject game : myGames(request)) {
                JSONArray accounts = game.optJSONArray("accounts");
                for (int i = 0; accounts != null && i < accounts.length(); i++) {
                    if (accounts.optJSONObject(i).optDouble("priceProtectAmount") > 0) {
                        rights.add(game);
                        break;
                    }
                }
            }
            return Reply.ok(LiuLiuXGameProto.newBuilder().setCode(0)
                    .setData(softList(request, slice(rights, net.getPage(), net.getSize()))).build());
        });
        s.command(MY_GAMES, (request, net) -> {
            if (!request.loggedIn()) {
                return Reply.error(LocalServer.CODE_NEED_LOGIN);
            }
            return Reply.ok(LiuLiuXGameProto.newBuilder().setCode(0)
                    .setMyGames(softList(request, slice(myGames(request), net.getPage(), net.getSize())))
                    .build());
        });

        // The user's income (income.json), amounts in fen.
        s.command(INCOME_SUMMARY, (request, net) -> {
            if (!request.loggedIn()) {
                return Reply.error(LocalServer.CODE_NEED_LOGIN);
            }
            JSONObject income = request.data.section("income");
            long total = sum(income.optJSONArray("incomes"));
            long withdrawn = sum(income.optJSONArray("withdrawals"));
            return Reply.ok(LiuLiuXIncomeProto.newBuilder().setCode(0)
                    .setSummary(LiuLiuXIncomeProto.Summary.newBuilder().setIsValid(true).setTotal(total)
                            .setAvailable(total - withdrawn).setWithdrawn(withdrawn)
                            .setShareTips(income.optString("shareTips")))
                    .build());
        });
        s.command(INCOME_BALANCE, (request, net) -> {
            if (!request.loggedIn()) {
                return Reply.error(LocalServer.CODE_NEED_LOGIN);
            }
            if (net.getId() != request.data.user().optLong("uin")) {
                return Reply.error(LocalServer.CODE_NOT_FOUND);
            }
            JSONObject income = request.data.section("income");
            long available = sum(income.optJSONArray("incomes")) - sum(income.optJSONArray("withdrawals"));
            String balance = String.format(Locale.ROOT, "%d.%02d", available / 100, available % 100);
            return Reply.ok(LiuLiuXIncomeProto.newBuilder().setCode(0)
                    .setBalance(LiuLiuXIncomeProto.Balance.newBuilder().setBalance(balance)).build());
        });
        s.command(INCOME_OVERVIEW, (request, net) -> {
            if (!request.loggedIn()) {
                return Reply.error(LocalServer.CODE_NEED_LOGIN);
            }
            return Reply.ok(LiuLiuXIncomeProto.newBuilder().setCode(0)
                    .setChart(chart(request.data.section("income").optJSONArray("incomes"))).build());
        });
        s.command(INCOME_HISTORY, (request, net) -> {
            if (!request.loggedIn()) {
                return Reply.error(LocalServer.CODE_NEED_LOGIN);
            }
            return Reply.ok(LiuLiuXIncomeProto.newBuilder().setCode(0)
                    .setHistory(recordList(request.data.section("income").optJSONArray("withdrawals"), net.getPage(), net.getSize()))
                    .build());
        });
        s.command(INCOME_DETAILS, (request, net) -> {
            if (!request.loggedIn()) {
                return Reply.error(LocalServer.CODE_NEED_LOGIN);
            }
            return Reply.ok(LiuLiuXIncomeProto.newBuilder().setCode(0)
                    .setDetail(recordList(request.data.section("income").optJSONArray("incomes"), net.getPage(), net.getSize()))
                    .build());
        });

        // Bill logs: the user's recharges and consumptions, each consumption with its payments.
        s.command(INCOME_LOG, (request, net) -> {
            if (!request.loggedIn()) {
                return Reply.error(LocalServer.CODE_NEED_LOGIN);
            }
            PayProto.IncomeLogRes.Builder log = PayProto.IncomeLogRes.newBuilder();
            List<JSONObject> page = slice(toList(request.data.section("income").optJSONArray("incomeLog")), net.getPage(), net.getSize());
            for (JSONObject recharge : page) {
                log.addItems(payment(recharge));
            }
            return Reply.ok(PayProto.newBuilder().setIncomeLogRes(log).build());
        });
        s.command(OUTLAY_LOG, (request, net) -> {
            if (!request.loggedIn()) {
                return Reply.error(LocalServer.CODE_NEED_LOGIN);
            }
            PayProto.OutlayLogRes.Builder log = PayProto.OutlayLogRes.newBuilder();
            List<JSONObject> page = slice(toList(request.data.section("income").optJSONArray("outlayLog")), net.getPage(), net.getSize());
            for (JSONObject consume : page) {
                ItemDetail.Builder item = ItemDetail.newBuilder().setName(consume.optString("name"))
                        .setAmount(consume.optLong("amount")).setTime(consume.optLong("time"));
                for (JSONObject payment : toList(consume.optJSONArray("payments"))) {
                    item.addPayments(payment(payment));
                }
                log.addItems(item);
            }
            return Reply.ok(PayProto.newBuilder().setOutlayLogRes(log).build());
        });
        s.command(EXCHANGE_INCOME_HISTORY, (request, net) -> {
            if (!request.loggedIn()) {
                return Reply.error(LocalServer.CODE_NEED_LOGIN);
            }
            IncomeHistoryResponse.History.Builder history = IncomeHistoryResponse.History.newBuilder();
            for (JSONObject log : slice(toList(request.data.section("income").optJSONArray("exchangeHistory")), net.getPage(), net.getSize())) {
                history.addItems(IncomeRecord.newBuilder().setTitle(log.optString("title"))
                        .setTimestamp(log.optLong("timestamp")).setType(log.optInt("type")).setAmount(log.optLong("amount")));
            }
            return Reply.ok(IncomeHistoryResponse.newBuilder().setErrorCode(0).setHistory(history).build());
        });

        // The user's profile (user.json).
        s.command(USER_INFO, (request, net) -> {
            if (!request.loggedIn()) {
                return Reply.error(LocalServer.CODE_NEED_LOGIN);
            }
            JSONObject user = request.data.user();
            UserProfile profile = UserProfile.newBuilder().setUserName(user.optString("userName"))
                    .setNickName(user.optString("nickName")).setPhoneNum(user.optString("phoneNum"))
                    .setHeadImg(UserProfile.HeadImage.newBuilder().setUrl(user.optString("headImgUrl")))
                    .setSmallHeadImg(UserProfile.HeadImage.newBuilder().setUrl(user.optString("headImgUrl")))
                    .setDmLevelInfo(UserProfile.DmLevelInfo.newBuilder().setLevel(user.optInt("vipLevel")))
                    .setWeChatNickName(user.optString("weChatNickName"))
                    .setBalance(user.optLong("balance")).setVoucherCount(user.optInt("voucherCount"))
                    .setGiftCount(user.optInt("giftCount")).build();
            return Reply.ok(UserInfoResponse.newBuilder().setErrorCode(0).setMsgType(MSG_TYPE_USER_INFO)
                    .setUserProfile(profile).build());
        });
    }

    static JSONArray goodsList(Request request) {
        return request.data.section("goods").optJSONArray("goods");
    }

    static JSONObject findGoods(Request request, long id) {
        JSONArray all = goodsList(request);
        for (int i = 0; i < all.length(); i++) {
            if (all.optJSONObject(i).optLong("id") == id) {
                return all.optJSONObject(i);
            }
        }
        return null;
    }

    /** Goods whose title or game name holds the keyword (all when it is empty), official ones only if asked. */
    private static List<JSONObject> matchingGoods(Request request, String keyword, boolean officialOnly) {
        List<JSONObject> result = new ArrayList<>();
        JSONArray all = goodsList(request);
        for (int i = 0; i < all.length(); i++) {
            JSONObject goods = all.optJSONObject(i);
            if (officialOnly && !goods.optBoolean("official")) {
                continue;
            }
            JSONObject game = request.data.gameJson(goods.optLong("gameId"));
            String gameName = game == null ? "" : game.optString("name");
            if (keyword.isEmpty() || goods.optString("title").contains(keyword) || gameName.contains(keyword)) {
                result.add(goods);
            }
        }
        return result;
    }

    /** The goods record of a goods.json entry, with its game and the game's exchange mode. */
    static GoodsItem goodsItem(Request request, JSONObject goods) {
        JSONObject gameJson = request.data.gameJson(goods.optLong("gameId"));
        GoodsItem.Builder item = GoodsItem.newBuilder().setId(goods.optLong("id")).setTitle(goods.optString("title"))
                .setPrice(goods.optLong("price")).setOriginalPrice(goods.optLong("originalPrice"))
                .setType(goods.optInt("type")).setDescription(goods.optString("description"))
                .setCreateTime(goods.optLong("createTime")).setServiceName(goods.optString("serviceName"))
                .setCounterOfferData(GoodsItem.CounterOfferData.newBuilder().setStatus(goods.optInt("counterOffer")))
                .setTimeInfo(GoodsItem.TimeInfo.newBuilder().setExpireTime(goods.optLong("expireTime")));
        item.setConsumeAmount(goods.optLong("consumeAmount"));
        JSONObject account = goods.optJSONObject("account");
        if (account != null) {
            item.setGameUin(AccountGameUin.newBuilder().setAccountName(account.optString("name"))
                    .setCreateTime(account.optLong("createTime")));
        }
        JSONArray thumbnails = goods.optJSONArray("thumbnails");
        for (int i = 0; thumbnails != null && i < thumbnails.length(); i++) {
            item.addThumbnails(Thumbnail.newBuilder().setUrl(thumbnails.optString(i)));
        }
        if (gameJson != null) {
            int mode = request.data.section("goods").optJSONObject("exchangeModes").optInt(String.valueOf(gameJson.optLong("id")));
            item.setSoftData(ServerData.game(gameJson).toBuilder()
                    .setExchangeInfo(GameInfo.ExchangeInfo.newBuilder().setMode(mode)));
            item.setShare(GoodsItem.Share.newBuilder().setUrl(goods.optString("shareUrl")).setIcon(gameJson.optString("icon")));
        }
        return item.build();
    }

    /**
     * Adds (state 1), removes (state 0) or flips (state -1) an id among the user's favourites of a
     * type; game (1) and goods (2) ids must exist, and one marked "offShelf" can't be added.
     */
    private static Reply changeFavorite(Request request, long id, int type, int state) {
        if (!request.loggedIn()) {
            return Reply.error(LocalServer.CODE_NEED_LOGIN);
        }
        JSONObject item = type == 1 ? request.data.gameJson(id) : type == 2 ? findGoods(request, id) : null;
        if ((type == 1 || type == 2) && item == null) {
            return Reply.error(LocalServer.CODE_NOT_FOUND);
        }
        JSONObject favorites = request.data.section("goods").optJSONObject("favorites");
        JSONArray ids = favorites.optJSONArray(String.valueOf(type));
        if (ids == null) {
            ids = new JSONArray();
            put(favorites, String.valueOf(type), ids);
        }
        int index = -1;
        for (int i = 0; i < ids.length(); i++) {
            if (ids.optLong(i) == id) {
                index = i;
            }
        }
        boolean favorite = state == -1 ? index < 0 : state == 1;
        if (favorite && index < 0 && item != null && item.optBoolean("offShelf")) {
            return Reply.error(CODE_OFF_SHELF);
        }
        if (favorite && index < 0) {
            ids.put(id);
        } else if (!favorite && index >= 0) {
            ids.remove(index);
        }
        return Reply.ok(AccountExchangeProto.newBuilder().setCode(0).build());
    }

    private static List<JSONObject> myGames(Request request) {
        return toList(request.data.section("mygames").optJSONArray("myGames"));
    }

    private static LiuLiuXGameProto.SoftList softList(Request request, List<JSONObject> games) {
        LiuLiuXGameProto.SoftList.Builder list = LiuLiuXGameProto.SoftList.newBuilder();
        for (JSONObject game : games) {
            JSONObject gameJson = request.data.gameJson(game.optLong("gameId"));
            if (gameJson == null) {
                continue;
            }
            MySoftData.Builder soft = MySoftData.newBuilder().setSoft(ServerData.game(gameJson))
                    // The app formats it as milliseconds; mygames.json keeps seconds.
                    .setLastLoginTime(game.optLong("lastLoginTime") * 1000L);
            JSONArray accounts = game.optJSONArray("accounts");
            for (int i = 0; accounts != null && i < accounts.length(); i++) {
                JSONObject account = accounts.optJSONObject(i);
                soft.addAccountGameUin(AccountGameUin.newBuilder().setAccountName(account.optString("name"))
                        .setPayAmount((float) account.optDouble("payAmount"))
                        .setPriceProtectAmount((float) account.optDouble("priceProtectAmount"))
                        .setCreateTime(account.optLong("createTime")));
            }
            list.addList(soft.setAccountNum(soft.getAccountGameUinCount()));
        }
        return list.build();
    }

    /** The amounts of the records added up (the user's incomes, or withdrawals). */
    private static long sum(JSONArray records) {
        long total = 0;
        for (int i = 0; i < records.length(); i++) {
            total += records.optJSONObject(i).optLong("amount");
        }
        return total;
    }

    /** A recharge of the bill, or a payment of a consumption. */
    private static ItemSummary payment(JSONObject json) {
        return ItemSummary.newBuilder().setChannel(json.optString("channel")).setAmount(json.optLong("amount"))
                .setTime(json.optLong("time")).build();
    }

    /** Income of each of the six months up to the month of the newest record ("M月" labels). */
    private static LiuLiuXIncomeProto.Chart chart(JSONArray history) {
        long newest = 0;
        for (int i = 0; i < history.length(); i++) {
            newest = Math.max(newest, history.optJSONObject(i).optLong("time"));
        }
        YearMonth last = YearMonth.from(Instant.ofEpochSecond(newest).atZone(ZONE));
        LiuLiuXIncomeProto.Chart.Builder chart = LiuLiuXIncomeProto.Chart.newBuilder();
        long total = 0;
        long max = 0;
        for (int slot = CHART_MONTHS - 1; slot >= 0; slot--) {
            YearMonth month = last.minusMonths(slot);
            long amount = 0;
            for (int i = 0; i < history.length(); i++) {
                JSONObject record = history.optJSONObject(i);
                if (YearMonth.from(Instant.ofEpochSecond(record.optLong("time")).atZone(ZONE)).equals(month)) {
                    amount += record.optLong("amount");
                }
            }
            chart.addList(IncomeRecordInfo.newBuilder().setName(month.getMonthValue() + "月").setAmount(amount)
                    .setTime(month.atDay(1).atStartOfDay(ZONE).toEpochSecond()));
            total += amount;
            max = Math.max(max, amount);
        }
        return chart.setTotal(total).setMax(max).build();
    }

    /** The income records from this offset, at most size of them. */
    private static LiuLiuXIncomeProto.RecordList recordList(JSONArray records, int page, int size) {
        LiuLiuXIncomeProto.RecordList.Builder list = LiuLiuXIncomeProto.RecordList.newBuilder();
        for (JSONObject record : slice(toList(records), page, size)) {
            IncomeRecordInfo.Builder info = IncomeRecordInfo.newBuilder().setName(record.optString("name"))
                    .setAmount(record.optLong("amount")).setTime(record.optLong("time")).setType(record.optInt("type"));
            if (record.has("note")) {
                info.setNote(record.optString("note"));
            }
            if (record.has("extra")) {
                info.setExtra(record.optString("extra"));
            }
            // What an income detail tells of the spending it came from.
            info.setPlatform(record.optInt("platform")).setAccount(record.optString("account"))
                    .setOriginPrice(record.optLong("originPrice")).setFirstDiscount((float) record.optDouble("firstDiscount", 0))
                    .setVoucher(record.optLong("voucher")).setDiscount(record.optLong("discount"))
                    .setWelfare(record.optLong("welfare")).setCredit(record.optLong("credit"))
                    .setRealCharge(record.optLong("realCharge")).setPercentage(record.optString("percentage"))
                    .setTotalMoney(record.optLong("totalMoney")).setDiscountType(record.optString("discountType"));
            list.addList(info);
        }
        return list.build();
    }

    /**
     * XXTEA (Corrected Block TEA) encryption of the text padded with spaces to whole 4-byte
     * little-endian words (at least two), under the first 16 bytes of the key: the inverse of the
     * app's XXTea.XXTeaDecrypt.
     */
    private static byte[] xxteaEncrypt(byte[] text, byte[] key) {
        int n = Math.max(2, (text.length + 3) / 4);
        byte[] padded = Arrays.copyOf(text, n * 4);
        Arrays.fill(padded, text.length, padded.length, (byte) ' ');
        ByteBuffer words = ByteBuffer.wrap(padded).order(ByteOrder.LITTLE_ENDIAN);
        int[] v = new int[n];
        for (int i = 0; i < n; i++) {
            v[i] = words.getInt(i * 4);
        }
        int[] k = new int[4];
        ByteBuffer.wrap(Arrays.copyOf(key, 16)).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer().get(k);
        int sum = 0;
        int z = v[n - 1];
        for (int rounds = 6 + 52 / n; rounds > 0; rounds--) {
            sum += 0x9E3779B9;
            int e = (sum >>> 2) & 3;
            for (int p = 0; p < n; p++) {
                int y = v[(p + 1) % n];
                z = v[p] += (((z >>> 5) ^ (y << 2)) + ((y >>> 3) ^ (z << 4)))
                        ^ ((sum ^ y) + (k[(p & 3) ^ e] ^ z));
            }
        }
        for (int i = 0; i < n; i++) {
            words.putInt(i * 4, v[i]);
        }
        return padded;
    }

    private static void put(JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static List<JSONObject> toList(JSONArray array) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.optJSONObject(i));
        }
        return list;
    }

    /** The count entries from offset on (fewer at the end of the list). */
    private static List<JSONObject> slice(List<JSONObject> list, int offset, int count) {
        int from = Math.min(Math.max(offset, 0), list.size());
        int to = Math.min(from + Math.max(count, 0), list.size());
        return new ArrayList<>(list.subList(from, to));
    }
}
