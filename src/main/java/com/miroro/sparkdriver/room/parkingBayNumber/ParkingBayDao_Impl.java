/*
 * Carries out the parking bay queries against SQLite: the constructor prepares an insertion
 * adapter and two reusable delete statements, which the methods acquire, bind, run and release.
 * getAll instead binds the trip id into a pooled query, walks the cursor into new
 * ParkingBayNumberTask objects and frees both cursor and query in finally. Every method first
 * checks it is not inside a suspending transaction.
 */
package com.miroro.sparkdriver.room.parkingBayNumber;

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
 * Room's implementation of ParkingBayDao over the ParkingBayNumberTask table, in the shape of the generated DAOs
 * beside it. Each write runs in its own transaction; bind positions follow the column order of
 * each statement.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ParkingBayDao_Impl implements ParkingBayDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ParkingBayNumberTask> __insertionAdapterOfParkingBayNumberTask;

  // Each delete statement is compiled once and shared: acquire hands it out and release returns
  // it, so each use must pair the two.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByTripId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ParkingBayDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfParkingBayNumberTask = new EntityInsertionAdapter<ParkingBayNumberTask>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash throw, and because insert then skips
        // setTransactionSuccessful, no row of the batch is kept; nullif stores a coursePrimaryKey
        // of 0 as NULL, while 7 is stored as 7.
        return "INSERT OR ABORT INTO `ParkingBayNumberTask` (`id`,`tripId`,`spotNumber`,`coursePrimaryKey`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ParkingBayNumberTask value) {
        // bindString does not accept null, so each nullable string is checked and bound as SQL
        // NULL instead; positions 1 to 4 follow the column list above.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTripId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTripId());
        }
        if (value.getSpotNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSpotNumber());
        }
        // The course key is a primitive int, so it needs no null check and is widened to long.
        stmt.bindLong(4, value.getCoursePrimaryKey());
      }
    };
    this.__preparedStmtOfDeleteByTripId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ParkingBayNumberTask WHERE tripId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ParkingBayNumberTask";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final ParkingBayNumberTask... parkingBayNumbers) {
    // Refuses to run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows go in array order; an empty array runs no insert and commits an empty transaction.
      __insertionAdapterOfParkingBayNumberTask.insert(parkingBayNumbers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ParkingBayNumberTask> getAll(final String tripId) {
    final String _sql = "SELECT * FROM ParkingBayNumberTask WHERE tripId = ?";
    // Takes a pooled query with one bind slot; it goes back to the pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null trip id binds NULL, and tripId = NULL is never true in SQL, so the result is then an
    // empty list.
    if (tripId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, tripId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop; a missing column throws here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
      final int _cursorIndexOfSpotNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "spotNumber");
      final int _cursorIndexOfCoursePrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "coursePrimaryKey");
      final List<ParkingBayNumberTask> _result = new ArrayList<ParkingBayNumberTask>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ParkingBayNumberTask _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTripId;
        if (_cursor.isNull(_cursorIndexOfTripId)) {
          _tmpTripId = null;
        } else {
          _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        }
        final String _tmpSpotNumber;
        if (_cursor.isNull(_cursorIndexOfSpotNumber)) {
          _tmpSpotNumber = null;
        } else {
          _tmpSpotNumber = _cursor.getString(_cursorIndexOfSpotNumber);
        }
        // Read without an isNull check, so what a NULL course key yields is left to the cursor.
        final int _tmpCoursePrimaryKey = _cursor.getInt(_cursorIndexOfCoursePrimaryKey);
        _item = new ParkingBayNumberTask(_tmpId,_tmpTripId,_tmpSpotNumber,_tmpCoursePrimaryKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when reading throws, so the cursor is closed and the query returned to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByTripId(final String tripId) {
    __db.assertNotSuspendingTransaction();
    // Binding happens before the transaction opens; the statement is released in finally so the
    // next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTripId.acquire();
    if (tripId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, tripId);
    }
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded.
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
