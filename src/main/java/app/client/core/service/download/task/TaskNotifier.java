/*
 * Keeps, per download URL, the listeners that want that URL's progress; notifyUpdated looks up the
 * record's URL and calls each of them. Registration and lookup share the instance's lock, while
 * the callbacks run outside it. Global observers are not kept here but passed straight on to
 * DownloadCenter.
 */
package app.client.core.service.download.task;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.client.core.service.download.listener.TaskObserver;
import app.client.core.service.download.listener.TaskRecordListener;
import app.game.client.service.download.manager.DownloadCenter;
import app.main.core.module.download.record.TaskRecordDto;

/**
 * Tells listeners about the download of a URL (progress and status, on the main thread); global
 * listeners are told about every task change through DownloadCenter.
 */
public class TaskNotifier {

	private static TaskNotifier instance;

	/**
	 * Keyed by the exact URL string. A URL's list stays in the map after its last listener is
	 * removed.
	 */
	private final Map<String, List<TaskRecordListener>> listeners = new HashMap<>();

	public static synchronized TaskNotifier getInstance() {
		if (instance == null) {
			instance = new TaskNotifier();
		}
		return instance;
	}

	/**
	 * An empty URL is ignored.
	 */
	public synchronized void addListener(String url, TaskRecordListener listener) {
		if (TextUtils.isEmpty(url) || listener == null) {
			return;
		}
		List<TaskRecordListener> list = listeners.get(url);
		if (list == null) {
			list = new ArrayList<>();
			listeners.put(url, list);
		}
		// Listeners are compared with equals, so adding the same one twice leaves one entry and
		// one call per update.
		if (!list.contains(listener)) {
			list.add(listener);
		}
	}

	/**
	 * Removes the listener from every URL.
	 */
	public synchronized void removeListener(TaskRecordListener listener) {
		for (List<TaskRecordListener> list : listeners.values()) {
			list.remove(listener);
		}
	}

	public void addGlobalListener(TaskObserver observer) {
		DownloadCenter.getInstance().addObserver(observer);
	}

	public void removeGlobalListener(TaskObserver observer) {
		DownloadCenter.getInstance().removeObserver(observer);
	}

	/**
	 * Passes the task to the listeners of its URL; called on the main thread.
	 */
	public void notifyUpdated(TaskRecordDto record) {
		if (record == null || record.getUrl() == null) {
			return;
		}
		List<TaskRecordListener> targets;
		synchronized (this) {
			List<TaskRecordListener> list = listeners.get(record.getUrl());
			if (list == null) {
				return;
			}
			// The copy lets a listener add or remove listeners from inside its callback without
			// changing the list being walked, and it keeps the lock released while the callbacks
			// run.
			targets = new ArrayList<>(list);
		}
		for (TaskRecordListener listener : targets) {
			listener.onTaskUpdated(record);
		}
	}
}
