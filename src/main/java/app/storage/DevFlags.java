/*
 * Global flags that UrlConfig reads and writes when choosing its URL set.
 */
package app.storage;

public class DevFlags {
    // 是否启用测试环境开关
    public static boolean testSwitchEnabled = false;

    // 当前是否使用测试地址
    public static boolean useTestUrls = false;
}
