/*
 * A task is prepared and then run on a worker thread, while stop may be called from another
 * thread; stopped is volatile so run and the part threads see it. build restores parts from the
 * stored entity. run plans parts with a HEAD request only when none exist, resumes each part from
 * what its file already holds, hands every part to the pool and waits on a latch, then joins the
 * part files in order. Parts report bytes through onProgress, which updates the entity's
 * downloaded count, percentage and speed under the task's lock and tells DownloadCenter at most
 * every 300 ms. Errors land in the entity's error fields.
 */
package app.main.core.module.download.task;

import com.store.app.module.download.entity.TaskEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import app.game.client.service.download.manager.DownloadCenter;
import app.main.core.module.download.record.SubTaskRecord;
import app.main.core.module.download.task.listener.TaskListener;
import download.persist.TaskConverter;

/**
 * A running download: fetches the entity's URL into its save path. The file is split into parts
 * (TaskRecord) downloaded side by side into savePath + "temp/" and joined when all are complete.
 * TaskGroup starts, pauses and queues tasks; the task reports its progress to DownloadCenter.
 */
public class DownloadTask implements TaskListener {

	/**
	 * Outcome of one run.
	 */
	enum Result {
		/**
		 * FINISHED is returned only after join has written the whole file.
		 */
		FINISHED, FAILED, STOPPED
	}

	/**
	 * Milliseconds between two progress notifications to DownloadCenter.
	 */
	private static final long NOTIFY_INTERVAL = 300;

	private final TaskEntity entity;
	/**
	 * Guarded by its own monitor; getRecords hands out copies, so callers iterate without holding
	 * the lock.
	 */
	private final List<TaskRecord> records = new ArrayList<>();
	private String taskName;
	/**
	 * Set by join to the length of the joined file.
	 */
	private long size;
	private volatile boolean stopped;
	/**
	 * Downloaded count and time at the last speed sample; onProgress measures speed against them.
	 */
	private long speedMark;
	private long speedMarkTime;
	/**
	 * Starts at 0, so the first progress report notifies at once.
	 */
	private long lastNotifyTime;

	public DownloadTask(TaskEntity entity) {
		this.entity = entity;
	}

	public TaskEntity getEntity() {
		return entity;
	}

	/**
	 * 1 paused, 2 downloading, 4 waiting, 6 finished.
	 */
	public int getStatus() {
		return entity.getStatus();
	}

	public long getDownloadedBytes() {
		return entity.getDownloaded();
	}

	public long getTotalBytes() {
		return entity.getSize();
	}

	/**
	 * Bytes per second of the running download.
	 */
	public long getSpeed() {
		return entity.getSpeed();
	}

	public String getExtra() {
		return entity.getExtra();
	}

	public long getCreateTime() {
		return entity.getCreateTime();
	}

	/**
	 * Number of connections (parts) the file is downloaded with; 0 until the download starts.
	 */
	public int getMode() {
		synchronized (records) {
			return records.size();
		}
	}

	/**
	 * Length of the finished package file; 0 until the download is complete.
	 */
	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	public void setNetwork(int network) {
		entity.setNetwork(network);
	}

	public DownloadTask setReserved(String reserved) {
		entity.setReserved(reserved);
		return this;
	}

	public void setExtraInfo(int extraInfo) {
		entity.setExtraInfo(extraInfo);
	}

	public List<TaskRecord> getRecords() {
		synchronized (records) {
			return new ArrayList<>(records);
		}
	}

	/**
	 * Restores the parts stored in the entity and counts the bytes they hold.
	 */
	public DownloadTask build() {
		List<TaskRecord> restored = new ArrayList<>();
		if (entity.getSubTaskList() != null) {
			for (SubTaskRecord subTask : entity.getSubTaskList()) {
				// The task is passed as both listeners, so restored parts report progress and
				// errors here.
				restored.add(TaskConverter.fromSubTask(subTask, this, this));
			}
		}
		setRecords(restored);
		long downloaded = 0;
		for (TaskRecord record : restored) {
			downloaded += record.getProgress();
		}
		// With no stored parts, the entity's own downloaded count is kept.
		if (!restored.isEmpty()) {
			entity.setDownloaded(downloaded);
		}
		updateProgressPercent();
		return this;
	}

