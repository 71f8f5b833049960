/*
 * Static holder of the Application. setApplication must run before the other calls, since
 * getContext, getPackageName and getTopContext's fallback read the stored field. The remaining
 * helpers work on the context they are given: version name, dark mode and activity lookup.
 */
package app.base.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import app.init.ActivityHolder;

/**
 * Holds the application context, set once by the Application at start, and answers the context
 * questions the rest of the app asks without one of its own.
 */
public final class AppContext {

    /**
     * Null until setApplication; getPackageName then throws NullPointerException.
     */
    private static Application application;

    private AppContext() {
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    /** The activity in front when there is one, else the application context. */
    public static Context getTopContext() {
        Activity activity = ActivityHolder.getInstance().getActivity();
        // An activity that is finishing is passed over for the application, e.g. while its
        // finish() is under way.
        return activity != null && !activity.isFinishing() ? activity : application;
    }

    /**
     * Same result as getTopContext, so this may be the application rather than an activity.
     */
    public static Context getActivityContext() {
        return getTopContext();
    }

    public static String getPackageName() {
        return application.getPackageName();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name gives an empty version instead of an exception.
            return "";
        }
    }

    public static boolean isDarkMode(Context context) {
        // Keeps only the night bits of uiMode, so UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED
        // both give false.
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    /** Unwraps context wrappers down to the activity, or null when there is none. */
    public static Activity findActivity(Context context) {
        // Follows base contexts until it reaches one that is not a wrapper; a null context or a
        // plain Context ends the loop at once with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
