package app.game.client.service.download.manager;

import com.store.app.module.download.entity.TaskEntity;

/**
 * Adds and deletes download tasks.
 */
public interface TaskManager {

	/**
	 * Queues a task for the entity's URL, paused until it is started.
	 */
	void addTask(TaskEntity entity);

	/**
	 * Stops the task with this key and removes it, its record and its file.
	 */
	void deleteTask(String key);
}
