/*
 * Carries out ProofOfDeliveryDao on the RoomDatabase it is given. The constructor builds one
 * insertion adapter and three shared delete statements that later calls reuse; the list query
 * takes a pooled statement on each call. Each write asserts it is not in a suspending transaction,
 * then runs in its own transaction that is committed only after the statement returns, and
 * transactions, cursors and acquired statements are released in finally blocks so a failure leaves
 * none open.
 */
package com.miroro.sparkdriver.room.proofofdelivery;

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
 * Room's implementation of ProofOfDeliveryDao over the ProofOfDeliveryEntity table, in the shape of the generated DAOs
 * beside it. Each write runs in its own transaction; bind positions follow the column order of
 * each statement.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProofOfDeliveryDao_Impl implements ProofOfDeliveryDao {
  private final RoomDatabase __db;

  // Compiles the insert once; the same adapter binds each element of the vararg into it.
  private final EntityInsertionAdapter<ProofOfDeliveryEntity> __insertionAdapterOfProofOfDeliveryEntity;

  // Shared statements hand out a compiled statement on acquire and take it back on release; each
  // delete releases in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByTaskId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByTripId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProofOfDeliveryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProofOfDeliveryEntity = new EntityInsertionAdapter<ProofOfDeliveryEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a key clash throw. nullif(?, 0) turns key 0 into NULL so SQLite assigns
        // the next key: an entity with the default key 0 gets a fresh one, while key 7 is stored
        // as 7.
        return "INSERT OR ABORT INTO `ProofOfDeliveryEntity` (`tripId`,`taskId`,`proofOfDeliveryType`,`proofOfDeliveryValue`,`proofOfDeliveryKey`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProofOfDeliveryEntity value) {
        // Positions 1 to 4 follow the column list; a null string becomes SQL NULL.
        if (value.getTripId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTripId());
        }
        if (value.getTaskId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTaskId());
        }
        if (value.getProofOfDeliveryType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProofOfDeliveryType());
        }
        if (value.getProofOfDeliveryValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProofOfDeliveryValue());
        }
        // The key is a primitive int, bound as a long, with no null case.
        stmt.bindLong(5, value.getProofOfDeliveryKey());
      }
    };
    this.__preparedStmtOfDeleteByTaskId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ProofOfDeliveryEntity WHERE taskId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByTripId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ProofOfDeliveryEntity WHERE tripId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ProofOfDeliveryEntity";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed: the columns are strings and an int.
    return Collections.emptyList();
  }

  @Override
  public void insert(final ProofOfDeliveryEntity... proofOfDelivery) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity of the vararg goes in under this one transaction; if any insert throws,
      // setTransactionSuccessful is skipped and none is kept. An empty vararg inserts nothing.
      __insertionAdapterOfProofOfDeliveryEntity.insert(proofOfDelivery);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ProofOfDeliveryEntity> getProofOfDeliveryList(final String tripId, final String taskId) {
    final String _sql = "SELECT * FROM ProofOfDeliveryEntity WHERE tripId = ? AND taskId = ?";
    // 2 is the number of bind arguments; tripId binds to 1 and taskId to 2, in the order they
    // appear in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (tripId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, tripId);
    }
    if (taskId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, taskId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name; a missing column throws before any row is read.
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfProofOfDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "proofOfDeliveryType");
      final int _cursorIndexOfProofOfDeliveryValue = CursorUtil.getColumnIndexOrThrow(_cursor, "proofOfDeliveryValue");
      final int _cursorIndexOfProofOfDeliveryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "proofOfDeliveryKey");
      // Sized from the row count; with no match the loop never runs and an empty list, not null,
      // is returned.
      final List<ProofOfDeliveryEntity> _result = new ArrayList<ProofOfDeliveryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProofOfDeliveryEntity _item;
        final String _tmpTripId;
        if (_cursor.isNull(_cursorIndexOfTripId)) {
          _tmpTripId = null;
        } else {
          _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        }
        final String _tmpTaskId;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        }
        final String _tmpProofOfDeliveryType;
        if (_cursor.isNull(_cursorIndexOfProofOfDeliveryType)) {
          _tmpProofOfDeliveryType = null;
        } else {
          _tmpProofOfDeliveryType = _cursor.getString(_cursorIndexOfProofOfDeliveryType);
        }
        final String _tmpProofOfDeliveryValue;
        if (_cursor.isNull(_cursorIndexOfProofOfDeliveryValue)) {
          _tmpProofOfDeliveryValue = null;
        } else {
          _tmpProofOfDeliveryValue = _cursor.getString(_cursorIndexOfProofOfDeliveryValue);
        }
        final int _tmpProofOfDeliveryKey = _cursor.getInt(_cursorIndexOfProofOfDeliveryKey);
        // Constructor order: tripId, taskId, type, value, key.
        _item = new ProofOfDeliveryEntity(_tmpTripId,_tmpTaskId,_tmpProofOfDeliveryType,_tmpProofOfDeliveryValue,_tmpProofOfDeliveryKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the pooled query for reuse; it must not be used after this.
      _statement.release();
    }
  }

  @Override
  public void deleteByTaskId(final String taskId) {
    __db.assertNotSuspendingTransaction();
    // Acquired and bound before the transaction starts; released after it ends, even when the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTaskId.acquire();
    // A null id binds SQL NULL, and taskId = NULL matches no row, so nothing is deleted.
    if (taskId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, taskId);
    }
    __db.beginTransaction();
    try {
      // Matches by task id alone, across every trip.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByTaskId.release(_stmt);
    }
  }

  @Override
  public void deleteByTripId(final String tripId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTripId.acquire();
    if (tripId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, tripId);
    }
    __db.beginTransaction();
    try {
      // Removes every proof of the trip, whatever its task.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByTripId.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Empties the table in one transaction.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
