/*
 * Checks that the application under Robolectric is an LLApplication and that exactly one activity,
 * SplashActivity, answers the launcher intent for the app's package.
 */
package com.ll.llgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationComesUpAndLauncherIsSplash() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof LLApplication);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.quanquanyouxi.apk");
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        // Exactly one match is required, so a second launcher entry in the manifest fails this
        // test.
        assertEquals(1, found.size());
        assertEquals("com.ll.llgame.view.activity.SplashActivity", found.get(0).activityInfo.name);
    }
}
