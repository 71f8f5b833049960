// Part of the app-server stand-in (see LocalServer): answers the page-API commands of the
// open-server reminders (240 a game's server openings, 241 the user's reminders, 242 set a
// reminder), the games a voucher can be used in (143) and the app's self-update check (244: the
// version the app sends against the latest version), from openservers.json.
package stub.server;

import com.google.protobuf.MessageLite;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.model.GameInfo;
import app.model.OpenGameInfo;
import app.model.OpenServerProto;
import app.model.OpenServiceInfo;
import app.model.SupportGameResponse;
import app.proto.model.NetRequest;
import base.proto.api.AppAPIProto;
import stub.server.LocalServer.Reply;
import stub.server.LocalServer.Request;

final class OpenServerService {

    static final int VOUCHER_SUPPORT_GAMES = 143;
    static final int GAME_SERVERS = 240;
    static final int MY_REMINDERS = 241;
    static final int SET_REMIND = 242;
    static final int APP_UPDATE = 244;
    /** Update answer for an app older than the latest version (0: it is the latest). */
    static final int NEW_VERSION = 101;

    /** Reminder states: cancelled, waiting for the server to open. */
    private static final int REMIND_CANCELLED = 0;
    private static final int REMIND_WAITING = 1;

    private OpenServerService() {
    }

    static void register(LocalServer s) {
        s.command(GAME_SERVERS, OpenServerService::gameServers);
        s.command(MY_REMINDERS, OpenServerService::myReminders);
        s.command(SET_REMIND, OpenServerService::setRemind);
        s.command(VOUCHER_SUPPORT_GAMES, OpenServerService::voucherSupportGames);
        s.command(APP_UPDATE, (request, net) -> Reply.ok(AppAPIProto.newBuilder()
                .setAppUpdateRes(AppAPIProto.AppUpdateRes.newBuilder().setCode(older(net.getText(),
                        request.data.section("openservers").optString("latestVersion")) ? NEW_VERSION : 0))
                .build()));
    }

