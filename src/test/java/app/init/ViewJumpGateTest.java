package app.init;

import static com.ll.llgame.Screens.signIn;
import static com.ll.llgame.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.ll.llgame.core.login.LoginStateListener;
import com.ll.llgame.model.UserInfo;
import com.ll.llgame.module.report.view.activity.ReportDiscountActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.base.util.prefs.SpUtil;
import app.client.core.common.navigator.ChatNavigator;
import app.model.net.RequestManager;
import stub.server.LocalServer;
import stub.server.StandIn;

/**
 * The login gate of ViewJumpManager with the login SDK stand-in and the server stand-in: a
 * logged-out user is asked to log in, every registered listener hears it, and the screen opens with
 * its extras after the login; a logged-in user gets the screen at once.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewJumpGateTest {

    private LocalServer server;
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
        // An activity of an earlier test is no top context to start from.
        ActivityHolder.getInstance().activityRef = null;
        UserInfoManager.resetUserInfo();
        RequestManager.setLogin(0, null);
        ChatNavigator.getInstance().addListener(listener);
    }

    @After
    public void tearDown() {
        ChatNavigator.getInstance().removeListener(listener);
        RequestManager.setLogin(0, null);
        server.stop();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * This takes the next started intent from the shadow application's queue, or null when none is
     * left.
     */
    private static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void loggedOutGateLogsInThenOpensTheScreenWithItsExtras() throws Exception {
        // A second listener shows that the states go to every listener registered on
        // ChatNavigator, not just the test's own.
        final List<Integer> otherStates = new ArrayList<>();
        LoginStateListener other = new LoginStateListener() {
            @Override
            public void onLoginStateChanged(int state) {
                otherStates.add(state);
            }
        };
        ChatNavigator.getInstance().addListener(other);

        ViewJumpManager.openReportDiscount("剑影江湖");

        // Nothing opens before the login answers.
        assertNull(nextStarted());
        assertFalse(UserInfoManager.getUserInfo().isLogined());

        // The wait needs both the login and state 3, the profile update. Only then do the later
        // checks on the nickname and the state lists see the final data.
        idleUntil(() -> UserInfoManager.getUserInfo().isLogined() && states.contains(3));

        Intent opened = nextStarted();
        assertNotNull(opened);
        assertEquals(ReportDiscountActivity.class.getName(), opened.getComponent().getClassName());
        // GMAE_NAME is the extra the screen is opened with, and its value must arrive unchanged
        // through the login.
        assertEquals("剑影江湖", opened.getStringExtra("GMAE_NAME"));

        JSONObject user = server.getData().user();
        UserInfo userInfo = UserInfoManager.getUserInfo();
        assertEquals(user.optLong("uin"), userInfo.getUin());
        assertEquals(user.optString("userName"), userInfo.getUserName());
        // The server's session must match the uin and login key the client now holds.
        assertTrue(server.getData().isLoggedIn(userInfo.getUin(), userInfo.getLoginKey()));
        // The salt is kept under the uin; the profile fetched after the login is merged in.
        assertEquals(user.optString("salt"), SpUtil.getString(String.valueOf(user.optLong("uin")), ""));
        assertEquals(user.optString("nickName"), userInfo.getNickName());
        // Every registered listener heard the login, then the profile update.
        assertEquals(1, (int) states.get(0));
        assertTrue(states.contains(3));
        assertEquals(states, otherStates);
        ChatNavigator.getInstance().removeListener(other);
    }

    @Test
    public void loggedInGateOpensTheScreenAtOnce() throws Exception {
        signIn(app());
        while (nextStarted() != null) {
            // drop what the login opened
        }
        // The list is cleared so the empty check below shows that the open caused no new login.
        states.clear();

        ViewJumpManager.openReportDiscount("萌宠农场");

        Intent opened = nextStarted();
        assertNotNull(opened);
        assertEquals(ReportDiscountActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("萌宠农场", opened.getStringExtra("GMAE_NAME"));
        // No state change means the gate passed straight through for the logged-in user.
        assertTrue(states.isEmpty());
    }
}
