package app.init;

import static com.ll.llgame.Screens.signIn;
import static com.ll.llgame.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ll.llgame.LLApplication;
import com.ll.llgame.core.login.LoginStateListener;
import com.ll.llgame.model.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.client.core.module.user.manager.UserInfoSubscriber;
import app.client.core.common.navigator.ChatNavigator;
import app.client.core.net.api.account.ApiClient;
import app.model.net.RequestManager;
import app.model.net.ResponseCallback;
import app.model.net.ResponseWrapper;
import app.storage.FilePaths;
import stub.server.LocalServer;
import stub.server.StandIn;

/**
 * The user's session with the login SDK stand-in and the server stand-in: the user survives an app
 * start through UserInfoManager's file, logout forgets the user, and reserving a game signs the
 * user in first and keeps the reservation.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginSessionTest {

    private LocalServer server;
    /**
     * Login states in the order the listener heard them. Tests clear the list before the step they
     * check.
     */
    private final List<Integer> states = new ArrayList<>();
    private final LoginStateListener listener = new LoginStateListener() {
        @Override
        public void onLoginStateChanged(int state) {
            states.add(state);
        }
    };

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        UserInfoManager.resetUserInfo();
        // This clears the login that goes with requests, so no request goes out signed in from an
        // earlier test.
        RequestManager.setLogin(0, null);
        ChatNavigator.getInstance().addListener(listener);
    }

    @After
    public void tearDown() {
        // ChatNavigator is shared across tests, so a listener left registered would keep adding to
        // an old test's list.
        ChatNavigator.getInstance().removeListener(listener);
        RequestManager.setLogin(0, null);
        server.stop();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Asks the server for the user's profile, which it answers only to a signed-in request. */
    private static ResponseWrapper[] profileRequest() throws InterruptedException {
        // Slot 0 holds a success reply and slot 1 a failure. Callers index the one they expect,
        // and the other slot stays null.
        final ResponseWrapper[] answer = new ResponseWrapper[2];
        ApiClient.requestUserInfo(new ResponseCallback() {
            @Override
            public void onSuccess(ResponseWrapper result) {
                answer[0] = result;
            }

            @Override
            public void onFailure(ResponseWrapper result) {
                answer[1] = result;
            }
        });
        idleUntil(() -> answer[0] != null || answer[1] != null);
        return answer;
    }

    @Test
    public void theUserSurvivesAnAppStart() throws Exception {
        signIn(app());
        UserInfo before = UserInfoManager.getUserInfo();

        // The process is gone: nothing of the user is left in memory.
        UserInfoManager.resetUserInfo();
        RequestManager.setLogin(0, null);
        ((LLApplication) app()).onCreate();

        // Memory was cleared, so the user seen here was restored by onCreate from the file at
        // userInfoPath.
        UserInfo after = UserInfoManager.getUserInfo();
        assertTrue(after.isLogined());
        assertEquals(before.getUin(), after.getUin());
        assertEquals(before.getUserName(), after.getUserName());
        assertEquals(before.getLoginKey(), after.getLoginKey());
        // The restored login goes with the requests again.
        assertNotNull(profileRequest()[0]);
    }

    @Test
    public void logoutForgetsTheUser() throws Exception {
        signIn(app());
        // The file is checked before logout, so its absence afterwards shows that logout deleted
        // it.
        assertTrue(new File(FilePaths.userInfoPath).length() > 0);
        states.clear();

        UserInfoManager.logout();

        assertFalse(UserInfoManager.getUserInfo().isLogined());
        assertFalse(new File(FilePaths.userInfoPath).exists());
        // 2 is the first state the listener hears after logout. CODE_NEED_LOGIN shows the server
        // no longer accepts the old session.
        assertEquals(2, (int) states.get(0));
        assertEquals(LocalServer.CODE_NEED_LOGIN, profileRequest()[1].code);

        // An app start after the logout finds no user.
        ((LLApplication) app()).onCreate();
        assertFalse(UserInfoManager.getUserInfo().isLogined());
    }

    @Test
    public void reservingAGameLogsInFirstAndKeepsTheReservation() throws Exception {
        // -1 means no answer yet. The callback writes the result, and 1 is what the successful
        // reservation reports.
        final int[] result = {-1};
        // There is no signIn before this call, so the login checked below comes from the
        // reservation itself.
        UserInfoSubscriber.Companion.getInstance().reserve(502, true, 101, r -> result[0] = r);
        idleUntil(() -> result[0] != -1);

        assertEquals(1, result[0]);
        assertTrue(UserInfoManager.getUserInfo().isLogined());
        assertTrue(UserInfoSubscriber.getInstance().isReserved(502));
        // The list loaded after the login brings the user's earlier reservations.
        idleUntil(() -> UserInfoSubscriber.getInstance().isReserved(501));
        assertTrue(UserInfoSubscriber.getInstance().isReserved(501));
        assertFalse(UserInfoSubscriber.getInstance().getReservations().isEmpty());

        UserInfoManager.logout();
        // After logout, 502 is no longer reported as reserved, so reservations go with the
        // session.
        assertFalse(UserInfoSubscriber.getInstance().isReserved(502));
    }

    @Test
    public void aReservationTheListNoLongerHoldsIsDropped() throws Exception {
        signIn(app());
        idleUntil(() -> UserInfoSubscriber.getInstance().isReserved(501));
        // The reservation of 501 ends on the server; reserving 502 loads the list again.
        server.getData().section("reservations").optJSONArray("softs").optJSONObject(0).put("reserved", false);
        UserInfoSubscriber.getInstance().reserve(502, false, 101, null);
        // The wait ends when 502 shows up in the reloaded list. The checks below then read that
        // same list for 501.
        idleUntil(() -> UserInfoSubscriber.getInstance().getReservations().stream().anyMatch(r -> r.getId() == 502));

        assertFalse(UserInfoSubscriber.getInstance().isReserved(501));
        // The count must equal the list size, so dropping 501 also lowered the count.
        assertEquals(UserInfoSubscriber.getInstance().getReservations().size(),
                UserInfoSubscriber.getInstance().getReservationCount());
    }
}
