package com.ll.llgame.module.task;

import static com.ll.llgame.Screens.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ll.llgame.module.task.view.activity.TryPlayTaskActivity;
import com.quanquanyouxi.apk.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.base.util.TimeUtils;
import app.init.ActivityHolder;
import app.init.ViewJumpManager;
import app.model.net.RequestManager;
import stub.server.LocalServer;
import stub.server.StandIn;

/** The try-play list opened to claim a task, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TryPlayTaskScreenTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        ActivityHolder.getInstance().activityRef = null;
        // Signing in comes before the jump, since the claim is made as a signed-in user.
        StandIn.login(server);
    }

    @After
    public void tearDown() {
        RequestManager.setLogin(0, null);
        server.stop();
    }

    @Test
    public void failedClaimShowsItsToastAndTheListWithDeadlines() throws Exception {
        // Task 2 is already taken, so the claim fails; task 1 is open to claim.
        ViewJumpManager.openTryPlayTask(2, true);
        // The jump only queues an Intent, and the activity is built from it below so the claim
        // parameters reach the screen.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        JSONObject open = server.getData().section("tasks").optJSONArray("tasks").optJSONObject(0);
        // The value is in seconds, and the assertion below multiplies it by 1000 before passing it
        // to formatTime.
        open.put("expireTime", 1893499200L); // 2030-01-01 12:00 UTC
        ActivityController<TryPlayTaskActivity> controller = Robolectric.buildActivity(TryPlayTaskActivity.class, opened).setup();
        TryPlayTaskActivity activity = controller.get();
        ViewGroup list = activity.findViewById(R.id.try_play_task_recycler_view);
        // This is the row label as the test expects the screen to compose it: the prefix plus the
        // task's name taken from the same data.
        String task = "任务：" + open.optString("name");
        // Polls up to 200 times, 20 ms apart, until the row shows.
        for (int i = 0; i < 200 && findText(list, task) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The failed claim is reported by toast, checked once the list has loaded.
        assertEquals("已领取过该任务", ShadowToast.getTextOfLatestToast());
        View row = null;
        // Finds the recycler child that holds the task label, and row stays null if no visible
        // child does.
        for (int i = 0; row == null && i < list.getChildCount(); i++) {
            row = findText(list.getChildAt(i), task) != null ? list.getChildAt(i) : null;
        }
        // The expected text is built with the screen's own string resource, formatted time and
        // remaining count, so only the values are under test.
        assertNotNull(findText(row, activity.getString(R.string.try_play_task_list_expire,
                TimeUtils.formatTime(open.optLong("expireTime") * 1000L), open.optInt("remain"))));
        assertNull(findText(row, "已过期"));
        // Runs the activity through its closing lifecycle so it does not outlive the test.
        controller.pause().stop().destroy();
    }
}
