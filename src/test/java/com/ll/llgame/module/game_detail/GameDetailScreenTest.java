package com.ll.llgame.module.game_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ll.llgame.module.game_detail.view.activity.GameDetailActivity;
import com.ll.llgame.view.activity.DialogActivity;
import com.ll.llgame.view.activity.DownloadMainActivity;
import com.ll.llgame.view.widget.download.DownloadProgressBar;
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
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import app.base.util.FileMd5Utils;
import app.base.util.SizeFormatter;
import app.client.core.service.download.listener.TaskRecordListener;
import app.client.core.service.download.task.TaskNotifier;
import app.client.core.common.navigator.ChatNavigator;
import app.game.core.request.RequestHelper;
import app.init.InitManager;
import app.init.PackageStateManager;
import app.init.SoftwareList;
import app.init.UserInfoManager;
import app.main.core.module.download.record.TaskRecordDto;
import app.main.core.module.download.task.DownloadTask;
import app.main.core.module.download.task.TaskGroup;
import app.model.GameInfo;
import app.model.net.RequestManager;
import app.model.net.ResponseCallback;
import app.model.net.ResponseWrapper;
import app.proto.model.SoftDataEx;
import shared.proto.model.ServerResponse;
import stub.server.Answer;
import stub.server.LocalServer;
import stub.server.ServerData;
import stub.server.StandIn;

/**
 * The game detail page opened for a game of the server stand-in shows that game and its
 * open-server dialogs (the dynamic one's text, the table's dates and remind button); the page's
 * requests are answered from the stand-in's data set. Its download button downloads the game's
 * package from the stand-in, installs it, opens it, and fetches it again.
 */
