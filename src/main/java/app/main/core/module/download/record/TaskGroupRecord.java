/*
 * A plain holder filled through setters; observers read it through getState and getRecord.
 */
package app.main.core.module.download.record;

import java.util.List;

/**
 * What download observers are told on a change: the change (state 1 paused, 2 downloading,
 * 3 deleted, 4 waiting, 6 finished, 7 added), the changed task and every task of the queue.
 */
public class TaskGroupRecord {

	/**
	 * Values 3 (deleted) and 7 (added) describe changes; a task's own state uses only 1, 2, 4 and
	 * 6.
	 */
	private int state;
	private TaskRecordDto record;
	private List<TaskRecordDto> subTasks;

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	/**
	 * The task the change is about.
	 */
	public TaskRecordDto getRecord() {
		return record;
	}

	public void setRecord(TaskRecordDto record) {
		this.record = record;
	}

	/**
	 * Every task of the queue at the time of the change.
	 */
	public void setSubTasks(List<TaskRecordDto> subTasks) {
		this.subTasks = subTasks;
	}
}
