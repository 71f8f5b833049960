package com.ll.llgame.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.ll.llgame.view.widget.PermissionExplainDialog;
import com.quanquanyouxi.apk.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.base.util.permission.PermissionHelper;
import app.base.util.prefs.SpUtil;
import app.config.UrlConfig;
import app.init.InitManager;
import stub.server.LocalServer;
import stub.server.StandIn;

/**
 * The splash's gates: the privacy sheet until consent (stored, so the next start skips it), its
 * links to the in-app web page, the permission explain dialog and the one-time request, then init
 * and the home screen after the delay.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashConsentGateTest {

    /**
     * This is the preference key the consent is read from, and the tests read it directly instead
     * of going through the activity.
     */
    private static final String CONSENT = "KEY_OF_PRIVACY_POLICY_ADMIT_NEW";
    /**
     * The home screen is compared by class name against the started Intent's component.
     */
    private static final String MAIN = "com.ll.llgame.module.main.view.activity.LLMainActivity";
    private static final String PHONE = Manifest.permission.READ_PHONE_STATE;
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        server = StandIn.start();
        shadowOf((Application) RuntimeEnvironment.getApplication()).denyPermissions(PHONE, STORAGE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Builds, creates and resumes a splash, then runs its queued main-looper work so any dialog it
     * posts is already showing.
     */
    private static SplashActivity start() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Clicks a view inside the dialog, then runs what the click posts to the main looper.
     */
    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theFirstStartShowsTheSheetAndAgreeingIsKeptForTheNextStart() {
        // The key must be absent at the start of the test, since every check below rests on the
        // first-start path.
        assertFalse(SpUtil.getBoolean(CONSENT, false));
        SplashActivity first = start();
        assertNotNull(first.privacyDialog);
        assertTrue(first.privacyDialog.isShowing());
        // Nothing runs behind the sheet.
        assertFalse(first.delayHandler.hasMessages(1001));
        assertNull(shadowOf(first).getNextStartedActivity());

        click(first.privacyDialog, R.id.agree_bottom_button);
        // Agreeing stores the consent at once, before any later gate.
        assertTrue(SpUtil.getBoolean(CONSENT, false));
        assertFalse(first.privacyDialog.isShowing());
        // Next gate: the permissions were never asked, so their explanation shows.
        assertTrue(ShadowDialog.getLatestDialog() instanceof PermissionExplainDialog);
        // The first splash is finished before the second start, so only one splash is live at a
        // time.
        first.finish();

        SplashActivity second = start();
        // Stored consent is enough for the sheet never to be built, so the field stays null.
        assertNull(second.privacyDialog);
    }

    @Test
    public void refusingStoresNothingAndLeadsBackToTheSheet() {
        SplashActivity splash = start();
        // Refusing closes the sheet and leaves the key unset.
        click(splash.privacyDialog, R.id.no_use_now_bottom_button);
        assertFalse(SpUtil.getBoolean(CONSENT, false));
        assertFalse(splash.privacyDialog.isShowing());
        // The latest dialog after a refusal is a separate warning dialog, still showing.
        Dialog warning = ShadowDialog.getLatestDialog();
        assertNotNull(warning);
        assertTrue(warning.isShowing());
    }

    @Test
    public void theSheetsLinksOpenTheInAppWebPage() {
        SplashActivity splash = start();
        TextView content = (TextView) splash.privacyDialog.findViewById(R.id.privacy_policy_content);
        Spanned text = (Spanned) content.getText();

        // The ranges are where the test expects the two link spans in the sheet's text. Calling
        // the span's onClick directly does what a tap on that span would do.
        text.getSpans(35, 41, ClickableSpan.class)[0].onClick(content);
        Intent agreement = shadowOf(splash).getNextStartedActivity();
        assertEquals("com.ll.llgame.view.activity.SimpleWebViewActivity", agreement.getComponent().getClassName());
        // The page address travels in the webview_url extra.
        assertEquals(UrlConfig.agreementUrl, agreement.getStringExtra("webview_url"));

        // The second link opens the same web page with the other address.
        text.getSpans(42, 48, ClickableSpan.class)[0].onClick(content);
        assertEquals(UrlConfig.concealUrl, shadowOf(splash).getNextStartedActivity().getStringExtra("webview_url"));
        // Reading the texts is not consenting.
        assertFalse(SpUtil.getBoolean(CONSENT, false));
        assertTrue(splash.privacyDialog.isShowing());
    }

    @Test
    public void afterConsentThePermissionRequestRunsOnceThenInitAndTheHomeScreen() {
        SplashActivity splash = start();
        click(splash.privacyDialog, R.id.agree_bottom_button);
        PermissionExplainDialog explain = (PermissionExplainDialog) ShadowDialog.getLatestDialog();
        click(explain, R.id.permission_explain_confirm);

        // Robolectric records the request instead of showing a prompt, so the test answers it
        // itself with the recorded request code and permissions.
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertNotNull(asked);
        // One result per requested permission, both denied.
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // A refusal is booked like an answer, and the start goes on.
        assertTrue(PermissionHelper.hasRequested("KEY_OF_REQUEST_PERMISSION_READ_PHONE_STATE"));
        assertTrue(PermissionHelper.hasRequested("KEY_OF_REQUEST_PERMISSION_STORAGE"));
        // A pending 1001 message on delayHandler is what the test takes as the start going on.
        assertTrue(splash.delayHandler.hasMessages(1001));

        // Polls up to 100 rounds. Each round advances the looper clock 50 ms and sleeps 20 ms for
        // background work, until InitManager.adState leaves -1. The test expects 2 afterwards.
        for (int i = 0; i < 100 && InitManager.adState == -1; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Rethrown as an assertion error because the test method declares no checked
                // exceptions.
                throw new AssertionError(e);
            }
        }
        assertEquals(2, InitManager.adState);
        // Advancing three seconds of looper time lets the delayed message fire, which finishes the
        // splash and starts the home activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(MAIN, home.getComponent().getClassName());

        // The next start asks nothing and goes straight on.
        SplashActivity again = start();
        assertNull(again.privacyDialog);
        // Both requests are already booked, so the second start asks for no permission and queues
        // the delay straight away.
        assertNull(shadowOf(again).getLastRequestedPermission());
        assertTrue(again.delayHandler.hasMessages(1001));
    }
}
