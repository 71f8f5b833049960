package com.ll.llgame.module.game_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ll.llgame.module.game_detail.view.activity.GameDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.game.core.request.RequestHelper;
import app.model.GameInfo;
import app.model.net.RequestManager;
import app.model.net.ResponseCallback;
import app.model.net.ResponseWrapper;
import app.proto.model.SoftDataEx;
import shared.proto.model.ServerResponse;
import stub.server.Answer;
import stub.server.LocalServer;
import stub.server.StandIn;

/**
 * The game detail page opened for a game of the server stand-in shows that game; the page's
 * requests are answered from the stand-in's data set.
 */
@RunWith(RobolectricTestRunner.class)
public class GameDetailScreenTest {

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

    @Test
    public void showsTheNameOfGame101() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class)
                .putExtra("INTENT_KEY_ID", 101L)
                .putExtra("INTENT_KEY_PKG_NAME", "")
                .putExtra("INTENT_KEY_APP_NAME", "");
        ActivityController<GameDetailActivity> controller =
                Robolectric.buildActivity(GameDetailActivity.class, intent).setup();
        View root = controller.get().getWindow().getDecorView();
        String name = server.getData().gameJson(101).optString("name");
        TextView shown = null;
        for (int i = 0; i < 200 && shown == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            shown = findText(root, name);
        }
        assertTrue("the page shows " + name, shown != null && shown.isShown());
        assertEquals("星海远征", name);
        controller.pause().stop().destroy();
    }

    @Test
    public void detailRequestsAnswerFromTheDataSet() throws Exception {
        Answer game = new Answer();
        RequestHelper.requestGameDetail(0, "com.example.starsea", game);
        assertEquals("星海远征", ((GameInfo) game.await().success.data).getBase().getAppName());

        Answer extra = new Answer();
        RequestHelper.requestGameDetailEx(102, extra);
        SoftDataEx ex = (SoftDataEx) extra.await().success.data;
        assertEquals(2, ex.getTestFlightInfo().getStatus());

        Answer guest = new Answer();
        RequestHelper.joinTestFlight(ex.getTestFlightInfo().getId(), guest);
        assertEquals(LocalServer.CODE_NEED_LOGIN, guest.await().failure.code);

        StandIn.login(server);
        Answer joined = new Answer();
        RequestHelper.joinTestFlight(ex.getTestFlightInfo().getId(), joined);
        assertEquals(0, ((ServerResponse) joined.await().success.data).getCode());
        assertEquals(ex.getTestFlightInfo().getId(),
                server.getData().section("detail").optJSONArray("testJoins").optLong(0));
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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
