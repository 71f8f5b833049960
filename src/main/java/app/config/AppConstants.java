/*
 * Holds the app's fixed identity values: its platform type and number, id tables, and the channel,
 * version and request code, which can be changed. It also gives a factory for the app's service.
 */
package app.config;

import app.model.PlatformType;
import app.module.service.impl.AppServiceImpl;
import app.service.api.AppService;

public class AppConstants {
    public static final PlatformType appType=PlatformType.PI_LiuLiu_APP;
    /** The product id sent with the login on in-app web pages: the number of the app's platform. */
    public static final int PRODUCT_ID = appType.getNumber();

    public static String appChannel;
    /**
     * Declaring these arrays final fixes only the array references, so any caller can still
     * overwrite their elements. They are filled once in the static block below.
     */
    public static final int[] gameIds;
    public static final int[] extraGameIds;
    public static int requestCode;
    public static String appVersion;
    public static final int[] tabIndexes;
    public static final int[] subTabIndexes;
    public static final int[] menuIds = {11, 7, 9, 10, 6, 13};
    public static final int[] modeIds = {0, 1};
    public static final int[] stateIndexes = {0, 1, 2, 3};
    /** Channels whose APK tail restores every function (no cloud switch can turn one off). */
    public static final int[] forceRestoreChannels = {};

    static {
        gameIds = new int[]{201296, 202088};
        extraGameIds = new int[]{209474};
        // requestCode is not final, so the value set here is only a starting value that any code
        // may reassign.
        requestCode = 88896;
        tabIndexes = new int[]{0, 1, 2, 3, 4};
        subTabIndexes = new int[]{2, 3};
    }

    /**
     * Returns a new AppServiceImpl on every call and keeps nothing, so two callers never share one
     * service object.
     */
    public static AppService createService() {
        return new AppServiceImpl();
    }
}
