/*
 * Runs the app outside a normal test run. main runs the nested Start test through JUnitCore so
 * that Robolectric boots the application, prints any failure traces, and exits with 0 or 1. Start
 * starts the local server, resolves the manifest's launcher activity, and then follows the chain
 * of activities each screen starts, up to 10 of them. It sets each activity up and idles its
 * looper for 5 seconds, and prints every activity reached and any dialog that is showing. The
 * chain stops at the first class that cannot be found, or when no next activity has been started.
 */
package com.ll.llgame;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stub.server.LocalServer;
import stub.server.StandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the start: starts the app-server stand-in, boots the app under Robolectric from
 * its manifest's launcher intent, lets the main looper run, starts each activity the app asks for,
 * and prints where it ends up. It taps nothing.
 */
public class AppLauncher {

    public static void main(String[] args) {
        // Set before JUnitCore starts, so the Robolectric runner sees it when it is created.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Start {
        @Test
        public void start() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            LocalServer server = StandIn.start();
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            String name = info.activityInfo.name;
            System.out.println("Launcher activity: " + name);
            Activity activity = null;
            // hops caps the chain at 10, so screens that keep starting one another cannot loop
            // forever.
            for (int hops = 0; intent != null && hops < 10; hops++) {
                // The first intent has no component, so the resolved launcher name is used; later
                // intents name their own target.
                String target = intent.getComponent() != null ? intent.getComponent().getClassName() : name;
                Class<? extends Activity> cls;
                try {
                    cls = Class.forName(target).asSubclass(Activity.class);
                } catch (ClassNotFoundException e) {
                    System.out.println(target + " is not in the build yet (see build/pending.txt): nothing more to start.");
                    break;
                }
                // setClassName points the intent at the target, so the activity receives it as its
                // own starting intent.
                activity = Robolectric.buildActivity(cls, intent.setClassName(app, target)).setup().get();
                // idleFor moves the looper's clock forward 5 seconds, so work posted with delays
                // inside that span runs.
                shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(5));
                System.out.println("Reached: " + activity.getClass().getName());
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    // e.g. the splash's consent sheet, which waits for the user.
                    System.out.println("Showing: " + dialog.getClass().getName());
                }
                // The next activity this one started, or null, which ends the loop.
                intent = shadowOf(activity).getNextStartedActivity();
            }
            server.stop();
        }
    }
}
