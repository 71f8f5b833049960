/*
 * Drives downloads for DownloadTask objects. It looks up a TaskGroup task by the fileName2 key,
 * registers a new TaskEntity through DownloadCenter when none exists, and starts or resumes it on
 * a new thread. Alongside each task it stores the game data through DownloadInfo and rewrites it
 * on resume or restart to update the auto and user-stop flags.
 */
package app.download.task;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.text.TextUtils;

import com.ll.llgame.model.DownloadInfo;
import com.quanquanyouxi.apk.R;

import app.base.util.AppContext;
import app.base.util.FileMd5Utils;
import app.chat.file.FileUtils;
import app.util.ToastUtils;
import app.base.util.io.DirectoryUtils;
import app.base.util.log.Logger;
import app.base.util.NetworkUtils;
import app.model.GameInfo;
import app.core.ThreadPool;
import download.persist.TaskConverter;
import com.store.app.module.download.entity.TaskEntity;
import app.game.client.service.download.manager.DownloadCenter;
import app.game.client.service.download.manager.TaskManager;
import app.main.core.module.download.task.TaskGroup;
import install.manager.InstallManager;
import app.storage.FilePaths;

import java.util.List;

public class DownloadUtils {

	/**
	 * Copied into every TaskEntity that startDownload and startDownloadSilently create; changing
	 * it does not affect tasks already added.
	 */
	public static boolean autoDownload = false;

