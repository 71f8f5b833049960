/*
 * Builds one TaskRecord for a download part by passing its arguments on, in a new order, to the
 * TaskRecord constructor.
 */
package app.main.core.module.download.task;

import app.main.core.module.download.task.listener.TaskListener;

/**
 * Makes the part records of a download task.
 */
public class TaskBuilder {

	/**
	 * A part of task under taskId, numbered subId, written to fileName, reporting to listener.
	 * errorCode is the error the part starts with (its task's last one); extraInfo is not kept
	 * per part.
	 */
	public static TaskRecord build(int errorCode, String taskId, String fileName, int extraInfo, int subId,
			TaskListener listener, DownloadTask task) {
		// The record starts with status 1, no save path and an empty range, so setSavePath must
		// come before download; a range left at zero makes download report the part complete at
		// once.
		return new TaskRecord(task, listener, taskId, subId, fileName, errorCode);
	}
}
