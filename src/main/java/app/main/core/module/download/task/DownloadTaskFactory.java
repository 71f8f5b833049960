/*
 * Wraps a stored task entity in a new DownloadTask; every call builds a fresh object, so nothing
 * is shared between calls.
 */
package app.main.core.module.download.task;

import com.store.app.module.download.entity.TaskEntity;

/**
 * Makes the running task of a task entity; build() on the result restores its stored parts.
 */
public class DownloadTaskFactory {

	public static DownloadTask create(TaskEntity entity) {
		return new DownloadTask(entity);
	}
}
