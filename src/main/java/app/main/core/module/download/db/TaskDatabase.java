/*
 * One helper exists per process, made lazily on the application context. onCreate builds both
 * tables; each record goes into the data column as a BLOB. A task row is keyed by its id, and a
 * part row by the pair of task id and part number, so each part number appears once per task.
 */
package app.main.core.module.download.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.base.util.AppContext;

/**
 * The SQLite database of the download engine: a row per task and a row per part of a task, each
 * holding the stored record.
 */
public class TaskDatabase extends SQLiteOpenHelper {

	public static final String TABLE_TASK = "task";
	public static final String TABLE_SUB_TASK = "sub_task";

	private static final String NAME = "download_tasks.db";
	private static final int VERSION = 1;

	private static TaskDatabase instance;

	/**
	 * synchronized so that two threads calling at once cannot create two helpers on the same file.
	 */
	public static synchronized TaskDatabase getInstance() {
		if (instance == null) {
			instance = new TaskDatabase(AppContext.getContext());
		}
		return instance;
	}

	private TaskDatabase(Context context) {
		super(context, NAME, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE_TASK + " (id TEXT PRIMARY KEY, create_time INTEGER, data BLOB)");
		db.execSQL("CREATE TABLE " + TABLE_SUB_TASK
				+ " (task_id TEXT, sub_id INTEGER, data BLOB, PRIMARY KEY (task_id, sub_id))");
	}

	/**
	 * Only version 1 exists, so an upgrade has nothing to do.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
