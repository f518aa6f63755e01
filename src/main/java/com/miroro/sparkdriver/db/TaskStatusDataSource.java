/*
 * Stores one status row per task id in the tasks_status table and reads it back as a
 * TaskEventStatusType. insertOrUpdate first counts rows through taskExists, then either updates
 * every row with that task id or inserts a new one, each write in its own transaction on the
 * writable database; getEventStatusByTaskId falls back to NOT_STARTED when no row exists.
 */
package com.miroro.sparkdriver.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.miroro.sparkdriver.data.model.TaskEventStatus;
import com.miroro.sparkdriver.data.model.TaskEventStatusType;

import net.sqlcipher.database.SQLiteDatabase;

public class TaskStatusDataSource extends AbstractBaseDataSource {

    static final String TASK_STATUS_TABLE = "tasks_status";
    /**
     * event_status holds the enum constant's name as TEXT and event_time is an INTEGER column; _id
     * is only a row key and is never read by this class.
     */
    static final String TASK_STATUS_CREATE =
            "CREATE TABLE " + TASK_STATUS_TABLE + " ( _id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "task_id TEXT, " +
                    "event_status TEXT, " +
                    "event_time INTEGER )";

    private ContentValues createTaskEventStatusContentValues(TaskEventStatus taskEventStatus) {
        ContentValues values = new ContentValues();
        values.put("task_id", taskEventStatus.getTaskId());
        values.put("event_status", taskEventStatus.getEventStatus().name());
        values.put("event_time", taskEventStatus.getEventTime());
        return values;
    }

    /**
     * setTransactionSuccessful runs only after insert returns, so an exception thrown before it
     * makes endTransaction roll the write back.
     */
    private void insert(TaskEventStatus taskEventStatus) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = createTaskEventStatusContentValues(taskEventStatus);
            db.insert(TASK_STATUS_TABLE, null, values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private void update(TaskEventStatus taskEventStatus) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = createTaskEventStatusContentValues(taskEventStatus);
            // The whole row, task_id included, is rewritten for every row matching the task id, so
            // duplicate rows all take the same status and time.
            db.update(TASK_STATUS_TABLE, values, "task_id = ?", new String[]{taskEventStatus.getTaskId()});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public TaskEventStatusType getEventStatusByTaskId(String taskId) {
        Cursor cursor = getReadableDatabase().rawQuery("select event_status from tasks_status where task_id = ?", new String[]{taskId});
        // A task with no stored row reports NOT_STARTED; with several rows only the first one the
        // cursor returns is used.
        TaskEventStatusType result = TaskEventStatusType.NOT_STARTED;
        if (cursor.moveToFirst()) {
            result = TaskEventStatusType.Companion.getByValue(cursor.getString(cursor.getColumnIndexOrThrow("event_status")));
        }
        cursor.close();
        return result;
    }

    public void insertOrUpdate(TaskEventStatus taskEventStatus) {
        if (taskExists(taskEventStatus.getTaskId())) {
            update(taskEventStatus);
        } else {
            insert(taskEventStatus);
        }
    }

    public boolean taskExists(String taskId) {
        // count(*) always yields exactly one row, so moveToFirst succeeds and column 0 holds the
        // match count, 0 when the task id is unknown.
        Cursor cursor = getReadableDatabase().rawQuery("select count(*) from tasks_status where task_id = ?", new String[]{taskId});
        cursor.moveToFirst();
        int result = cursor.getInt(0);
        cursor.close();
        return result > 0;
    }
}
