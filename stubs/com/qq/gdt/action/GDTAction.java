/*
 * Plain stand-in for the Tencent GDT user-action SDK (com.qq.gdt.action), an ad service no
 * registry here serves: it takes the calls the app makes and reports nothing.
 */
package com.qq.gdt.action;

import android.content.Context;

public final class GDTAction {

    private GDTAction() {
    }

    public static void init(Context context, String actionSetId, String secretKey, String channel) {
    }

    /** Reports a user action, e.g. "START_APP". */
    public static void logAction(String actionType) {
    }
}