@RunWith(RobolectricTestRunner.class)
public class GameDetailScreenTest {

    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        server = StandIn.start();
        // Install checks poll side by side, so one that never sees its game blocks no other.
        ShadowPausedAsyncTask.overrideExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // Tasks left in the shared TaskGroup would make a button show something other than 下载.
        deleteDownloads();
        // The permissions the button asks for are granted.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() {
        deleteDownloads();
        // Some tests sign in, through the chat navigator or StandIn.login, so the user and the
        // login are reset for the next test.
        UserInfoManager.resetUserInfo();
        RequestManager.setLogin(0, null);
        server.stop();
    }

    /** No downloads of another test, before or after. */
    private static void deleteDownloads() {
        for (DownloadTask task : TaskGroup.getInstance().getTasks()) {
            TaskGroup.getInstance().deleteTask(task.getEntity().getKey());
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static ActivityController<GameDetailActivity> detail(long id) {
        // The package and app names are empty, so the page has only the id to load the game by.
        Intent intent = new Intent(app(), GameDetailActivity.class)
                .putExtra("INTENT_KEY_ID", id)
                .putExtra("INTENT_KEY_PKG_NAME", "")
                .putExtra("INTENT_KEY_APP_NAME", "");
        return Robolectric.buildActivity(GameDetailActivity.class, intent).setup();
    }

    @Test
    public void showsTheNameOfGame101() throws Exception {
        ActivityController<GameDetailActivity> controller = detail(101);
        String name = server.getData().gameJson(101).optString("name");
        // Exact match through contentEquals; the name read from the data set must be shown before
        // its value is checked.
        View shown = await(controller.get(), v -> v instanceof TextView && name.contentEquals(((TextView) v).getText()));
        assertTrue("the page shows " + name, shown.isShown());
        assertEquals("星海远征", name);
        controller.pause().stop().destroy();
    }

    @Test
    public void dynamicOpenServerEntryShowsItsDescription() throws Exception {
        // The description is set before the page opens, so the page's first request already
        // carries it.
        server.getData().gameJson(101).optJSONObject("openService").put("description", "一区每周五20:00开新服");
        ActivityController<GameDetailActivity> controller = detail(101);
        // tapEntry climbs from the label to its clickable entry, which opens the dialog.
        tapEntry(controller.get(), "新服：一区");

        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(findText(dialog, "一区每周五20:00开新服").isShown());
        controller.pause().stop().destroy();
    }

    @Test
    public void openServerTableShowsTheDatesAndTheRemindToggles() throws Exception {
        // Both are epoch seconds; Date takes milliseconds, so they are multiplied by 1000 when
        // formatted below.
        long past = 1709602200L;
        long future = 1900000000L;
        // Game 103's own open-service entry names 萌宠二区, which becomes the entry label tapped
        // below.
        server.getData().gameJson(103).put("openService", new JSONObject()
                .put("type", 2).put("mode", 1).put("time", future).put("server", "萌宠二区"));
        // The openservers section gets a server table for game 103 with both times, which the
        // dialog lists.
        server.getData().section("openservers").optJSONArray("games").put(new JSONObject().put("gameId", 103)
                .put("servers", new JSONArray()
                        .put(new JSONObject().put("type", 1).put("mode", 1).put("time", past).put("text", "萌宠一区 开服"))
                        .put(new JSONObject().put("type", 1).put("mode", 1).put("time", future).put("text", "萌宠二区 开服"))));
        ActivityController<GameDetailActivity> controller = detail(103);
        // The page is signed in through the chat navigator's login step; the wait ends once the
        // stored user has a nickname.
        ChatNavigator.getInstance().requireLogin(controller.get(), null);
        await("signed in", () -> !UserInfoManager.getUserInfo().getWeChatNickName().isEmpty());
        tapEntry(controller.get(), "新服：萌宠二区");

        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Expected dates use the same MM-dd HH:mm pattern in the default time zone, and both must
        // be shown.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        await("the dates", () -> findText(dialog, format.format(new Date(future * 1000))) != null);
        assertTrue(findText(dialog, format.format(new Date(past * 1000))).isShown());
        // The remind button is looked up in the same row as the future entry's text.
        View button = ((View) findText(dialog, "萌宠二区 开服").getParent()).findViewById(R.id.tv_v5_game_open_server_button);
        assertFalse(button.isSelected());
        button.performClick();
        await("reminded", button::isSelected);
        button.performClick();
        await("not reminded", () -> !button.isSelected());
        controller.pause().stop().destroy();
    }

    /**
     * On Wi-Fi the button downloads without the no-Wi-Fi warning, with a notification; the install
     * check finds the game installed: toast, package deleted, 打开, which opens the game. When the
     * stand-in has a newer version, the start's update scan lists it in the download manager, whose
     * button fetches it.
     */
    @Test
    public void onWifiTheGameDownloadsInstallsOpensAndIsOfferedItsUpdate() throws Exception {
        // A connected Wi-Fi network is set as active, so the download starts without the
        // DialogActivity warning.
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        JSONObject game = server.getData().gameJson(101);
        // The task key is the MD5 of the package URL; key.hashCode() is the notification id read
        // below.
        String key = FileMd5Utils.md5(game.optString("apk"));
        GameDetailActivity page = detail(101).get();
        DownloadProgressBar button = button(page, "下载");
        NotificationManager notifications = app().getSystemService(NotificationManager.class);
        synchronized (server.getData()) {
            tap(button);
            await("a notification", () -> shadowOf(notifications).getNotification(key.hashCode()) != null);
            Notification running = shadowOf(notifications).getNotification(key.hashCode());
            // A progress maximum of 100 means the notification counts in percent.
            assertEquals(100, running.extras.getInt(Notification.EXTRA_PROGRESS_MAX));
            // No no-Wi-Fi warning.
            assertNull(shadowOf(app()).getNextStartedActivity());
        }
        // The label turns to 安装 once the package has been downloaded.
        await("安装", () -> "安装".equals(label(button)));

        File apk = new File(TaskGroup.getInstance().getTask(key).getEntity().getSavePath());
        // The game gets installed from a copy of the package, with a launcher activity.
        File installed = new File(app().getFilesDir(), "installed.apk");
        // The app deletes the downloaded package after a successful install, so a copy serves as
        // the installed source.
        Files.copy(apk.toPath(), installed.toPath());
        PackageInfo info = new PackageInfo();
        info.packageName = game.optString("pkg");
        info.versionName = game.optString("version");
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.sourceDir = installed.getPath();
        // The installed package plus an activity with a MAIN/LAUNCHER filter let the package
        // manager report the game as installed and launchable.
        shadowOf(app().getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(info.packageName, info.packageName + ".Main");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(main, launcher);

        // The install check must notice the package, delete the download and turn the label into
        // 打开.
        await("the install found", () -> !apk.exists() && "打开".equals(label(button)));
        assertEquals(app().getString(R.string.install_success_and_delete_apk, "星海远征"), ShadowToast.getTextOfLatestToast());
        // A further 300 ms shows the label stays 打开 rather than flipping back.
        idle(300);
        assertEquals("打开", label(button));
        tap(button);
        // Polling consumes started activities until one names the game's launcher component.
        await("the game opened", () -> {
            Intent next = shadowOf(app()).getNextStartedActivity();
            return next != null && main.equals(next.getComponent());
        });

        // The stand-in gets a newer version; the download manager is open when the start's scan ends.
        game.put("version", "1.3.0");
        DownloadMainActivity manager = Robolectric.buildActivity(DownloadMainActivity.class).setup().get();
        idle(200);
        InitManager.init();
        tap(button(manager, "更新"));
        // Waiting for the manager's button to read 安装 means the update downloaded; the file is
        // back at the same path because the key comes from the unchanged URL.
        button(manager, "安装");
        assertTrue(apk.exists());
    }

    /** On mobile data the download manager's "update all" warns first; declined, nothing downloads. */
    @Test
    public void onMobileDataUpdateAllWarnsFirst() throws Exception {
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        SoftwareList updates = PackageStateManager.getInstance().getSoftwareList();
        // Adding game 101 to the software list puts one entry in the update tab, so its update-all
        // button is shown.
        updates.addOrUpdate(ServerData.game(server.getData().gameJson(101)));
        ActivityController<DownloadMainActivity> controller = Robolectric.buildActivity(DownloadMainActivity.class).setup();
        try {
            View updateAll = controller.get().findViewById(R.id.update_fragment_update_all);
            await("全部更新", updateAll::isShown);
            updateAll.performClick();
            // The first confirmation is a plain dialog; the no-Wi-Fi warning then follows in
            // DialogActivity and is declined with 取消.
            ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_positive).performClick();
            answer(R.id.common_dialog_negative, app().getString(R.string.gp_game_download_download_no_wifi_confirm), "取消");
            // Declining leaves TaskGroup empty, so nothing was queued.
            assertTrue(TaskGroup.getInstance().getTasks().isEmpty());
        } finally {
            // The list and the manager are reset in finally, so a failed check leaves no update
            // listed for later tests.
            updates.getItems().clear();
            controller.pause().stop().destroy();
        }
    }

    /**
     * While the game downloads, its notification shows the button's percentage and the bytes so
     * far. The package is served once the download has started; the page then sees the download's
     * news one by one.
     */
    @Test
    public void aRunningDownloadsNotificationFollowsTheButton() throws Exception {
        String url = server.getData().gameJson(103).optString("apk");
        String key = FileMd5Utils.md5(url);
        // A one-element array lets the listener lambda keep the latest record for the size check
        // below.
        TaskRecordDto[] seen = new TaskRecordDto[1];
        TaskRecordListener listener = record -> seen[0] = record;
        // Registered before the page opens, so no record for the package URL is missed.
        TaskNotifier.getInstance().addListener(url, listener);
        ActivityController<GameDetailActivity> controller = detail(103);
        DownloadProgressBar button = button(controller.get(), "下载");
        NotificationManager notifications = app().getSystemService(NotificationManager.class);
        synchronized (server.getData()) {
            tap(button);
            answer(R.id.common_dialog_positive); // the no-Wi-Fi warning
            await("a notification", () -> shadowOf(notifications).getNotification(key.hashCode()) != null);
        }
        // Waits up to 500 rounds of 10 ms for the task's status to reach 6 without running the
        // main looper, so the page's updates queue up.
        for (int i = 0; i < 500 && TaskGroup.getInstance().getTask(key).getEntity().getStatus() != 6; i++) {
            Thread.sleep(10);
        }
        // Runs queued main-looper tasks one at a time and stops at the first that gives the button
        // progress, so the notification is compared against that same update.
        while (button.progressBar.getProgress() == 0 && !shadowOf(Looper.getMainLooper()).isIdle()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        Notification running = shadowOf(notifications).getNotification(key.hashCode());
        assertTrue(button.progressBar.getProgress() > 0);
        assertEquals(button.progressBar.getProgress(), running.extras.getInt(Notification.EXTRA_PROGRESS));
        // The bytes the listener saw last are formatted with one decimal place; the total is
        // expected to read 64KB.
        assertEquals("正在下载 " + SizeFormatter.format(seen[0].getDownloadedSize(), 1) + "/64KB",
                running.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Removed so later tests' downloads do not write into this test's array.
        TaskNotifier.getInstance().removeListener(listener);
        controller.pause().stop().destroy();
    }

    /**
     * On mobile data the no-Wi-Fi warning comes first. With the package gone, the button's dialog
     * fetches it again; cancelling it deletes the download and the button reads 下载 again.
     */
    @Test
    public void aGonePackageIsFetchedAgainOrTheDownloadDeleted() throws Exception {
        String key = FileMd5Utils.md5(server.getData().gameJson(102).optString("apk"));
        DownloadProgressBar button = button(detail(102).get(), "下载");
        tap(button);
        answer(R.id.common_dialog_positive); // the no-Wi-Fi warning
        await("安装", () -> "安装".equals(label(button)));

        File apk = new File(TaskGroup.getInstance().getTask(key).getEntity().getSavePath());
        // Deleting the downloaded package makes the next tap find the file gone.
        assertTrue(apk.delete());
        tap(button);
        // Choosing 重新下载 downloads again to the same path, after another no-Wi-Fi warning.
        answer(R.id.common_dialog_positive, "下载的文件已不存在，重新下载吗？取消将删除该下载任务", "重新下载"); // the dialog of the gone file
        answer(R.id.common_dialog_positive); // the no-Wi-Fi warning
        await("安装 again", () -> apk.exists() && "安装".equals(label(button)));

        // With the file gone once more, the dialog is declined with 取消, which deletes the task.
        assertTrue(apk.delete());
        tap(button);
        answer(R.id.common_dialog_negative, "取消");
        // Label and task list must agree; the idle afterwards confirms the label does not revert.
        await("下载", () -> label(button).startsWith("下载") && TaskGroup.getInstance().getTask(key) == null);
        idle(300);
        assertTrue(label(button).startsWith("下载"));
    }

    @Test
    public void detailRequestsAnswerFromTheDataSet() throws Exception {
        Answer game = new Answer();
        // Id 0 with a package name: the detail is found by package name and must be 星海远征.
        RequestHelper.requestGameDetail(0, "com.example.starsea", game);
        assertEquals("星海远征", ((GameInfo) game.await().success.data).getBase().getAppName());

        Answer extra = new Answer();
        // Game 102's extra data carries a test flight with status 2, whose id is then used to
        // join.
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

    private static void idle(long millis) throws InterruptedException {
        // Each round sleeps 20 ms of real time for background threads and advances the main looper
        // by 20 ms, so idle(300) runs about 15 rounds.
        for (long end = System.nanoTime() + millis * 1_000_000; System.nanoTime() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static void await(String what, BooleanSupplier done) throws InterruptedException {
        // Checked once before idling, so a condition that already holds returns at once.
        boolean ok = done.getAsBoolean();
        // At most 750 rounds of idle(20), about 15 s, before the assertion fails and names what
        // was awaited.
        for (int i = 0; i < 750 && !ok; i++) {
            idle(20);
            ok = done.getAsBoolean();
        }
        assertTrue("waited for " + what, ok);
    }

    private static View await(Activity activity, Predicate<View> match) throws InterruptedException {
        View[] found = new View[1];
        // The match is kept in an array because the lambda cannot assign a local; the whole decor
        // tree is searched again each round.
        await("a view", () -> (found[0] = find(activity.getWindow().getDecorView(), match)) != null);
        return found[0];
    }

    private static DownloadProgressBar button(Activity activity, String label) throws InterruptedException {
        // startsWith lets a label carry more text after the expected word.
        return (DownloadProgressBar) await(activity, v -> v instanceof DownloadProgressBar
                && v.isShown() && label((DownloadProgressBar) v).startsWith(label));
    }

    private static String label(DownloadProgressBar button) {
        return button.actionButton.getText().toString();
    }

    private static void tap(DownloadProgressBar button) throws InterruptedException {
        // The click goes to the inner action button; idle(100) lets the work it starts begin.
        button.actionButton.performClick();
        idle(100);
    }

    /**
     * Taps a button of the next dialog the app shows in its own DialogActivity; the dialog shows
     * the texts given, the last of them on the tapped button.
     */
    private static void answer(int buttonId, String... texts) throws InterruptedException {
        Intent[] next = new Intent[1];
        // Each poll consumes a started intent, so intents for other activities seen while waiting
        // are dropped.
        await("a dialog", () -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null
                && next[0].getComponent() != null && DialogActivity.class.getName().equals(next[0].getComponent().getClassName()));
        // Building the DialogActivity from that intent makes its dialog the latest one.
        Robolectric.buildActivity(DialogActivity.class, next[0]).setup();
        TextView tapped = ShadowDialog.getLatestDialog().findViewById(buttonId);
        // Every text must appear in the dialog; for example, answer(R.id.common_dialog_negative,
        // "取消") checks that 取消 is shown and is the negative button's text.
        for (String text : texts) {
            assertNotNull(text, findText(tapped.getRootView(), text));
        }
        if (texts.length > 0) {
            assertEquals(texts[texts.length - 1], tapped.getText().toString());
        }
        tapped.performClick();
        idle(100);
    }

    private static TextView findText(View root, String text) {
        // Matches exact text and does not check visibility, so callers assert isShown where it
        // matters.
        return (TextView) find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** Taps the entry that shows this text on the page (its nearest clickable view). */
    private static void tapEntry(Activity activity, String text) throws InterruptedException {
        View entry = await(activity, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
        // Climbs until it reaches a view with a click listener.
        while (!entry.hasOnClickListeners()) {
            entry = (View) entry.getParent();
        }
        entry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, Predicate<View> match) {
        // Depth-first pre-order: the first match in child order wins, and null means none.
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
