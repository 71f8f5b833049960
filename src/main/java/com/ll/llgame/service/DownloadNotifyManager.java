/*
 * Joins two download callbacks around a shared titles map. onTaskChanged, called as a
 * DownloadCenter observer, subscribes to a task's progress by URL and records its title; on state
 * 3 it cancels the notification and forgets the title instead. onTaskUpdated builds a notification
 * only for tasks whose title is recorded. Notification ids are always the task id's hashCode, so
 * cancel, notify and the install PendingIntent line up. release undoes the registrations and
 * clears everything, and the next getInstance builds a fresh manager.
 */
package com.ll.llgame.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.ll.llgame.model.DownloadInfo;
import com.quanquanyouxi.apk.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.base.util.AppContext;
import app.base.util.SizeFormatter;
import app.client.core.service.download.listener.TaskObserver;
import app.client.core.service.download.listener.TaskRecordListener;
import app.client.core.service.download.task.TaskNotifier;
import app.game.client.service.download.manager.DownloadCenter;
import app.main.core.module.download.record.TaskGroupRecord;
import app.main.core.module.download.record.TaskRecordDto;

/**
 * A notification for each game download, from the first getInstance() on: its progress while it
 * downloads, waits or is paused, and "tap to install" once finished (the tap opens the system
 * installer). A deleted download loses its notification; release() removes them all.
 */
public class DownloadNotifyManager implements TaskObserver, TaskRecordListener {

	/**
	 * One channel id, shared by the channel created in the constructor and by every builder.
	 */
	private static final String CHANNEL_ID = "download";

	private static DownloadNotifyManager instance;

	private final Context context;
	private final NotificationManager notificationManager;
	/** The shown tasks' titles by task id, read from their config at each change, not at each progress. */
	private final Map<String, String> titles = new HashMap<>();

	/**
	 * Synchronized so that two threads asking at the same time cannot build two managers that both
	 * observe DownloadCenter.
	 */
	public static synchronized DownloadNotifyManager getInstance() {
		if (instance == null) {
			instance = new DownloadNotifyManager();
		}
		return instance;
	}

	private DownloadNotifyManager() {
		context = AppContext.getContext();
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Notification channels exist only from Android O; on older versions NotificationCompat
		// ignores the channel id.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
					context.getString(R.string.gp_game_notification_download_list), NotificationManager.IMPORTANCE_LOW));
		}
		// Registering here means the manager follows downloads from the moment it is created.
		DownloadCenter.getInstance().addObserver(this);
	}

	@Override
	public void onTaskChanged(TaskGroupRecord record) {
		TaskRecordDto task = record.getRecord();
		if (task == null || task.getTaskId() == null) {
			return;
		}
		// State 3 removes the notification and forgets the title, which also keeps later progress
		// from bringing the notification back.
		if (record.getState() == 3) {
			notificationManager.cancel(task.getTaskId().hashCode());
			titles.remove(task.getTaskId());
			return;
		}
		// This change, as the progress between changes, then comes to the listeners of the task's URL.
		TaskNotifier.getInstance().addListener(task.getUrl(), this);
		// Storing the title is what lets onTaskUpdated show this task; the title is read again
		// from the task's config on every change.
		titles.put(task.getTaskId(), DownloadInfo.initSoftDataFromFile(task.getTaskId()).mTitleName);
	}

	/**
	 * A deleted task's late progress brings no notification back.
	 */
	@Override
	public void onTaskUpdated(TaskRecordDto task) {
		if (!titles.containsKey(task.getTaskId())) {
			return;
		}
		// The task id's hashCode gives a stable int id, so repeated updates replace one
		// notification instead of stacking new ones.
		int id = task.getTaskId().hashCode();
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
				.setContentTitle(titles.get(task.getTaskId()))
				.setOnlyAlertOnce(true);
		if (task.getState() == 6) {
			// Auto-cancel removes the finished notification once it is tapped.
			builder.setSmallIcon(android.R.drawable.stat_sys_download_done)
					.setContentText(context.getString(R.string.gp_game_notification_click_to_install))
					.setContentIntent(installIntent(task, id))
					.setAutoCancel(true);
		} else {
			long total = task.getTotalSize();
			// The multiply happens in long arithmetic before the cast: 31457280 of 125829120 bytes
			// gives 25. A total of 0 shows 0 instead of dividing by zero.
			int percent = total > 0 ? (int) (task.getDownloadedSize() * 100 / total) : 0;
			// Only state 2 makes the notification ongoing, so the user cannot swipe it away in
			// that state.
			builder.setSmallIcon(android.R.drawable.stat_sys_download)
					.setContentText(context.getString(R.string.gp_game_notification_downloading) + " "
							+ context.getString(R.string.gp_game_notification_download_size,
							SizeFormatter.format(task.getDownloadedSize(), 1), SizeFormatter.format(total, 1)))
					.setProgress(100, percent, false)
					.setOngoing(task.getState() == 2);
		}
		notificationManager.notify(id, builder.build());
	}

	/**
	 * Opens the system installer on the finished package.
	 */
	private PendingIntent installIntent(TaskRecordDto task, int id) {
		// The APK is handed over as a content URI from the app's FileProvider with a read grant,
		// because the installer runs in another process.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(FileProvider.getUriForFile(AppContext.getContext(), AppContext.getPackageName() + ".fileProvider",
				new File(task.getSavePath())), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		// FLAG_IMMUTABLE exists only from M. FLAG_UPDATE_CURRENT refreshes an earlier intent that
		// has the same request code, which here is the notification id.
		int flags = PendingIntent.FLAG_UPDATE_CURRENT
				| (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
		return PendingIntent.getActivity(context, id, intent, flags);
	}

	/**
	 * Removes every download notification and stops following the downloads.
	 */
	public void release() {
		// Unregistering comes first so that no further callbacks add titles while the map is being
		// cleared.
		DownloadCenter.getInstance().removeObserver(this);
		TaskNotifier.getInstance().removeListener(this);
		for (String taskId : titles.keySet()) {
			notificationManager.cancel(taskId.hashCode());
		}
		titles.clear();
		// Locks on the same class monitor as the synchronized getInstance, so the reset cannot
		// interleave with creation.
		synchronized (DownloadNotifyManager.class) {
			instance = null;
		}
	}
}
