/*
 * Plain holder of one download task's settings and progress, read and written through getters and
 * setters by the download code; it does no work itself. The two static limits are shared by every
 * task, so changing either changes the limits for all tasks at once. With the defaults, each task
 * gets 4 / 2 = 2 parts. The getters and setters only store and return values and check nothing.
 */
package com.store.app.module.download.entity;

import java.util.ArrayList;
import java.util.List;

import app.main.core.module.download.record.SubTaskRecord;

/**
 * Settings and running values of one download task: its key (the MD5 of the URL), the URL, the
 * file it is saved to, its size, status and progress. The two static counts are the engine's
 * limits: how many tasks download at once and how many connections they share.
 */
public class TaskEntity {

	/**
	 * Tasks that download at the same time; further started tasks wait (status 4).
	 */
	public static int downloadConcurrentCount = 2;
	/**
	 * Connections shared by the running tasks; each task splits its file into
	 * threadCount / downloadConcurrentCount parts (at least one).
	 */
	public static int threadCount = 4;

	/**
	 * None of the setters check this value, so a task whose key was never set holds null.
	 */
	private String key;
	private String url;
	private String savePath;
	private String fileName;
	private String mimeType;
	/**
	 * Held as a long, so sizes past Integer.MAX_VALUE bytes (about 2 GiB) still fit.
	 */
	private long size;
	private boolean autoDownload;
	/**
	 * Defaults to 0, which is none of the codes listed on getStatus, until a status is set.
	 */
	private int status;
	private long speed;
	/**
	 * Stored as given; the setters do not tie it to downloaded or size, so it changes only through
	 * setProgress.
	 */
	private int progress;
	private long downloaded;
	private long createTime;
	private long finishTime;
	private String groupId;
	private int version;
	private String extra;
	private int extraInfo;
	/**
	 * Starts at 0, the no-failure value, until an attempt sets it.
	 */
	private int errorCode;
	private String errorMsg;
	private String packageName;
	private String reserved;
	private String tagName;
	private int network;
	/**
	 * Starts as an empty list rather than null, so a task created without stored parts can be
	 * iterated at once.
	 */
	private List<SubTaskRecord> subTaskList = new ArrayList<>();

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * The finished package file.
	 */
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

	public String getMimeType() {
		return mimeType;
	}

	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}

	/**
	 * Bytes of the package: the size the game record gives until the server answers with the
	 * real length.
	 */
	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public boolean getAutoDownload() {
		return autoDownload;
	}

	public void setAutoDownload(boolean autoDownload) {
		this.autoDownload = autoDownload;
	}

	/**
	 * 1 paused, 2 downloading, 4 waiting, 6 finished.
	 */
	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public long getSpeed() {
		return speed;
	}

	public void setSpeed(long speed) {
		this.speed = speed;
	}

	/**
	 * Percent done.
	 */
	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public long getDownloaded() {
		return downloaded;
	}

	public void setDownloaded(long downloaded) {
		this.downloaded = downloaded;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public long getFinishTime() {
		return finishTime;
	}

	public void setFinishTime(long finishTime) {
		this.finishTime = finishTime;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public int getExtraInfo() {
		return extraInfo;
	}

	public void setExtraInfo(int extraInfo) {
		this.extraInfo = extraInfo;
	}

	/**
	 * HTTP status or -1 for an I/O failure of the last attempt; 0 when it did not fail.
	 */
	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getReserved() {
		return reserved;
	}

	public void setReserved(String reserved) {
		this.reserved = reserved;
	}

	public String getTagName() {
		return tagName;
	}

	public int getNetwork() {
		return network;
	}

	public void setNetwork(int network) {
		this.network = network;
	}

	/**
	 * Stored part records a restored task continues from.
	 */
	public List<SubTaskRecord> getSubTaskList() {
		// Returns the held list itself, not a copy, so adding to or clearing it changes this
		// task's parts.
		return subTaskList;
	}

	public void setSubTaskList(List<SubTaskRecord> subTaskList) {
		// Replaces the list object itself; passing null makes getSubTaskList return null from then
		// on.
		this.subTaskList = subTaskList;
	}
}
