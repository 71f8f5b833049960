/*
 * Plain stand-in for the ByteDance AppLog / OceanEngine attribution SDK (com.bytedance.applog,
 * RangersAppLog), an ad service no registry here serves: it takes the calls the app makes and
 * reports nothing.
 */
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;

public final class AppLog {

    private AppLog() {
    }

    public static void init(Context context, InitConfig config) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
