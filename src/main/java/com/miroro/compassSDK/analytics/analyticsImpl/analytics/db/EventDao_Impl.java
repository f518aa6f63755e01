/*
 * Implements the abstract EventDao on a Room database that stores events grouped into batches.
 * Entities go in through two insertion adapters and one update adapter, which map Batch and Event
 * fields to SQL parameters. Queries read rows back through cursors into new Batch and Event
 * objects. One MapConverter turns a batch's params map into a string on write and back on read.
 * Each single-statement write runs in its own transaction, and each method that delegates to
 * inherited EventDao logic wraps that whole call in one transaction. Each query's cursor and
 * statement are closed and released in a finally block.
 */
package com.miroro.compassSDK.analytics.analyticsImpl.analytics.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;


/**
 * Builds every adapter and shared statement once in the constructor, so each call reuses the same
 * prepared SQL instead of rebuilding it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDao_Impl extends EventDao {
  // Database that every adapter, statement, query and transaction in this class runs against.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Batch> __insertionAdapterOfBatch;

  private final EntityInsertionAdapter<Event> __insertionAdapterOfEvent;

  private final EntityDeletionOrUpdateAdapter<Batch> __updateAdapterOfBatch;

  // Shared by both Batch binders and all three Batch readers, so the params text that is written
  // and the text that is parsed back go through the same converter.
  private final MapConverter __mapConverter = new MapConverter();

  private final SharedSQLiteStatement __preparedStmtOfUnlockAllBatches;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBatch;

  public EventDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBatch = new EntityInsertionAdapter<Batch>(__db) {
      @Override
      public String createQuery() {
        // A uid of 0 binds through nullif(?, 0) as NULL, so SQLite assigns the next row id: a
        // Batch built with uid 0 is inserted as a new row, and insertAndReturnId returns the id it
        // got. With OR ABORT, a clashing uid fails the statement with an exception instead of
        // overwriting the row.
        return "INSERT OR ABORT INTO `Batch` (`uid`,`complete`,`retries`,`params`,`totalSize`,`lockedBy`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Batch entity) {
        statement.bindLong(1, entity.getUid());
        final int _tmp;
        // complete is stored as an integer, 1 for true and 0 for false, which matches the
        // complete=0 and complete=1 filters in the queries below.
        _tmp = entity.getComplete() ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindLong(3, entity.getRetries());
        final String _tmp_1;
        // params is stored in the converter's string form; a null result is bound as SQL NULL
        // because bindString does not accept null.
        _tmp_1 = __mapConverter.toString(entity.getParams());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        statement.bindLong(5, entity.getTotalSize());
        // lockedBy stays NULL for an unlocked batch, and both the unlock statement and the
        // completed-batch queries test exactly that.
        if (entity.getLockedBy() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getLockedBy());
        }
      }
    };
    this.__insertionAdapterOfEvent = new EntityInsertionAdapter<Event>(__db) {
      @Override
      public String createQuery() {
        // Same nullif rule as for Batch: an Event with uid 0 gets a fresh row id.
        return "INSERT OR ABORT INTO `Event` (`event`,`uid`,`batchId`) VALUES (?,nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Event entity) {
        if (entity.getEvent() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getEvent());
        }
        statement.bindLong(2, entity.getUid());
        statement.bindLong(3, entity.getBatchId());
      }
    };
    this.__updateAdapterOfBatch = new EntityDeletionOrUpdateAdapter<Batch>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column of the row whose uid equals the entity's uid, which is bound
        // twice, in slot 1 and in WHERE slot 7. An entity whose uid matches no row changes
        // nothing.
        return "UPDATE OR ABORT `Batch` SET `uid` = ?,`complete` = ?,`retries` = ?,`params` = ?,`totalSize` = ?,`lockedBy` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Batch entity) {
        statement.bindLong(1, entity.getUid());
        final int _tmp;
        _tmp = entity.getComplete() ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindLong(3, entity.getRetries());
        final String _tmp_1;
        _tmp_1 = __mapConverter.toString(entity.getParams());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        statement.bindLong(5, entity.getTotalSize());
        if (entity.getLockedBy() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getLockedBy());
        }
        statement.bindLong(7, entity.getUid());
      }
    };
    this.__preparedStmtOfUnlockAllBatches = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the lock on every locked batch in one statement, which makes every completed
        // batch eligible again for getCompletedBatches.
        final String _query = "update batch set lockedBy = null where lockedBy is not null";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBatch = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from batch where uid=?";
        return _query;
      }
    };
  }

  @Override
  public long insertBatch(final Batch batch) {
    // Room's guard against blocking calls inside a suspending transaction. The insert then runs in
    // its own transaction: endTransaction in finally commits only once setTransactionSuccessful
    // has been reached, and rolls back if the insert throws.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfBatch.insertAndReturnId(batch);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Nullable
  @Override
  public Long getCurrentBatchId() {
    // Only the first row the cursor yields is read. Null comes back both when no batch is
    // incomplete and when the uid value read is null.
    final String _sql = "select uid from batch where complete=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        final Long _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insertEvent(final Event event) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfEvent.insertAndReturnId(event);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBatch(final Batch batch) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBatch.handle(batch);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void unlockAllBatches() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released after endTransaction in
    // finally, so it returns for reuse even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUnlockAllBatches.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUnlockAllBatches.release(_stmt);
    }
  }

  @Override
  public void deleteBatch(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBatch.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction begins. Deleting a uid that does not exist affects no
    // rows and raises nothing.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBatch.release(_stmt);
    }
  }

  @NonNull
  @Override
  public List<Event> getEvents(final long batchId) {
    // Each matching row is mapped column by column into a new Event; when no rows match, the
    // result is an empty list, never null.
    final String _sql = "select * from event where batchId= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, batchId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "batchId");
      final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Event _item;
        final String _tmpEvent;
        if (_cursor.isNull(_cursorIndexOfEvent)) {
          _tmpEvent = null;
        } else {
          _tmpEvent = _cursor.getString(_cursorIndexOfEvent);
        }
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final long _tmpBatchId;
        _tmpBatchId = _cursor.getLong(_cursorIndexOfBatchId);
        _item = new Event(_tmpEvent,_tmpUid,_tmpBatchId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  @Override
  public List<Batch> getCompletedBatches(final int limit) {
    // Picks only finished, unlocked batches, lowest uid first. With limit 3 and eligible uids 4,
    // 7, 9 and 12, it returns 4, 7 and 9. SQLite treats a negative limit as no limit.
    final String _sql = "select * from batch where complete=1 and lockedBy is null order by uid asc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "complete");
      final int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "retries");
      final int _cursorIndexOfParams = CursorUtil.getColumnIndexOrThrow(_cursor, "params");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfLockedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "lockedBy");
      final List<Batch> _result = new ArrayList<Batch>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Batch _item;
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final boolean _tmpComplete;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfComplete);
        // Any non-zero stored value reads back as true, which mirrors the 1 or 0 written by the
        // binders.
        _tmpComplete = _tmp != 0;
        final int _tmpRetries;
        _tmpRetries = _cursor.getInt(_cursorIndexOfRetries);
        final Map<String, Object> _tmpParams;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfParams)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfParams);
        }
        // The params text, or null when the column is NULL, goes back through the same converter
        // that wrote it.
        _tmpParams = __mapConverter.fromString(_tmp_1);
        final int _tmpTotalSize;
        _tmpTotalSize = _cursor.getInt(_cursorIndexOfTotalSize);
        final String _tmpLockedBy;
        if (_cursor.isNull(_cursorIndexOfLockedBy)) {
          _tmpLockedBy = null;
        } else {
          _tmpLockedBy = _cursor.getString(_cursorIndexOfLockedBy);
        }
        _item = new Batch(_tmpUid,_tmpComplete,_tmpRetries,_tmpParams,_tmpTotalSize,_tmpLockedBy);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getEventCount(final long batchId) {
    // count(*) always produces one row, so the 0 fallback below only covers an empty cursor.
    final String _sql = "select count(*) from event where batchId= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, batchId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getNbrOfCompletedBatches() {
    // Uses the same filter as getCompletedBatches, so the count equals the number of batches that
    // query would return with no limit.
    final String _sql = "select count(*) from batch where complete=1 and lockedBy is null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no converters that must be supplied from outside, since this class creates its
  // MapConverter itself.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Nullable
  @Override
  public Batch getCurrentBatch() {
    // Reads the full row of an incomplete batch, or returns null if there is none; as in
    // getCurrentBatchId, only the first row is used.
    final String _sql = "select * from batch where complete=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "complete");
      final int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "retries");
      final int _cursorIndexOfParams = CursorUtil.getColumnIndexOrThrow(_cursor, "params");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfLockedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "lockedBy");
      final Batch _result;
      if(_cursor.moveToFirst()) {
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final boolean _tmpComplete;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfComplete);
        _tmpComplete = _tmp != 0;
        final int _tmpRetries;
        _tmpRetries = _cursor.getInt(_cursorIndexOfRetries);
        final Map<String, Object> _tmpParams;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfParams)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfParams);
        }
        _tmpParams = __mapConverter.fromString(_tmp_1);
        final int _tmpTotalSize;
        _tmpTotalSize = _cursor.getInt(_cursorIndexOfTotalSize);
        final String _tmpLockedBy;
        if (_cursor.isNull(_cursorIndexOfLockedBy)) {
          _tmpLockedBy = null;
        } else {
          _tmpLockedBy = _cursor.getString(_cursorIndexOfLockedBy);
        }
        _result = new Batch(_tmpUid,_tmpComplete,_tmpRetries,_tmpParams,_tmpTotalSize,_tmpLockedBy);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean addEvent(@NonNull final Event event, final int batchId, final int batchSize) {
    // Runs the inherited addEvent inside one transaction, so all database work it does through
    // this DAO commits together, or rolls back if it throws. Its boolean result is passed through
    // unchanged.
    __db.beginTransaction();
    try {
      boolean _result = EventDao_Impl.super.addEvent(event,batchId,batchSize);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public boolean lockBatch(final long batchId, @NonNull final String lockedBy) {
    __db.beginTransaction();
    try {
      // Same wrapping for the inherited lockBatch: everything it does against the database falls
      // in one transaction, and its result is returned as is.
      boolean _result = EventDao_Impl.super.lockBatch(batchId,lockedBy);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Nullable
  @Override
  public Batch getBatch(final long batchId) {
    // Looks up a batch by uid, and returns null when no row has that uid.
    final String _sql = "select * from batch where uid= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, batchId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "complete");
      final int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "retries");
      final int _cursorIndexOfParams = CursorUtil.getColumnIndexOrThrow(_cursor, "params");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfLockedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "lockedBy");
      final Batch _result;
      if(_cursor.moveToFirst()) {
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final boolean _tmpComplete;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfComplete);
        _tmpComplete = _tmp != 0;
        final int _tmpRetries;
        _tmpRetries = _cursor.getInt(_cursorIndexOfRetries);
        final Map<String, Object> _tmpParams;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfParams)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfParams);
        }
        _tmpParams = __mapConverter.fromString(_tmp_1);
        final int _tmpTotalSize;
        _tmpTotalSize = _cursor.getInt(_cursorIndexOfTotalSize);
        final String _tmpLockedBy;
        if (_cursor.isNull(_cursorIndexOfLockedBy)) {
          _tmpLockedBy = null;
        } else {
          _tmpLockedBy = _cursor.getString(_cursorIndexOfLockedBy);
        }
        _result = new Batch(_tmpUid,_tmpComplete,_tmpRetries,_tmpParams,_tmpTotalSize,_tmpLockedBy);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Batch completeBatch(final Batch currentBatch) {
    __db.beginTransaction();
    try {
      // Wraps the inherited completeBatch in one transaction and passes back the Batch it returns.
      Batch _result = EventDao_Impl.super.completeBatch(currentBatch);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Nullable
  @Override
  public Batch currentBatch(@NonNull final Map<String, ?> params) {
    __db.beginTransaction();
    try {
      // Same pattern for currentBatch, which receives the params map; whatever it returns,
      // possibly null, comes back unchanged.
      Batch _result = EventDao_Impl.super.currentBatch(params);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Batch completeCurrentBatch() {
    __db.beginTransaction();
    try {
      // Same pattern for completeCurrentBatch: one transaction, with the result passed through.
      Batch _result = EventDao_Impl.super.completeCurrentBatch();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
