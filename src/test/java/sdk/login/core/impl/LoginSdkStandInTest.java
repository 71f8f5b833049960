/*
 * Robolectric tests of LoginSdk and of the reservation command against a LocalServer from
 * StandIn.start(). The login test compares the callback's code, LoginResult and name with the
 * server's user record, then asks the server whether that uin and login key form a live session.
 * reserve() encodes command 211 into a packet, sends it through RequestManager to the reservation
 * centre URL and waits for either callback. stopServer clears the request layer's login so the
 * next test starts signed out.
 */
package sdk.login.core.impl;

import static com.ll.llgame.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.UrlConfig;
import app.main.game.net.BaseRequestSender;
import app.model.net.RequestManager;
import app.model.net.ResponseCallback;
import app.model.net.ResponseWrapper;
import app.proto.model.LoginResult;
import app.proto.model.NetRequest;
import shared.proto.model.ServerResponse;
import stub.server.LocalServer;
import stub.server.StandIn;

/** The login SDK stand-in signs in the server stand-in's user; the server's reserve command. */
@RunWith(RobolectricTestRunner.class)
public class LoginSdkStandInTest {

    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        server = StandIn.start();
    }

    @After
    public void stopServer() {
        RequestManager.setLogin(0, null);
        server.stop();
    }

    /** One answer of the request layer. */
    private static final class Answer implements ResponseCallback {
        /**
         * Only one of the two fields is expected to be set per request.
         */
        ResponseWrapper success;
        ResponseWrapper failure;

        @Override
        public void onSuccess(ResponseWrapper result) {
            success = result;
        }

        @Override
        public void onFailure(ResponseWrapper result) {
            failure = result;
        }
    }

    private static Answer reserve(long id, long gameId, boolean remind) throws InterruptedException {
        // The soft id goes in id, the game id in value and the remind choice in flag; createPacket
        // wraps the request bytes in packet type 1501.
        NetRequest request = NetRequest.newBuilder().setCmd(211).setId(id).setValue(gameId).setFlag(remind).build();
        Answer answer = new Answer();
        // The test fails at once unless sendRequest returns true for the request.
        assertTrue(RequestManager.getInstance().sendRequest(UrlConfig.instance.getReservationCenterUrl(),
                BaseRequestSender.createPacket(1501, request.toByteArray()).toByteArray(), ServerResponse.parser(), answer));
        // Waits until either callback has fired.
        idleUntil(() -> answer.success != null || answer.failure != null);
        return answer;
    }

    /**
     * Linear search by the id field; returns null when no element matches.
     */
    private static JSONObject find(JSONArray array, long id) {
        for (int i = 0; i < array.length(); i++) {
            if (array.optJSONObject(i).optLong("id") == id) {
                return array.optJSONObject(i);
            }
        }
        return null;
    }

    @Test
    public void loginSignsInTheServersUser() throws Exception {
        // Integer.MIN_VALUE marks that no callback has run yet, so any real code ends the wait.
        final int[] code = {Integer.MIN_VALUE};
        final LoginResult[] result = new LoginResult[1];
        final String[] name = new String[1];
        LoginSdk.getInstance().login(RuntimeEnvironment.getApplication(), (c, r, n) -> {
            code[0] = c;
            result[0] = r;
            name[0] = n;
        });
        idleUntil(() -> code[0] != Integer.MIN_VALUE);

        JSONObject user = server.getData().user();
        assertEquals(LoginSdk.RESULT_OK, code[0]);
        assertNotNull(result[0]);
        assertEquals(user.optLong("uin"), result[0].getUin());
        assertEquals(user.optString("salt"), result[0].getSalt());
        assertEquals(user.optString("userName"), name[0]);
        assertTrue(server.getData().isLoggedIn(result[0].getUin(), result[0].getLoginKey()));
    }

    @Test
    public void phoneBindingHasNoScreenInTheStandIn() {
        final int[] code = {Integer.MIN_VALUE};
        LoginSdk.getInstance().bindPhone(RuntimeEnvironment.getApplication(), c -> code[0] = c);
        // bindPhone is expected to report RESULT_UNAVAILABLE before returning, so no idling
        // happens here.
        assertEquals(LoginSdk.RESULT_UNAVAILABLE, code[0]);
    }

    @Test
    public void reservingNeedsALoginAndIsKept() throws Exception {
        // Before StandIn.login the server refuses the reservation with CODE_NEED_LOGIN.
        assertEquals(LocalServer.CODE_NEED_LOGIN, reserve(502, 101, true).failure.code);

        StandIn.login(server);
        // An unknown soft id and a known soft with a non-matching game id are both refused with
        // CODE_NOT_FOUND.
        assertEquals(LocalServer.CODE_NOT_FOUND, reserve(999, 0, false).failure.code);
        assertEquals(LocalServer.CODE_NOT_FOUND, reserve(502, 104, false).failure.code);
        Answer ok = reserve(502, 101, true);
        assertNotNull(ok.success);
        assertEquals(0, ((ServerResponse) ok.success.data).getCode());

        JSONObject section = server.getData().section("reservations");
        JSONObject soft = find(section.optJSONArray("softs"), 502);
        assertTrue(soft.optBoolean("reserved"));
        // After the first accepted reservation the soft's count is expected to be 1841.
        assertEquals(1841, soft.optInt("count"));
        // The remind flag sent with the reservation is stored in a separate reminds array under
        // the same id.
        assertTrue(find(section.optJSONArray("reminds"), 502).optBoolean("remind"));

        // Reserving again keeps the count.
        reserve(502, 101, false);
        assertEquals(1841, soft.optInt("count"));
    }
}
