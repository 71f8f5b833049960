// Part of the app-server stand-in (see LocalServer): answers the page-API commands of the app's
// start: 220, the start-up data (app.init.InitManager: ad popup and its games, main-screen ads,
// new-user gift, floating icon, mine-tab entrances and ads, exchange banners, welfare tab name,
// default page), and 221, the cloud switches (com.base.utils.cloud.CloudSwitchHelper), both from
// init.json.
package stub.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

import app.model.CloudSwitchResponse;
import app.model.FeedItem;
import app.model.InitResponse;
import app.model.MineBannerData;
import stub.server.LocalServer.Reply;

final class InitService {

    /** No parameters. */
    static final int INIT = 220;
    /** No parameters. */
    static final int CLOUD_SWITCH = 221;

    private InitService() {
    }

    static void register(LocalServer s) {
        s.command(INIT, (request, net) -> {
            JSONObject init = request.data.section("init").optJSONObject("init");
            InitResponse.Builder res = InitResponse.newBuilder()
                    .setAdState(init.optInt("adState", -1))
                    .setAutoDownload(init.optBoolean("autoDownload"))
                    .setDefaultPageUrl(init.optString("defaultPageUrl"));
            JSONArray adGames = init.optJSONArray("adGames");
            for (int i = 0; adGames != null && i < adGames.length(); i++) {
                JSONObject game = request.data.gameJson(adGames.optLong(i));
                if (game != null) {
                    res.addAdGame(ServerData.game(game));
                }
            }
            JSONArray mainAds = init.optJSONArray("mainAds");
            for (int i = 0; mainAds != null && i < mainAds.length(); i++) {
                JSONObject ad = mainAds.optJSONObject(i);
                res.addMainAd(FeedItem.newBuilder().setAdId(ad.optLong("adId")).setAdType(ad.optInt("adType"))
                        .setBannerData(banner(ad.optJSONObject("banner"))));
            }
            if (init.has("newUserGift")) {
                res.setNewUserGift(banner(init.optJSONObject("newUserGift")));
            }
            if (init.has("floatPoint")) {
                res.setFloatPoint(banner(init.optJSONObject("floatPoint")));
            }
            JSONArray mineTabs = init.optJSONArray("mineTabs");
            for (int i = 0; mineTabs != null && i < mineTabs.length(); i++) {
                res.addMineTab(banner(mineTabs.optJSONObject(i)));
            }
            JSONArray mineAds = init.optJSONArray("mineAds");
            for (int i = 0; mineAds != null && i < mineAds.length(); i++) {
                res.addMineAd(banner(mineAds.optJSONObject(i)));
            }
            JSONArray banners = init.optJSONArray("exchangeBanners");
            for (int i = 0; banners != null && i < banners.length(); i++) {
                res.addExchangeBanner(banner(banners.optJSONObject(i)));
            }
            if (init.has("activityTabName")) {
                res.setActivityTab(InitResponse.ActivityTabData.newBuilder()
                        .setTabName(init.optString("activityTabName")));
            }
            return Reply.ok(res.build());
        });
        s.command(CLOUD_SWITCH, (request, net) -> {
            JSONObject switches = request.data.section("init").optJSONObject("switches");
            CloudSwitchResponse.Builder res = CloudSwitchResponse.newBuilder();
            for (Iterator<String> keys = switches.keys(); keys.hasNext(); ) {
                String key = keys.next();
                res.putSwitches(key, switches.optString(key));
            }
            return Reply.ok(res.build());
        });
    }

    /** A banner: image, title, jump target (a URL or a game) and an optional cover banner. */
    private static MineBannerData banner(JSONObject json) {
        MineBannerData.Builder banner = MineBannerData.newBuilder().setId(json.optLong("id"))
                .setTitle(json.optString("title")).setImageUrl(json.optString("image"))
                .setJumpUrl(json.optString("jumpUrl"))
                .setIsGiftAvailable(json.optBoolean("giftAvailable"));
        if (json.has("gameId")) {
            banner.setGameInfo(MineBannerData.GameLink.newBuilder().setAppId(json.optLong("gameId")));
        }
        if (json.has("cover")) {
            banner.setCover(banner(json.optJSONObject("cover")));
        }
        return banner.build();
    }
}
