/*
 * Downloads one byte range of a task's URL into a part file and reports to a TaskListener. The
 * owner sets the save path and range, calls prepare, then runs download on a worker thread; stop
 * may be called from another thread at any time. syncWithFile reads the file length before every
 * attempt, so progress always restarts from what is on disk, and speed is sampled about once a
 * second while bytes arrive.
 */
package app.main.core.module.download.task;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.main.core.module.download.task.listener.TaskListener;

/**
 * One part of a download task: the byte range [start, start + totalSize) of the task's URL,
 * written to its own part file. A stopped or failed part continues from the bytes already in its
 * file (an HTTP Range request).
 */
public class TaskRecord {

	/**
	 * Milliseconds, used for both the connect and the read timeout.
	 */
	private static final int TIMEOUT = 15000;

	private final DownloadTask task;
	private final TaskListener listener;
	private final int subId;
	private final String fileName;
	private String taskId;
	private String savePath;
	/**
	 * Offset of the part within the whole file; the Range header adds progress to it.
	 */
	private long start;
	private long totalSize;
	private long progress;
	private long speed;
	private int status = 1;
	private int errorCode;

	/**
	 * Written by stop on another thread and read in the copy loop, so it must be volatile.
	 */
	private volatile boolean stopped;
	/**
	 * Published so that stop(true) on another thread can disconnect a blocked read; cleared in the
	 * finally block.
	 */
	private volatile HttpURLConnection connection;
	/**
	 * Start of the current speed window: the progress and the time when it began.
	 */
	private long speedMark;
	private long speedMarkTime;

	public TaskRecord(DownloadTask task, TaskListener listener, String taskId, int subId, String fileName,
			int errorCode) {
		this.task = task;
		this.listener = listener;
		this.taskId = taskId;
		this.subId = subId;
		this.fileName = fileName;
		this.errorCode = errorCode;
	}

	public DownloadTask getTask() {
		return task;
	}

	public int getSubId() {
		return subId;
	}

	public String getFileName() {
		return fileName;
	}

	public String getSavePath() {
		return savePath;
	}

	public void setSavePath(String savePath) {
		this.savePath = savePath;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	/**
	 * Bytes of the part on disk.
	 */
	public long getProgress() {
		return progress;
	}

	public void setProgress(long progress) {
		this.progress = progress;
	}

	public long getTotalSize() {
		return totalSize;
	}

	public long getSpeed() {
		return speed;
	}

	/**
	 * 1 stopped, 2 downloading, 6 complete.
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * Sets the byte range of the part within the file.
	 */
	void setRange(long start, long length) {
		this.start = start;
		this.totalSize = length;
	}

	/**
	 * Takes the part file's length as the progress (the file is the truth after a stop or a
	 * restart) and returns it.
	 */
	long syncWithFile() {
		File file = new File(savePath);
		// Clamped to the part length: with totalSize 1000 and a 1200-byte file, progress is 1000
		// and the status 6.
		progress = file.exists() ? Math.min(file.length(), totalSize) : 0;
		status = progress >= totalSize ? 6 : 1;
		return progress;
	}

	void prepare() {
		stopped = false;
	}

	/**
	 * Stops the part; now also closes its connection so that a blocked read ends at once.
	 */
	void stop(boolean now) {
		stopped = true;
		HttpURLConnection current = connection;
		if (now && current != null) {
			current.disconnect();
		}
	}

	/**
	 * Downloads the rest of the part on the calling thread.
	 *
	 * @return true when the whole part is on disk
	 */
	boolean download() {
		// Syncing first makes the request resume after the bytes already on disk; a complete part
		// opens no connection.
		if (syncWithFile() >= totalSize) {
			return true;
		}
		status = 2;
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(task.getEntity().getUrl()).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			// The end is inclusive: start 1000, length 500 and 200 bytes on disk give
			// bytes=1200-1499.
			conn.setRequestProperty("Range", "bytes=" + (start + progress) + "-" + (start + totalSize - 1));
			connection = conn;
			// openConnection does not send anything; checking here catches a stop that came before
			// the connection was published, when stop could not disconnect it.
			if (stopped) {
				status = 1;
				return false;
			}
			int code = conn.getResponseCode();
			// A server without range support answers 200 with the whole file; that is usable only
			// when the part starts at byte 0.
			if (code != HttpURLConnection.HTTP_PARTIAL && !(code == HttpURLConnection.HTTP_OK && start + progress == 0)) {
				fail(code, "HTTP " + code);
				return false;
			}
			speedMark = progress;
			speedMarkTime = System.currentTimeMillis();
			// Opened in append mode so new bytes follow the ones already counted in progress.
			try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(savePath, true)) {
				byte[] buffer = new byte[8192];
				while (!stopped && progress < totalSize) {
					// Each read is capped at the bytes still missing, so a 200 answer carrying the
					// whole file is never written past the part's end.
					int count = in.read(buffer, 0, (int) Math.min(buffer.length, totalSize - progress));
					if (count == -1) {
						break;
					}
					out.write(buffer, 0, count);
					progress += count;
					updateSpeed();
					listener.onProgress(this, count);
				}
			}
			// Checked before the short-read test so that a stop is not reported as a failure.
			if (stopped) {
				status = 1;
				return false;
			}
			if (progress < totalSize) {
				fail(-1, "connection closed after " + progress + " of " + totalSize + " bytes");
				return false;
			}
			status = 6;
			errorCode = 0;
			return true;
		} catch (IOException e) {
			// A disconnect from stop(true) makes the read throw; such an exception is not reported
			// as an error.
			if (!stopped) {
				fail(-1, e.toString());
			}
			status = 1;
			return false;
		} finally {
			// Cleared before the disconnect so that a late stop finds no connection to close.
			connection = null;
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * status and errorCode are set before the listener runs, so the listener already sees the
	 * failed state.
	 */
	private void fail(int code, String message) {
		status = 1;
		errorCode = code;
		listener.onError(this, code, message);
	}

	private void updateSpeed() {
		long now = System.currentTimeMillis();
		if (now - speedMarkTime >= 1000) {
			// Example: 300000 bytes in 1500 ms give 200000 bytes per second. The last value stays
			// until the next full window.
			speed = (progress - speedMark) * 1000 / (now - speedMarkTime);
			speedMark = progress;
			speedMarkTime = now;
		}
	}
}