	/**
	 * Directory of the part files.
	 */
	public String getTempDir() {
		return entity.getSavePath() + "temp/";
	}

	/**
	 * Sorts the parts by number and gives each its share of the file.
	 */
	private void setRecords(List<TaskRecord> parts) {
		Collections.sort(parts, new Comparator<TaskRecord>() {
			@Override
			public int compare(TaskRecord a, TaskRecord b) {
				// Sorting by part number makes both the byte ranges and the join order follow the
				// numbers.
				return Integer.compare(a.getSubId(), b.getSubId());
			}
		});
		long length = entity.getSize();
		int count = parts.size();
		for (int i = 0; i < count; i++) {
			// Multiplying before dividing spreads the remainder over the later parts. For length
			// 10 and 3 parts, the parts start at 0, 3 and 6 with lengths 3, 3 and 4.
			long start = length * i / count;
			long end = length * (i + 1) / count;
			parts.get(i).setRange(start, end - start);
		}
		synchronized (records) {
			records.clear();
			records.addAll(parts);
		}
	}

	void prepare() {
		// Clears a previous stop, so a paused task can run again.
		stopped = false;
		for (TaskRecord record : getRecords()) {
			record.prepare();
		}
	}

	/**
	 * Stops the running download; now also closes its connections.
	 */
	void stop(boolean now) {
		stopped = true;
		for (TaskRecord record : getRecords()) {
			record.stop(now);
		}
	}

	/**
	 * Downloads on the calling thread, the parts on threads of pool; returns when the file is
	 * complete, a part failed or the task was stopped.
	 */
	Result run(ExecutorService pool) {
		new File(getTempDir()).mkdirs();
		// No parts means a fresh task, which needs the HEAD request; a task restored by build
		// skips it and resumes.
		if (getMode() == 0 && !plan()) {
			// A planning failure that happens after a stop is reported as STOPPED, not FAILED.
			return stopped ? Result.STOPPED : Result.FAILED;
		}
		final List<TaskRecord> parts = getRecords();
		long downloaded = 0;
		for (TaskRecord record : parts) {
			record.prepare();
			// syncWithFile gives the bytes each part already has on disk; their sum replaces the
			// stored count, so progress matches the files.
			downloaded += record.syncWithFile();
		}
		// Taken under the task's lock because onProgress changes the same fields from the part
		// threads.
		synchronized (this) {
			entity.setDownloaded(downloaded);
			entity.setErrorCode(0);
			entity.setErrorMsg(null);
			speedMark = downloaded;
			speedMarkTime = System.currentTimeMillis();
		}
		// A stop during setup returns before any part is started.
		if (stopped) {
			return Result.STOPPED;
		}
		// Each slot is written by one part thread only; the latch makes those writes visible here
		// once await returns.
		final boolean[] complete = new boolean[parts.size()];
		final CountDownLatch done = new CountDownLatch(parts.size());
		for (int i = 0; i < parts.size(); i++) {
			final int index = i;
			pool.execute(new Runnable() {
				@Override
				public void run() {
					try {
						complete[index] = parts.get(index).download();
					} finally {
						done.countDown();
					}
				}
			});
		}
		try {
			done.await();
		} catch (InterruptedException e) {
			// Keeps the interrupt flag set for the caller and closes the parts' connections at
			// once.
			Thread.currentThread().interrupt();
			stop(true);
			return Result.STOPPED;
		}
		// Checked before the results, because stopped parts also report false.
		if (stopped) {
			return Result.STOPPED;
		}
		for (boolean partComplete : complete) {
			if (!partComplete) {
				return Result.FAILED;
			}
		}
		return join(parts) ? Result.FINISHED : Result.FAILED;
	}

