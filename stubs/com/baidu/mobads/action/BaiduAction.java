/*
 * Plain stand-in for the Baidu OCPC user-action SDK (com.baidu.mobads.action), an ad service no
 * registry here serves: it takes the calls the app makes and reports nothing.
 */
package com.baidu.mobads.action;

import android.content.Context;

public final class BaiduAction {

    private BaiduAction() {
    }

    public static void setPrintLog(boolean printLog) {
    }

    public static void init(Context context, long userActionSetId, String appSecretKey) {
    }

    /** Days after install within which a start counts as an activation. */
    public static void setActivateInterval(Context context, int days) {
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /** 1: the user agreed to the privacy policy. */
    public static void setPrivacyStatus(int status) {
    }

    /** Reports a user action, e.g. "REGISTER". */
    public static void logAction(String actionType) {
    }
}
