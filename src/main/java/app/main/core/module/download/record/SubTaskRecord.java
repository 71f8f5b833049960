/*
 * Both setters and getters are plain. Serializable with a fixed serialVersionUID, so stored bytes
 * can be read back later. taskId and subId match the sub_task table's key pair. DownloadTask.build
 * turns each part record of its entity back into a running part through TaskConverter.
 */
package app.main.core.module.download.record;

import java.io.Serializable;

/**
 * Stored form of one part of a download task (a TaskRecord): which task it belongs to, its part
 * number, its part file and how many bytes of the part are on disk.
 */
public class SubTaskRecord implements Serializable {

	/**
	 * Changing this value would make rows written before the change unreadable by Java
	 * deserialization.
	 */
	private static final long serialVersionUID = 1L;

	private String taskId;
	private int subId;
	private String savePath;
	private String fileName;
	private long progress;
	private long totalSize;
	private long speed;
	private int status;

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public int getSubId() {
		return subId;
	}

	public void setSubId(int subId) {
		this.subId = subId;
	}

	public String getSavePath() {
		return savePath;
	}

	public void setSavePath(String savePath) {
		this.savePath = savePath;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * Bytes of the part already on disk.
	 */
	public long getProgress() {
		return progress;
	}

	public void setProgress(long progress) {
		this.progress = progress;
	}

	public void setTotalSize(long totalSize) {
		this.totalSize = totalSize;
	}

	public void setSpeed(long speed) {
		this.speed = speed;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
