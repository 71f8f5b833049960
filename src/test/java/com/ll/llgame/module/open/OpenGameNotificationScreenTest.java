package com.ll.llgame.module.open;

import static com.ll.llgame.Screens.idleUntil;
import static com.ll.llgame.Screens.findShownText;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ll.llgame.module.open.view.activity.OpenGameNotificationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.init.ActivityHolder;
import app.init.UserInfoManager;
import app.init.ViewJumpManager;
import app.model.net.RequestManager;
import stub.server.LocalServer;
import stub.server.StandIn;

/** The user's open-server reminders of one server type, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OpenGameNotificationScreenTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        // Clearing these here keeps anything an earlier test left behind from reaching this one.
        ActivityHolder.getInstance().activityRef = null;
        UserInfoManager.resetUserInfo();
        RequestManager.setLogin(0, null);
    }

    @After
    public void tearDown() {
        RequestManager.setLogin(0, null);
        server.stop();
    }

    /** Opens the reminders of the type (signing in first when needed) and waits for the text. */
    private View open(int serverType, String text) throws InterruptedException {
        ViewJumpManager.openGameNotification(serverType);
        // A one-slot array lets the polling lambda store the Intent, since a lambda can only
        // capture effectively final locals.
        Intent[] opened = new Intent[1];
        // getNextStartedActivity hands each started Intent out once, so the first non-null one is
        // kept in the slot rather than asked for again.
        idleUntil(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // The activity is built from the captured Intent so the server type carried by the jump
        // reaches the screen.
        View root = Robolectric.buildActivity(OpenGameNotificationActivity.class, opened[0]).setup().get()
                .getWindow().getDecorView();
        idleUntil(() -> findShownText(root, text) != null);
        return root;
    }

    @Test
    public void remindersAreListedByServerType() throws Exception {
        // The user is reminded of 星海远征, whose openings are all of type 1.
        assertNotNull(findShownText(open(1, "星海远征"), "星海远征"));
        // Type 2 has no reminders for this user, so the empty-state text is awaited instead of a
        // game name.
        View testOpenings = open(2, "您还没有设置提醒哦~");
        assertNotNull(findShownText(testOpenings, "您还没有设置提醒哦~"));
        // The type-1 game must not leak into the type-2 list.
        assertNull(findShownText(testOpenings, "星海远征"));
    }
}
