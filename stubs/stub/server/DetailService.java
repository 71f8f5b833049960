// Part of the app-server stand-in (see LocalServer): answers the page-API commands of the game
// detail page (230 a game, 231 its extra data, 232 join its test, 233 its voucher deals, 234 leave
// a contact for its server openings), from games.json and detail.json.
package stub.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.protocol.message.GoodsListData;

import app.data.entity.GameVideo;
import app.model.CardListInfo;
import app.model.ChangeGameInfo;
import app.model.GameInfo;
import app.model.GoodsItem;
import app.model.MonthCardInfo;
import app.model.PlayFreelyCardInfo;
import app.model.ReservationInfo;
import app.model.Thumbnail;
import app.model.WelfareCardInfo;
import app.proto.model.NetRequest;
import app.proto.model.SoftDataEx;
import shared.proto.model.ServerResponse;
import stub.server.LocalServer.Reply;
import stub.server.LocalServer.Request;

final class DetailService {

    static final int GAME_DETAIL = 230;
    static final int GAME_DETAIL_EX = 231;
    static final int JOIN_TEST_FLIGHT = 232;
    static final int VOUCHER_DISCOUNT = 233;
    static final int OPEN_SERVER_CONTACT = 234;

    private DetailService() {
    }

    static void register(LocalServer s) {
        s.command(GAME_DETAIL, DetailService::gameDetail);
        s.command(GAME_DETAIL_EX, DetailService::gameDetailEx);
        s.command(JOIN_TEST_FLIGHT, DetailService::joinTestFlight);
        s.command(VOUCHER_DISCOUNT, DetailService::voucherDiscount);
        s.command(OPEN_SERVER_CONTACT, DetailService::openServerContact);
    }

    /** id = game, or text = package name when id is 0: the game with its detail-page data. */
    private static Reply gameDetail(Request request, NetRequest net) {
        JSONObject game = net.getId() != 0 ? request.data.gameJson(net.getId()) : gameByPackage(request, net.getText());
        if (game == null) {
            return Reply.error(LocalServer.CODE_NOT_FOUND);
        }
        GameInfo.Builder info = ServerData.game(game).toBuilder();
        JSONObject detail = detail(request, game.optLong("id"));
        if (detail != null) {
            if (detail.has("voucherTips")) {
                info.setDiscount(info.getDiscount().toBuilder().setVoucherDiscountTips(detail.optString("voucherTips")));
            }
            JSONObject video = detail.optJSONObject("video");
            if (video != null) {
                info.addAttributes(GameVideo.newBuilder().setFileObject(GameVideo.FileObject.newBuilder()
                        .setUrl(video.optString("url")).setThumbUrl(video.optString("thumb"))));
            }
            JSONArray shots = detail.optJSONArray("screenshots");
            for (int i = 0; shots != null && i < shots.length(); i++) {
                info.addRecommendBanners(Thumbnail.newBuilder().setUrl(shots.optString(i)));
            }
        }
        return Reply.ok(info.build());
    }

    /** id = game: whether it includes welfare, its test, its reservation, its gift page, its cards. */
    private static Reply gameDetailEx(Request request, NetRequest net) {
        if (request.data.gameJson(net.getId()) == null) {
            return Reply.error(LocalServer.CODE_NOT_FOUND);
        }
        SoftDataEx.Builder ex = SoftDataEx.newBuilder();
        JSONObject detail = detail(request, net.getId());
        if (detail == null) {
            return Reply.ok(ex.build());
        }
        ex.setIncludeWelfare(detail.optBoolean("includeWelfare"));
        JSONObject test = detail.optJSONObject("testFlight");
        if (test != null) {
            ex.setTestFlightInfo(SoftDataEx.TestFlightInfo.newBuilder().setId(test.optLong("id"))
                    .setStatus(test.optInt("status")));
        }
        JSONObject reservation = detail.optJSONObject("reservation");
        if (reservation != null) {
            ex.setReservationInfo(ReservationInfo.newBuilder().setReservationId(reservation.optLong("id"))
                    .setState(reservation.optInt("state")).setReservationDate(reservation.optString("date")));
        }
        if (detail.has("giftUrl")) {
            ex.setGameGiftInfo(SoftDataEx.GameGiftInfo.newBuilder().setGameGiftUrl(detail.optString("giftUrl")));
        }
        JSONObject cards = detail.optJSONObject("cards");
        if (cards != null) {
            ex.setCardListInfo(cards(cards));
        }
        return Reply.ok(ex.build());
    }

