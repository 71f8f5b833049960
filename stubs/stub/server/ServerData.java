/*
 * Part of the app-server stand-in (see LocalServer): the data set it answers from, loaded from the
 * JSON files beside this class (one file a family: games.json, user.json, ...), and the state that
 * requests change. Everything is kept in memory; a new ServerData starts from the files again.
 */
package stub.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.model.CategoryInfo;
import app.model.Discount;
import app.model.GameInfo;
import app.model.OpenServiceInfo;
import app.model.SoftBase;
import app.model.TagInfo;
import app.model.Thumbnail;
import app.model.VoucherInfo;
import core.data.model.PackageFile;

public final class ServerData {

    private final Map<String, JSONObject> sections = new HashMap<>();
    private String loginKey;

    /** One data file, read on first use and kept (with the changes requests make to it). */
    public synchronized JSONObject section(String name) {
        JSONObject section = sections.get(name);
        if (section == null) {
            String file = name + ".json";
            try (InputStream in = ServerData.class.getResourceAsStream(file)) {
                if (in == null) {
                    throw new IllegalStateException("no data file " + file);
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                section = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("unreadable data file " + file, e);
            }
            sections.put(name, section);
        }
        return section;
    }

    /** The server's one user (user.json). */
    public JSONObject user() {
        return section("user");
    }

    /** Signs the server's user in: a new login key, which later requests must carry. */
    public String login() {
        loginKey = UUID.randomUUID().toString();
        return loginKey;
    }

    public void logout() {
        loginKey = null;
    }

    public boolean isLoggedIn(long uin, String key) {
        return loginKey != null && loginKey.equals(key) && uin == user().optLong("uin");
    }

    /** The games of games.json, in file order. */
    public JSONArray games() {
        return section("games").optJSONArray("games");
    }

    /** The game with this id, or null. */
    public JSONObject gameJson(long id) {
        JSONArray games = games();
        for (int i = 0; i < games.length(); i++) {
            JSONObject game = games.optJSONObject(i);
            if (game.optLong("id") == id) {
                return game;
            }
        }
        return null;
    }

    /** The game record of a games.json entry. */
    public static GameInfo game(JSONObject json) {
        SoftBase.Builder base = SoftBase.newBuilder()
                .setGameId(json.optLong("id"))
                .setAppName(json.optString("name"))
                .setPkgName(json.optString("pkg"))
                .setVersionName(json.optString("version"))
                .setDescription(json.optString("description"))
                .setShortDesc(json.optString("shortDesc"))
                .setThumbnail(Thumbnail.newBuilder().setUrl(json.optString("icon")))
                .setPackageFile(PackageFile.newBuilder().setUrl(json.optString("apk")).setSize(json.optLong("size")));
        GameInfo.Builder game = GameInfo.newBuilder().setId(json.optLong("id")).setBase(base)
                .setSummary(json.optString("summary"));
        JSONArray categories = json.optJSONArray("categories");
        for (int i = 0; categories != null && i < categories.length(); i++) {
            game.addCategorys(CategoryInfo.newBuilder().setName(categories.optString(i)));
        }
        JSONArray tags = json.optJSONArray("tags");
        for (int i = 0; tags != null && i < tags.length(); i++) {
            game.addTags(TagInfo.newBuilder().setName(tags.optString(i)));
        }
        if (json.has("discount")) {
            game.setDiscount(Discount.newBuilder().setDiscountRate((float) json.optDouble("discount")));
        }
        JSONObject open = json.optJSONObject("openService");
        if (open != null) {
            game.setOpenServiceInfo(OpenServiceInfo.newBuilder().setType(open.optInt("type"))
                    .setMode(open.optInt("mode")).setTimestamp(open.optLong("time"))
                    .setServiceText(open.optString("text")).setServerName(open.optString("server"))
                    .setDescription(open.optString("description")));
        }
        JSONObject vouchers = json.optJSONObject("vouchers");
        if (vouchers != null) {
            game.setVoucherInfo(VoucherInfo.newBuilder().setCount(vouchers.optInt("count"))
                    .setAllValue(vouchers.optInt("allValue")).setCondition(vouchers.optString("condition")));
        }
        return game.build();
    }
}
