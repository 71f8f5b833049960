package com.ll.llgame.module.open;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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
        Intent opened = null;
        for (int i = 0; i < 250 && opened == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        View root = Robolectric.buildActivity(OpenGameNotificationActivity.class, opened).setup().get()
                .getWindow().getDecorView();
        for (int i = 0; i < 200 && findText(root, text) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return root;
    }

    @Test
    public void remindersAreListedByServerType() throws Exception {
        // The user is reminded of 星海远征, whose openings are all of type 1.
        assertNotNull(findText(open(1, "星海远征"), "星海远征"));
        View testOpenings = open(2, "您还没有设置提醒哦~");
        assertNotNull(findText(testOpenings, "您还没有设置提醒哦~"));
        assertNull(findText(testOpenings, "星海远征"));
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
