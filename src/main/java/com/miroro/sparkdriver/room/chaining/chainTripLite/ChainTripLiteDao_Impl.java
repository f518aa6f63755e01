/*
 * Implements ChainTripLiteDao over SQLite through Room. The constructor prepares an insert
 * adapter, a key-based delete adapter, an update adapter and two shared delete statements, and
 * every method runs them against the one RoomDatabase. Object columns pass through
 * ChainingTypeConverters, which is fetched lazily from the database and turns objects into text on
 * the way in and text back into objects on the way out. Writes pair beginTransaction with
 * setTransactionSuccessful and call endTransaction in finally, so a thrown exception rolls the
 * work back. Reads run without an explicit transaction and build each entity column by column from
 * a cursor.
 */
package com.miroro.sparkdriver.room.chaining.chainTripLite;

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
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripLiteSchedule;
import com.miroro.sparkdriver.data.model.chaining.tripDetail.PriceDetail;
import com.miroro.sparkdriver.data.model.chaining.tripDetail.StartPoint;
import com.miroro.sparkdriver.data.model.chaining.tripDetail.TripMetaData;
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
 * Room's implementation of ChainTripLiteDao over the ChainTripLiteEntity table, in the shape of the generated DAOs
 * beside it. Each write runs in its own transaction; bind positions follow the column order of
 * each statement.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChainTripLiteDao_Impl implements ChainTripLiteDao {
  // The database that every statement, transaction and converter lookup in this class goes
  // through.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE statement used by all three insert methods.
  private final EntityInsertionAdapter<ChainTripLiteEntity> __insertionAdapterOfChainTripLiteEntity;

  // Deletes by tripId alone, so the other fields of the passed entity play no part.
  private final EntityDeletionOrUpdateAdapter<ChainTripLiteEntity> __deletionAdapterOfChainTripLiteEntity;

  // Rewrites every column of the row whose tripId matches the entity's.
  private final EntityDeletionOrUpdateAdapter<ChainTripLiteEntity> __updateAdapterOfChainTripLiteEntity;

  // A reusable compiled statement for deleteTrip, taken with acquire and given back with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTrip;

  // A reusable compiled statement for deleteAll, used the same way.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Null until the first call to __chainingTypeConverters, which fills it in.
  private ChainingTypeConverters __chainingTypeConverters;

  public ChainTripLiteDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChainTripLiteEntity = new EntityInsertionAdapter<ChainTripLiteEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that inserting an existing tripId swaps out the stored row instead of
        // failing with a conflict.
        return "INSERT OR REPLACE INTO `ChainTripLiteEntity` (`tripId`,`lastUpdatedTimestamp`,`schedule`,`status`,`tripMetaData`,`totalPrice`,`startPoint`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChainTripLiteEntity value) {
        // A null id is bound as SQL NULL rather than failing at this point.
        if (value.getTripId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTripId());
        }
        // The timestamp is a primitive long, so it needs no null check.
        stmt.bindLong(2, value.getLastUpdatedTimestamp());
        // Each object field becomes text through the converter, and a null result is stored as
        // NULL.
        final String _tmp_3 = __chainingTypeConverters().fromTripLiteSchedule(value.getSchedule());
        if (_tmp_3 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_3);
        }
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatus());
        }
        final String _tmp_5 = __chainingTypeConverters().fromTripMetaData(value.getTripMetaData());
        if (_tmp_5 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_5);
        }
        final String _tmp_6 = __chainingTypeConverters().fromPriceDetail(value.getTotalPrice());
        if (_tmp_6 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_6);
        }
        final String _tmp_7 = __chainingTypeConverters().fromStartPoint(value.getStartPoint());
        if (_tmp_7 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_7);
        }
      }
    };
    this.__deletionAdapterOfChainTripLiteEntity = new EntityDeletionOrUpdateAdapter<ChainTripLiteEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound, so a row is removed whenever its tripId matches.
        return "DELETE FROM `ChainTripLiteEntity` WHERE `tripId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChainTripLiteEntity value) {
        if (value.getTripId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTripId());
        }
      }
    };
    this.__updateAdapterOfChainTripLiteEntity = new EntityDeletionOrUpdateAdapter<ChainTripLiteEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure stop this statement. A tripId that has no row
        // updates nothing.
        return "UPDATE OR ABORT `ChainTripLiteEntity` SET `tripId` = ?,`lastUpdatedTimestamp` = ?,`schedule` = ?,`status` = ?,`tripMetaData` = ?,`totalPrice` = ?,`startPoint` = ? WHERE `tripId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChainTripLiteEntity value) {
        if (value.getTripId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTripId());
        }
        stmt.bindLong(2, value.getLastUpdatedTimestamp());
        final String _tmp_3 = __chainingTypeConverters().fromTripLiteSchedule(value.getSchedule());
        if (_tmp_3 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_3);
        }
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatus());
        }
        final String _tmp_5 = __chainingTypeConverters().fromTripMetaData(value.getTripMetaData());
        if (_tmp_5 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_5);
        }
        final String _tmp_6 = __chainingTypeConverters().fromPriceDetail(value.getTotalPrice());
        if (_tmp_6 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_6);
        }
        final String _tmp_7 = __chainingTypeConverters().fromStartPoint(value.getStartPoint());
        if (_tmp_7 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_7);
        }
        // Position 8 binds the key for the WHERE clause. Because it is the same tripId as position
        // 1, this adapter can never change a row's key.
        if (value.getTripId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTripId());
        }
      }
    };
    this.__preparedStmtOfDeleteTrip = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Shared so that repeated deleteTrip calls reuse one compiled statement.
        final String _query = "DELETE FROM ChainTripLiteEntity WHERE tripId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ChainTripLiteEntity";
        return _query;
      }
    };
  }

  // Lazy lookup guarded by this DAO's lock, so concurrent first calls still store a single
  // converter instance.
  private synchronized ChainingTypeConverters __chainingTypeConverters() {
    if (__chainingTypeConverters == null) {
      __chainingTypeConverters = __db.getTypeConverter(ChainingTypeConverters.class);
    }
    return __chainingTypeConverters;
  }

  // Lists the converter classes the database must supply for this DAO; here that is only
  // ChainingTypeConverters.
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(ChainingTypeConverters.class);
  }

  @Override
  public long insert(final ChainTripLiteEntity trip) {
    // Stops this blocking call when it is made from inside a Room suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted row, which under OR REPLACE is the row that replaced
      // the old one.
      final long _result = __insertionAdapterOfChainTripLiteEntity.insertAndReturnId(trip);
      // endTransaction commits only after this call; an exception skips it and the insert is
      // rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final ChainTripLiteEntity... trip) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All the given entities go in one transaction, so one failing insert rolls back the whole
      // batch.
      __insertionAdapterOfChainTripLiteEntity.insert(trip);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends ChainTripLiteEntity> trip) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Works like the vararg insert but takes a list; an empty list runs an empty transaction.
      __insertionAdapterOfChainTripLiteEntity.insert(trip);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ChainTripLiteEntity trip) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity into the update statement and runs it; a tripId with no row leaves
      // the table unchanged.
      __updateAdapterOfChainTripLiteEntity.handle(trip);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ChainTripLiteEntity trip) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the row whose key matches the entity's tripId.
      __deletionAdapterOfChainTripLiteEntity.handle(trip);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends ChainTripLiteEntity> trip) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the key delete once for each entity, all inside this single
      // transaction.
      __deletionAdapterOfChainTripLiteEntity.handleMultiple(trip);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reads every row; an empty table yields an empty list.
  @Override
  public List<ChainTripLiteEntity> getAll() {
    final String _sql = "SELECT * FROM ChainTripLiteEntity";
    // Takes a pooled query object with no bind arguments, which the finally block gives back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once per call, and a missing column throws before any
      // row is read.
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
      final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedTimestamp");
      final int _cursorIndexOfSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTripMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "tripMetaData");
      final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
      final int _cursorIndexOfStartPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "startPoint");
      // Sized to the cursor's row count so that adding rows never has to grow the list.
      final List<ChainTripLiteEntity> _result = new ArrayList<ChainTripLiteEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChainTripLiteEntity _item;
        final String _tmpTripId;
        // A NULL column is read as a null string instead of going through getString.
        if (_cursor.isNull(_cursorIndexOfTripId)) {
          _tmpTripId = null;
        } else {
          _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        }
        final long _tmpLastUpdatedTimestamp = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
        final ChainTripLiteSchedule _tmpSchedule;
        final String _tmp_schedule;
        if (_cursor.isNull(_cursorIndexOfSchedule)) {
          _tmp_schedule = null;
        } else {
          _tmp_schedule = _cursor.getString(_cursorIndexOfSchedule);
        }
        // The converter receives null for a NULL column, and its result is passed on as is.
        _tmpSchedule = __chainingTypeConverters().toTripLiteSchedule(_tmp_schedule);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final TripMetaData _tmpTripMetaData;
        final String _tmp_tripMetaData;
        if (_cursor.isNull(_cursorIndexOfTripMetaData)) {
          _tmp_tripMetaData = null;
        } else {
          _tmp_tripMetaData = _cursor.getString(_cursorIndexOfTripMetaData);
        }
        _tmpTripMetaData = __chainingTypeConverters().toTripMetaData(_tmp_tripMetaData);
        final PriceDetail _tmpTotalPrice;
        final String _tmp_totalPrice;
        if (_cursor.isNull(_cursorIndexOfTotalPrice)) {
          _tmp_totalPrice = null;
        } else {
          _tmp_totalPrice = _cursor.getString(_cursorIndexOfTotalPrice);
        }
        _tmpTotalPrice = __chainingTypeConverters().toPriceDetail(_tmp_totalPrice);
        final StartPoint _tmpStartPoint;
        final String _tmp_startPoint;
        if (_cursor.isNull(_cursorIndexOfStartPoint)) {
          _tmp_startPoint = null;
        } else {
          _tmp_startPoint = _cursor.getString(_cursorIndexOfStartPoint);
        }
        _tmpStartPoint = __chainingTypeConverters().toStartPoint(_tmp_startPoint);
        // Arguments follow the column order: tripId, timestamp, schedule, status, meta data, total
        // price, start point.
        _item = new ChainTripLiteEntity(_tmpTripId,_tmpLastUpdatedTimestamp,_tmpSchedule,_tmpStatus,_tmpTripMetaData,_tmpTotalPrice,_tmpStartPoint);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same row mapping as getAll, limited to one tripId.
  @Override
  public List<ChainTripLiteEntity> getMatchingTrips(final String tripId) {
    final String _sql = "SELECT * FROM ChainTripLiteEntity WHERE tripId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id is bound as NULL. Since tripId = NULL is never true in SQL, that call returns an
    // empty list.
    if (tripId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, tripId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
      final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedTimestamp");
      final int _cursorIndexOfSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTripMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "tripMetaData");
      final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
      final int _cursorIndexOfStartPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "startPoint");
      final List<ChainTripLiteEntity> _result = new ArrayList<ChainTripLiteEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChainTripLiteEntity _item;
        final String _tmpTripId;
        if (_cursor.isNull(_cursorIndexOfTripId)) {
          _tmpTripId = null;
        } else {
          _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        }
        final long _tmpLastUpdatedTimestamp = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
        final ChainTripLiteSchedule _tmpSchedule;
        final String _tmp_schedule;
        if (_cursor.isNull(_cursorIndexOfSchedule)) {
          _tmp_schedule = null;
        } else {
          _tmp_schedule = _cursor.getString(_cursorIndexOfSchedule);
        }
        _tmpSchedule = __chainingTypeConverters().toTripLiteSchedule(_tmp_schedule);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final TripMetaData _tmpTripMetaData;
        final String _tmp_tripMetaData;
        if (_cursor.isNull(_cursorIndexOfTripMetaData)) {
          _tmp_tripMetaData = null;
        } else {
          _tmp_tripMetaData = _cursor.getString(_cursorIndexOfTripMetaData);
        }
        _tmpTripMetaData = __chainingTypeConverters().toTripMetaData(_tmp_tripMetaData);
        final PriceDetail _tmpTotalPrice;
        final String _tmp_totalPrice;
        if (_cursor.isNull(_cursorIndexOfTotalPrice)) {
          _tmp_totalPrice = null;
        } else {
          _tmp_totalPrice = _cursor.getString(_cursorIndexOfTotalPrice);
        }
        _tmpTotalPrice = __chainingTypeConverters().toPriceDetail(_tmp_totalPrice);
        final StartPoint _tmpStartPoint;
        final String _tmp_startPoint;
        if (_cursor.isNull(_cursorIndexOfStartPoint)) {
          _tmp_startPoint = null;
        } else {
          _tmp_startPoint = _cursor.getString(_cursorIndexOfStartPoint);
        }
        _tmpStartPoint = __chainingTypeConverters().toStartPoint(_tmp_startPoint);
        _item = new ChainTripLiteEntity(_tmpTripId,_tmpLastUpdatedTimestamp,_tmpSchedule,_tmpStatus,_tmpTripMetaData,_tmpTotalPrice,_tmpStartPoint);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteTrip(final String tripId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after it
    // ends, so the next caller can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTrip.acquire();
    if (tripId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, tripId);
    }
    __db.beginTransaction();
    try {
      // Removes the matching rows; an id with no row removes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTrip.release(_stmt);
    }
  }

  @Override
  public void deleteTrips(final List<String> tripIds) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built on each call because the number of placeholders follows the list size. For
    // three ids it reads DELETE FROM ChainTripLiteEntity WHERE tripId IN (?,?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM ChainTripLiteEntity WHERE tripId IN (");
    final int _inputSize = tripIds.size();
    // An empty list gives IN (), which SQLite treats as an empty set, so no row is deleted.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled directly rather than taken from a shared statement, since its text changes with the
    // list length.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Bind positions start at 1 and follow list order: the first id fills position 1, the second
    // fills position 2, and so on.
    int _argIndex = 1;
    for (String _item : tripIds) {
      // A null id binds NULL, which matches no row.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction opens and released after it ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Empties the table in a single statement.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
