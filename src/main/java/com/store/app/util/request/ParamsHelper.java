/*
 * Static helper whose private constructor prevents instances; its only method returns the app's
 * version name from AppContext as the common parameter string.
 */
package com.store.app.util.request;

import android.content.Context;

import app.base.util.AppContext;

/**
 * Builds the common parameters of the app's plain URL requests: the app's version name, which the
 * cloud-switch URL carries as its version.
 */
public final class ParamsHelper {

    private ParamsHelper() {
    }

    public static String getCommonParams(Context context) {
        return AppContext.getVersionName(context);
    }
}
