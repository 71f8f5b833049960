/*
 * A static entry point to the login SDK: it passes the config to the LoginSdk singleton, shows or
 * hides the SDK's floating button on an activity, and frees SDK resources.
 */
package app.login;

import sdk.login.core.impl.FloatWindow;
import sdk.login.core.impl.LoginSdk;
import sdk.login.core.impl.ResourceManager;

import android.app.Activity;

public class LoginManager {
    /**
     * 初始化接口
     *
     * @param loginConfig 登录配置项
     */
    public static void init(LoginConfig loginConfig) {
        LoginSdk.getInstance().init(loginConfig);
    }


    /**
     * 展示浮标
     */
    public static void showFloatWindow(Activity activity) {
        FloatWindow.show(activity);
    }

    /**
     * 隐藏浮标
     */
    public static void hideFloatWindow(Activity activity) {
        FloatWindow.hide(activity);
    }

    /**
     * 释放资源
     */
    public static void release() {
        ResourceManager.release();
    }
}