    /** id = test: the signed-in user joins it, once. */
    private static Reply joinTestFlight(Request request, NetRequest net) {
        if (!request.loggedIn()) {
            return Reply.error(LocalServer.CODE_NEED_LOGIN);
        }
        if (testGame(request, net.getId()) == null) {
            return Reply.error(LocalServer.CODE_NOT_FOUND);
        }
        JSONArray joins = section(request).optJSONArray("testJoins");
        for (int i = 0; i < joins.length(); i++) {
            if (joins.optLong(i) == net.getId()) {
                return Reply.ok(ServerResponse.newBuilder().setCode(0).setMsg("已加入测试").build());
            }
        }
        joins.put(net.getId());
        return Reply.ok(ServerResponse.newBuilder().setCode(0).setMsg("加入测试成功").build());
    }

    /** id = game: the voucher deals of the game. */
    private static Reply voucherDiscount(Request request, NetRequest net) {
        if (request.data.gameJson(net.getId()) == null) {
            return Reply.error(LocalServer.CODE_NOT_FOUND);
        }
        GoodsListData.Builder reply = GoodsListData.newBuilder();
        JSONObject detail = detail(request, net.getId());
        JSONArray deals = detail == null ? null : detail.optJSONArray("voucherDeals");
        for (int i = 0; deals != null && i < deals.length(); i++) {
            JSONObject deal = deals.optJSONObject(i);
            reply.addGoods(GoodsItem.newBuilder().setId(deal.optLong("id")).setTitle(deal.optString("title"))
                    .setPrice(deal.optLong("price")).setOriginalPrice(deal.optLong("originalPrice"))
                    .setDescription(deal.optString("description")));
        }
        return Reply.ok(reply.build());
    }

    /** id = game, text = contact: the signed-in user's contact for the game's server openings. */
    private static Reply openServerContact(Request request, NetRequest net) {
        if (!request.loggedIn()) {
            return Reply.error(LocalServer.CODE_NEED_LOGIN);
        }
        if (request.data.gameJson(net.getId()) == null) {
            return Reply.error(LocalServer.CODE_NOT_FOUND);
        }
        JSONArray contacts = section(request).optJSONArray("contacts");
        try {
            JSONObject contact = null;
            for (int i = 0; i < contacts.length() && contact == null; i++) {
                if (contacts.optJSONObject(i).optLong("gameId") == net.getId()) {
                    contact = contacts.optJSONObject(i);
                }
            }
            if (contact == null) {
                contact = new JSONObject().put("gameId", net.getId());
                contacts.put(contact);
            }
            contact.put("contact", net.getText());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return Reply.ok(ServerResponse.newBuilder().setCode(0).setMsg("提交成功").build());
    }

    private static JSONObject section(Request request) {
        return request.data.section("detail");
    }

    private static JSONObject detail(Request request, long gameId) {
        JSONArray details = section(request).optJSONArray("details");
        for (int i = 0; i < details.length(); i++) {
            JSONObject detail = details.optJSONObject(i);
            if (detail.optLong("gameId") == gameId) {
                return detail;
            }
        }
        return null;
    }

    /** The detail entry whose test has this id, or null. */
    private static JSONObject testGame(Request request, long testId) {
        JSONArray details = section(request).optJSONArray("details");
        for (int i = 0; i < details.length(); i++) {
            JSONObject test = details.optJSONObject(i).optJSONObject("testFlight");
            if (test != null && test.optLong("id") == testId) {
                return details.optJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject gameByPackage(Request request, String pkgName) {
        JSONArray games = request.data.games();
        for (int i = 0; i < games.length(); i++) {
            if (games.optJSONObject(i).optString("pkg").equals(pkgName)) {
                return games.optJSONObject(i);
            }
        }
        return null;
    }

    private static CardListInfo cards(JSONObject cards) {
        CardListInfo.Builder list = CardListInfo.newBuilder();
        JSONObject month = cards.optJSONObject("monthCard");
        if (month != null) {
            list.setMonthCardInfo(MonthCardInfo.newBuilder().setStatus(month.optInt("status")).setUrl(month.optString("url")));
        }
        JSONObject free = cards.optJSONObject("playFreelyCard");
        if (free != null) {
            list.setPlayfreeCardInfo(PlayFreelyCardInfo.newBuilder().setStatus(free.optInt("status"))
                    .setUrl(free.optString("url")));
        }
        JSONObject coin = cards.optJSONObject("welfareCoin");
        if (coin != null) {
            list.setWelfareCardInfo(WelfareCardInfo.newBuilder().setBalance(coin.optInt("balance"))
                    .setStatus(coin.optInt("status")));
        }
        JSONObject change = cards.optJSONObject("changeGame");
        if (change != null) {
            list.setChangeGameInfo(ChangeGameInfo.newBuilder().setStatus(change.optInt("status"))
                    .setUrl(change.optString("url")));
        }
        return list.build();
    }
}
