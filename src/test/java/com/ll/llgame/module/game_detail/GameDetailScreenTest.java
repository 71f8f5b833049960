package com.ll.llgame.module.game_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ll.llgame.module.game_detail.view.activity.GameDetailActivity;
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
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.client.core.common.navigator.ChatNavigator;

import app.game.core.request.RequestHelper;
import app.init.UserInfoManager;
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
 * The game detail page opened for a game of the server stand-in shows that game and its
 * open-server dialogs (the dynamic one's text, the table's dates and remind button); the page's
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
        UserInfoManager.resetUserInfo();
        RequestManager.setLogin(0, null);
        server.stop();
    }

    private static ActivityController<GameDetailActivity> open(long gameId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class)
                .putExtra("INTENT_KEY_ID", gameId)
                .putExtra("INTENT_KEY_PKG_NAME", "")
                .putExtra("INTENT_KEY_APP_NAME", "");
        return Robolectric.buildActivity(GameDetailActivity.class, intent).setup();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps the entry that shows this text on the page (its nearest clickable view). */
    private static void tapEntry(View root, String text) throws InterruptedException {
        idleUntil(() -> findText(root, text) != null);
        View entry = findText(root, text);
        while (!entry.hasOnClickListeners()) {
            entry = (View) entry.getParent();
        }
        entry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheNameOfGame101() throws Exception {
        ActivityController<GameDetailActivity> controller = open(101);
        View root = controller.get().getWindow().getDecorView();
        String name = server.getData().gameJson(101).optString("name");
        idleUntil(() -> findText(root, name) != null);
        TextView shown = findText(root, name);
        assertTrue("the page shows " + name, shown != null && shown.isShown());
        assertEquals("星海远征", name);
        controller.pause().stop().destroy();
    }

    @Test
    public void dynamicOpenServerEntryShowsItsDescription() throws Exception {
        server.getData().gameJson(101).optJSONObject("openService").put("description", "一区每周五20:00开新服");
        ActivityController<GameDetailActivity> controller = open(101);
        tapEntry(controller.get().getWindow().getDecorView(), "新服：一区");

        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(findText(dialog, "一区每周五20:00开新服").isShown());
        controller.pause().stop().destroy();
    }

    @Test
    public void openServerTableShowsTheDatesAndTheRemindToggles() throws Exception {
        long past = 1709602200L;
        long future = 1900000000L;
        server.getData().gameJson(103).put("openService", new JSONObject()
                .put("type", 2).put("mode", 1).put("time", future).put("server", "萌宠二区"));
        server.getData().section("openservers").optJSONArray("games").put(new JSONObject().put("gameId", 103)
                .put("servers", new JSONArray()
                        .put(new JSONObject().put("type", 1).put("mode", 1).put("time", past).put("text", "萌宠一区 开服"))
                        .put(new JSONObject().put("type", 1).put("mode", 1).put("time", future).put("text", "萌宠二区 开服"))));
        ActivityController<GameDetailActivity> controller = open(103);
        ChatNavigator.getInstance().requireLogin(controller.get(), null);
        idleUntil(() -> !UserInfoManager.getUserInfo().getWeChatNickName().isEmpty());
        tapEntry(controller.get().getWindow().getDecorView(), "新服：萌宠二区");

        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        idleUntil(() -> findText(dialog, format.format(new Date(future * 1000))) != null);
        assertTrue(findText(dialog, format.format(new Date(past * 1000))).isShown());
        View button = ((View) findText(dialog, "萌宠二区 开服").getParent()).findViewById(R.id.tv_v5_game_open_server_button);
        assertFalse(button.isSelected());
        button.performClick();
        idleUntil(button::isSelected);
        assertTrue(button.isSelected());
        button.performClick();
        idleUntil(() -> !button.isSelected());
        assertFalse(button.isSelected());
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
