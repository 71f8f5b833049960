/*
 * Keeps the queue of download tasks and limits how many run at once. startTask sets a task to
 * status 4 and appends it to the waiting deque. schedule then moves tasks from that deque into the
 * active set, marks them 2 and runs each on the thread pool. When a worker returns, onRunEnded
 * takes the same lock, records the result unless the task was deleted in the meantime, and calls
 * schedule again. Every public method and onRunEnded synchronize on the one instance, so tasks,
 * waiting and active are only touched under that lock.
 */
package app.main.core.module.download.task;

import com.store.app.module.download.entity.TaskEntity;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.chat.file.FileUtils;
import app.base.util.io.DirectoryUtils;
import app.game.client.service.download.manager.DownloadCenter;
import app.main.core.module.download.record.TaskRecordDto;
import download.persist.DownloadPersister;
import download.persist.TaskConverter;

/**
 * The download queue: every download task by key (the MD5 of its URL), restored from the download
 * store on first use. At most TaskEntity.downloadConcurrentCount tasks download at once; further
 * started tasks wait (status 4) in start order. Each change is reported through DownloadCenter.
 */
public class TaskGroup {

	/**
	 * Built on the first getInstance call under the class lock, so the store is read once.
	 */
	private static TaskGroup instance;

	/**
	 * Insertion order keeps getTasks stable; a restored task keeps its place ahead of tasks added
	 * later.
	 */
	private final Map<String, DownloadTask> tasks = new LinkedHashMap<>();
	/**
	 * Holds only tasks in status 4 that have no worker yet; schedule polls from the front, and a
	 * task whose stopped run returns goes back to the front.
	 */
	private final ArrayDeque<DownloadTask> waiting = new ArrayDeque<>();
	/**
	 * Tasks whose worker thread is still running (a stopped one until its worker has returned).
	 */
	private final Set<DownloadTask> active = new HashSet<>();
	/**
	 * Unbounded, so the concurrency limit comes only from the size of active; the same pool is
	 * also handed to each task's run.
	 */
	private final ExecutorService pool = Executors.newCachedThreadPool();

	public static synchronized TaskGroup getInstance() {
		if (instance == null) {
			instance = new TaskGroup();
		}
		return instance;
	}

	/**
	 * Restores the stored tasks; those that were downloading or waiting when the app ended are
	 * paused.
	 */
	private TaskGroup() {
		for (TaskRecordDto dto : DownloadPersister.getInstance().store.loadTasks()) {
			DownloadTask task = TaskConverter.fromDto(dto);
			// After a restart no worker exists, so a stored 2 or 4 would hold a slot or a queue
			// place that nothing serves; both become 1 and wait for a new start.
			if (task.getStatus() == 2 || task.getStatus() == 4) {
				task.getEntity().setStatus(1);
			}
			tasks.put(task.getEntity().getKey(), task);
		}
	}

	public synchronized DownloadTask getTask(String key) {
		return key == null ? null : tasks.get(key);
	}

	/**
	 * Every task, in the order they were added.
	 */
	public synchronized List<DownloadTask> getTasks() {
		return new ArrayList<>(tasks.values());
	}

	/**
	 * Adds the task (status 1 until it is started); a key already queued is kept as it is.
	 */
	public synchronized void addTask(DownloadTask task) {
		// A second task with a known key is dropped without any notification; the queued object
		// stays the one callers see.
		if (tasks.containsKey(task.getEntity().getKey())) {
			return;
		}
		task.getEntity().setStatus(1);
		tasks.put(task.getEntity().getKey(), task);
		DownloadCenter.getInstance().notifyChanged(7, task);
	}

