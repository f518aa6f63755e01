/*
 * Runs ActivityDao's SQL on the Room database. Entity writes go through insertion, update and
 * deletion adapters. Single-column updates and the delete of every row go through reusable
 * prepared statements. Reads go through pooled queries that map each cursor row into an
 * ActivityEntity. Columns with custom types pass through two converter objects: Converters, built
 * here, turns task-id lists into JSON text, and ChainingTypeConverters, fetched lazily from the
 * database, handles the activity type, feature flag, instructions and tasks. Every method first
 * checks that it is not running inside a suspending transaction, and each statement or cursor it
 * acquires is released in a finally block.
 */
package com.miroro.sparkdriver.room.chaining.activity;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.ActivityInstruction;
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.ActivityType;
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.FeatureFlag;
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.TaskInfoItem;
import com.miroro.sparkdriver.room.Converters;
import com.miroro.sparkdriver.room.chaining.db.ChainingTypeConverters;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Room's implementation of ActivityDao over the ActivityEntity table, in the shape of the generated DAOs
 * beside it. Each write runs in its own transaction; bind positions follow the column order of
 * each statement.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ActivityDao_Impl implements ActivityDao {
  // Every adapter, shared statement and query in this class runs against this database, which also
  // supplies ChainingTypeConverters.
  private final RoomDatabase __db;

  // Serves all three insert methods. With INSERT OR REPLACE, an insert whose activityId (the key
  // the delete and update adapters match on) clashes with an existing row replaces that row
  // instead of failing.
  private final EntityInsertionAdapter<ActivityEntity> __insertionAdapterOfActivityEntity;

  // Deletes by activityId alone; every other field of the passed entity is ignored.
  private final EntityDeletionOrUpdateAdapter<ActivityEntity> __deletionAdapterOfActivityEntity;

  // Serves update(). It rewrites every column of the row whose activityId matches the entity's
  // own.
  private final EntityDeletionOrUpdateAdapter<ActivityEntity> __updateAdapterOfActivityEntity;

  // Serves the two-argument updateActivityStatus; the statement with the _1 suffix serves the
  // overload that also sets the timestamp.
  private final SharedSQLiteStatement __preparedStmtOfUpdateActivityStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateActivityStatus_1;

  private final SharedSQLiteStatement __preparedStmtOfUpdateActivityDetails;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTaskIds;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Not final because __chainingTypeConverters() fills it on first use; the instance comes from
  // the database rather than being built here.
  private ChainingTypeConverters __chainingTypeConverters;

  // Built directly, unlike ChainingTypeConverters. It is the only converter used for taskIds, on
  // both the write path and the read path.
  private final Converters __converters = new Converters();

  public ActivityDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Bind positions 1 to 10 follow the column list of the INSERT. Adding or moving a column means
    // changing both together, or values land in the wrong columns.
    this.__insertionAdapterOfActivityEntity = new EntityInsertionAdapter<ActivityEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ActivityEntity` (`activityId`,`stopId`,`sequenceNumber`,`type`,`status`,`lastUpdatedTimestamp`,`featureFlag`,`taskIds`,`instructions`,`tasks`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActivityEntity value) {
        if (value.getActivityId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getActivityId());
        }
        if (value.getStopId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStopId());
        }
        // sequenceNumber is bound without a null branch, and so is lastUpdatedTimestamp at
        // position 6. The read side takes them with getInt and getLong.
        stmt.bindLong(3, value.getSequenceNumber());
        // The activity type goes through ChainingTypeConverters even when it is null. A null
        // result from the converter is stored as SQL NULL.
        final String _tmp_4 = __chainingTypeConverters().fromActivityType(value.getType());
        if (_tmp_4 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_4);
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatus());
        }
        stmt.bindLong(6, value.getLastUpdatedTimestamp());
        final String _tmp_7 = __chainingTypeConverters().fromFeatureFlag(value.getFeatureFlag());
        if (_tmp_7 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_7);
        }
        // Task ids are stored as JSON array text by Converters. For example, a list of t1 and t2
        // is written as ["t1","t2"] and read back by toStringList.
        final String _tmp_8 = __converters.fromStringList(value.getTaskIds());
        if (_tmp_8 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_8);
        }
        // Instructions are the only value guarded before conversion. A null list skips the
        // converter and binds NULL, so in this class the instruction converter is only called with
        // a list.
        final String _tmp_9;
        if (value.getInstructions() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = __chainingTypeConverters().fromActivityInstructionList(value.getInstructions());
        }
        if (_tmp_9 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_9);
        }
        // Unlike instructions, tasks go to the converter even when null.
        final String _tmp_10 = __chainingTypeConverters().fromTaskList(value.getTasks());
        if (_tmp_10 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_10);
        }
      }
    };
    // Serves both delete overloads. A missing row is not an error; the DELETE simply affects
    // nothing.
    this.__deletionAdapterOfActivityEntity = new EntityDeletionOrUpdateAdapter<ActivityEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ActivityEntity` WHERE `activityId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActivityEntity value) {
        if (value.getActivityId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getActivityId());
        }
      }
    };
    // With UPDATE OR ABORT, a constraint violation aborts the statement, the exception escapes,
    // and the surrounding transaction rolls back. An entity whose activityId matches no row
    // changes nothing and inserts nothing.
    this.__updateAdapterOfActivityEntity = new EntityDeletionOrUpdateAdapter<ActivityEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ActivityEntity` SET `activityId` = ?,`stopId` = ?,`sequenceNumber` = ?,`type` = ?,`status` = ?,`lastUpdatedTimestamp` = ?,`featureFlag` = ?,`taskIds` = ?,`instructions` = ?,`tasks` = ? WHERE `activityId` = ?";
      }

      // Positions 1 to 10 repeat the insertion binding; position 11 binds activityId again for the
      // WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, ActivityEntity value) {
        if (value.getActivityId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getActivityId());
        }
        if (value.getStopId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStopId());
        }
        stmt.bindLong(3, value.getSequenceNumber());
        final String _tmp_4 = __chainingTypeConverters().fromActivityType(value.getType());
        if (_tmp_4 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_4);
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatus());
        }
        stmt.bindLong(6, value.getLastUpdatedTimestamp());
        final String _tmp_7 = __chainingTypeConverters().fromFeatureFlag(value.getFeatureFlag());
        if (_tmp_7 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_7);
        }
        final String _tmp_8 = __converters.fromStringList(value.getTaskIds());
        if (_tmp_8 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_8);
        }
        final String _tmp_9;
        if (value.getInstructions() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = __chainingTypeConverters().fromActivityInstructionList(value.getInstructions());
        }
        if (_tmp_9 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_9);
        }
        final String _tmp_10 = __chainingTypeConverters().fromTaskList(value.getTasks());
        if (_tmp_10 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_10);
        }
        // The WHERE key is the entity's own id, so update() cannot move a row to another
        // activityId. It can only rewrite the other columns.
        if (value.getActivityId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getActivityId());
        }
      }
    };
    // Each SharedSQLiteStatement compiles its SQL once and is reused. Callers acquire it, bind,
    // and release it in a finally block so the next call can take it again.
    this.__preparedStmtOfUpdateActivityStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ActivityEntity SET status = ? WHERE activityId = ?";
        return _query;
      }
    };
    // The _1 suffix tells the two updateActivityStatus overloads apart; this one has three
    // parameters.
    this.__preparedStmtOfUpdateActivityStatus_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ActivityEntity SET status = ?, lastUpdatedTimestamp = ? WHERE activityId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateActivityDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ActivityEntity SET status = ?, taskIds = ? WHERE activityId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTaskIds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ActivityEntity SET taskIds = ? WHERE activityId = ?";
        return _query;
      }
    };
    // Has no WHERE clause, so it removes every activity row.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ActivityEntity";
        return _query;
      }
    };
  }

  // Fetches ChainingTypeConverters from the database on the first call and caches it in the field.
  // It is synchronized so concurrent first calls do not race on that field. Both bind methods and
  // all three reads go through it.
  private synchronized ChainingTypeConverters __chainingTypeConverters() {
    if (__chainingTypeConverters == null) {
      __chainingTypeConverters = __db.getTypeConverter(ChainingTypeConverters.class);
    }
    return __chainingTypeConverters;
  }

  // Names ChainingTypeConverters as the converter the database must supply. Converters is absent
  // because this class constructs its own.
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(ChainingTypeConverters.class);
  }

  // Returns the row id SQLite gives the newly written row. Under REPLACE, a clashing row is
  // deleted first, and the returned id belongs to the new row.
  @Override
  public long insert(final ActivityEntity activity) {
    // Throws if called from within a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only when the insert does not throw. endTransaction in
    // the finally block then commits, or rolls back after an exception.
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfActivityEntity.insertAndReturnId(activity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // All the entities share one transaction, so if one insert fails, none of the batch is kept.
  @Override
  public void insert(final ActivityEntity... activity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfActivityEntity.insert(activity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Works like the vararg insert but takes a list: one transaction, all or nothing.
  @Override
  public void insertAll(final List<? extends ActivityEntity> activity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfActivityEntity.insert(activity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The row is matched by activityId. The count of changed rows from handle is discarded, so an
  // entity with no matching row passes without notice.
  @Override
  public void update(final ActivityEntity activity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfActivityEntity.handle(activity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ActivityEntity activity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfActivityEntity.handle(activity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each listed entity by activityId inside one transaction. If any delete throws, none of
  // them is kept.
  @Override
  public void delete(final List<? extends ActivityEntity> activity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfActivityEntity.handleMultiple(activity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the first matching row, or null when none matches. A null activityId binds NULL, and
  // activityId = NULL is never true in SQL, so that case also returns null.
  @Override
  public ActivityEntity getActivity(final String activityId) {
    final String _sql = "SELECT * FROM ActivityEntity WHERE activityId = ?";
    // acquire takes a query object with one bind slot from Room's pool; the release in the finally
    // block returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (activityId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, activityId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before reading, so the column order of SELECT
      // * does not matter. A missing column throws.
      final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
      final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "stopId");
      final int _cursorIndexOfSequenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenceNumber");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedTimestamp");
      final int _cursorIndexOfFeatureFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "featureFlag");
      final int _cursorIndexOfTaskIds = CursorUtil.getColumnIndexOrThrow(_cursor, "taskIds");
      final int _cursorIndexOfInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "instructions");
      final int _cursorIndexOfTasks = CursorUtil.getColumnIndexOrThrow(_cursor, "tasks");
      final ActivityEntity _result;
      // moveToFirst reads only the first row; with no rows the result is null.
      if (_cursor.moveToFirst()) {
        final String _tmpActivityId;
        if (_cursor.isNull(_cursorIndexOfActivityId)) {
          _tmpActivityId = null;
        } else {
          _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId);
        }
        final String _tmpStopId;
        if (_cursor.isNull(_cursorIndexOfStopId)) {
          _tmpStopId = null;
        } else {
          _tmpStopId = _cursor.getString(_cursorIndexOfStopId);
        }
        // sequenceNumber and lastUpdatedTimestamp are read as plain numbers, with no null check.
        final int _tmpSequenceNumber = _cursor.getInt(_cursorIndexOfSequenceNumber);
        final ActivityType _tmpType;
        final String _tmp_type;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_type = null;
        } else {
          _tmp_type = _cursor.getString(_cursorIndexOfType);
        }
        // The stored type text goes to the converter even when it is NULL; what comes back for
        // null is decided by ChainingTypeConverters.
        _tmpType = __chainingTypeConverters().toActivityType(_tmp_type);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final long _tmpLastUpdatedTimestamp = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
        final FeatureFlag _tmpFeatureFlag;
        final String _tmp_featureFlag;
        if (_cursor.isNull(_cursorIndexOfFeatureFlag)) {
          _tmp_featureFlag = null;
        } else {
          _tmp_featureFlag = _cursor.getString(_cursorIndexOfFeatureFlag);
        }
        _tmpFeatureFlag = __chainingTypeConverters().toFeatureFlag(_tmp_featureFlag);
        final List<String> _tmpTaskIds;
        final String _tmp_taskIds;
        if (_cursor.isNull(_cursorIndexOfTaskIds)) {
          _tmp_taskIds = null;
        } else {
          _tmp_taskIds = _cursor.getString(_cursorIndexOfTaskIds);
        }
        _tmpTaskIds = __converters.toStringList(_tmp_taskIds);
        final List<ActivityInstruction> _tmpInstructions;
        final String _tmp_instructions;
        if (_cursor.isNull(_cursorIndexOfInstructions)) {
          _tmp_instructions = null;
        } else {
          _tmp_instructions = _cursor.getString(_cursorIndexOfInstructions);
        }
        // A NULL instructions column stays null and skips the converter, matching the write side.
        if (_tmp_instructions == null) {
          _tmpInstructions = null;
        } else {
          _tmpInstructions = __chainingTypeConverters().toActivityInstructionList(_tmp_instructions);
        }
        final List<TaskInfoItem> _tmpTasks;
        final String _tmp_tasks;
        if (_cursor.isNull(_cursorIndexOfTasks)) {
          _tmp_tasks = null;
        } else {
          _tmp_tasks = _cursor.getString(_cursorIndexOfTasks);
        }
        _tmpTasks = __chainingTypeConverters().toTaskList(_tmp_tasks);
        // Arguments follow the order of ActivityEntity's constructor. The cursor values were
        // fetched by column name, so the table's column order plays no part.
        _result = new ActivityEntity(_tmpActivityId,_tmpStopId,_tmpSequenceNumber,_tmpType,_tmpStatus,_tmpLastUpdatedTimestamp,_tmpFeatureFlag,_tmpTaskIds,_tmpInstructions,_tmpTasks);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the stop's activities by ascending sequenceNumber. No match gives an empty list, never
  // null.
  @Override
  public List<ActivityEntity> getActivities(final String stopId) {
    final String _sql = "SELECT * FROM ActivityEntity WHERE stopId = ? ORDER BY sequenceNumber";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (stopId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, stopId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
      final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "stopId");
      final int _cursorIndexOfSequenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenceNumber");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedTimestamp");
      final int _cursorIndexOfFeatureFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "featureFlag");
      final int _cursorIndexOfTaskIds = CursorUtil.getColumnIndexOrThrow(_cursor, "taskIds");
      final int _cursorIndexOfInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "instructions");
      final int _cursorIndexOfTasks = CursorUtil.getColumnIndexOrThrow(_cursor, "tasks");
      // The list is sized to the row count up front, and each row is mapped the same way as in
      // getActivity.
      final List<ActivityEntity> _result = new ArrayList<ActivityEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ActivityEntity _item;
        final String _tmpActivityId;
        if (_cursor.isNull(_cursorIndexOfActivityId)) {
          _tmpActivityId = null;
        } else {
          _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId);
        }
        final String _tmpStopId;
        if (_cursor.isNull(_cursorIndexOfStopId)) {
          _tmpStopId = null;
        } else {
          _tmpStopId = _cursor.getString(_cursorIndexOfStopId);
        }
        final int _tmpSequenceNumber = _cursor.getInt(_cursorIndexOfSequenceNumber);
        final ActivityType _tmpType;
        final String _tmp_type;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_type = null;
        } else {
          _tmp_type = _cursor.getString(_cursorIndexOfType);
        }
        _tmpType = __chainingTypeConverters().toActivityType(_tmp_type);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final long _tmpLastUpdatedTimestamp = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
        final FeatureFlag _tmpFeatureFlag;
        final String _tmp_featureFlag;
        if (_cursor.isNull(_cursorIndexOfFeatureFlag)) {
          _tmp_featureFlag = null;
        } else {
          _tmp_featureFlag = _cursor.getString(_cursorIndexOfFeatureFlag);
        }
        _tmpFeatureFlag = __chainingTypeConverters().toFeatureFlag(_tmp_featureFlag);
        final List<String> _tmpTaskIds;
        final String _tmp_taskIds;
        if (_cursor.isNull(_cursorIndexOfTaskIds)) {
          _tmp_taskIds = null;
        } else {
          _tmp_taskIds = _cursor.getString(_cursorIndexOfTaskIds);
        }
        _tmpTaskIds = __converters.toStringList(_tmp_taskIds);
        final List<ActivityInstruction> _tmpInstructions;
        final String _tmp_instructions;
        if (_cursor.isNull(_cursorIndexOfInstructions)) {
          _tmp_instructions = null;
        } else {
          _tmp_instructions = _cursor.getString(_cursorIndexOfInstructions);
        }
        if (_tmp_instructions == null) {
          _tmpInstructions = null;
        } else {
          _tmpInstructions = __chainingTypeConverters().toActivityInstructionList(_tmp_instructions);
        }
        final List<TaskInfoItem> _tmpTasks;
        final String _tmp_tasks;
        if (_cursor.isNull(_cursorIndexOfTasks)) {
          _tmp_tasks = null;
        } else {
          _tmp_tasks = _cursor.getString(_cursorIndexOfTasks);
        }
        _tmpTasks = __chainingTypeConverters().toTaskList(_tmp_tasks);
        _item = new ActivityEntity(_tmpActivityId,_tmpStopId,_tmpSequenceNumber,_tmpType,_tmpStatus,_tmpLastUpdatedTimestamp,_tmpFeatureFlag,_tmpTaskIds,_tmpInstructions,_tmpTasks);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ActivityEntity> getActivitiesWithoutStatus(final String stopId, final String status) {
    // status != ? is not true when either side is NULL, so rows with no status are skipped, and a
    // null status argument returns nothing. For example, rows with statuses X, NULL and Y, queried
    // with Y, return only the X row.
    final String _sql = "SELECT * FROM ActivityEntity WHERE stopId = ? AND status != ? ORDER BY sequenceNumber";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (stopId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, stopId);
    }
    if (status == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, status);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
      final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "stopId");
      final int _cursorIndexOfSequenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenceNumber");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedTimestamp");
      final int _cursorIndexOfFeatureFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "featureFlag");
      final int _cursorIndexOfTaskIds = CursorUtil.getColumnIndexOrThrow(_cursor, "taskIds");
      final int _cursorIndexOfInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "instructions");
      final int _cursorIndexOfTasks = CursorUtil.getColumnIndexOrThrow(_cursor, "tasks");
      final List<ActivityEntity> _result = new ArrayList<ActivityEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ActivityEntity _item;
        final String _tmpActivityId;
        if (_cursor.isNull(_cursorIndexOfActivityId)) {
          _tmpActivityId = null;
        } else {
          _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId);
        }
        final String _tmpStopId;
        if (_cursor.isNull(_cursorIndexOfStopId)) {
          _tmpStopId = null;
        } else {
          _tmpStopId = _cursor.getString(_cursorIndexOfStopId);
        }
        final int _tmpSequenceNumber = _cursor.getInt(_cursorIndexOfSequenceNumber);
        final ActivityType _tmpType;
        final String _tmp_type;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_type = null;
        } else {
          _tmp_type = _cursor.getString(_cursorIndexOfType);
        }
        _tmpType = __chainingTypeConverters().toActivityType(_tmp_type);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final long _tmpLastUpdatedTimestamp = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
        final FeatureFlag _tmpFeatureFlag;
        final String _tmp_featureFlag;
        if (_cursor.isNull(_cursorIndexOfFeatureFlag)) {
          _tmp_featureFlag = null;
        } else {
          _tmp_featureFlag = _cursor.getString(_cursorIndexOfFeatureFlag);
        }
        _tmpFeatureFlag = __chainingTypeConverters().toFeatureFlag(_tmp_featureFlag);
        final List<String> _tmpTaskIds;
        final String _tmp_taskIds;
        if (_cursor.isNull(_cursorIndexOfTaskIds)) {
          _tmp_taskIds = null;
        } else {
          _tmp_taskIds = _cursor.getString(_cursorIndexOfTaskIds);
        }
        _tmpTaskIds = __converters.toStringList(_tmp_taskIds);
        final List<ActivityInstruction> _tmpInstructions;
        final String _tmp_instructions;
        if (_cursor.isNull(_cursorIndexOfInstructions)) {
          _tmp_instructions = null;
        } else {
          _tmp_instructions = _cursor.getString(_cursorIndexOfInstructions);
        }
        if (_tmp_instructions == null) {
          _tmpInstructions = null;
        } else {
          _tmpInstructions = __chainingTypeConverters().toActivityInstructionList(_tmp_instructions);
        }
        final List<TaskInfoItem> _tmpTasks;
        final String _tmp_tasks;
        if (_cursor.isNull(_cursorIndexOfTasks)) {
          _tmp_tasks = null;
        } else {
          _tmp_tasks = _cursor.getString(_cursorIndexOfTasks);
        }
        _tmpTasks = __chainingTypeConverters().toTaskList(_tmp_tasks);
        _item = new ActivityEntity(_tmpActivityId,_tmpStopId,_tmpSequenceNumber,_tmpType,_tmpStatus,_tmpLastUpdatedTimestamp,_tmpFeatureFlag,_tmpTaskIds,_tmpInstructions,_tmpTasks);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Changes only status and leaves lastUpdatedTimestamp as it was. Arguments are bound before the
  // transaction starts, and the statement is returned in the finally block whether or not the
  // update succeeds.
  @Override
  public void updateActivityStatus(final String status, final String activityId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateActivityStatus.acquire();
    if (status == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, status);
    }
    if (activityId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, activityId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateActivityStatus.release(_stmt);
    }
  }

  // Same as the two-argument form, but it also writes lastUpdatedTimestamp, bound as a number at
  // position 2.
  @Override
  public void updateActivityStatus(final String status, final long lastUpdatedTimestamp, final String activityId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateActivityStatus_1.acquire();
    if (status == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, status);
    }
    _stmt.bindLong(2, lastUpdatedTimestamp);
    if (activityId == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, activityId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateActivityStatus_1.release(_stmt);
    }
  }

  // Rewrites status and the task-id list in one statement. The list is encoded with the same
  // Converters JSON as inserts, so reads can parse it.
  @Override
  public void updateActivityDetails(final String status, final List<String> taskIds, final String activityId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateActivityDetails.acquire();
    if (status == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, status);
    }
    final String _tmp_taskIds = __converters.fromStringList(taskIds);
    if (_tmp_taskIds == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, _tmp_taskIds);
    }
    if (activityId == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, activityId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateActivityDetails.release(_stmt);
    }
  }

  // Replaces only the task-id list. An empty list, for example, is stored as [] and read back as
  // an empty list.
  @Override
  public void updateTaskIds(final List<String> taskIds, final String activityId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTaskIds.acquire();
    final String _tmp_taskIds = __converters.fromStringList(taskIds);
    if (_tmp_taskIds == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, _tmp_taskIds);
    }
    if (activityId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, activityId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTaskIds.release(_stmt);
    }
  }

  // Clears the whole table in one transaction. On an empty table the delete simply changes
  // nothing.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction ends before the statement is released, so the release comes after the
      // commit or rollback.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
