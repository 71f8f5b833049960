package com.ll.llgame.module.main.view.activity;

import static com.ll.llgame.Screens.signIn;
import static com.ll.llgame.Screens.findText;
import static com.ll.llgame.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ll.llgame.module.game_detail.widget.bottom_download.BaseGameDetailBottomDownloadView;
import com.ll.llgame.module.main.view.fragment.DiscoverFindGameFragment;
import com.ll.llgame.module.main.view.fragment.DiscoverRecommendFragment;
import com.ll.llgame.module.main.view.fragment.MainDiscoverFragment;
import com.ll.llgame.module.main.view.fragment.MainMineFragment;
import com.ll.llgame.module.main.view.fragment.MineReservationGameFragment;
import com.ll.llgame.module.reservation.view.activity.TestAndReservationGameList;
import com.ll.llgame.module.search.view.activity.SearchMainActivity;
import com.ll.llgame.module.settings.view.activity.SettingActivity;
import com.ll.llgame.view.activity.DownloadMainActivity;
import com.quanquanyouxi.apk.R;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;


import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.init.ActivityHolder;
import app.init.InitManager;
import app.init.UserInfoManager;
import app.init.ViewJumpManager;
import app.model.net.RequestManager;
import app.tabs.TabManager;
import stub.server.LocalServer;
import stub.server.StandIn;

