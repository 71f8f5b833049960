/*
 * Confirms that a package was really installed or updated by polling after the install starts.
 * startInstallCheck registers one CheckInstallTask per package-and-version key in taskMap and runs
 * it as an AsyncTask. The task wakes every 5 seconds and checks the installed versionName. It then
 * compares the MD5 of the downloaded file with that of the installed package, and gives up after
 * about five minutes or on cancel. On success it posts an InstallEvent, refreshes
 * PackageStateManager and notifies InstallManager. Every taskMap access here is done while holding
 * the lock on the InstallCheckManager class, and both the finish and cancel paths remove the key.
 */
package app.init;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.base.utils.ApkUtils;
import app.base.util.AppContext;
import app.base.util.FileMd5Utils;
import app.base.util.log.Logger;
import app.model.FileType;
import com.store.app.event.InstallEvent;
import com.store.app.module.download.entity.TaskEntity;
import app.main.core.module.download.task.DownloadTask;
import app.main.core.module.download.task.TaskGroup;
import install.manager.InstallManager;

import java.io.File;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InstallCheckManager {
    public static final Lazy<InstallCheckManager> instanceLazy =
            LazyKt.lazy(InstallCheckManagerInitializer.INSTANCE);
    public static final InstallCheckManagerCompanion companion = new InstallCheckManagerCompanion(null);

    @NotNull
    public static final Lazy<InstallCheckManager> getInstanceLazy() {
        return instanceLazy;
    }

    /**
     * Static accessors that the inner task uses to reach the manager's context and task map.
     */
    public static final Context getContext(InstallCheckManager manager) {
        return manager.context;
    }

    public static final HashMap getTaskMap(InstallCheckManager manager) {
        return manager.taskMap;
    }

    public final Context context;
    /**
     * The key is the package name followed directly by the version, so "pkg.a" with "1.2" gives
     * "pkg.a1.2". At most one task exists per key at a time.
     */
    public final HashMap<String, CheckInstallTask> taskMap;

    public InstallCheckManager() {
        Context appContext = AppContext.getContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "ApplicationUtils.getContext()");
        this.context = appContext;
        this.taskMap = new HashMap<>();
    }

    public InstallCheckManager(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Any exception from the lookup, not only a missing package, is reported as not installed.
     */
    public final boolean isPackageInstalled(@NotNull Context context, @NotNull String packageName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * The comparison ignores case, so "1.2.A" matches "1.2.a". A null version matches only a null
     * versionName.
     */
    public final boolean isVersionMatch(@NotNull Context context, @NotNull String packageName, @Nullable String version) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            return StringsKt.equals(packageInfo.versionName, version, true);
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }

    /**
     * Android requires AsyncTask.execute to be called on the main thread, so this method must be
     * called there too.
     */
    public final void startInstallCheck(@NotNull String pkgName, @NotNull String version, @Nullable String downloadUrl, @Nullable String taskId, boolean isUpdate) {
        Intrinsics.checkNotNullParameter(pkgName, "pkgName");
        Intrinsics.checkNotNullParameter(version, "version");
        CheckInstallTask checkInstallTask;
        synchronized (InstallCheckManager.class) {
            // Checking and inserting under one lock means two calls with the same key start only
            // one task; the later call does nothing.
            if (!this.taskMap.containsKey(pkgName + version)) {
                checkInstallTask = new CheckInstallTask(pkgName, version, downloadUrl, taskId, isUpdate);
                this.taskMap.put(pkgName + version, checkInstallTask);
            } else {
                checkInstallTask = null;
            }
            Unit unit = Unit.INSTANCE;
        }
        if (checkInstallTask != null) {
            Intrinsics.checkNotNull(checkInstallTask);
            // The task runs only after the lock is released, so the lock is never held across
            // execute.
            checkInstallTask.execute(new Void[0]);
        }
    }

    /**
     * cancel(false) does not interrupt the sleeping thread. The task notices after its current
     * sleep or hash step. The key stays in taskMap until onCancelled runs, so a new start with
     * that key is ignored until then.
     */
    public final void cancelInstallCheck(@NotNull String pkgName, @NotNull String version) {
        Intrinsics.checkNotNullParameter(pkgName, "pkgName");
        Intrinsics.checkNotNullParameter(version, "version");
        synchronized (InstallCheckManager.class) {
            if (this.taskMap.containsKey(pkgName + version)) {
                CheckInstallTask task = this.taskMap.get(pkgName + version);
                Intrinsics.checkNotNull(task);
                task.cancel(false);
            }
            Unit unit = Unit.INSTANCE;
        }
    }
    public final class CheckInstallTask extends AsyncTask<Void, Void, Boolean> {
        public String packageName;
        public String taskId;
        public String version;
        public boolean isUpdate;

        public CheckInstallTask(@NotNull String mPkgName, @NotNull String mVersion, @Nullable String downloadUrl, String mTaskID, boolean isUpdate) {
            Intrinsics.checkNotNullParameter(mPkgName, "mPkgName");
            Intrinsics.checkNotNullParameter(mVersion, "mVersion");
            this.packageName = mPkgName;
            this.version = mVersion;
            this.taskId = mTaskID;
            this.isUpdate = isUpdate;
        }

        @Override 
        public Boolean doInBackground(@NotNull Void... params) {
            Intrinsics.checkNotNullParameter(params, "params");
            try {
                long taskStartTime = System.currentTimeMillis();
                while (true) {
                    Logger.e("CheckInstallManager", "一次检测");
                    Thread.sleep(5000L);
                    if (isCancelled()) {
                        Logger.e("CheckInstallManager", "开始检测, 已经收到广播了");
                        return false;
                    }
                    // MD5 is computed only after versionName matches. The download task is found
                    // by taskId to get the path of the saved file.
                    if (InstallCheckManager.this.isVersionMatch(InstallCheckManager.getContext(InstallCheckManager.this), this.packageName, this.version)) {
                        Logger.e("CheckInstallManager", "开始校验MD5");
                        DownloadTask task = TaskGroup.getInstance().getTask(taskId);
                        Intrinsics.checkNotNullExpressionValue(task, "DownloadManager.getInsta…   .findTaskById(mTaskID)");

                        TaskEntity taskEntity = task.getEntity();
                        Intrinsics.checkNotNullExpressionValue(taskEntity, "DownloadManager.getInsta…dTaskById(mTaskID).config");
                        String path = taskEntity.getSavePath();
                        String taskMD5 = FileMd5Utils.getFileMd5(new File(path));
                        Logger.e("CheckInstallManager", "taskMD5-" + taskMD5);
                        String installedMD5 = ApkUtils.getInstalledMd5(InstallCheckManager.getContext(InstallCheckManager.this), packageName);
                        Logger.e("CheckInstallManager", "installedMD5-" + installedMD5);
                        // Cancellation is checked again after hashing, which can be slow. A cancel
                        // that arrived meanwhile then ends the task without reporting.
                        if (isCancelled()) {
                            Logger.e("CheckInstallManager", "计算完MD5, 已经收到广播了");
                            return false;
                        } else if (!TextUtils.isEmpty(taskMD5) && !TextUtils.isEmpty(installedMD5)) {
                            if (Intrinsics.areEqual(taskMD5, installedMD5)) {
                                Logger.e("CheckInstallManager", "计算完MD5, 并且MD5相等");
                                return true;
                            }
                        }
                    }
                    if (System.currentTimeMillis() - taskStartTime > 300000) {
                        Logger.e("CheckInstallManager", "超时, 结束检查");
                        return false;
                    }
                }
            } catch (Exception e) {
                Logger.e("CheckInstallManager", "检测过程出错-" + e.getMessage());
                return false;
            }
        }


        @Override 
        public void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // Chooses the log label for the outcome from isUpdate.
            String action = isUpdate ? "\u66f4\u65b0" : "\u5b89\u88c5";

            if (aBoolean == null) {
                Logger.e("CheckInstallManager", "aBoolean=null");
            } else if (aBoolean) {
                Logger.e("CheckInstallManager", "检测到" + action + this.packageName);
                if (isUpdate) {
                    reportUpdated();
                } else {
                    reportInstalled();
                }
            } else {
                Logger.e("CheckInstallManager", "未检测到" + action + this.packageName);
            }
            synchronized (InstallCheckManager.class) {
                InstallCheckManager.getTaskMap(InstallCheckManager.this).remove(packageName + version);
            }
        }

        /**
         * The reported version is the installed versionName, or "" if the lookup fails. After
         * posting the event it refreshes this package, checks all updates, and notifies
         * InstallManager with result 1001.
         */
        public final void reportInstalled() {
            PackageInfo packageInfo;
            try {
                PackageManager packageManager = InstallCheckManager.getContext(InstallCheckManager.this).getPackageManager();
                packageInfo = packageManager.getPackageInfo(this.packageName, 0);
            } catch (Exception e) {
                e.printStackTrace();
                packageInfo = null;
            }
            String version = packageInfo != null
                    ? packageInfo.versionName
                    : "";

            AppInfoHelper.AppInfoHelperCompanion appInfoHelper = AppInfoHelper.companion;
            String appName = appInfoHelper.getAppName(this.packageName);
            appInfoHelper.getEventBus().post(new InstallEvent(this.packageName, version, appName));
            PackageStateManager.getInstance().refreshPackage(this.packageName);
            PackageStateManager.getInstance().checkUpdates();
            InstallManager.getInstance().notifyResult(this.packageName, 1001);
        }

        /**
         * Differs from reportInstalled: it first removes the sticky event keyed by the package
         * name, skips checkUpdates, and notifies InstallManager with 1004.
         */
        public final void reportUpdated() {
            PackageInfo packageInfo = null;
            try {
                PackageManager packageManager = InstallCheckManager.getContext(InstallCheckManager.this).getPackageManager();
                packageInfo = packageManager.getPackageInfo(this.packageName, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String version = packageInfo != null
                    ? packageInfo.versionName
                    : "";

            AppInfoHelper.AppInfoHelperCompanion appInfoHelper = AppInfoHelper.companion;
            String appName = appInfoHelper.getAppName(this.packageName);
            appInfoHelper.getEventBus().removeStickyEvent(this.packageName);
            appInfoHelper.getEventBus().post(new InstallEvent(this.packageName, version, appName));
            PackageStateManager.getInstance().refreshPackage(this.packageName);
            InstallManager.getInstance().notifyResult(this.packageName, 1004);
        }

        @Override 
        public void onCancelled() {
            super.onCancelled();
            Logger.e("CheckInstallManager", "收到" + this.packageName + "安装广播，不继续检测");
            synchronized (InstallCheckManager.class) {
                InstallCheckManager.getTaskMap(InstallCheckManager.this).remove(packageName + version);
            }
        }
    }

    public static final class InstallCheckManagerCompanion {
        public InstallCheckManagerCompanion() {
        }

        public InstallCheckManagerCompanion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The first call builds the manager, which captures the application context at that
         * moment.
         */
        public final InstallCheckManager getInstance() {
            return (InstallCheckManager) InstallCheckManager.getInstanceLazy().getValue();
        }
    }
}
