/*
 * A lazily created singleton between callers and TaskGroup. addTask fills in the entity and hands
 * a built task to TaskGroup. The notify and save methods turn a task into a record on the calling
 * thread, queue store writes on one background thread, and post observer and URL-listener updates
 * to the main thread.
 */
package app.game.client.service.download.manager;

import android.os.Handler;
import android.os.Looper;

import com.store.app.module.download.entity.TaskEntity;

import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.client.core.service.download.listener.TaskObserver;
import app.client.core.service.download.task.TaskNotifier;
import app.main.core.module.download.record.TaskGroupRecord;
import app.main.core.module.download.record.TaskRecordDto;
import app.main.core.module.download.task.DownloadTask;
import app.main.core.module.download.task.DownloadTaskFactory;
import app.main.core.module.download.task.TaskGroup;
import download.persist.DownloadPersister;
import download.persist.TaskConverter;

/**
 * Entry of the download engine: adds and deletes tasks, and passes each change of a task to the
 * download store (on one background thread, in order) and to the observers and URL listeners
 * (on the main thread).
 */
public class DownloadCenter implements TaskManager {

	private static DownloadCenter instance;

	/**
	 * Copy-on-write, so observers can be added or removed while the main thread walks the list.
	 */
	private final CopyOnWriteArrayList<TaskObserver> observers = new CopyOnWriteArrayList<>();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * A single thread, so store writes run in the order the changes were reported.
	 */
	private final ExecutorService storeThread = Executors.newSingleThreadExecutor();

	public static synchronized DownloadCenter getInstance() {
		if (instance == null) {
			instance = new DownloadCenter();
		}
		return instance;
	}

	/**
	 * The file name is the last part of the save path when the entity has none.
	 */
	@Override
	public void addTask(TaskEntity entity) {
		if (entity.getFileName() == null && entity.getSavePath() != null) {
			// For example, a save path of /sdcard/dl/game.apk gives the file name game.apk. With
			// neither a name nor a path set, the name stays null.
			entity.setFileName(new File(entity.getSavePath()).getName());
		}
		// The create time is always overwritten with now.
		entity.setCreateTime(System.currentTimeMillis());
		TaskGroup.getInstance().addTask(DownloadTaskFactory.create(entity).build());
	}

	@Override
	public void deleteTask(String key) {
		TaskGroup.getInstance().deleteTask(key);
	}

	public void addObserver(TaskObserver observer) {
		// Null and an observer already added are ignored, so each observer is told once per
		// change.
		if (observer != null && !observers.contains(observer)) {
			observers.add(observer);
		}
	}

	public void removeObserver(TaskObserver observer) {
		observers.remove(observer);
	}

	/**
	 * A task was added (7), started (2), queued (4), paused (1), finished (6) or deleted (3); a
	 * deleted task is no longer passed to the listeners of its URL.
	 */
	public void notifyChanged(int state, DownloadTask task) {
		// The record is built here on the calling thread, so the store and the observers both get
		// the task as it was at this call.
		final TaskGroupRecord record = TaskConverter.toGroup(state, TaskGroup.getInstance(), task);
		storeThread.execute(new Runnable() {
			@Override
			public void run() {
				DownloadPersister.getInstance().onTaskStateChanged(record);
			}
		});
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				for (TaskObserver observer : observers) {
					observer.onTaskChanged(record);
				}
				// State 3 is a deletion: observers still hear of it, but URL listeners don't.
				if (state != 3) {
					TaskNotifier.getInstance().notifyUpdated(record.getRecord());
				}
			}
		});
	}

	/**
	 * More bytes of a running task arrived.
	 */
	public void notifyProgress(DownloadTask task) {
		// Progress goes only to URL listeners; it is neither stored nor sent to observers.
		final TaskRecordDto record = TaskConverter.toDto(task);
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				TaskNotifier.getInstance().notifyUpdated(record);
			}
		});
	}

	/**
	 * Stores the task as it is now, with its parts.
	 */
	public void saveTask(DownloadTask task) {
		final TaskRecordDto record = TaskConverter.toDto(task);
		storeThread.execute(new Runnable() {
			@Override
			public void run() {
				DownloadPersister.getInstance().saveTask(record);
			}
		});
	}
}
