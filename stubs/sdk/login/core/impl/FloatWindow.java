/*
 * Stand-in for the partner login SDK's float window (the SDK's floating account button). The
 * stand-in has no UI, so showing and hiding it do nothing.
 */
package sdk.login.core.impl;

import android.app.Activity;

public final class FloatWindow {

    private FloatWindow() {
    }

    public static void show(Activity activity) {
    }

    public static void hide(Activity activity) {
    }
}
