package com.ll.llgame.module.gift.view.activity;

import static com.ll.llgame.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quanquanyouxi.apk.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


import app.model.net.RequestManager;
import stub.server.LocalServer;
import stub.server.StandIn;

/**
 * My gifts with the server stand-in: the claimed gifts (with their codes) and the expired ones in
 * their two tabs, the claimed list loaded again once expired gifts have loaded, and the sign-in
 * asked for when signed out.
 */
@RunWith(RobolectricTestRunner.class)
public class MyGiftScreenTest {

    /**
     * Epoch seconds: PAST lies before the run and FUTURE after it, so PAST + 86400, one day later,
     * is still expired.
     */
    private static final long PAST = 1700000000L;
    private static final long FUTURE = 1900000000L;

    private LocalServer server;
    private JSONArray mine;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        // Gifts 3001 and 3006 expire in the future and so belong on the claimed tab; 3004 expired
        // a day after its claim and must be left off it.
        mine = new JSONArray()
                .put(new JSONObject().put("giftId", 3001).put("time", PAST).put("expireTime", FUTURE).put("code", "MINE-A1"))
                .put(new JSONObject().put("giftId", 3006).put("time", PAST).put("expireTime", FUTURE).put("code", "MINE-B2"))
                .put(new JSONObject().put("giftId", 3004).put("time", PAST).put("expireTime", PAST + 86400).put("code", "MINE-C3"));
        server.getData().section("gifts").put("mine", mine);
    }

    @After
    public void tearDown() {
        // The sign-in is cleared before the server stops, so the next test starts signed out.
        RequestManager.setLogin(0, null);
        server.stop();
    }

    /**
     * Returns the view of the first top-level fragment of the given class, or null if there is no
     * such fragment or its view has not been created.
     */
    private static View page(MyGiftActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        return null;
    }

    /**
     * Depth-first search that returns the first TextView whose text contains the given substring,
     * or null. The loop condition ends at once for views that are not groups.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void showsClaimedAndExpiredGiftsAndAsksSignedOutUsersToSignIn() throws Exception {
        StandIn.login(server);
        MyGiftActivity activity = Robolectric.buildActivity(MyGiftActivity.class).setup().get();
        View got = page(activity, MyGiftActivity.GotGiftFragment.class);
        // MINE-B2 is the last unexpired gift, so once it shows, the other claimed rows have loaded
        // too.
        idleUntil(() -> findText(got, "MINE-B2") != null);
        assertNotNull(findText(got, "礼包码：MINE-A1"));
        assertNotNull(findText(got, "领取时间：2023-11-1"));
        assertNotNull(findText(got, "兑换期限：2030-03-1"));
        // The expired gift is filtered out of the claimed tab.
        assertNull(findText(got, "MINE-C3"));

        // The second gift expires meanwhile; the expired tab shows it with the other, and the
        // claimed tab is loaded again without it.
        mine.optJSONObject(1).put("expireTime", PAST + 86400);
        ((View) findText(activity.binding.activityCommonTabIndicator, "已过期").getParent()).performClick();
        // The expired page is looked up only after the tab click, because it is read from the
        // fragments the activity holds at that point.
        View expired = page(activity, MyGiftActivity.OutOfDateGiftFragment.class);
        // Waits both for the expired list and for the claimed list to reload without MINE-B2; the
        // expired tab is matched by gift name rather than by code.
        idleUntil(() -> findText(expired, "少侠礼包") != null && findText(got, "MINE-B2") == null);
        assertNotNull(findText(expired, "充值30元礼包"));
        assertNull(findText(got, "MINE-B2"));
        assertNotNull(findText(got, "MINE-A1"));

        // Signing out before building a second screen makes it show the common dialog whose
        // content must be the sign-in-first string.
        RequestManager.setLogin(0, null);
        ActivityController<MyGiftActivity> signedOut = Robolectric.buildActivity(MyGiftActivity.class).setup();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(activity.getString(R.string.gp_game_login_before_enter),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_content)).getText().toString());
        // Only the signed-out screen is torn down here; the first activity is left as it is.
        signedOut.pause().stop().destroy();
    }
}
