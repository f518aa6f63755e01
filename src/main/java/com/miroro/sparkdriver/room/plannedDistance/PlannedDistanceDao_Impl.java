/*
 * Runs the four PlannedDistanceDao calls against the RoomDatabase it is given. The insertion
 * adapter and both shared delete statements are built once in the constructor and reused; the read
 * takes a pooled query on each call. Each call first asserts it is not inside a suspending
 * transaction, and each transaction, cursor and acquired statement here is closed in a finally
 * block, so a thrown SQLite error leaves none of them open.
 */
package com.miroro.sparkdriver.room.plannedDistance;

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
 * Room's implementation of PlannedDistanceDao over the PlannedDistance table, in the shape of the generated DAOs
 * beside it. Each write runs in its own transaction; bind positions follow the column order of
 * each statement.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlannedDistanceDao_Impl implements PlannedDistanceDao {
  private final RoomDatabase __db;

  // Compiles the insert SQL once and binds each entity's fields into it.
  private final EntityInsertionAdapter<PlannedDistanceTableEntity> __insertionAdapterOfPlannedDistanceTableEntity;

  // Shared statements hand out a compiled statement on acquire and take it back on release, so
  // each delete releases its statement even when it fails.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByTripId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PlannedDistanceDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlannedDistanceTableEntity = new EntityInsertionAdapter<PlannedDistanceTableEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE matches the DAO's REPLACE strategy: a row with the same tripId is removed and
        // the new one written.
        return "INSERT OR REPLACE INTO `PlannedDistance` (`tripId`,`value`,`uom`,`displayUom`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlannedDistanceTableEntity value) {
        // Positions 1 to 4 follow the column list above; a null string is bound as SQL NULL.
        if (value.getTripId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTripId());
        }
        stmt.bindDouble(2, value.getValue());
        if (value.getUom() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUom());
        }
        if (value.getDisplayUom() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplayUom());
        }
      }
    };
    this.__preparedStmtOfDeleteByTripId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PlannedDistance WHERE tripId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PlannedDistance";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed: every column is a string or a double.
    return Collections.emptyList();
  }

  @Override
  public void insert(final PlannedDistanceTableEntity plannedDistance) {
    // Throws if the thread is inside a coroutine-based transaction, which this blocking call must
    // not run in.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlannedDistanceTableEntity.insert(plannedDistance);
      // Marked successful only after the insert returns; if it throws, endTransaction rolls it
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public PlannedDistanceTableEntity getByTripId(final String tripId) {
    final String _sql = "SELECT * FROM PlannedDistance WHERE tripId = ?";
    // The 1 is the number of bind arguments; the pooled query must be released, which the finally
    // block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (tripId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, tripId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name before reading; a missing column throws instead of
      // reading the wrong one.
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfUom = CursorUtil.getColumnIndexOrThrow(_cursor, "uom");
      final int _cursorIndexOfDisplayUom = CursorUtil.getColumnIndexOrThrow(_cursor, "displayUom");
      final PlannedDistanceTableEntity _result;
      // Only the first row is read; tripId is the primary key, so at most one can match, and no
      // match leaves the result null.
      if (_cursor.moveToFirst()) {
        final String _tmpTripId;
        if (_cursor.isNull(_cursorIndexOfTripId)) {
          _tmpTripId = null;
        } else {
          _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        }
        final double _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        final String _tmpUom;
        if (_cursor.isNull(_cursorIndexOfUom)) {
          _tmpUom = null;
        } else {
          _tmpUom = _cursor.getString(_cursorIndexOfUom);
        }
        final String _tmpDisplayUom;
        if (_cursor.isNull(_cursorIndexOfDisplayUom)) {
          _tmpDisplayUom = null;
        } else {
          _tmpDisplayUom = _cursor.getString(_cursorIndexOfDisplayUom);
        }
        // Arguments must stay in the constructor's order: tripId, value, uom, displayUom.
        _result = new PlannedDistanceTableEntity(_tmpTripId,_tmpValue,_tmpUom,_tmpDisplayUom);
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
  public void deleteByTripId(final String tripId) {
    __db.assertNotSuspendingTransaction();
    // Acquired and bound before the transaction starts, and released after it ends in the same
    // finally block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTripId.acquire();
    if (tripId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, tripId);
    }
    __db.beginTransaction();
    try {
      // A trip id with no row deletes nothing and does not throw.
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
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
