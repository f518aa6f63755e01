/*
 * Stores and loads StopEntity rows for StopDao through a RoomDatabase, one table row per stop with
 * sixteen columns. Writes use either entity adapters (insert, delete, update by stopId) or shared
 * prepared statements (delete by stop, by trip or all, and status updates). Each write runs in its
 * own transaction that commits only if the statement finishes without throwing. Reads bind a
 * pooled query, walk the cursor and rebuild each StopEntity column by column. Schedule, access
 * point, instructions, metadata and order label info are turned into strings and back by one
 * ChainingTypeConverters instance that all adapters and queries share.
 */
package com.miroro.sparkdriver.room.chaining.stop;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;

import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.AccessPoint;
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.OrderLabelInfo;
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopInstruction;
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopMetaData;
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopSchedule;
import com.miroro.sparkdriver.room.chaining.db.ChainingTypeConverters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.room.util.DBUtil;

/**
 * Every public method calls assertNotSuspendingTransaction first, so these blocking methods are
 * meant to be called outside a coroutine-based Room transaction.
 */
@SuppressWarnings("unchecked")
public final class StopDao_Impl implements StopDao {
  /**
   * The database that owns every adapter, statement and query here; all transactions begin and end
   * on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes all sixteen columns with INSERT OR REPLACE, so inserting a stop that breaks a
   * uniqueness constraint, such as a key already stored, replaces the old row instead of failing.
   */
  private final EntityInsertionAdapter<StopEntity> __insertionAdapterOfStopEntity;

  /**
   * Deletes by stopId alone; no other field of the passed entity is read.
   */
  private final EntityDeletionOrUpdateAdapter<StopEntity> __deletionAdapterOfStopEntity;

  /**
   * Rewrites every column of the row whose stopId matches the entity's stopId, using UPDATE OR
   * ABORT so a constraint violation stops the statement.
   */
  private final EntityDeletionOrUpdateAdapter<StopEntity> __updateAdapterOfStopEntity;

  /**
   * Reusable statement that deletes one stop by stopId.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteStop;

  /**
   * Reusable statement that deletes every stop sharing a tripId.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTripStops;

  /**
   * Reusable statement that empties the whole table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Status update that also sets lastUpdatedTimestamp; used by the three-argument
   * updateStopStatus.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateStopStatus;

  /**
   * Status-only update that leaves lastUpdatedTimestamp unchanged; used by the two-argument
   * updateStopStatus.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateStopStatus_1;

  /**
   * Not final because it stays null until __chainingTypeConverters() first fills it.
   */
  private ChainingTypeConverters __chainingTypeConverters;

