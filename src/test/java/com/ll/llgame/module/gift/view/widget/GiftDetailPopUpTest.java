package com.ll.llgame.module.gift.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ll.llgame.view.activity.SimpleWebViewActivity;
import com.quanquanyouxi.apk.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.init.ViewJumpManager;
import app.model.GameInfo;
import app.model.GiftInfo;
import stub.server.LocalServer;
import stub.server.ServerData;
import stub.server.StandIn;

/** The gift detail pop-up opened from a game's gift list: shows the gift, and its claim button enters the game's group. */
@RunWith(RobolectricTestRunner.class)
public class GiftDetailPopUpTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.login(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Each of up to 250 rounds sleeps 20 ms of real time so network threads can answer, then runs
     * the main looper 100 ms ahead. The wait ends after about 5 s of sleeping without failing,
     * which leaves the report to the assertions that follow.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void showsGiftAndClaimEntersGameGroup() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup runs onCreate, so the AppCompat views of the pop-up
        // inflate against an app theme.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        GameInfo game = ServerData.game(server.getData().gameJson(101));
        GiftInfo gift = GiftInfo.newBuilder().setGiftId(3001).setName("新手礼包").setType(4).setState(3)
                .setDescription("金币x1000").setGameInfo(game).build();

        ViewJumpManager.showGiftDetailPopup(activity, List.of(gift), 0, 1, game, "", 0);
        ViewGroup content = activity.findViewById(android.R.id.content);
        idleUntil(() -> content.findViewById(R.id.gift_title) != null);

        // The pop-up is added as the topmost child of the activity's content view.
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof GiftDetailPopUp);
        assertEquals("新手礼包", ((TextView) content.findViewById(R.id.gift_title)).getText().toString());
        content.findViewById(R.id.tv_get_gift).performClick();
        // The claim reaches the server before anything starts, so the test waits for the started
        // intent.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(SimpleWebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The URL must carry group 1101 and game 101 together.
        assertTrue(intent.getStringExtra("webview_url").contains("groupId=1101&gameId=101"));
    }
}