/**
 * The home screen with the server stand-in: the discover tab shows the stand-in's recommended game
 * and its account trade section, whose count opens the exchange tab, its search and download
 * entries and the find-game page; after the sign-in the mine tab, reached through the bottom tab
 * bar, shows the user's name and figures and opens the settings; back twice exits.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    private LocalServer server;
    /**
     * Built in setUp and destroyed in tearDown, so each test owns one main activity.
     */
    private ActivityController<LLMainActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        // The account trade section of the feed: goods of mine.
        JSONArray groups = server.getData().section("discover").optJSONObject("discover").optJSONArray("groups");
        // Every feed group that has a trade list is given goods 5005 and 5002, in that order.
        for (int i = 0; i < groups.length(); i++) {
            if (groups.optJSONObject(i).has("trade")) {
                groups.optJSONObject(i).put("trade", new JSONArray().put(5005).put(5002));
            }
        }
        // An activity of an earlier test is no top context to start from.
        ActivityHolder.getInstance().activityRef = null;
        // User info and the sign-in are reset before the activity is built, so it starts signed
        // out.
        UserInfoManager.resetUserInfo();
        RequestManager.setLogin(0, null);
        controller = Robolectric.buildActivity(LLMainActivity.class).setup();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        // The static download listener is cleared so it does not outlive this test's activity.
        BaseGameDetailBottomDownloadView.Companion.setOnDownloadListener(null);
        RequestManager.setLogin(0, null);
        server.stop();
    }

    /**
     * Fails with the fragment's simple class name when no such fragment is present.
     */
    private View page(Class<? extends Fragment> type) {
        Fragment fragment = find(controller.get().getSupportFragmentManager(), type);
        assertNotNull(type.getSimpleName(), fragment);
        return fragment.getView();
    }

    /**
     * Depth-first through each fragment and then its child fragments; returns null when no
     * fragment matches.
     */
    private static Fragment find(FragmentManager manager, Class<? extends Fragment> type) {
        for (Fragment fragment : manager.getFragments()) {
            Fragment found = type.isInstance(fragment) ? fragment : find(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void discoverTabShowsTheFeedOfTheStandIn() throws Exception {
        String game = server.getData().gameJson(101).optString("name");
        idleUntil(() -> findText(page(DiscoverRecommendFragment.class), game) != null);

        TextView shown = findText(page(DiscoverRecommendFragment.class), game);
        assertTrue("the feed shows " + game, shown != null && shown.isShown());
        assertEquals("星海远征", game);
    }

    @Test
    public void backTwiceExits() {
        // The previous manager is saved so it can be restored in finally. Rx errors are swallowed
        // so the stopped exit does not surface as an uncaught error.
        SecurityManager previous = System.getSecurityManager();
        RxJavaPlugins.setErrorHandler(error -> { });
        // The exit ends the process after finish: here it only stops the exit stream.
        System.setSecurityManager(new SecurityManager() {
            // Allows every other check, including setting the previous manager back.
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                // Throwing here keeps System.exit from ending the test process.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // The first back press only shows the toast and leaves the activity running.
            controller.get().onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
            assertFalse(controller.get().isFinishing());
            // The second press finishes the activity and then tries to exit; the stopped exit may
            // surface as either exception.
            try {
                controller.get().onBackPressed();
                shadowOf(Looper.getMainLooper()).idle();
            } catch (SecurityException | IllegalStateException expected) {
                // the exit, stopped
            }
            // Finishing happens before the exit attempt, so it holds even though the exit threw.
            assertTrue(controller.get().isFinishing());
        } finally {
            // Restored even if an assertion fails, so later tests run under the usual manager.
            System.setSecurityManager(previous);
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    @Test
    public void discoverTabHasItsSearchDownloadAndFindGamePages() throws Exception {
        View discover = page(MainDiscoverFragment.class);
        assertNotNull(findText(discover, "推荐"));
        findText(discover, "搜索游戏").performClick();
        assertEquals(SearchMainActivity.class.getName(), nextStarted());
        findText(discover, "下载").performClick();
        assertEquals(DownloadMainActivity.class.getName(), nextStarted());

        // Switches straight to the find-game page rather than through a tab click.
        controller.get().jumpToFindGameTab();
        idleUntil(() -> findText(page(DiscoverFindGameFragment.class), "星海远征") != null);
        View findGame = page(DiscoverFindGameFragment.class);
        assertTrue(findGame.isShown());
        // The texts are looked for in the whole discover page, which holds the find-game page.
        for (String shown : new String[]{"找游戏", "策略", "角色扮演", "星海远征"}) {
            assertNotNull(shown, findText(discover, shown));
        }
        // 剑影江湖 must be missing from the find-game list.
        assertNull(findText(findGame, "剑影江湖"));
    }

    @Test
    public void legendGameAdShowsTheVouchersOfItsGame() throws Exception {
        // Cleared first so the wait sees the list loaded by this init and not a stale one.
        InitManager.adGameList = null;
        InitManager.init();
        idleUntil(() -> InitManager.adGameList != null);
        controller.get().showAdPopup(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The whole decor view is searched because the ad pop-up is not inside the fragment pages.
        assertNotNull(findText(controller.get().getWindow().getDecorView(), "¥40代金券"));
    }

    /** The screen started last, from the home screen or from the application. */
    private String nextStarted() {
        // Taken from the activity first and then from the application, which starts screens of its
        // own. Returns null when neither has started one.
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void discoverFeedShowsTheAccountTradeWhoseCountOpensTheExchangeTab() throws Exception {
        View page = page(DiscoverRecommendFragment.class);
        RecyclerView feed = find(page, RecyclerView.class);
        // Each round scrolls the feed 2000 px further so the recycler binds later rows, until the
        // trade section's count view exists.
        idleUntil(() -> {
            feed.scrollBy(0, 2000);
            return page.findViewById(R.id.holder_account_exchange_count_root) != null;
        });
        // The count view's parent is taken as the section that holds the count and the prices.
        View section = (View) page.findViewById(R.id.holder_account_exchange_count_root).getParent();
        // The count shown must equal the number of goods on sale, for example 7 goods shows as
        // "7个".
        int onSale = server.getData().section("goods").optJSONArray("goods").length();
        assertNotNull(findText(section, onSale + "个"));
        // Prices of the goods the trade list was set to in setUp.
        assertNotNull(findText(section, "¥520.00"));
        assertNotNull(findText(section, "¥30.00"));

        section.findViewById(R.id.holder_account_exchange_count_root).performClick();
        // The started intent is handed back to the same main activity, which is expected to open
        // the exchange tab when it handles it.
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        controller.newIntent(intent);
        shadowOf(Looper.getMainLooper()).idle();
        // The index is looked up and its type checked, so the test does not rely on the tab order.
        int exchangeTab = TabManager.Companion.getInstance().indexOfTab(TabManager.TAB_EXCHANGE);
        assertEquals(TabManager.TAB_EXCHANGE, TabManager.Companion.getInstance().getTabs().get(exchangeTab).getType());
        assertEquals(exchangeTab, controller.get().binding.mainViewPager.getCurrentItem());
    }

    /**
     * Depth-first search for the first view of the given class, the root included; null if there
     * is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void mineTabShowsTheUserAfterSignIn() throws Exception {
        // A balance of 4321 must show as 43.21, so the wallet figure is read in hundredths.
        server.getData().user().put("balance", 4321).put("voucherCount", 3).put("giftCount", 5);
        // Signed out, the mine page offers the sign-in.
        idleUntil(() -> findText(page(MainMineFragment.class), "立即登录") != null);
        assertNotNull(findText(page(MainMineFragment.class), "立即登录"));

        signIn(controller.get());

        ViewGroup tabs = controller.get().binding.mainTabIndicator;
        // The last tab of the bottom bar is taken to be the mine tab.
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        String name = server.getData().user().optString("nickName");
        // The balance arrives after sign-in, so the wait is for the figure rather than the name.
        idleUntil(() -> findText(page(MainMineFragment.class), "43.21") != null);

        TextView shown = findText(page(MainMineFragment.class), name);
        assertTrue("the mine tab shows " + name, shown != null && shown.isShown());
        assertNull(findText(page(MainMineFragment.class), "立即登录"));
        View mine = page(MainMineFragment.class);
        assertNotNull(findText(mine.findViewById(R.id.mine_wallet), "43.21"));
        // Each figure is searched only inside its own view, because a substring match on a single
        // digit across the whole page could hit another number.
        assertNotNull(findText(mine.findViewById(R.id.mine_voucher), "3"));
        assertNotNull(findText(mine.findViewById(R.id.mine_gift), "5"));

        findText(mine, "设置").performClick();
        assertEquals(SettingActivity.class.getName(), nextStarted());
    }

    @Test
    public void reservedTabListsOnlyMyReservationsAndOneMadeFromTheReservationList() throws Exception {
        // My product 极速赛道 (501) is reserved; 萌宠农场 (503) and 剑影江湖 (504) are not.
        JSONArray softs = server.getData().section("reservations").optJSONArray("softs");
        for (int i = 0; i < softs.length(); i++) {
            // Only product 501 is marked reserved; every other product is set to not reserved.
            softs.optJSONObject(i).put("reserved", softs.optJSONObject(i).optLong("id") == 501);
        }
        // Signing out forgets the reservations an earlier test's user left.
        UserInfoManager.logout();
        signIn(controller.get());
        ViewGroup tabs = controller.get().binding.mainTabIndicator;
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        // Once 极速赛道 shows, the reserved list has loaded and the negatives below are meaningful.
        idleUntil(() -> findText(page(MineReservationGameFragment.class), "极速赛道") != null);
        assertNotNull(findText(page(MineReservationGameFragment.class), "极速赛道"));
        assertNull(findText(page(MineReservationGameFragment.class), "萌宠农场"));
        assertNull(findText(page(MineReservationGameFragment.class), "剑影江湖"));

        ViewJumpManager.openTestReservationList();
        // The reservation list is started from the application context, so its intent is taken
        // there and the activity is built by hand.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<TestAndReservationGameList> list =
                Robolectric.buildActivity(TestAndReservationGameList.class, intent).setup();
        idleUntil(() -> findText(list.get().getWindow().getDecorView(), "萌宠农场") != null);
        View row = findText(list.get().getWindow().getDecorView(), "萌宠农场");
        // Climbs from the game's label to the first ancestor that holds a "预约" text, which is that
        // row's reserve button.
        while (findText(row, "预约") == null) {
            row = (View) row.getParent();
        }
        findText(row, "预约").performClick();
        // The new reservation must reach the mine tab's list while the main activity is still
        // live.
        idleUntil(() -> findText(page(MineReservationGameFragment.class), "萌宠农场") != null);
        // The list activity is destroyed before the final checks, which read only the main
        // activity.
        list.pause().stop().destroy();

        assertNotNull(findText(page(MineReservationGameFragment.class), "萌宠农场"));
        assertNotNull(findText(page(MineReservationGameFragment.class), "极速赛道"));
        assertNull(findText(page(MineReservationGameFragment.class), "剑影江湖"));
    }
}
