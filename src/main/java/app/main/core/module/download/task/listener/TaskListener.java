package app.main.core.module.download.task.listener;

import app.main.core.module.download.task.TaskRecord;

/**
 * How a part of a download (a TaskRecord) reports to its task; called on the part's worker
 * thread.
 */
public interface TaskListener {

	/**
	 * count more bytes of the part were written.
	 */
	void onProgress(TaskRecord record, long count);

	/**
	 * The part failed: code is the HTTP status, or -1 for an I/O failure.
	 */
	void onError(TaskRecord record, int code, String message);
}
