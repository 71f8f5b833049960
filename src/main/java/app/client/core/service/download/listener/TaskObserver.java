/*
 * Callback that DownloadCenter calls with the task group record whenever a task's state changes.
 */
package app.client.core.service.download.listener;

import app.main.core.module.download.record.TaskGroupRecord;

/**
 * Told on the main thread when a download task is added, started, paused, finished or deleted.
 */
public interface TaskObserver {

	void onTaskChanged(TaskGroupRecord record);
}