    /** Whether version name a ("1.2.3") is older than b, compared number by number. */
    private static boolean older(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int order = Integer.compare(versionPart(x, i), versionPart(y, i));
            if (order != 0) {
                return order < 0;
            }
        }
        return false;
    }

    private static int versionPart(String[] parts, int i) {
        return i < parts.length && parts[i].matches("\\d{1,9}") ? Integer.parseInt(parts[i]) : 0;
    }

    /** id = game, page = offset, size: the game's server openings and whether the user is reminded. */
    private static Reply gameServers(Request request, NetRequest net) {
        if (request.data.gameJson(net.getId()) == null) {
            return Reply.error(LocalServer.CODE_NOT_FOUND);
        }
        OpenServerProto.Builder reply = OpenServerProto.newBuilder().setCode(0);
        for (JSONObject server : slice(servers(request, net.getId()), net.getPage(), net.getSize())) {
            reply.addServers(serverInfo(server));
        }
        JSONObject reminder = reminder(request, net.getId());
        reply.setSubscribed(request.loggedIn() && reminder != null && reminder.optInt("status") == REMIND_WAITING);
        return Reply.ok(reply.build());
    }

    /**
     * type = server type (0 any), page = offset, size: the user's reminders of games with an opening
     * of that type, each with the game's next opening of the type.
     */
    private static Reply myReminders(Request request, NetRequest net) {
        if (!request.loggedIn()) {
            return Reply.error(LocalServer.CODE_NEED_LOGIN);
        }
        List<JSONObject> reminders = new ArrayList<>();
        for (JSONObject reminder : list(request.data.section("openservers").optJSONArray("reminders"))) {
            if (net.getType() == 0 || !servers(request, reminder.optLong("gameId"), net.getType()).isEmpty()) {
                reminders.add(reminder);
            }
        }
        OpenServerProto.Builder reply = OpenServerProto.newBuilder().setCode(0);
        for (JSONObject reminder : slice(reminders, net.getPage(), net.getSize())) {
            long gameId = reminder.optLong("gameId");
            JSONObject game = request.data.gameJson(gameId);
            if (game == null) {
                continue;
            }
            List<JSONObject> servers = servers(request, gameId, net.getType());
            OpenGameInfo.Builder info = OpenGameInfo.newBuilder().setAppInfo(ServerData.game(game));
            if (!servers.isEmpty()) {
                OpenServiceInfo server = serverInfo(servers.get(0));
                info.setStartTime(server.getTimestamp()).setType(server.getType())
                        .setServerName(server.getServerName()).setSubName(server.getServiceText());
            }
            reply.addReminders(OpenServerProto.Reminder.newBuilder().setGame(info)
                    .setStatus(reminder.optInt("status")));
        }
        return Reply.ok(reply.build());
    }

    /** id = game, flag = remind: starts or stops reminding the user of the game's server openings. */
    private static Reply setRemind(Request request, NetRequest net) {
        if (!request.loggedIn()) {
            return Reply.error(LocalServer.CODE_NEED_LOGIN);
        }
        if (request.data.gameJson(net.getId()) == null) {
            return Reply.error(LocalServer.CODE_NOT_FOUND);
        }
        try {
            JSONObject reminder = reminder(request, net.getId());
            if (reminder == null) {
                reminder = new JSONObject().put("gameId", net.getId());
                request.data.section("openservers").optJSONArray("reminders").put(reminder);
            }
            reminder.put("status", net.getFlag() ? REMIND_WAITING : REMIND_CANCELLED);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return Reply.ok(OpenServerProto.newBuilder().setCode(0).build());
    }

    /** id = voucher, page = offset, size: the games the voucher can be used in. */
    private static Reply voucherSupportGames(Request request, NetRequest net) {
        JSONObject entry = find(request.data.section("openservers").optJSONArray("voucherGames"), "voucherId", net.getId());
        if (entry == null) {
            return Reply.error(LocalServer.CODE_NOT_FOUND);
        }
        List<GameInfo> games = new ArrayList<>();
        JSONArray ids = entry.optJSONArray("gameIds");
        for (int i = 0; ids != null && i < ids.length(); i++) {
            JSONObject game = request.data.gameJson(ids.optLong(i));
            if (game != null) {
                games.add(ServerData.game(game));
            }
        }
        int from = Math.min(Math.max(net.getPage(), 0), games.size());
        int to = (int) Math.min((long) from + Math.max(net.getSize(), 0), games.size());
        MessageLite reply = SupportGameResponse.newBuilder().setRetCode(0).addAllGames(games.subList(from, to)).build();
        return Reply.ok(reply);
    }

    private static List<JSONObject> servers(Request request, long gameId) {
        JSONObject game = find(request.data.section("openservers").optJSONArray("games"), "gameId", gameId);
        return game == null ? new ArrayList<>() : list(game.optJSONArray("servers"));
    }

    /** The game's server openings of the type (0 any). */
    private static List<JSONObject> servers(Request request, long gameId, int type) {
        List<JSONObject> servers = servers(request, gameId);
        servers.removeIf(server -> type != 0 && server.optInt("type") != type);
        return servers;
    }

    private static JSONObject reminder(Request request, long gameId) {
        return find(request.data.section("openservers").optJSONArray("reminders"), "gameId", gameId);
    }

    private static OpenServiceInfo serverInfo(JSONObject json) {
        return OpenServiceInfo.newBuilder().setType(json.optInt("type")).setMode(json.optInt("mode"))
                .setTimestamp(json.optLong("time")).setServiceText(json.optString("text"))
                .setServerName(json.optString("server")).build();
    }

    private static JSONObject find(JSONArray array, String key, long value) {
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject entry = array.optJSONObject(i);
            if (entry.optLong(key) == value) {
                return entry;
            }
        }
        return null;
    }

    private static List<JSONObject> list(JSONArray array) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.optJSONObject(i));
        }
        return list;
    }

    /** The count entries from offset on (fewer at the end of the list). */
    private static List<JSONObject> slice(List<JSONObject> list, int offset, int count) {
        int from = Math.min(Math.max(offset, 0), list.size());
        int to = (int) Math.min((long) from + Math.max(count, 0), list.size());
        return new ArrayList<>(list.subList(from, to));
    }
}
