/*
 * Per-URL callback that TaskNotifier.notifyUpdated calls with that URL's record.
 */
package app.client.core.service.download.listener;

import app.main.core.module.download.record.TaskRecordDto;

/**
 * Told on the main thread about the progress and status of the download of one URL.
 */
public interface TaskRecordListener {

	void onTaskUpdated(TaskRecordDto record);
}