	/**
	 * Starts (or resumes) the task: it downloads at once when a slot is free and waits otherwise.
	 * A running or waiting task, and a finished one whose file is still there, is left as it is; a
	 * finished one whose file is gone is downloaded again.
	 */
	public synchronized void startTask(String key) {
		DownloadTask task = getTask(key);
		// Example: a task in status 6 whose saved file was deleted passes this check, becomes 4
		// and downloads again.
		if (task == null || (task.getStatus() == 6 && new File(task.getEntity().getSavePath()).exists())
				|| task.getStatus() == 2 || task.getStatus() == 4) {
			return;
		}
		// The status is set even when the task is not queued here, so onRunEnded sees 4 when the
		// stopped worker returns and puts it back at the front.
		task.getEntity().setStatus(4);
		// A task whose stopped worker has not returned yet is queued again when it returns.
		if (!active.contains(task)) {
			waiting.add(task);
		}
		DownloadCenter.getInstance().notifyChanged(4, task);
		// May start this task straight away, within this call, when a slot is free.
		schedule();
	}

	/**
	 * The user's tap on a task: a downloading or waiting task is paused (removeForce closes its
	 * connections at once, otherwise they end after the block being read); a paused one starts
	 * again.
	 */
	public synchronized void restartTask(String key, boolean removeForce) {
		DownloadTask task = getTask(key);
		if (task == null) {
			return;
		}
		if (task.getStatus() == 2 || task.getStatus() == 4) {
			pause(task, removeForce);
		} else {
			startTask(key);
		}
	}

	/**
	 * Marks the task as one the app downloads on its own rather than at the user's request.
	 */
	public synchronized void setSilent(String key) {
		DownloadTask task = getTask(key);
		if (task != null) {
			task.getEntity().setAutoDownload(true);
			DownloadCenter.getInstance().saveTask(task);
		}
	}

	/**
	 * Stops the task, removes it and deletes its file and part files.
	 */
	public synchronized void deleteTask(String key) {
		// Removed from the map first, so the identity check in onRunEnded skips this task and
		// status 3 is not overwritten when its worker returns.
		DownloadTask task = tasks.remove(key);
		if (task == null) {
			return;
		}
		waiting.remove(task);
		task.stop(true);
		FileUtils.deleteFile(task.getEntity().getSavePath());
		DirectoryUtils.deleteDirectory(task.getTempDir());
		task.getEntity().setStatus(3);
		DownloadCenter.getInstance().notifyChanged(3, task);
		// The deleted task stays in active until its worker returns, so its slot frees only then
		// and this call may start nothing.
		schedule();
	}

	private void pause(DownloadTask task, boolean now) {
		if (task.getStatus() == 4) {
			waiting.remove(task);
		} else {
			// A running task stays in active until its worker returns, so pausing it does not free
			// a slot at once.
			task.stop(now);
		}
		task.getEntity().setStatus(1);
		task.getEntity().setSpeed(0);
		DownloadCenter.getInstance().notifyChanged(1, task);
	}

	private void schedule() {
		// Callers already hold the lock. A limit of zero or less still allows one download; with a
		// limit of 2, one active task and three waiting, one more starts.
		while (active.size() < Math.max(1, TaskEntity.downloadConcurrentCount) && !waiting.isEmpty()) {
			final DownloadTask task = waiting.poll();
			active.add(task);
			// Prepared before the status turns 2 and before the worker starts, so the run never
			// begins in a stopped state left from an earlier pause.
			task.prepare();
			task.getEntity().setStatus(2);
			DownloadCenter.getInstance().notifyChanged(2, task);
			pool.execute(new Runnable() {
				@Override
				public void run() {
					// Runs without the lock, so other calls go on during the download; the result
					// is handled only after the lock is taken again in onRunEnded.
					DownloadTask.Result result = task.run(pool);
					onRunEnded(task, result);
				}
			});
		}
	}

	private synchronized void onRunEnded(DownloadTask task, DownloadTask.Result result) {
		active.remove(task);
		if (tasks.get(task.getEntity().getKey()) == task) {
			if (result == DownloadTask.Result.FINISHED) {
				task.getEntity().setStatus(6);
				DownloadCenter.getInstance().notifyChanged(6, task);
			} else if (result == DownloadTask.Result.FAILED) {
				task.getEntity().setStatus(1);
				task.getEntity().setSpeed(0);
				DownloadCenter.getInstance().notifyChanged(1, task);
			} else if (task.getStatus() == 4) {
				waiting.addFirst(task);
			}
		}
		// Always called, because this task's slot has just been freed.
		schedule();
	}
}
