/*
 * Works out where the app stores its files at startup and makes sure those places exist. init must
 * run before any path field is read, since every path except LOGIN_CONFIG_PATH is null until then.
 * init picks a base directory and derives the download, cache, config and user-info paths from it.
 * It then moves two older files to their new places and finally creates any missing directories
 * and empty files.
 */
package app.storage;

import android.content.Context;
import android.os.Environment;

import app.base.util.AppContext;
import app.chat.file.FileUtils;
import app.base.util.log.Logger;
import app.base.util.permission.PermissionHelper;
import app.config.AppConstants;
import app.model.PlatformType;

import java.io.File;
import java.io.IOException;

public class FilePaths {
    /**
     * 根目录
     */
    public static String externalDir;
    /**
     * 包名根目录
     */
    public static String packageDir;

    /**
     * 存储多个账号信息的文件
     */
    public static String userInfoPath;
    /**
     * 包名根目录下的设备配置文件
     */
    public static String packageDeviceConfigPath;

    /**
     * 设备配置文件
     */
    public static String deviceConfigPath;
    /**
     * sdcard根目录下的设备配置文件
     */
    public static String legacyDeviceConfigPath;

    /**
     * 登录配置文件
     */
    public static final String LOGIN_CONFIG_PATH = Environment.getExternalStorageDirectory().getPath() + "/" + (AppConstants.appType==PlatformType.PI_XXAppStore?"storeapp":"gameapp") + "/login.config";

    /**
     * 图片缓存的目录
     */
    public static String imageCacheDir;
    /**
     * 下载目录
     */
    public static String downloadDir;
    /**
     * 下载配置目录
     */
    public static String downloadConfigDir;
    /**
     * 存储照片的目录
     */
    public static String cameraDir;

    public static void init(Context context) {
        // 包名根目录
        packageDir = Environment.getExternalStorageDirectory().getPath() + File.separator + context.getPackageName();
        // 记录文件目录
        if (context.getExternalFilesDir(null) != null) {
            // getExternalFilesDir returns null when shared storage is unavailable, which is why it
            // is checked before use.
            externalDir = context.getExternalFilesDir(null).getPath();
        } else {
            // With this fallback externalDir equals the internal files dir, so
            // migrateLegacyUserInfo later returns early.
            externalDir = context.getFilesDir().getPath();
        }
        // ensureDirectoryExists ignores the result of mkdirs, so a directory that cannot be
        // created raises no error here.
        FilePaths.ensureDirectoryExists(FilePaths.packageDir);
        FilePaths.ensureDirectoryExists(FilePaths.externalDir);
        // 相机目录
        if (PermissionHelper.hasPermission(AppContext.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
            // With write permission, photos go to the shared camera folder; without it they stay
            // under externalDir in "image/".
            cameraDir = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
        } else {
            cameraDir = externalDir + "/image/";
        }
        String usersDir = externalDir + "/users/";
        // 下载目录
        downloadDir = externalDir + "/downloads/";
        // 图片缓存目录
        imageCacheDir = externalDir + "/imageCache/";

        // 存储多个账号信息的文件
        userInfoPath = externalDir + "/userInfo.config";

        downloadConfigDir = externalDir + "/downloadConfig/";

        // 设备配置文件路径
        deviceConfigPath = externalDir + "/device/device.config";
        // This is the source that migrateLegacyDeviceConfig moves to legacyDeviceConfigPath.
        packageDeviceConfigPath = packageDir + "/device/device.config";
        legacyDeviceConfigPath = Environment.getExternalStorageDirectory().getPath() + "/.flamingo/device/device.config";
        // 迁移包名目录下的设备配置文件
        migrateLegacyDeviceConfig();
        // 迁移内部存储中的多账户数据
        migrateLegacyUserInfo(context);

        // Directories and files are created only after the migrations, so a migrated userInfo file
        // is in place before ensureFileExists would otherwise create an empty one.
        FilePaths.ensureDirectoryExists(FilePaths.imageCacheDir);
        FilePaths.ensureDirectoryExists(FilePaths.downloadDir);
        FilePaths.ensureDirectoryExists(FilePaths.downloadConfigDir);
        FilePaths.ensureDirectoryExists(cameraDir);

        // ensureFileExists leaves an existing file untouched, so the migrated or earlier content
        // is kept.
        FilePaths.ensureFileExists(FilePaths.userInfoPath);
        FilePaths.ensureFileExists(FilePaths.deviceConfigPath);
    }

    /**
     * Creates the directory and any missing parents; an existing path is left as is. Exceptions
     * are printed rather than thrown, so callers cannot tell whether it succeeded.
     */
    public static void ensureDirectoryExists(String dir) {
        try {
            File file = new File(dir);
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 将包名目录下的设备配置文件复制到sdcard根目录下并删除原文件
     */
    public static void migrateLegacyDeviceConfig() {
        // 没有权限则直接返回
        if (!PermissionHelper.hasPermission(AppContext.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
            // Without permission the source file is left in place, so a later init with permission
            // granted still migrates it.
            Logger.e("FilePath", "sdcard is not granted!!!");
            return;
        }

        if (FileUtils.exists(packageDeviceConfigPath)) {
            try {
                // The delete runs only after copy has returned without an IOException; if the copy
                // fails, the source survives for a later attempt.
                FileUtils.copy(packageDeviceConfigPath, legacyDeviceConfigPath);
                FileUtils.delete(packageDeviceConfigPath);
                Logger.e("FilePath", "copy old to new success!");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 将内部存储中的userInfo迁移到记录文件目录
     */
    public static void migrateLegacyUserInfo(Context context) {
        // When externalDir fell back to the internal files dir, source and target are the same
        // file, so copying and then deleting would destroy it.
        if (externalDir.equals(context.getFilesDir().getPath())) {
            Logger.e("FilePath", "DATA_ROOT_PATH is FilesDir");
            return;
        }

        // 获取internal内的userInfo
        String userInfo = context.getFilesDir().getPath() + "/userInfo.config";

        // After a successful migration the source has been deleted, so later launches end here.
        if (!FileUtils.exists(userInfo)) {
            Logger.e("FilePath", "old userInfo.config is not exist");
            return;
        }
        // 将userinfo放到sd卡中
        try {
            // Copy first and delete only after it returns, so a failed copy keeps the only copy of
            // the accounts.
            FileUtils.copy(userInfo, FilePaths.userInfoPath);
            FileUtils.delete(userInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * For example, for ".../device/device.config" it creates "device/" if needed and then an empty
     * file. A path with no parent makes getParentFile null, and the resulting exception is
     * printed.
     */
    public static void ensureFileExists(String path) {
        try {
            // 先判断，该文件夹是否存在，不存在就创建
            File config = new File(path);
            if (!config.getParentFile().exists()) {
                // 不存在就创建文件，包括父目录文件夹
                config.getParentFile().mkdirs();
                // 创建文件
                config.createNewFile();
            } else {
                // 存在判断文件
                if (!config.exists()) {
                    config.createNewFile();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
