/*
 * Stores download tasks and their parts as Java-serialized blobs in two tables of TaskDatabase,
 * next to a few plain key columns used for lookup and ordering. Insert and update share one
 * replace-on-conflict write, so calling either twice leaves a single row. loadTasks reads every
 * task blob, then fills each task with its parts through a second query keyed by the task id. A
 * record that cannot be serialized on write throws; an unreadable stored blob is logged and left
 * out of the result.
 */
package download.persist;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.base.util.log.Logger;
import app.main.core.module.download.db.TaskDatabase;
import app.main.core.module.download.record.SubTaskRecord;
import app.main.core.module.download.record.TaskRecordDto;

/**
 * Reads and writes task and part records in TaskDatabase. A write replaces the row with the same
 * key; deleting a task deletes its parts too.
 */
public class DownloadStore {

	private static final String TAG = "DownloadStore";

	private final TaskDatabase database;

	public DownloadStore(TaskDatabase database) {
		this.database = database;
	}

	public void insertTask(TaskRecordDto task) {
		writeTask(task);
	}

	public void updateTask(TaskRecordDto task) {
		writeTask(task);
	}

	public void deleteTask(TaskRecordDto task) {
		deleteTaskById(task.getTaskId());
	}

	public void deleteTaskById(String taskId) {
		SQLiteDatabase db = database.getWritableDatabase();
		// The task row is deleted first, then every part row carrying this task id, so a task with
		// two parts removes up to three rows.
		db.delete(TaskDatabase.TABLE_TASK, "id = ?", new String[]{taskId});
		db.delete(TaskDatabase.TABLE_SUB_TASK, "task_id = ?", new String[]{taskId});
	}

	public void insertSubTask(SubTaskRecord subTask) {
		writeSubTask(subTask);
	}

	public void updateSubTask(SubTaskRecord subTask) {
		writeSubTask(subTask);
	}

	/**
	 * Every stored task with its parts, oldest first; a record that can't be read is skipped.
	 */
	public List<TaskRecordDto> loadTasks() {
		SQLiteDatabase db = database.getReadableDatabase();
		List<TaskRecordDto> tasks = new ArrayList<>();
		try (Cursor cursor = db.query(TaskDatabase.TABLE_TASK, new String[]{"data"}, null, null, null, null,
				"create_time")) {
			while (cursor.moveToNext()) {
				// read returns null when the blob cannot be deserialized, so that task is skipped
				// along with its parts instead of failing the whole load.
				TaskRecordDto task = (TaskRecordDto) read(cursor.getBlob(0));
				if (task != null) {
					// Parts are read with the same database handle while the task cursor is still
					// open, ordered by sub_id.
					task.setSubTasks(loadSubTasks(db, task.getTaskId()));
					tasks.add(task);
				}
			}
		}
		return tasks;
	}

	private List<SubTaskRecord> loadSubTasks(SQLiteDatabase db, String taskId) {
		List<SubTaskRecord> subTasks = new ArrayList<>();
		try (Cursor cursor = db.query(TaskDatabase.TABLE_SUB_TASK, new String[]{"data"}, "task_id = ?",
				new String[]{taskId}, null, null, "sub_id")) {
			while (cursor.moveToNext()) {
				SubTaskRecord subTask = (SubTaskRecord) read(cursor.getBlob(0));
				if (subTask != null) {
					subTasks.add(subTask);
				}
			}
		}
		return subTasks;
	}

	private void writeTask(TaskRecordDto task) {
		ContentValues values = new ContentValues();
		values.put("id", task.getTaskId());
		values.put("create_time", task.getCreateTime());
		// Only id and create_time get columns of their own, which lets loadTasks order rows
		// without reading blobs; everything else about the task lives inside the serialized data.
		values.put("data", write(task));
		database.getWritableDatabase().insertWithOnConflict(TaskDatabase.TABLE_TASK, null, values,
				SQLiteDatabase.CONFLICT_REPLACE);
	}

	private void writeSubTask(SubTaskRecord subTask) {
		ContentValues values = new ContentValues();
		values.put("task_id", subTask.getTaskId());
		values.put("sub_id", subTask.getSubId());
		values.put("data", write(subTask));
		database.getWritableDatabase().insertWithOnConflict(TaskDatabase.TABLE_SUB_TASK, null, values,
				SQLiteDatabase.CONFLICT_REPLACE);
	}

	private static byte[] write(Serializable record) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(record);
		} catch (IOException e) {
			// Writing to an in-memory stream fails here only when the record, or something it
			// holds, is not serializable; the writer sees this as an unchecked exception.
			throw new IllegalStateException(e);
		}
		return bytes.toByteArray();
	}

	private static Object read(byte[] data) {
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
			return in.readObject();
		} catch (IOException | ClassNotFoundException e) {
			// Covers corrupt blobs and classes that can no longer be resolved; callers treat the
			// null as a record to skip.
			Logger.e(TAG, "unreadable record: " + e);
			return null;
		}
	}
}
