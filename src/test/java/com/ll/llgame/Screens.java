/*
 * Static helpers for the screen tests. idleUntil polls a condition while running the main looper.
 * findText searches a view tree depth-first for a TextView holding exact text, optionally only
 * among views that are shown. signIn starts the app's sign-in and waits for its result code.
 */
package com.ll.llgame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import app.client.core.common.navigator.ChatNavigator;

/**
 * What the screen tests share: running the main looper until a condition holds, finding text, and
 * signing in the way the app does.
 */
public final class Screens {

    private Screens() {
    }

    /** Runs the main looper until done holds, for at most about 5 seconds. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // 250 rounds of a 20 ms sleep bound the wait at about 5 seconds. On timeout it returns
        // without failing.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The first text view under view (itself included) that holds exactly this text, or null. */
    public static TextView findText(View view, String text) {
        return findText(view, text, false);
    }

    /** As findText, among the text views shown on the screen only. */
    public static TextView findShownText(View view, String text) {
        return findText(view, text, true);
    }

    private static TextView findText(View view, String text, boolean shown) {
        // contentEquals compares the characters of the CharSequence, so styled text with the same
        // characters still matches.
        if (view instanceof TextView && (!shown || view.isShown()) && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) view).getChildAt(i), text, shown);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Signs the stand-in's user in through the app's own sign-in and waits for its answer, 0. */
    public static void signIn(Context context) throws InterruptedException {
        // Integer.MIN_VALUE marks that no answer has come yet; any real code replaces it.
        final int[] code = {Integer.MIN_VALUE};
        ChatNavigator.getInstance().requireLogin(context, c -> code[0] = c);
        idleUntil(() -> code[0] != Integer.MIN_VALUE);
        // Any code other than 0 fails the calling test here.
        assertEquals(0, code[0]);
    }
}