	/**
	 * Asks the server for the file's length and type (HEAD) and splits the file into parts.
	 */
	private boolean plan() {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(entity.getUrl()).openConnection();
			conn.setRequestMethod("HEAD");
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			int code = conn.getResponseCode();
			long length = conn.getContentLengthLong();
			// A missing length (for example a chunked answer gives -1) or a code other than 200
			// fails the plan. A 200 answer without a length is recorded as code -1.
			if (code != HttpURLConnection.HTTP_OK || length <= 0) {
				onError(null, code == HttpURLConnection.HTTP_OK ? -1 : code, "no length for " + entity.getUrl());
				return false;
			}
			entity.setSize(length);
			entity.setMimeType(conn.getContentType());
		} catch (IOException e) {
			onError(null, -1, e.toString());
			return false;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		// For example, threadCount 6 and downloadConcurrentCount 2 give 3 parts per task; the
		// result is never below 1, even if the divisor is 0.
		int count = Math.max(1, TaskEntity.threadCount / Math.max(1, TaskEntity.downloadConcurrentCount));
		// Never more parts than bytes, so each part gets at least one byte; a 2-byte file gets 2
		// parts.
		count = (int) Math.min(count, entity.getSize());
		List<TaskRecord> parts = new ArrayList<>();
		for (int i = 0; i < count; i++) {
			TaskRecord record = TaskBuilder.build(0, entity.getKey(), String.valueOf(i), entity.getExtraInfo(), i, this, this);
			// Each part file is named by its number inside the temp directory.
			record.setSavePath(getTempDir() + i);
			parts.add(record);
		}
		setRecords(parts);
		// Saved right after planning, so after a restart build can restore the same parts instead
		// of planning again.
		DownloadCenter.getInstance().saveTask(this);
		return true;
	}

	/**
	 * Writes the parts one after the other into the save path and removes the part files.
	 */
	private boolean join(List<TaskRecord> parts) {
		File target = new File(entity.getSavePath());
		try (OutputStream out = new FileOutputStream(target)) {
			byte[] buffer = new byte[8192];
			// Parts are in number order, which matches the byte ranges setRecords gave them.
			for (TaskRecord record : parts) {
				try (InputStream in = new FileInputStream(record.getSavePath())) {
					for (int count; (count = in.read(buffer)) != -1; ) {
						out.write(buffer, 0, count);
					}
				}
			}
		} catch (IOException e) {
			onError(null, -1, e.toString());
			return false;
		}
		// Part files are deleted only after the whole join succeeded, so a failed join leaves them
		// in place for another run.
		for (TaskRecord record : parts) {
			new File(record.getSavePath()).delete();
		}
		// Removing a directory only succeeds when it is empty, so leftover files keep it.
		new File(getTempDir()).delete();
		size = target.length();
		entity.setFinishTime(System.currentTimeMillis());
		entity.setSpeed(0);
		return true;
	}

	@Override
	public void onProgress(TaskRecord record, long count) {
		boolean notify = false;
		synchronized (this) {
			// count is the number of new bytes since the part's last report, not a running total.
			entity.setDownloaded(entity.getDownloaded() + count);
			updateProgressPercent();
			long now = System.currentTimeMillis();
			if (now - speedMarkTime >= 1000) {
				// For example, 500000 new bytes over 1250 ms gives 400000 bytes per second; the
				// speed is recomputed at most once a second.
				entity.setSpeed((entity.getDownloaded() - speedMark) * 1000 / (now - speedMarkTime));
				speedMark = entity.getDownloaded();
				speedMarkTime = now;
			}
			if (now - lastNotifyTime >= NOTIFY_INTERVAL) {
				lastNotifyTime = now;
				notify = true;
			}
		}
		// Called outside the lock, so DownloadCenter runs without holding the task; a stopped task
		// sends no more progress.
		if (notify && !stopped) {
			DownloadCenter.getInstance().notifyProgress(this);
		}
	}

	@Override
	public synchronized void onError(TaskRecord record, int code, String message) {
		entity.setErrorCode(code);
		entity.setErrorMsg(message);
	}

	private void updateProgressPercent() {
		long total = entity.getSize();
		// For example, 250 of 1000 bytes gives 25; a size still 0 gives 0, avoiding a division by
		// zero.
		entity.setProgress(total > 0 ? (int) (entity.getDownloaded() * 100 / total) : 0);
	}
}