  /**
   * Only builds the adapters and statements; no SQL runs here, so constructing the DAO touches no
   * table.
   */
  public StopDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStopEntity = new EntityInsertionAdapter<StopEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder indexes used in bind: stopId is 1, tripId is
        // 2, on up to atHomeMaxRetryCount at 16. Adding or moving a column means changing both
        // together.
        return "INSERT OR REPLACE INTO `StopEntity` (`stopId`,`tripId`,`sequenceNumber`,`type`,`status`,`lastUpdatedTimestamp`,`schedule`,`totalShoppingTime`,`accessPoint`,`instructions`,`stopMetaData`,`fraudDetectionEnabled`,`fraudMaxRetryCount`,`orderLabelInfo`,`isAtHomeGeofenceEnabled`,`atHomeMaxRetryCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StopEntity value) {
        // Nullable strings bind as SQL NULL rather than throwing; the same pattern repeats for
        // every reference-typed column.
        if (value.getStopId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStopId());
        }
        if (value.getTripId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTripId());
        }
        // Primitive fields such as sequenceNumber, lastUpdatedTimestamp and totalShoppingTime are
        // always bound as numbers, never NULL.
        stmt.bindLong(3, value.getSequenceNumber());
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatus());
        }
        stmt.bindLong(6, value.getLastUpdatedTimestamp());
        final String _tmp;
        // Object fields become strings through the shared converter; if the converter yields null,
        // the column is stored as NULL.
        _tmp = __chainingTypeConverters().fromStopSchedule(value.getSchedule());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        stmt.bindLong(8, value.getTotalShoppingTime());
        final String _tmp_1;
        _tmp_1 = __chainingTypeConverters().fromAccessPoint(value.getAccessPoint());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __chainingTypeConverters().fromStopInstructionList(value.getInstructions());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __chainingTypeConverters().fromStopMetaData(value.getStopMetaData());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        final int _tmp_4;
        // Booleans are stored as integers, for example true binds 1 and false binds 0; the read
        // path maps any nonzero value back to true.
        _tmp_4 = value.getFraudDetectionEnabled() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
        // fraudMaxRetryCount is a boxed Integer, so a missing count is kept as NULL rather than 0.
        if (value.getFraudMaxRetryCount() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getFraudMaxRetryCount());
        }
        final String _tmp_5;
        _tmp_5 = __chainingTypeConverters().fromOrderLabelInfo(value.getOrderLabelInfo());
        if (_tmp_5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_5);
        }
        final int _tmp_6;
        _tmp_6 = value.isAtHomeGeofenceEnabled() ? 1 : 0;
        stmt.bindLong(15, _tmp_6);
        if (value.getAtHomeMaxRetryCount() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getAtHomeMaxRetryCount());
        }
      }
    };
    this.__deletionAdapterOfStopEntity = new EntityDeletionOrUpdateAdapter<StopEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `StopEntity` WHERE `stopId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StopEntity value) {
        // Only placeholder 1 exists in the delete query, so only the stopId is bound.
        if (value.getStopId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStopId());
        }
      }
    };
    this.__updateAdapterOfStopEntity = new EntityDeletionOrUpdateAdapter<StopEntity>(__db) {
      @Override
      public String createQuery() {
        // Seventeen placeholders: the first sixteen set the columns in insert order and the
        // seventeenth picks the row by stopId. Both get the same stopId value, so the key itself
        // never changes through this update.
        return "UPDATE OR ABORT `StopEntity` SET `stopId` = ?,`tripId` = ?,`sequenceNumber` = ?,`type` = ?,`status` = ?,`lastUpdatedTimestamp` = ?,`schedule` = ?,`totalShoppingTime` = ?,`accessPoint` = ?,`instructions` = ?,`stopMetaData` = ?,`fraudDetectionEnabled` = ?,`fraudMaxRetryCount` = ?,`orderLabelInfo` = ?,`isAtHomeGeofenceEnabled` = ?,`atHomeMaxRetryCount` = ? WHERE `stopId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StopEntity value) {
        // Indexes 1 to 16 mirror the insertion binder exactly; a column change has to be applied
        // to both binders.
        if (value.getStopId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStopId());
        }
        if (value.getTripId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTripId());
        }
        stmt.bindLong(3, value.getSequenceNumber());
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatus());
        }
        stmt.bindLong(6, value.getLastUpdatedTimestamp());
        final String _tmp;
        _tmp = __chainingTypeConverters().fromStopSchedule(value.getSchedule());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        stmt.bindLong(8, value.getTotalShoppingTime());
        final String _tmp_1;
        _tmp_1 = __chainingTypeConverters().fromAccessPoint(value.getAccessPoint());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __chainingTypeConverters().fromStopInstructionList(value.getInstructions());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __chainingTypeConverters().fromStopMetaData(value.getStopMetaData());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        final int _tmp_4;
        _tmp_4 = value.getFraudDetectionEnabled() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
        if (value.getFraudMaxRetryCount() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getFraudMaxRetryCount());
        }
        final String _tmp_5;
        _tmp_5 = __chainingTypeConverters().fromOrderLabelInfo(value.getOrderLabelInfo());
        if (_tmp_5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_5);
        }
        final int _tmp_6;
        _tmp_6 = value.isAtHomeGeofenceEnabled() ? 1 : 0;
        stmt.bindLong(15, _tmp_6);
        if (value.getAtHomeMaxRetryCount() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getAtHomeMaxRetryCount());
        }
        // The WHERE placeholder reuses the entity's stopId; a null stopId binds NULL, which
        // matches no row, so nothing is updated.
        if (value.getStopId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getStopId());
        }
      }
    };
    this.__preparedStmtOfDeleteStop = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The newlines and spaces around the SQL are plain whitespace to SQLite and do not change
        // the statement.
        final String _query = "\n"
                + "        DELETE FROM StopEntity\n"
                + "        WHERE stopId = ?\n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTripStops = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches rows by tripId, so one call may remove many stops.
        final String _query = "\n"
                + "        DELETE FROM StopEntity\n"
                + "        WHERE tripId = ?\n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM StopEntity";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStopStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is status (1), lastUpdatedTimestamp (2), stopId (3); updateStopStatus
        // binds in that same order.
        final String _query = "\n"
                + "        UPDATE StopEntity\n"
                + "        SET status = ?, lastUpdatedTimestamp = ?\n"
                + "        WHERE stopId = ?\n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStopStatus_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is status (1), stopId (2).
        final String _query = "\n"
                + "        UPDATE StopEntity\n"
                + "        SET status = ?\n"
                + "        WHERE stopId = ?\n"
                + "    ";
        return _query;
      }
    };
  }

  /**
   * Asks the database once for its ChainingTypeConverters instance and caches it. The method is
   * synchronized so concurrent first calls from the adapters and queries do not race on the field.
   */
  private synchronized ChainingTypeConverters __chainingTypeConverters() {
    if (__chainingTypeConverters == null) {
      __chainingTypeConverters = __db.getTypeConverter(ChainingTypeConverters.class);
    }
    return __chainingTypeConverters;
  }

  /**
   * Lists the converter classes this DAO needs, so the database can check that a
   * ChainingTypeConverters is available.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(ChainingTypeConverters.class);
  }

  /**
   * Inserts or replaces one stop and returns the row id SQLite reports for the write.
   */
  @Override
  public long insert(final StopEntity stop) {
    // Throws at once if called from inside a suspending Room transaction, before any transaction
    // is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfStopEntity.insertAndReturnId(stop);
      // Marking success before endTransaction is what commits; if the adapter throws, the finally
      // block ends the transaction unmarked and the write is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final StopEntity... stop) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStopEntity.insert(stop);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final StopEntity stop) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports how many rows it deleted, but the count is discarded; deleting a stop that
      // is not stored is not an error.
      __deletionAdapterOfStopEntity.handle(stop);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final StopEntity stop) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose stopId matches no row updates nothing and raises no error.
      __updateAdapterOfStopEntity.handle(stop);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteStop(final String stopId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands back the compiled statement for reuse, and the finally block always releases
    // it, so each acquire is matched by a release even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStop.acquire();
    int _argIndex = 1;
    // A null stopId binds NULL, and stopId = NULL is never true in SQL, so the call deletes
    // nothing.
    if (stopId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, stopId);
    }
    // Binding happens before the transaction opens; only the execution itself is inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteStop.release(_stmt);
    }
  }

  @Override
  public void deleteTripStops(final String tripId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTripStops.acquire();
    int _argIndex = 1;
    if (tripId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tripId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTripStops.release(_stmt);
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

  @Override
  public void insertAll(final List<? extends StopEntity> stops) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStopEntity.insert(stops);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends StopEntity> stops) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfStopEntity.handleMultiple(stops);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateStopStatus(final String stopId, final String status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStopStatus_1.acquire();
    int _argIndex = 1;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    // The index is set explicitly to 2 because stopId fills the second placeholder of the
    // status-only statement.
    _argIndex = 2;
    if (stopId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, stopId);
    }
    __db.beginTransaction();
    try {
      // If no row has this stopId, zero rows change and the method returns normally.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStopStatus_1.release(_stmt);
    }
  }

  @Override
  public void updateStopStatus(final String stopId, final String status,
      final long lastUpdatedTimestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStopStatus.acquire();
    int _argIndex = 1;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 2;
    // The timestamp is a primitive long and is always bound as a number, never NULL.
    _stmt.bindLong(_argIndex, lastUpdatedTimestamp);
    _argIndex = 3;
    if (stopId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // stopId fills the third placeholder here, unlike the two-argument variant where it is
      // second.
      _stmt.bindString(_argIndex, stopId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStopStatus.release(_stmt);
    }
  }

  @Override
  public List<StopEntity> getStop(final String stopId) {
    final String _sql = "\n"
            + "        SELECT * FROM StopEntity\n"
            + "        WHERE stopId = ?\n"
            + "    ";
    // Takes a pooled query sized for one argument; the finally block returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (stopId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stopId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread and hands back a cursor that must be closed, which the
    // finally block does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop; any missing column throws at once
      // instead of giving wrong values per row.
      final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "stopId");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
      final int _cursorIndexOfSequenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenceNumber");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedTimestamp");
      final int _cursorIndexOfSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule");
      final int _cursorIndexOfTotalShoppingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalShoppingTime");
      final int _cursorIndexOfAccessPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "accessPoint");
      final int _cursorIndexOfInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "instructions");
      final int _cursorIndexOfStopMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "stopMetaData");
      final int _cursorIndexOfFraudDetectionEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "fraudDetectionEnabled");
      final int _cursorIndexOfFraudMaxRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "fraudMaxRetryCount");
      final int _cursorIndexOfOrderLabelInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderLabelInfo");
      final int _cursorIndexOfIsAtHomeGeofenceEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isAtHomeGeofenceEnabled");
      final int _cursorIndexOfAtHomeMaxRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "atHomeMaxRetryCount");
      // The list starts at the cursor's row count so it does not grow while rows are added.
      final List<StopEntity> _result = new ArrayList<StopEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StopEntity _item;
        final String _tmpStopId;
        if (_cursor.isNull(_cursorIndexOfStopId)) {
          _tmpStopId = null;
        } else {
          _tmpStopId = _cursor.getString(_cursorIndexOfStopId);
        }
        final String _tmpTripId;
        if (_cursor.isNull(_cursorIndexOfTripId)) {
          _tmpTripId = null;
        } else {
          _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        }
        final int _tmpSequenceNumber;
        // Primitive columns are read with no null check, unlike the string and Integer columns
        // around them.
        _tmpSequenceNumber = _cursor.getInt(_cursorIndexOfSequenceNumber);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final long _tmpLastUpdatedTimestamp;
        _tmpLastUpdatedTimestamp = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
        final StopSchedule _tmpSchedule;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSchedule)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSchedule);
        }
        // The converter receives null when the column is NULL; what it builds from null is decided
        // by the converter.
        _tmpSchedule = __chainingTypeConverters().toStopSchedule(_tmp);
        final int _tmpTotalShoppingTime;
        _tmpTotalShoppingTime = _cursor.getInt(_cursorIndexOfTotalShoppingTime);
        final AccessPoint _tmpAccessPoint;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAccessPoint)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAccessPoint);
        }
        _tmpAccessPoint = __chainingTypeConverters().toAccessPoint(_tmp_1);
        final List<StopInstruction> _tmpInstructions;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfInstructions)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfInstructions);
        }
        _tmpInstructions = __chainingTypeConverters().toStopInstructionList(_tmp_2);
        final StopMetaData _tmpStopMetaData;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfStopMetaData)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfStopMetaData);
        }
        _tmpStopMetaData = __chainingTypeConverters().toStopMetaData(_tmp_3);
        final boolean _tmpFraudDetectionEnabled;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFraudDetectionEnabled);
        // Any nonzero stored value reads back as true, for example 1 gives true and 0 gives false.
        _tmpFraudDetectionEnabled = _tmp_4 != 0;
        final Integer _tmpFraudMaxRetryCount;
        if (_cursor.isNull(_cursorIndexOfFraudMaxRetryCount)) {
          _tmpFraudMaxRetryCount = null;
        } else {
          // Only a non-NULL column is read with getInt, so a stored NULL stays null instead of
          // becoming 0.
          _tmpFraudMaxRetryCount = _cursor.getInt(_cursorIndexOfFraudMaxRetryCount);
        }
        final OrderLabelInfo _tmpOrderLabelInfo;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfOrderLabelInfo)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfOrderLabelInfo);
        }
        _tmpOrderLabelInfo = __chainingTypeConverters().toOrderLabelInfo(_tmp_5);
        final boolean _tmpIsAtHomeGeofenceEnabled;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsAtHomeGeofenceEnabled);
        _tmpIsAtHomeGeofenceEnabled = _tmp_6 != 0;
        final Integer _tmpAtHomeMaxRetryCount;
        if (_cursor.isNull(_cursorIndexOfAtHomeMaxRetryCount)) {
          _tmpAtHomeMaxRetryCount = null;
        } else {
          _tmpAtHomeMaxRetryCount = _cursor.getInt(_cursorIndexOfAtHomeMaxRetryCount);
        }
        // Arguments follow the table's column order; the constructor's parameter order must match
        // this list.
        _item = new StopEntity(_tmpStopId,_tmpTripId,_tmpSequenceNumber,_tmpType,_tmpStatus,_tmpLastUpdatedTimestamp,_tmpSchedule,_tmpTotalShoppingTime,_tmpAccessPoint,_tmpInstructions,_tmpStopMetaData,_tmpFraudDetectionEnabled,_tmpFraudMaxRetryCount,_tmpOrderLabelInfo,_tmpIsAtHomeGeofenceEnabled,_tmpAtHomeMaxRetryCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool whether the loop finishes or
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<StopEntity> getStopsForTrip(final String tripId) {
    final String _sql = "\n"
            + "        SELECT * FROM StopEntity\n"
            + "        WHERE tripId = ?\n"
            + "        ORDER BY sequenceNumber ASC\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    __db.assertNotSuspendingTransaction();
    // Same cursor handling as getStop: one query per call, closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "stopId");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
      final int _cursorIndexOfSequenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenceNumber");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedTimestamp");
      final int _cursorIndexOfSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule");
      final int _cursorIndexOfTotalShoppingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalShoppingTime");
      final int _cursorIndexOfAccessPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "accessPoint");
      final int _cursorIndexOfInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "instructions");
      final int _cursorIndexOfStopMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "stopMetaData");
      final int _cursorIndexOfFraudDetectionEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "fraudDetectionEnabled");
      final int _cursorIndexOfFraudMaxRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "fraudMaxRetryCount");
      final int _cursorIndexOfOrderLabelInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderLabelInfo");
      final int _cursorIndexOfIsAtHomeGeofenceEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isAtHomeGeofenceEnabled");
      final int _cursorIndexOfAtHomeMaxRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "atHomeMaxRetryCount");
      // Sized to the number of matching stops, so a trip with no stops gives an empty list.
      final List<StopEntity> _result = new ArrayList<StopEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StopEntity _item;
        final String _tmpStopId;
        if (_cursor.isNull(_cursorIndexOfStopId)) {
          _tmpStopId = null;
        } else {
          _tmpStopId = _cursor.getString(_cursorIndexOfStopId);
        }
        final String _tmpTripId;
        if (_cursor.isNull(_cursorIndexOfTripId)) {
          _tmpTripId = null;
        } else {
          _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        }
        final int _tmpSequenceNumber;
        _tmpSequenceNumber = _cursor.getInt(_cursorIndexOfSequenceNumber);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final long _tmpLastUpdatedTimestamp;
        _tmpLastUpdatedTimestamp = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
        final StopSchedule _tmpSchedule;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSchedule)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSchedule);
        }
        // Each row's object columns go through the same shared converter instance used when the
        // row was written.
        _tmpSchedule = __chainingTypeConverters().toStopSchedule(_tmp);
        final int _tmpTotalShoppingTime;
        _tmpTotalShoppingTime = _cursor.getInt(_cursorIndexOfTotalShoppingTime);
        final AccessPoint _tmpAccessPoint;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAccessPoint)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAccessPoint);
        }
        _tmpAccessPoint = __chainingTypeConverters().toAccessPoint(_tmp_1);
        final List<StopInstruction> _tmpInstructions;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfInstructions)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfInstructions);
        }
        _tmpInstructions = __chainingTypeConverters().toStopInstructionList(_tmp_2);
        final StopMetaData _tmpStopMetaData;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfStopMetaData)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfStopMetaData);
        }
        _tmpStopMetaData = __chainingTypeConverters().toStopMetaData(_tmp_3);
        final boolean _tmpFraudDetectionEnabled;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFraudDetectionEnabled);
        // Same 0/1 mapping as the write path: 1 reads as true and 0 as false.
        _tmpFraudDetectionEnabled = _tmp_4 != 0;
        final Integer _tmpFraudMaxRetryCount;
        if (_cursor.isNull(_cursorIndexOfFraudMaxRetryCount)) {
          _tmpFraudMaxRetryCount = null;
        } else {
          _tmpFraudMaxRetryCount = _cursor.getInt(_cursorIndexOfFraudMaxRetryCount);
        }
        final OrderLabelInfo _tmpOrderLabelInfo;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfOrderLabelInfo)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfOrderLabelInfo);
        }
        _tmpOrderLabelInfo = __chainingTypeConverters().toOrderLabelInfo(_tmp_5);
        final boolean _tmpIsAtHomeGeofenceEnabled;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsAtHomeGeofenceEnabled);
        _tmpIsAtHomeGeofenceEnabled = _tmp_6 != 0;
        final Integer _tmpAtHomeMaxRetryCount;
        if (_cursor.isNull(_cursorIndexOfAtHomeMaxRetryCount)) {
          _tmpAtHomeMaxRetryCount = null;
        } else {
          _tmpAtHomeMaxRetryCount = _cursor.getInt(_cursorIndexOfAtHomeMaxRetryCount);
        }
        // Rows are added in cursor order, which keeps the sequenceNumber ordering from the query.
        _item = new StopEntity(_tmpStopId,_tmpTripId,_tmpSequenceNumber,_tmpType,_tmpStatus,_tmpLastUpdatedTimestamp,_tmpSchedule,_tmpTotalShoppingTime,_tmpAccessPoint,_tmpInstructions,_tmpStopMetaData,_tmpFraudDetectionEnabled,_tmpFraudMaxRetryCount,_tmpOrderLabelInfo,_tmpIsAtHomeGeofenceEnabled,_tmpAtHomeMaxRetryCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement returns both resources even if building
      // an entity threw.
      _cursor.close();
      _statement.release();
    }
  }
}
