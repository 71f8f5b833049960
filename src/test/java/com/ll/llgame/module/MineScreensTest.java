package com.ll.llgame.module;

import static com.ll.llgame.Screens.findShownText;
import static com.ll.llgame.Screens.signIn;
import static com.ll.llgame.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ll.llgame.module.bill.view.activity.BillActivity;
import com.ll.llgame.module.my_income.view.activity.MyIncomeActivity;
import com.ll.llgame.module.settings.view.activity.SettingActivity;
import com.quanquanyouxi.apk.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import app.init.ActivityHolder;
import app.init.UserInfoManager;
import app.init.ViewJumpManager;
import app.model.net.RequestManager;
import stub.server.LocalServer;
import stub.server.StandIn;

/**
 * Screens of the signed-in user with the server stand-in, opened the way the app opens them: the
 * bill, my income with its record tabs and detail overlay, the settings' update check, and the
 * login prompt that renews a session the server dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    /**
     * Started in setUp and stopped in tearDown; tests edit its data set to change what later
     * requests answer.
     */
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        // Clearing the held activity, the stored user and the login before signIn keeps a previous
        // test's activity and session from being reused.
        ActivityHolder.getInstance().activityRef = null;
        UserInfoManager.resetUserInfo();
        RequestManager.setLogin(0, null);
        signIn(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        RequestManager.setLogin(0, null);
        server.stop();
    }

    /** Runs the app's jump and builds the activity it started. */
    private static <T extends Activity> ActivityController<T> open(Runnable jump, Class<T> type) {
        jump.run();
        // The jump only records an intent on the shadow application; it is read back here and must
        // name the expected class, or the test fails before anything is built.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its first requests go
        // out before the test looks at it.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * Waits with idleUntil, then returns the shown TextView holding the text; the text itself is
     * the assertion message, so a missing label is named in the report.
     */
    private static TextView await(Activity activity, String text) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        idleUntil(() -> findShownText(root, text) != null);
        // The view is looked up again after the wait because the lambda only reports whether one
        // exists.
        TextView found = findShownText(root, text);
        assertNotNull(text, found);
        return found;
    }

    @Test
    public void theLoginPromptSignsInAnewAndThePageLoadsAgain() throws Exception {
        String oldKey = UserInfoManager.getUserInfo().getLoginKey();
        // The session is dropped on the server side while the client keeps its stored key, so the
        // bill's first requests meet a dropped session and the prompt appears.
        server.getData().logout();
        ActivityController<BillActivity> bill = open(() -> ViewJumpManager.openBill(RuntimeEnvironment.getApplication()), BillActivity.class);
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        // The prompt's title, content and button are read through the common dialog ids.
        assertEquals("提示", ((TextView) prompt.findViewById(R.id.common_dialog_title)).getText().toString());
        assertEquals("请先登录后再进行操作", ((TextView) prompt.findViewById(R.id.common_dialog_content)).getText().toString());
        TextView login = prompt.findViewById(R.id.common_dialog_positive);
        assertEquals("登录", login.getText().toString());

        // Tapping the button must sign in anew and yield a key different from oldKey.
        login.performClick();
        // The page is made anew, and its loads now go through.
        idleUntil(() -> findShownText(bill.get().getWindow().getDecorView(), "支付宝充值") != null);
        assertNotNull(findShownText(bill.get().getWindow().getDecorView(), "支付宝充值"));
        String newKey = UserInfoManager.getUserInfo().getLoginKey();
        assertNotEquals(oldKey, newKey);
        // The server must accept the new key for this user's uin.
        assertTrue(server.getData().isLoggedIn(UserInfoManager.getUserInfo().getUin(), newKey));
        // Both record tabs met the dropped session, but one prompt was shown and none is left.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertFalse(prompt.isShowing());
        bill.pause().stop().destroy();
    }

    @Test
    public void myIncomeTabsListMyRecordsAndARowShowsItsFigures() throws Exception {
        MyIncomeActivity income = open(ViewJumpManager.instance::openMyIncome, MyIncomeActivity.class).get();
        // Header totals come first; the row of 星海远征 is kept so its detail can be opened once the
        // second tab has been checked.
        await(income, "累计收入：177.30");
        await(income, "已提现：150.00");
        View row = await(income, "星海远征");
        await(income, "+38.80");
        ((ViewPager) income.findViewById(R.id.my_income_view_pager)).setCurrentItem(1);
        await(income, "提现到支付宝");
        await(income, "-100.00");

        // The found TextView usually has no click listener of its own, so the loop climbs to the
        // nearest ancestor that has one, which is the row.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // The detail overlay shows the consuming user, two amounts and the discount type of that
        // record.
        await(income, "消费用户：player023");
        await(income, "￥500.00");
        await(income, "￥388.00");
        await(income, "折扣类型：首充折扣");
    }

    @Test
    public void billShowsMyRechargesAndMyConsumption() throws Exception {
        BillActivity bill = open(() -> ViewJumpManager.openBill(RuntimeEnvironment.getApplication()), BillActivity.class).get();
        await(bill, "我的账单");
        await(bill, "支付宝充值");
        await(bill, "￥30.00");
        await(bill, "微信充值");
        await(bill, "￥100.00");
        ((ViewPager) bill.findViewById(R.id.activity_common_view_pager)).setCurrentItem(1);
        await(bill, "星海远征 · 648钻石礼包");
        await(bill, "￥64.80");
        await(bill, "代金券");
        await(bill, "￥5.00");
    }

    @Test
    public void updateCheckAnswersFromTheAppVersion() throws Exception {
        SettingActivity settings = open(ViewJumpManager::openSettings, SettingActivity.class).get();
        settings.findViewById(R.id.more_update).performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());

        // Raising latestVersion in the openservers section makes the same tap answer with the
        // new-version dialog instead of the toast.
        server.getData().section("openservers").put("latestVersion", "1.0.1");
        settings.findViewById(R.id.more_update).performClick();
        idleUntil(() -> findShownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发现新版本") != null);
        assertNotNull(findShownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发现新版本"));
    }
}
