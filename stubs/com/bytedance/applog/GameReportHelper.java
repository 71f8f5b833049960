/*
 * Plain stand-in for the ByteDance AppLog / OceanEngine attribution SDK (com.bytedance.applog,
 * RangersAppLog), an ad service no registry here serves: it takes the calls the app makes and
 * reports nothing.
 */
package com.bytedance.applog;

public final class GameReportHelper {

    private GameReportHelper() {
    }

    /** Reports a sign-up by the given method. */
    public static void onEventRegister(String method, boolean isSuccess) {
    }
}
