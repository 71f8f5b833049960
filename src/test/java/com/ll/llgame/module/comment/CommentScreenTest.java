/*
 * Signs in, opens the comment screen for game 101 on board 7 through ViewJumpManager, types a
 * comment and taps submit. It then checks that the local server started by StandIn.start() kept
 * the text and the board. Robolectric drives the activity, and every test starts and ends logged
 * out.
 */
package com.ll.llgame.module.comment;

import static com.ll.llgame.Screens.idleUntil;
import static com.ll.llgame.Screens.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.quanquanyouxi.apk.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.init.ActivityHolder;
import app.init.UserInfoManager;
import app.init.ViewJumpManager;
import stub.server.LocalServer;
import stub.server.StandIn;

/** A signed-in user comments on a board of a game, with the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CommentScreenTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        // An activity of an earlier test is no top context to start from.
        ActivityHolder.getInstance().activityRef = null;
        UserInfoManager.logout();
    }

    @After
    public void tearDown() {
        UserInfoManager.logout();
        server.stop();
    }

    @Test
    public void aCommentOnABoardIsKeptWithItsBoard() throws Exception {
        signIn(RuntimeEnvironment.getApplication());
        ViewJumpManager.openComment(101, 7, "攻略", "", "");
        ActivityController<CommentActivity> controller = Robolectric.buildActivity(CommentActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        try {
            CommentActivity screen = controller.get();
            // The array is read before the submit. ServerData keeps each section as one cached
            // object, and the comment is appended to it, so this reference sees the new entry. The
            // wait for length 2 means the test expects exactly one comment in the file beforehand.
            JSONArray comments = server.getData().section("comments").optJSONArray("comments");
            ((EditText) screen.findViewById(R.id.comment_edit)).setText("副本攻略很实用");
            screen.findViewById(R.id.submit_button).performClick();
            idleUntil(() -> comments.length() == 2);
            JSONObject kept = comments.optJSONObject(1);
            assertEquals("副本攻略很实用", kept.optString("content"));
            assertEquals(7, kept.optLong("boardId"));
        } finally {
            // This runs in finally, so the activity is still paused, stopped and destroyed when an
            // assertion fails.
            controller.pause().stop().destroy();
        }
    }
}
