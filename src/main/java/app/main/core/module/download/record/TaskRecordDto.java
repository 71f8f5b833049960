/*
 * A plain serializable bean: every getter and setter only reads or writes its field, and nothing
 * is computed. The part list is transient, so Java serialization skips it. Field initializers do
 * not run when a Serializable object is read back, so after deserialization subTasks is null
 * rather than the empty list a new object gets. Whoever loads a stored record must attach the part
 * list with setSubTasks before anything iterates it.
 */
package app.main.core.module.download.record;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Snapshot of one download task as listeners get it and as the download store keeps it. state is
 * the task's status (1 paused, 2 downloading, 4 waiting, 6 finished); sizes are in bytes. The
 * part records are kept in rows of their own, so they are not part of the stored form.
 */
public class TaskRecordDto implements Serializable {

	/**
	 * Fixed so that records stored earlier can still be deserialized.
	 */
	private static final long serialVersionUID = 1L;

	private String taskId;
	private String url;
	private int state;
	private long speed;
	private String fileName;
	private String savePath;
	private String mimeType;
	private long downloadedSize;
	private long totalSize;
	private long size;
	private int progress;
	private long createTime;
	private long finishTime;
	private boolean auto;
	private int errorCode;
	private String errorMsg;
	private String extra;
	private int extraInfo;
	private String groupId;
	private String packageName;
	private String reserved;
	private int mode;
	private String tag;
	private int network;
	private int version;
	private String taskName;
	/**
	 * Starts as an empty list on a new object, but is null on one read back from storage.
	 */
	private transient List<SubTaskRecord> subTasks = new ArrayList<>();

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	/**
	 * Bytes per second.
	 */
	public long getSpeed() {
		return speed;
	}

	public void setSpeed(long speed) {
		this.speed = speed;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getSavePath() {
		return savePath;
	}

	public void setSavePath(String savePath) {
		this.savePath = savePath;
	}

	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}

	public long getDownloadedSize() {
		return downloadedSize;
	}

	public void setDownloadedSize(long downloadedSize) {
		this.downloadedSize = downloadedSize;
	}

	public long getTotalSize() {
		return totalSize;
	}

	public void setTotalSize(long totalSize) {
		this.totalSize = totalSize;
	}

	/**
	 * Length of the finished package file (0 until the download is complete).
	 */
	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public int getProgress() {
		return progress;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setFinishTime(long finishTime) {
		this.finishTime = finishTime;
	}

	public void setAuto(boolean auto) {
		this.auto = auto;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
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

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getReserved() {
		return reserved;
	}

	public void setReserved(String reserved) {
		this.reserved = reserved;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public int getNetwork() {
		return network;
	}

	public void setNetwork(int network) {
		this.network = network;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public String getTaskName() {
		return taskName;
	}

	public List<SubTaskRecord> getSubTasks() {
		// Can return null for a record read back from storage, until setSubTasks has been called.
		return subTasks;
	}

	public void setSubTasks(List<SubTaskRecord> subTasks) {
		// Stores the caller's list itself, not a copy, so later changes to that list show here
		// too.
		this.subTasks = subTasks;
	}
}
