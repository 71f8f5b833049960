/*
 * Plain stand-in for the Tencent GDT user-action SDK (com.qq.gdt.action), an ad service no
 * registry here serves: it takes the calls the app makes and reports nothing.
 */
package com.qq.gdt.action;

public final class ActionUtils {

    private ActionUtils() {
    }

    /** Reports a sign-up by the given method. */
    public static void onRegister(String method, boolean isSuccess) {
    }
}