	/**
	 * 启动下载
	 *
	 * @return 启动结果(-1为异常, 2为开始或继续下载, 6为安装)
	 */
	public static int startDownload(DownloadTask task) {
		// The toast is posted to the main looper so it is shown on the UI thread whatever thread
		// calls this, while the method returns -1 at once.
		if (!NetworkUtils.isNetworkAvailable()) {
			new Handler(AppContext.getContext().getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					ToastUtils.show(AppContext.getContext(), R.string.gp_game_no_net);
				}
			});
			return -1;
		}

		// Version 0 means resolveVersion found no package or produced no URL or file name.
		if (task == null || task.getVersion() == 0) {
			Logger.e("DownloadUtils", "download  == null || version计算不正常");
			return -1;
		}

		Logger.e("DownloadUtils", "version   = " + task.getVersion());
		Logger.e("DownloadUtils", "url   = " + task.getUrl());
		Logger.e("DownloadUtils", "size   = " + task.getSize());

		if (TextUtils.isEmpty(task.getFileName2())) {
			return -1;
		}
		// The key is the MD5-based file name, so the standard and speed-up packages of one game
		// are separate tasks.
		app.main.core.module.download.task.DownloadTask task2 = TaskGroup.getInstance().getTask(task.getFileName2());
		if (task2 == null) {
			// The game data is saved under the same key before the task exists; if saving fails,
			// no task is added and -1 is returned.
			boolean saveSuccessful = DownloadInfo.saveXxSoftDataInFile(
					task.getSoftData(), task.getFileName2(), "", 0L, task.isChecked(), false);
			if (saveSuccessful) {
				TaskManager taskManager = DownloadCenter.getInstance();
				TaskEntity entity = new TaskEntity();
				entity.setKey(task.getFileName2());
				entity.setSavePath(FilePaths.downloadDir + task.getFileName2());
				entity.setUrl(task.getUrl());
				entity.setSize(task.getSize());
				entity.setAutoDownload(autoDownload);
				taskManager.addTask(entity);
				resumeDownload(task.getFileName2(), task.isChecked());
				return 2;
			} else {
				ToastUtils.show("下载异常，请重试");
				return -1;
			}
		} else if (task2.getStatus() == 6) {
			if (!task.isChecked()) {
				InstallManager.getInstance().install(TaskConverter.toDto(task2));
			}
			return 6;
		} else {
			resumeDownload(task.getFileName2(), task.isChecked());
			return 2;
		}
	}

	public static void deleteDownloadFiles(String packageName) {
		// Runs on the shared executor, so the files may still exist when this returns; the config
		// file, temp directory and DownloadCenter task are all located from packageName.
		ThreadPool.getExecutor().execute(new Runnable() {
			@Override
			public void run() {
				FileUtils.deleteFile(FilePaths.downloadConfigDir + packageName + ".config");
				DirectoryUtils.deleteDirectory(FilePaths.downloadDir + packageName + "temp/");
				DownloadCenter.getInstance().deleteTask(packageName);
			}
		});
	}

	/**
	 * Returns the MD5 of the chosen package URL, the same value resolveVersion stores in
	 * fileName2, or an empty string when softData, its base or the requested package file is null;
	 * isXx true selects the speed-up package.
	 */
	public static String getDownloadUrl(GameInfo softData, boolean isXx) {
		if (softData == null) {
			return "";
		}
		if (softData.getBase() == null) {
			return "";
		}
		if (isXx) {
			if (softData.getBase().getSpeedUpPackageFile() == null) {
				return "";
			}
			return FileMd5Utils.md5(softData.getBase().getSpeedUpPackageFile().getUrl());
		} else {
			if (softData.getBase().getPackageFile() == null) {
				return "";
			}
			return FileMd5Utils.md5(softData.getBase().getPackageFile().getUrl());
		}
	}

	public static String selectDownloadUrl(GameInfo softData) {
		if (softData == null) {
			return "";
		}
		if (softData.getBase() == null) {
			return "";
		}
		// Example: if both the standard and speed-up keys have tasks, the standard key is set
		// first and the later check only logs, so the standard key is returned; with only a
		// speed-up task the speed-up key is returned, and with neither an empty string.
		String downloadMd5 = "";
		String normalDownloadFileName2 = getDownloadUrl(softData, false);
		if (!TextUtils.isEmpty(normalDownloadFileName2) && hasTaskWithPackage(normalDownloadFileName2)) {
			//存在自己的记录的还是用原来的
			downloadMd5 = normalDownloadFileName2;
		}
		String xxDownloadFileName2 = getDownloadUrl(softData, true);
		if (!TextUtils.isEmpty(xxDownloadFileName2) && hasTaskWithPackage(xxDownloadFileName2)) {
			//切换下载包，如果下载地址存在数据库中的包，则走数据库中的包,若是都有记录，则走原包
			if (!TextUtils.isEmpty(downloadMd5)) {
				Logger.e("DownloadUtils", softData.getBase().getAppName() + "在数据库存在加速包和原包的下载任务,所以默认选择原包");
			} else {
				downloadMd5 = xxDownloadFileName2;
			}
		}
		return downloadMd5;
	}

	/**
	 * Linear scan over every TaskGroup task comparing its entity key; the argument is a key such
	 * as getDownloadUrl returns, and an empty one gives false.
	 */
	public static boolean hasTaskWithPackage(String packageName) {
		if (TextUtils.isEmpty(packageName)) {
			return false;
		}
		for (app.main.core.module.download.task.DownloadTask task : TaskGroup.getInstance().getTasks()) {
			String url = task.getEntity().getKey();
			if (url.equals(packageName)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 打开应用
	 */
	public static void openApp(final String packageName) {
		// Runs on a new thread, so the caller returns before the app is resolved or started; an
		// app that is not installed or has no launcher activity is skipped without notice.
		new Thread() {
			@Override
			public void run() {
				super.run();

				PackageManager packageManager = AppContext.getContext().getPackageManager();
				PackageInfo packageInfo = null;

				try {
					packageInfo = packageManager.getPackageInfo(packageName, 0);
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				if (packageInfo == null) {
					return;
				}

				// 使用setPackage()方法来设置启动的包名
				Intent intentToResolve = new Intent(Intent.ACTION_MAIN, null);
				intentToResolve.addCategory(Intent.CATEGORY_LAUNCHER);
				intentToResolve.setPackage(packageInfo.packageName);

				// 通过getPackageManager()的queryIntentActivities方法遍历
				List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intentToResolve, 0);

				try {
					if (resolveInfoList.iterator().hasNext()) {
						ResolveInfo resolveInfo = resolveInfoList.iterator().next();
						String packageName = resolveInfo.activityInfo.packageName;
						String className = resolveInfo.activityInfo.name;
						Intent intent = new Intent(Intent.ACTION_MAIN);
						// NEW_TASK is needed because the activity is started from the application
						// context, not from an activity.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.addCategory(Intent.CATEGORY_LAUNCHER);
						ComponentName cn = new ComponentName(packageName, className);
						intent.setComponent(cn);
						AppContext.getContext().startActivity(intent);
					}
				} catch (NullPointerException | ActivityNotFoundException e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	/**
	 * 静默下载
	 */
	public static void startDownloadSilently(DownloadTask task) {
		if (!NetworkUtils.isNetworkAvailable()) {
			new Handler(AppContext.getContext().getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					ToastUtils.show(AppContext.getContext(), R.string.gp_game_no_net);
				}
			});
			return;
		}

		if (task == null || task.getVersion() == 0) {
			Logger.e("DownloadUtils", "download  == null || version计算不正常");
			return;
		}

		if (TextUtils.isEmpty(task.getUrl())) {
			return;
		}

		// Unlike startDownload, this ignores whether the game data was saved, marks the task
		// silent, always passes false for the auto flag, and resumes any existing task whatever
		// its status, never installing.
		app.main.core.module.download.task.DownloadTask task2 = TaskGroup.getInstance().getTask(task.getFileName2());

		if (task2 == null) {
			DownloadInfo.saveXxSoftDataInFile(task.getSoftData(), task.getFileName2(), "", 0L, false, false);
			TaskManager taskManager = DownloadCenter.getInstance();
			TaskEntity entity = new TaskEntity();
			entity.setKey(task.getFileName2());
			entity.setSavePath(FilePaths.downloadDir + task.getFileName2());
			entity.setUrl(task.getUrl());
			entity.setSize(task.getSize());
			entity.setAutoDownload(autoDownload);
			taskManager.addTask(entity);
			TaskGroup.getInstance().setSilent(task.getFileName2());
			resumeDownload(task.getFileName2(), false);
		} else {
			TaskGroup.getInstance().setSilent(task.getFileName2());
			resumeDownload(task.getFileName2(), false);
		}
	}

	public static void resumeDownload(String file, boolean isAuto) {
		resumeDownloadDelayed(file, isAuto, -1);
	}

	/**
	 * 重启下载任务
	 */
	public static void resumeDownloadDelayed(final String filename, final boolean isAuto, final int delay) {
		new Thread() {
			@Override
			public void run() {
				super.run();
				// delay is in milliseconds; an interrupted sleep is only logged and the resume
				// goes on early.
				if (delay > 0) {
					try {
						Thread.sleep(delay);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				// The network is checked after the delay, so a delayed resume sees the connection
				// state at the moment it actually starts.
				if (!NetworkUtils.isNetworkAvailable()) {
					new Handler(AppContext.getContext().getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							ToastUtils.show(AppContext.getContext(), R.string.gp_game_no_net);
						}
					});
					return;
				}
				TaskGroup.getInstance().startTask(filename);
				// After starting, the stored game data is read back and saved again with the new
				// auto flag, keeping the stored user-stop flag; if parsing fails, the stored
				// record is left as it was.
				DownloadInfo info = DownloadInfo.initSoftDataFromFile(filename);
				GameInfo soft;
				try {
					soft = GameInfo.parseFrom(info.mSoftData);
				} catch (Exception e) {
					soft = null;
					e.printStackTrace();
				}
				if (soft != null) {
					DownloadInfo.saveXxSoftDataInFile(soft, filename, "", 0L, isAuto, info.mIsUserStop);
				}
			}
		}.start();
	}

	/**
	 * 重新开始任务
	 */
	public static void restartTask(String filename, boolean isUserStop) {
		restartTaskWithFlags(filename, isUserStop, true);
	}

	/**
	 * 重新开始任务
	 */
	public static void restartTaskWithFlags(String filename, boolean isUserStop, boolean removeForce) {
		// Runs on the calling thread, unlike resumeDownloadDelayed; after TaskGroup restarts the
		// task, the stored game data is rewritten with its own auto flag and the caller's
		// isUserStop, and a parse failure leaves it unchanged.
		TaskGroup.getInstance().restartTask(filename, removeForce);
		DownloadInfo info = DownloadInfo.initSoftDataFromFile(filename);
		GameInfo soft = null;
		try {
			soft = GameInfo.parseFrom(info.mSoftData);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (soft != null) {
			DownloadInfo.saveXxSoftDataInFile(soft, filename, "", 0L, info.mIsAuto, isUserStop);
		}
	}
}
