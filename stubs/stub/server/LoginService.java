// Part of the app-server stand-in (see LocalServer): answers the page-API commands of the user's
// account: 210, the sign-in that the login SDK stand-in (sdk.login.core.impl.LoginSdk) sends (the
// server's user of user.json is signed in with a new login key, answered as a LoginResult), and
// 211, reserving a game for the signed-in user (reservations.json).
package stub.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.proto.model.LoginResult;
import shared.proto.model.ServerResponse;
import stub.server.LocalServer.Reply;

final class LoginService {

    /** No parameters: the server has one user, whom it signs in. */
    static final int LOGIN = 210;
    /** id = reservation id; value = its game (0 not known); flag = turn the launch reminder on. */
    static final int RESERVE = 211;

    private LoginService() {
    }

    static void register(LocalServer s) {
        s.command(LOGIN, (request, net) -> {
            JSONObject user = request.data.user();
            String loginKey = request.data.login();
            return Reply.ok(LoginResult.newBuilder()
                    .setUin(user.optLong("uin"))
                    .setLoginKey(loginKey)
                    .setSalt(user.optString("salt"))
                    .setUserName(user.optString("userName"))
                    .build());
        });
        s.command(RESERVE, (request, net) -> {
            if (!request.loggedIn()) {
                return Reply.error(LocalServer.CODE_NEED_LOGIN);
            }
            JSONObject section = request.data.section("reservations");
            JSONObject soft = find(section.optJSONArray("softs"), net.getId());
            if (soft == null || (net.getValue() != 0 && soft.optLong("gameId") != net.getValue())) {
                return Reply.error(LocalServer.CODE_NOT_FOUND);
            }
            try {
                if (!soft.optBoolean("reserved")) {
                    soft.put("reserved", true);
                    soft.put("count", soft.optInt("count") + 1);
                }
                if (net.getFlag()) {
                    JSONArray reminds = section.optJSONArray("reminds");
                    JSONObject remind = find(reminds, net.getId());
                    if (remind == null) {
                        remind = new JSONObject().put("id", net.getId());
                        reminds.put(remind);
                    }
                    remind.put("remind", true);
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            return Reply.ok(ServerResponse.newBuilder().setCode(0).build());
        });
    }

    private static JSONObject find(JSONArray array, long id) {
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item.optLong("id") == id) {
                return item;
            }
        }
        return null;
    }
}
