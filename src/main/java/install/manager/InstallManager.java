/*
 * Drives installation of downloaded packages and reports install progress. Creating the single
 * instance registers it as an observer with DownloadCenter, so onTaskChanged receives task
 * updates. For a qualifying finished download, it rewrites the saved soft data, sends an analytics
 * event and, unless the download was automatic, runs startInstall. startInstall does its parsing,
 * file-uri binding and reporting on a new background thread and posts the install check to the
 * main thread. Install results come in through notifyResult, which may clean up the download's
 * files before listeners are told on the main thread.
 */
package install.manager;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.ll.llgame.model.DownloadInfo;
import com.quanquanyouxi.apk.R;

import app.model.GameInfo;
import app.model.SoftBase;
import app.common.file.share.FileUriHelper;
import app.eventbus.Analytics;
import app.download.task.DownloadUtils;
import app.init.GameDataManager;
import app.init.InstallCheckManager;
import app.base.util.AppContext;
import app.base.util.TimeUtils;
import app.util.ToastUtils;
import app.base.util.log.Logger;
import app.game.client.service.download.manager.DownloadCenter;
import app.client.core.service.download.listener.TaskObserver;
import app.main.core.module.download.task.DownloadTask;
import app.main.core.module.download.task.TaskGroup;
import app.main.core.module.download.record.TaskGroupRecord;
import app.main.core.module.download.record.TaskRecordDto;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public class InstallManager implements TaskObserver {

  /**
   * Receives the package name and result code given to notifyResult, always on the main thread.
   */
  public interface InstallListener {
    void onInstallResult(String packageName, int resultCode);
  }

  public static InstallManager instance;
  public Context mContext;
  public ArrayList<String> mPendingPackages = new ArrayList<String>();
  /**
   * Copy-on-write, so the main-thread loop in ListenerNotifier can run while listeners are added
   * or removed from other threads.
   */
  public CopyOnWriteArrayList<InstallListener> listeners;
  public Handler mainHandler;

  public static synchronized InstallManager getInstance() {
    if (instance == null) {
      instance = new InstallManager();
    }
    return instance;
  }

  public InstallManager() {
    mContext = AppContext.getContext();
    mainHandler = new Handler(Looper.getMainLooper());
    listeners = new CopyOnWriteArrayList<InstallListener>();
    // Because registration happens in the constructor, the first getInstance call starts observing
    // downloads; nothing in this class unregisters.
    DownloadCenter.getInstance().addObserver(this);
  }

  // 安装成功之时，准备删除安装文件
  public final void handleInstallSuccess(String pkgName) {
    // Searches the download group for the first task whose saved soft data names pkgName. Tasks
    // whose data fail to parse are skipped, and the loop stops after a match, so at most one
    // task's files are deleted.
    if (TaskGroup.getInstance().getTasks() != null) {
      for (DownloadTask task : TaskGroup.getInstance().getTasks()) {
        DownloadInfo info = DownloadInfo.initSoftDataFromFile(task.getEntity().getKey());
        GameInfo appInfo;
        try {
          appInfo = GameInfo.parseFrom(info.mSoftData);
        } catch (Exception e) {
          continue;
        }
        if (appInfo.getBase().getPkgName().equals(pkgName)) {
          GameDataManager.Companion.getInstance().keepInstalled(appInfo.getBase());
          DownloadUtils.deleteDownloadFiles(task.getEntity().getKey());
          ToastUtils.show(
              AppContext.getContext()
                  .getString(R.string.install_success_and_delete_apk, appInfo.getBase().getAppName())
          );
          Analytics.EventBuilder builder = Analytics.getInstance().newEvent();
          builder.begin();
          builder.put("appName", appInfo.getBase().getAppName());
          builder.put("pkgName", pkgName);
          builder.put("gameID", String.valueOf(appInfo.getId()));
          builder.report(1004);
          break;
        }
      }
    }
  }

  public final Context getAppContext() {
    if (mContext == null) {
      mContext = AppContext.getContext();
    }
    return mContext;
  }

  public final Handler getMainHandler() {
    // Recreated lazily from the context's main looper when the field is null; returns null when no
    // context is available.
    if (mainHandler == null && getAppContext() != null) {
      mainHandler = new Handler(getAppContext().getMainLooper());
    }
    return mainHandler;
  }

  @Override
  public void onTaskChanged(TaskGroupRecord record) {
    if (record == null || record.getRecord() == null) {
      return;
    }
    Logger.e("InstallManager","State:"+record.getRecord().getState());
    // Only state 6 with size equal to downloaded size qualifies. For example, a size of 1000 with
    // 1000 downloaded proceeds, while 999 downloaded is ignored.
    if (record.getRecord().getState() == 6
            && record.getRecord().getSize() == record.getRecord().getDownloadedSize() ) {
      DownloadInfo info = DownloadInfo.initSoftDataFromFile(record.getRecord().getTaskId());
      try {
        // The finish time is stamped only once, so repeated state 6 callbacks keep the first time.
        if (TextUtils.isEmpty(info.mFinishTime)) {
          info.mFinishTime = TimeUtils.format(System.currentTimeMillis(), TimeUtils.DATE_TIME_FORMAT);
          info.mFinishTimeMili = System.currentTimeMillis();
        }
        GameInfo appInfo = GameInfo.parseFrom(info.mSoftData);
        DownloadInfo.saveXxSoftDataInFile(appInfo,
            info.mTaskId,
            info.mFinishTime,
            info.mFinishTimeMili,info.mIsAuto,info.mIsUserStop);
        Analytics.EventBuilder builder = Analytics.getInstance().newEvent();
        builder.put("appName", appInfo.getBase().getAppName());
        builder.put("pkgName", appInfo.getBase().getPkgName());
        builder.put("gameID", String.valueOf(appInfo.getId()));
        builder.report(1002);
      } catch (Exception e) {
        e.printStackTrace();
      }
      // This check sits outside the try, so a non-auto download is installed even when parsing or
      // saving the soft data threw.
      if (!info.mIsAuto) {
        this.install(record.getRecord());
      }
    }
  }

  public ArrayList<String> getPendingPackages() {
    return mPendingPackages;
  }



  /**
   * Returns {packageName, title, gameId}. When the soft data don't parse, the first and third
   * entries stay empty strings while the title is still filled.
   */
  public final String[] parseInstallInfo(String taskId) {
    String packageName = "";
    String gameId = "";
    DownloadInfo info = DownloadInfo.initSoftDataFromFile(taskId);
    // 当前apk名字
    String curApkName = info.mTitleName;
    try {
      GameInfo appInfo = GameInfo.parseFrom(info.mSoftData);
      packageName = appInfo.getBase().getPkgName();
      gameId = String.valueOf(appInfo.getId());
    } catch (Exception e) {
      e.printStackTrace();
    }
    return new String[]{packageName, curApkName, gameId};
  }

  public boolean install(final TaskRecordDto taskRecord) {
    return this.startInstall(taskRecord, false, false);
  }

  /**
   * Passing userInstall as true lets startInstall proceed for an auto download, which install
   * always refuses.
   */
  public boolean installForced(TaskRecordDto taskRecord, boolean userInstall) {
    return this.startInstall(taskRecord, userInstall, false);
  }

  public boolean startInstall(final TaskRecordDto taskRecord, final boolean userInstall, final boolean isUgcTask) {
    if (taskRecord == null) {
      return false;
    }

    final DownloadInfo info = DownloadInfo.initSoftDataFromFile(taskRecord.getTaskId());
    // 安装包没有找到
    if (TextUtils.isEmpty(info.mTaskId)) {
      return false;
    } else if (info.mIsAuto && !userInstall) {
      return false;
    }
    new Thread() {
      @Override
      public void run() {
        super.run();
        GameInfo appInfo = null;
        try {
          appInfo = GameInfo.parseFrom(info.mSoftData);
        } catch (Exception e) {
          e.printStackTrace();
        }
        String pkgName = parseInstallInfo(taskRecord.getTaskId())[0];
        String curApkName = parseInstallInfo(taskRecord.getTaskId())[1];
        String gameId = parseInstallInfo(taskRecord.getTaskId())[2];

        // If the soft data fail to parse, the install check is skipped, but the file-uri binding
        // and event 1003 below still run.
        if (appInfo != null) {
          final GameInfo record = appInfo;
          InstallManager.this.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
              boolean isInstalled = InstallCheckManager.companion.getInstance().isPackageInstalled(AppContext.getContext(), pkgName);
              // When the download URL for the record (with true) equals the task id, the speed-up
              // package file's URL is passed to the check; otherwise the plain package file's URL
              // is passed.
              boolean isFullVersion = DownloadUtils.getDownloadUrl(record, true).equals(taskRecord.getTaskId());
              SoftBase softBase = record.getBase();
              InstallCheckManager.companion.getInstance().startInstallCheck(pkgName, record.getBase().getVersionName(),
                      (isFullVersion ? softBase.getSpeedUpPackageFile() : softBase.getPackageFile()).getUrl(),
                      taskRecord.getTaskId(), isInstalled);
            }
          });
        }
        FileUriHelper.bindUriProvider(AppContext.getContext(), new File(taskRecord.getSavePath()), new FileUriHelper.UriProvider() {
          @Override
          public Uri getUriForFile(File file) {
            // The provider authority is the app's package name plus ".fileProvider", which must
            // match the FileProvider declared for the app.
            return FileProvider.getUriForFile(AppContext.getContext(), AppContext.getPackageName() + ".fileProvider", file);
          }
        });
        
        Analytics.EventBuilder builder = Analytics.getInstance().newEvent();
        builder.begin();
        builder.put("appName", curApkName);
        builder.put("pkgName", pkgName);
        builder.put("gameID", gameId);
        builder.report(1003);
      }
    }.start();

    return false;
  }

  public boolean isPending(String pkgName) {
    if (mPendingPackages.contains(pkgName)) {
      return true;
    }
    return false;
  }

  private class NotifyThread extends Thread {
    private final String packageName;
    private final int code;

    NotifyThread(int code, String packageName) {
      super();
      this.code = code;
      this.packageName = packageName;
    }

    @Override
    public void run() {
      super.run();
      // these result codes trigger the cleanup of the installed package's files
      if (code == 1001 || code == 1004) {
        handleInstallSuccess(packageName);
      }

      // With no handler, the cleanup above still happens, but listeners are never notified.
      if (getMainHandler() == null) {
        return;
      }

      getMainHandler().post(new ListenerNotifier(this));
    }

    private class ListenerNotifier implements Runnable {

      private final NotifyThread notifier;

      ListenerNotifier(NotifyThread notifier) {
        this.notifier = notifier;
      }

      @Override
      public void run() {
        // Each listener gets the result code unchanged, including the codes that triggered
        // cleanup.
        for (InstallListener listener : listeners) {
          listener.onInstallResult(notifier.packageName, notifier.code);
        }
      }
    }
  }

  public void notifyResult(String packageName, int returnCode) {
    // Each result gets its own thread, so file cleanup runs off the caller's thread. Results sent
    // close together may reach listeners in any order.
    new NotifyThread(returnCode, packageName).start();
  }

  public synchronized void addListener(InstallListener listener) {
    // The contains check under the lock keeps each listener registered at most once.
    if (!listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  public synchronized void removeListener(InstallListener listener) {
    listeners.remove(listener);
  }

}
