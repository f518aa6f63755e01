/*
 * Stores trip summaries in the SQLite table TripLiteEntity through Room and rebuilds
 * TripLiteEntity objects from its rows. The write paths (insert or replace, update, delete by
 * entity, delete by id, delete all, status update) share one 20-column order, and the read paths
 * decode columns back in that order. Six structured fields (start point, status, offer price,
 * delivery task list, weight category, planned distance) are stored as text. The text conversion
 * goes through a single TripLiteConverters instance fetched lazily from the database. Every write
 * runs inside a database transaction that commits only if its statement finishes. Every query
 * closes its cursor and releases its pooled statement in a finally block.
 */
package com.miroro.sparkdriver.room.triplite;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;

import androidx.room.util.StringUtil;
import com.miroro.sparkdriver.data.model.TaskLite;
import com.miroro.sparkdriver.data.model.TripStatus;
import com.miroro.sparkdriver.data.model.WeightCategory;
import com.miroro.sparkdriver.data.model.trip.DeliveryStartPoint;
import com.miroro.sparkdriver.data.model.trip.OfferPrice;
import com.miroro.sparkdriver.data.model.trip.PlannedDistance;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.room.util.DBUtil;

/**
 * Implements TripLiteDao with one reusable statement holder per write operation, all built in the
 * constructor and kept for the object's lifetime. As a result, each call rebinds parameters rather
 * than rebuilding SQL. All methods are blocking and must not run on a coroutine context inherited
 * from a suspending Room transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TripLiteDao_Impl implements TripLiteDao {
  // Database that every adapter and shared statement is tied to; its
  // beginTransaction/endTransaction pairs wrap each write below.
  private final RoomDatabase __db;

  // Shared by insert(entity), insertAll and insert(varargs), so all three use the same INSERT OR
  // REPLACE statement and the same binding order.
  private final EntityInsertionAdapter<TripLiteEntity> __insertionAdapterOfTripLiteEntity;

  // Not final because __tripLiteConverters() fills it on first use. Code that needs converters
  // should go through that method, since this field is null until then.
  private TripLiteConverters __tripLiteConverters;

  // Deletes by tripId alone; every other field of the entity passed in is ignored when matching
  // rows.
  private final EntityDeletionOrUpdateAdapter<TripLiteEntity> __deletionAdapterOfTripLiteEntity;

  // Rewrites all 20 columns of the row whose tripId equals the entity's tripId. It cannot move a
  // row to a different id, because the same value feeds both SET and WHERE.
  private final EntityDeletionOrUpdateAdapter<TripLiteEntity> __updateAdapterOfTripLiteEntity;

  // Reused statement for deleteTrip; acquired and released around each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTrip;

  // Reused statement for deleteAll, which has no parameters.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reused statement for updateTripStatus. It touches only status and lastModifiedDate, leaving
  // the other 18 columns as stored.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTripStatus;

  // Only creates the holders; each SQL string is compiled when its holder is first used. The
  // converter instance is also not fetched here.
  public TripLiteDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTripLiteEntity = new EntityInsertionAdapter<TripLiteEntity>(__db) {
      @Override
      public String createQuery() {
        // On a uniqueness conflict, REPLACE removes the existing row and inserts the new one, so
        // re-inserting a known trip overwrites it instead of failing. The 20 placeholders follow
        // the column list, and bind() below must fill indexes 1 to 20 in exactly that order.
        return "INSERT OR REPLACE INTO `TripLiteEntity` (`tripId`,`tripExternalId`,`storeId`,`tripStartDateTime`,`tripEndDateTime`,`pickUpTime`,`pickupASAP`,`displayTripId`,`totalDeliveryTasks`,`deliveryStartPoint`,`status`,`offerPrice`,`totalPlannedMileage`,`lastModifiedDate`,`shoppingTasksCount`,`deliveryTasks`,`tripEndTime`,`isDynamicallyBatched`,`weightCategory`,`totalPlannedDistance`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final TripLiteEntity value) {
        // SQLite parameters are 1-based. Nullable strings are bound as SQL NULL when absent,
        // because bindString would not accept null.
        if (value.getTripId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTripId());
        }
        if (value.getTripExternalId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTripExternalId());
        }
        // Primitive getters can't be null, so storeId, the three time values and the task count
        // are bound directly as integers.
        stmt.bindLong(3, value.getStoreId());
        stmt.bindLong(4, value.getTripStartDateTime());
        stmt.bindLong(5, value.getTripEndDateTime());
        stmt.bindLong(6, value.getPickUpTime());
        final int _tmp;
        // SQLite has no boolean type, so the flag is written as 1 or 0; readers treat any nonzero
        // value as true.
        _tmp = value.getPickupASAP() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getDisplayTripId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDisplayTripId());
        }
        stmt.bindLong(9, value.getTotalDeliveryTasks());
        // The converter turns the start point into text. If it returns null, the column gets NULL
        // and the read side later hands that null back to toDeliveryStartPoint.
        final String _tmp_1 = __tripLiteConverters().fromDeliveryStartPoint(value.getDeliveryStartPoint());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        // Status is stored as the converter's text, and the status queries compare against that
        // text. The 'COMPLETED' literals there only match if this converter writes exactly that
        // string.
        final String _tmp_2 = __tripLiteConverters().fromTripStatusType(value.getStatus());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        // toOfferPrice is the write-side conversion here (object to text). Its partner
        // fromOfferPrice does the reverse when rows are read.
        final String _tmp_3 = __tripLiteConverters().toOfferPrice(value.getOfferPrice());
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_3);
        }
        // Mileage is a double and is stored as a SQLite REAL.
        stmt.bindDouble(13, value.getTotalPlannedMileage());
        stmt.bindLong(14, value.getLastModifiedDate());
        stmt.bindLong(15, value.getShoppingTasksCount());
        // The whole delivery task list is packed into one text column. Changing one task therefore
        // means rewriting the entire list through insert or update.
        final String _tmp_4 = __tripLiteConverters().fromDeliveryTaskList(value.getDeliveryTasks());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_4);
        }
        if (value.getTripEndTime() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTripEndTime());
        }
        final int _tmp_5;
        // Stored as 1 or 0 like pickupASAP at index 7.
        _tmp_5 = value.isDynamicallyBatched() ? 1 : 0;
        stmt.bindLong(18, _tmp_5);
        // Write side uses fromTripWeightCategory, while reading uses toWeightCategory; keep both
        // in step when changing the stored form.
        final String _tmp_6 = __tripLiteConverters().fromTripWeightCategory(value.getWeightCategory());
        if (_tmp_6 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_6);
        }
        // toTotalPlannedDistance is the write-side conversion, mirrored by
        // fromTotalPlannedDistance on read.
        final String _tmp_7 = __tripLiteConverters().toTotalPlannedDistance(value.getTotalPlannedDistance());
        if (_tmp_7 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_7);
        }
      }
    };
    this.__deletionAdapterOfTripLiteEntity = new EntityDeletionOrUpdateAdapter<TripLiteEntity>(__db) {
      @Override
      public String createQuery() {
        // A single placeholder carries the entity's tripId.
        return "DELETE FROM `TripLiteEntity` WHERE `tripId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final TripLiteEntity value) {
        // A null tripId binds NULL, and since `tripId = NULL` is never true in SQL, such an entity
        // deletes nothing.
        if (value.getTripId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTripId());
        }
      }
    };
    this.__updateAdapterOfTripLiteEntity = new EntityDeletionOrUpdateAdapter<TripLiteEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw, and the enclosing transaction in update()
        // then rolls back. Placeholders 1 to 20 are the SET values in insert order, and
        // placeholder 21 is the WHERE key.
        return "UPDATE OR ABORT `TripLiteEntity` SET `tripId` = ?,`tripExternalId` = ?,`storeId` = ?,`tripStartDateTime` = ?,`tripEndDateTime` = ?,`pickUpTime` = ?,`pickupASAP` = ?,`displayTripId` = ?,`totalDeliveryTasks` = ?,`deliveryStartPoint` = ?,`status` = ?,`offerPrice` = ?,`totalPlannedMileage` = ?,`lastModifiedDate` = ?,`shoppingTasksCount` = ?,`deliveryTasks` = ?,`tripEndTime` = ?,`isDynamicallyBatched` = ?,`weightCategory` = ?,`totalPlannedDistance` = ? WHERE `tripId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final TripLiteEntity value) {
        // Indexes 1 to 20 are bound exactly as in the insertion adapter, so the column-to-index
        // mapping must be changed in both places together.
        if (value.getTripId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTripId());
        }
        if (value.getTripExternalId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTripExternalId());
        }
        stmt.bindLong(3, value.getStoreId());
        stmt.bindLong(4, value.getTripStartDateTime());
        stmt.bindLong(5, value.getTripEndDateTime());
        stmt.bindLong(6, value.getPickUpTime());
        final int _tmp;
        _tmp = value.getPickupASAP() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getDisplayTripId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDisplayTripId());
        }
        stmt.bindLong(9, value.getTotalDeliveryTasks());
        final String _tmp_1 = __tripLiteConverters().fromDeliveryStartPoint(value.getDeliveryStartPoint());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        final String _tmp_2 = __tripLiteConverters().fromTripStatusType(value.getStatus());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        final String _tmp_3 = __tripLiteConverters().toOfferPrice(value.getOfferPrice());
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_3);
        }
        stmt.bindDouble(13, value.getTotalPlannedMileage());
        stmt.bindLong(14, value.getLastModifiedDate());
        stmt.bindLong(15, value.getShoppingTasksCount());
        final String _tmp_4 = __tripLiteConverters().fromDeliveryTaskList(value.getDeliveryTasks());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_4);
        }
        if (value.getTripEndTime() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTripEndTime());
        }
        final int _tmp_5;
        _tmp_5 = value.isDynamicallyBatched() ? 1 : 0;
        stmt.bindLong(18, _tmp_5);
        final String _tmp_6 = __tripLiteConverters().fromTripWeightCategory(value.getWeightCategory());
        if (_tmp_6 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_6);
        }
        final String _tmp_7 = __tripLiteConverters().toTotalPlannedDistance(value.getTotalPlannedDistance());
        if (_tmp_7 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_7);
        }
        // The WHERE key repeats tripId. For an entity with tripId "t1", both index 1 and index 21
        // get "t1", so the row keeps its id and all other columns are replaced. A null tripId
        // matches no row and nothing changes.
        if (value.getTripId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTripId());
        }
      }
    };
    this.__preparedStmtOfDeleteTrip = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The surrounding newlines and spaces are ignored by SQLite and do not affect the match on
        // tripId.
        final String _query = "\n"
                + "        DELETE FROM TripLiteEntity \n"
                + "        WHERE tripId = ?\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row of the table is removed.
        final String _query = "DELETE FROM TripLiteEntity";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTripStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter order is status, then lastModifiedDate, then tripId; updateTripStatus binds
        // indexes 1, 2 and 3 in that order.
        final String _query = "\n"
                + "        UPDATE TripLiteEntity \n"
                + "        SET status = ? ,lastModifiedDate = ?\n"
                + "        WHERE tripId = ?\n"
                + "    ";
        return _query;
      }
    };
  }

  // Inserts or replaces one trip and returns the row id SQLite reports for the inserted row.
  @Override
  public long insert(final TripLiteEntity Trip) {
    // Throws if this blocking call is made from a coroutine context that belongs to a suspending
    // transaction it doesn't hold.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the insert doesn't throw. endTransaction in
    // finally therefore commits on success and rolls back otherwise.
    __db.beginTransaction();
    try {
      // The id is taken before committing but returned only after endTransaction runs in finally.
      final long _result = __insertionAdapterOfTripLiteEntity.insertAndReturnId(Trip);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // All trips go in under one transaction, so if any row throws (for example a null element
  // failing inside bind) none of the batch is kept. An empty list commits an empty transaction.
  @Override
  public void insertAll(final List<? extends TripLiteEntity> trips) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTripLiteEntity.insert(trips);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same batch behavior as insertAll but takes varargs; with no arguments nothing is written.
  @Override
  public void insert(final TripLiteEntity... trips) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTripLiteEntity.insert(trips);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row matching this entity's tripId; the affected-row count from handle is not
  // passed back.
  @Override
  public void delete(final TripLiteEntity trip) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTripLiteEntity.handle(trip);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Each entity is deleted by its tripId within one transaction. A failure part-way rolls back the
  // deletions already made in this call.
  @Override
  public void delete(final List<? extends TripLiteEntity> trips) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTripLiteEntity.handleMultiple(trips);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the stored row with this entity's values. If no row has its tripId, nothing happens
  // and no error is raised.
  @Override
  public void update(final TripLiteEntity trip) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTripLiteEntity.handle(trip);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the single row whose tripId equals the argument; a null id deletes nothing because `=
  // NULL` never matches.
  @Override
  public void deleteTrip(final String tripId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement or a fresh one if it is in use. The release
    // in finally is what lets later calls reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTrip.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction starts; binding doesn't touch the database contents.
    if (tripId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tripId);
    }
    // The delete runs inside its own transaction so it commits or rolls back as one step.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, including when the delete throws, so the shared statement
      // never stays checked out.
      __preparedStmtOfDeleteTrip.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    // Same guard as the other blocking methods, checked before the statement is acquired.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Clears the table in one statement inside a transaction; a failure leaves every row in
      // place.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns every stored trip in whatever order SQLite yields them, since the query has no ORDER
  // BY. An empty table gives an empty list, not null.
  @Override
  public List<TripLiteEntity> getAllTrips() {
    final String _sql = "SELECT `TripLiteEntity`.`tripId` AS `tripId`, `TripLiteEntity`.`tripExternalId` AS `tripExternalId`, `TripLiteEntity`.`storeId` AS `storeId`, `TripLiteEntity`.`tripStartDateTime` AS `tripStartDateTime`, `TripLiteEntity`.`tripEndDateTime` AS `tripEndDateTime`, `TripLiteEntity`.`pickUpTime` AS `pickUpTime`, `TripLiteEntity`.`pickupASAP` AS `pickupASAP`, `TripLiteEntity`.`displayTripId` AS `displayTripId`, `TripLiteEntity`.`totalDeliveryTasks` AS `totalDeliveryTasks`, `TripLiteEntity`.`deliveryStartPoint` AS `deliveryStartPoint`, `TripLiteEntity`.`status` AS `status`, `TripLiteEntity`.`offerPrice` AS `offerPrice`, `TripLiteEntity`.`totalPlannedMileage` AS `totalPlannedMileage`, `TripLiteEntity`.`lastModifiedDate` AS `lastModifiedDate`, `TripLiteEntity`.`shoppingTasksCount` AS `shoppingTasksCount`, `TripLiteEntity`.`deliveryTasks` AS `deliveryTasks`, `TripLiteEntity`.`tripEndTime` AS `tripEndTime`, `TripLiteEntity`.`isDynamicallyBatched` AS `isDynamicallyBatched`, `TripLiteEntity`.`weightCategory` AS `weightCategory`, `TripLiteEntity`.`totalPlannedDistance` AS `totalPlannedDistance` FROM TripLiteEntity";
    // Takes a pooled query object with zero bind arguments; it must be handed back with release()
    // once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as-is without copying its rows, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions follow the explicit projection above.
      final int _cursorIndexOfTripId = 0;
      final int _cursorIndexOfTripExternalId = 1;
      final int _cursorIndexOfStoreId = 2;
      final int _cursorIndexOfTripStartDateTime = 3;
      final int _cursorIndexOfTripEndDateTime = 4;
      final int _cursorIndexOfPickUpTime = 5;
      final int _cursorIndexOfPickupASAP = 6;
      final int _cursorIndexOfDisplayTripId = 7;
      final int _cursorIndexOfTotalDeliveryTasks = 8;
      final int _cursorIndexOfDeliveryStartPoint = 9;
      final int _cursorIndexOfStatus = 10;
      final int _cursorIndexOfOfferPrice = 11;
      final int _cursorIndexOfTotalPlannedMileage = 12;
      final int _cursorIndexOfLastModifiedDate = 13;
      final int _cursorIndexOfShoppingTasksCount = 14;
      final int _cursorIndexOfDeliveryTasks = 15;
      final int _cursorIndexOfTripEndTime = 16;
      final int _cursorIndexOfIsDynamicallyBatched = 17;
      final int _cursorIndexOfWeightCategory = 18;
      final int _cursorIndexOfTotalPlannedDistance = 19;
      // Sizing the list to the cursor's row count avoids regrowth while the loop adds one entity
      // per row.
      final List<TripLiteEntity> _result = new ArrayList<TripLiteEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TripLiteEntity _item;
        final String _tmpTripId;
        // Nullable text columns check isNull first, so a stored NULL becomes a Java null instead
        // of a string.
        if (_cursor.isNull(_cursorIndexOfTripId)) {
          _tmpTripId = null;
        } else {
          _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        }
        final String _tmpTripExternalId;
        if (_cursor.isNull(_cursorIndexOfTripExternalId)) {
          _tmpTripExternalId = null;
        } else {
          _tmpTripExternalId = _cursor.getString(_cursorIndexOfTripExternalId);
        }
        final int _tmpStoreId;
        // Primitive columns are read without an isNull check; on Android's SQLite cursor a stored
        // NULL in these comes back as 0.
        _tmpStoreId = _cursor.getInt(_cursorIndexOfStoreId);
        final long _tmpTripStartDateTime;
        _tmpTripStartDateTime = _cursor.getLong(_cursorIndexOfTripStartDateTime);
        final long _tmpTripEndDateTime;
        _tmpTripEndDateTime = _cursor.getLong(_cursorIndexOfTripEndDateTime);
        final long _tmpPickUpTime;
        _tmpPickUpTime = _cursor.getLong(_cursorIndexOfPickUpTime);
        final boolean _tmpPickupASAP;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPickupASAP);
        // Any nonzero stored value reads as true, so 1 (as written by bind) and, say, 2 both give
        // true.
        _tmpPickupASAP = _tmp != 0;
        final String _tmpDisplayTripId;
        if (_cursor.isNull(_cursorIndexOfDisplayTripId)) {
          _tmpDisplayTripId = null;
        } else {
          _tmpDisplayTripId = _cursor.getString(_cursorIndexOfDisplayTripId);
        }
        final int _tmpTotalDeliveryTasks;
        _tmpTotalDeliveryTasks = _cursor.getInt(_cursorIndexOfTotalDeliveryTasks);
        final DeliveryStartPoint _tmpDeliveryStartPoint;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDeliveryStartPoint)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDeliveryStartPoint);
        }
        // A NULL column reaches the converter as null; what it returns then is decided by
        // toDeliveryStartPoint.
        _tmpDeliveryStartPoint = __tripLiteConverters().toDeliveryStartPoint(_tmp_1);
        final TripStatus _tmpStatus;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
        }
        // Status text is turned back into a TripStatus by the read-side partner of
        // fromTripStatusType.
        _tmpStatus = __tripLiteConverters().toTripStatusType(_tmp_2);
        final OfferPrice _tmpOfferPrice;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOfferPrice)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfOfferPrice);
        }
        // fromOfferPrice is the read side here, the reverse of toOfferPrice used when binding.
        _tmpOfferPrice = __tripLiteConverters().fromOfferPrice(_tmp_3);
        final double _tmpTotalPlannedMileage;
        _tmpTotalPlannedMileage = _cursor.getDouble(_cursorIndexOfTotalPlannedMileage);
        final long _tmpLastModifiedDate;
        _tmpLastModifiedDate = _cursor.getLong(_cursorIndexOfLastModifiedDate);
        final int _tmpShoppingTasksCount;
        _tmpShoppingTasksCount = _cursor.getInt(_cursorIndexOfShoppingTasksCount);
        final List<TaskLite> _tmpDeliveryTasks;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDeliveryTasks)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfDeliveryTasks);
        }
        // Unpacks the single text column into the full list of TaskLite items written by
        // fromDeliveryTaskList.
        _tmpDeliveryTasks = __tripLiteConverters().toDeliveryTaskList(_tmp_4);
        final String _tmpTripEndTime;
        if (_cursor.isNull(_cursorIndexOfTripEndTime)) {
          _tmpTripEndTime = null;
        } else {
          _tmpTripEndTime = _cursor.getString(_cursorIndexOfTripEndTime);
        }
        final boolean _tmpIsDynamicallyBatched;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsDynamicallyBatched);
        _tmpIsDynamicallyBatched = _tmp_5 != 0;
        final WeightCategory _tmpWeightCategory;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfWeightCategory)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfWeightCategory);
        }
        // Reads with toWeightCategory, the counterpart of fromTripWeightCategory used when
        // writing.
        _tmpWeightCategory = __tripLiteConverters().toWeightCategory(_tmp_6);
        final PlannedDistance _tmpTotalPlannedDistance;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfTotalPlannedDistance)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfTotalPlannedDistance);
        }
        // fromTotalPlannedDistance is the read side, the reverse of toTotalPlannedDistance.
        _tmpTotalPlannedDistance = __tripLiteConverters().fromTotalPlannedDistance(_tmp_7);
        // Constructor arguments follow the same 20-field order used by the column list and by the
        // binding code.
        _item = new TripLiteEntity(_tmpTripId,_tmpTripExternalId,_tmpStoreId,_tmpTripStartDateTime,_tmpTripEndDateTime,_tmpPickUpTime,_tmpPickupASAP,_tmpDisplayTripId,_tmpTotalDeliveryTasks,_tmpDeliveryStartPoint,_tmpStatus,_tmpOfferPrice,_tmpTotalPlannedMileage,_tmpLastModifiedDate,_tmpShoppingTasksCount,_tmpDeliveryTasks,_tmpTripEndTime,_tmpIsDynamicallyBatched,_tmpWeightCategory,_tmpTotalPlannedDistance);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are released even if a converter throws part-way through the rows.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row whose tripId matches, or null when none does. A null tripId binds NULL,
  // matches nothing and therefore also returns null.
  @Override
  public TripLiteEntity getTripById(final String tripId) {
    final String _sql = "\n"
            + "        SELECT * FROM TripLiteEntity\n"
            + "        WHERE tripId = ?\n"
            + "    ";
    // One bind argument for the single placeholder in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // With SELECT *, positions are looked up by name. A missing column throws
      // IllegalArgumentException instead of silently reading the wrong field.
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
      final int _cursorIndexOfTripExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripExternalId");
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
      final int _cursorIndexOfTripStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tripStartDateTime");
      final int _cursorIndexOfTripEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tripEndDateTime");
      final int _cursorIndexOfPickUpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pickUpTime");
      final int _cursorIndexOfPickupASAP = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupASAP");
      final int _cursorIndexOfDisplayTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "displayTripId");
      final int _cursorIndexOfTotalDeliveryTasks = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDeliveryTasks");
      final int _cursorIndexOfDeliveryStartPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryStartPoint");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfOfferPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "offerPrice");
      final int _cursorIndexOfTotalPlannedMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPlannedMileage");
      final int _cursorIndexOfLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedDate");
      final int _cursorIndexOfShoppingTasksCount = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingTasksCount");
      final int _cursorIndexOfDeliveryTasks = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryTasks");
      final int _cursorIndexOfTripEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tripEndTime");
      final int _cursorIndexOfIsDynamicallyBatched = CursorUtil.getColumnIndexOrThrow(_cursor, "isDynamicallyBatched");
      final int _cursorIndexOfWeightCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "weightCategory");
      final int _cursorIndexOfTotalPlannedDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPlannedDistance");
      final TripLiteEntity _result;
      // Only the first row is decoded; any further matches are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpTripId;
        if (_cursor.isNull(_cursorIndexOfTripId)) {
          _tmpTripId = null;
        } else {
          _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        }
        final String _tmpTripExternalId;
        if (_cursor.isNull(_cursorIndexOfTripExternalId)) {
          _tmpTripExternalId = null;
        } else {
          _tmpTripExternalId = _cursor.getString(_cursorIndexOfTripExternalId);
        }
        final int _tmpStoreId;
        _tmpStoreId = _cursor.getInt(_cursorIndexOfStoreId);
        final long _tmpTripStartDateTime;
        _tmpTripStartDateTime = _cursor.getLong(_cursorIndexOfTripStartDateTime);
        final long _tmpTripEndDateTime;
        _tmpTripEndDateTime = _cursor.getLong(_cursorIndexOfTripEndDateTime);
        final long _tmpPickUpTime;
        _tmpPickUpTime = _cursor.getLong(_cursorIndexOfPickUpTime);
        final boolean _tmpPickupASAP;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPickupASAP);
        _tmpPickupASAP = _tmp != 0;
        final String _tmpDisplayTripId;
        if (_cursor.isNull(_cursorIndexOfDisplayTripId)) {
          _tmpDisplayTripId = null;
        } else {
          _tmpDisplayTripId = _cursor.getString(_cursorIndexOfDisplayTripId);
        }
        final int _tmpTotalDeliveryTasks;
        _tmpTotalDeliveryTasks = _cursor.getInt(_cursorIndexOfTotalDeliveryTasks);
        final DeliveryStartPoint _tmpDeliveryStartPoint;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDeliveryStartPoint)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDeliveryStartPoint);
        }
        _tmpDeliveryStartPoint = __tripLiteConverters().toDeliveryStartPoint(_tmp_1);
        final TripStatus _tmpStatus;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
        }
        _tmpStatus = __tripLiteConverters().toTripStatusType(_tmp_2);
        final OfferPrice _tmpOfferPrice;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOfferPrice)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfOfferPrice);
        }
        _tmpOfferPrice = __tripLiteConverters().fromOfferPrice(_tmp_3);
        final double _tmpTotalPlannedMileage;
        _tmpTotalPlannedMileage = _cursor.getDouble(_cursorIndexOfTotalPlannedMileage);
        final long _tmpLastModifiedDate;
        _tmpLastModifiedDate = _cursor.getLong(_cursorIndexOfLastModifiedDate);
        final int _tmpShoppingTasksCount;
        _tmpShoppingTasksCount = _cursor.getInt(_cursorIndexOfShoppingTasksCount);
        final List<TaskLite> _tmpDeliveryTasks;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDeliveryTasks)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfDeliveryTasks);
        }
        _tmpDeliveryTasks = __tripLiteConverters().toDeliveryTaskList(_tmp_4);
        final String _tmpTripEndTime;
        if (_cursor.isNull(_cursorIndexOfTripEndTime)) {
          _tmpTripEndTime = null;
        } else {
          _tmpTripEndTime = _cursor.getString(_cursorIndexOfTripEndTime);
        }
        final boolean _tmpIsDynamicallyBatched;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsDynamicallyBatched);
        _tmpIsDynamicallyBatched = _tmp_5 != 0;
        final WeightCategory _tmpWeightCategory;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfWeightCategory)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfWeightCategory);
        }
        _tmpWeightCategory = __tripLiteConverters().toWeightCategory(_tmp_6);
        final PlannedDistance _tmpTotalPlannedDistance;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfTotalPlannedDistance)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfTotalPlannedDistance);
        }
        _tmpTotalPlannedDistance = __tripLiteConverters().fromTotalPlannedDistance(_tmp_7);
        _result = new TripLiteEntity(_tmpTripId,_tmpTripExternalId,_tmpStoreId,_tmpTripStartDateTime,_tmpTripEndDateTime,_tmpPickUpTime,_tmpPickupASAP,_tmpDisplayTripId,_tmpTotalDeliveryTasks,_tmpDeliveryStartPoint,_tmpStatus,_tmpOfferPrice,_tmpTotalPlannedMileage,_tmpLastModifiedDate,_tmpShoppingTasksCount,_tmpDeliveryTasks,_tmpTripEndTime,_tmpIsDynamicallyBatched,_tmpWeightCategory,_tmpTotalPlannedDistance);
      } else {
        // No matching row: the caller receives null, not an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns local trips whose tripId is absent from the given array, for example rows not present
  // in a list fetched elsewhere. A null array throws NullPointerException when its length is read.
  @Override
  public List<TripLiteEntity> getAllTripsNotInRemote(final String[] tripIds) {
    StringBuilder _stringBuilder = new StringBuilder("\n        SELECT * FROM TripLiteEntity\n        WHERE tripId NOT IN (");
    // The array length decides how many placeholders the IN list gets, so the SQL text varies per
    // call.
    final int _inputSize = tripIds.length;
    // Appends comma-separated question marks; for {"a","b"} the clause becomes `NOT IN (?,?)`. An
    // empty array appends none, leaving `NOT IN ()`.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // Every placeholder is in the IN list, so the bind count equals the array length.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Elements are bound in array order starting at index 1; for {"a","b"}, "a" goes to 1 and "b"
    // to 2.
    for (String _item : tripIds) {
      // A null element binds NULL. With NULL in the list, `tripId NOT IN (...)` is never true, so
      // no rows come back.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name because the query uses SELECT *.
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
      final int _cursorIndexOfTripExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripExternalId");
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
      final int _cursorIndexOfTripStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tripStartDateTime");
      final int _cursorIndexOfTripEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tripEndDateTime");
      final int _cursorIndexOfPickUpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pickUpTime");
      final int _cursorIndexOfPickupASAP = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupASAP");
      final int _cursorIndexOfDisplayTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "displayTripId");
      final int _cursorIndexOfTotalDeliveryTasks = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDeliveryTasks");
      final int _cursorIndexOfDeliveryStartPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryStartPoint");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfOfferPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "offerPrice");
      final int _cursorIndexOfTotalPlannedMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPlannedMileage");
      final int _cursorIndexOfLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedDate");
      final int _cursorIndexOfShoppingTasksCount = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingTasksCount");
      final int _cursorIndexOfDeliveryTasks = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryTasks");
      final int _cursorIndexOfTripEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tripEndTime");
      final int _cursorIndexOfIsDynamicallyBatched = CursorUtil.getColumnIndexOrThrow(_cursor, "isDynamicallyBatched");
      final int _cursorIndexOfWeightCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "weightCategory");
      final int _cursorIndexOfTotalPlannedDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPlannedDistance");
      // Row decoding matches getAllTrips; the loop variable is _item_1 because _item already names
      // the array element above.
      final List<TripLiteEntity> _result = new ArrayList<TripLiteEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TripLiteEntity _item_1;
        final String _tmpTripId;
        if (_cursor.isNull(_cursorIndexOfTripId)) {
          _tmpTripId = null;
        } else {
          _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        }
        final String _tmpTripExternalId;
        if (_cursor.isNull(_cursorIndexOfTripExternalId)) {
          _tmpTripExternalId = null;
        } else {
          _tmpTripExternalId = _cursor.getString(_cursorIndexOfTripExternalId);
        }
        final int _tmpStoreId;
        _tmpStoreId = _cursor.getInt(_cursorIndexOfStoreId);
        final long _tmpTripStartDateTime;
        _tmpTripStartDateTime = _cursor.getLong(_cursorIndexOfTripStartDateTime);
        final long _tmpTripEndDateTime;
        _tmpTripEndDateTime = _cursor.getLong(_cursorIndexOfTripEndDateTime);
        final long _tmpPickUpTime;
        _tmpPickUpTime = _cursor.getLong(_cursorIndexOfPickUpTime);
        final boolean _tmpPickupASAP;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPickupASAP);
        _tmpPickupASAP = _tmp != 0;
        final String _tmpDisplayTripId;
        if (_cursor.isNull(_cursorIndexOfDisplayTripId)) {
          _tmpDisplayTripId = null;
        } else {
          _tmpDisplayTripId = _cursor.getString(_cursorIndexOfDisplayTripId);
        }
        final int _tmpTotalDeliveryTasks;
        _tmpTotalDeliveryTasks = _cursor.getInt(_cursorIndexOfTotalDeliveryTasks);
        final DeliveryStartPoint _tmpDeliveryStartPoint;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDeliveryStartPoint)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDeliveryStartPoint);
        }
        _tmpDeliveryStartPoint = __tripLiteConverters().toDeliveryStartPoint(_tmp_1);
        final TripStatus _tmpStatus;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
        }
        _tmpStatus = __tripLiteConverters().toTripStatusType(_tmp_2);
        final OfferPrice _tmpOfferPrice;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOfferPrice)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfOfferPrice);
        }
        _tmpOfferPrice = __tripLiteConverters().fromOfferPrice(_tmp_3);
        final double _tmpTotalPlannedMileage;
        _tmpTotalPlannedMileage = _cursor.getDouble(_cursorIndexOfTotalPlannedMileage);
        final long _tmpLastModifiedDate;
        _tmpLastModifiedDate = _cursor.getLong(_cursorIndexOfLastModifiedDate);
        final int _tmpShoppingTasksCount;
        _tmpShoppingTasksCount = _cursor.getInt(_cursorIndexOfShoppingTasksCount);
        final List<TaskLite> _tmpDeliveryTasks;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDeliveryTasks)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfDeliveryTasks);
        }
        _tmpDeliveryTasks = __tripLiteConverters().toDeliveryTaskList(_tmp_4);
        final String _tmpTripEndTime;
        if (_cursor.isNull(_cursorIndexOfTripEndTime)) {
          _tmpTripEndTime = null;
        } else {
          _tmpTripEndTime = _cursor.getString(_cursorIndexOfTripEndTime);
        }
        final boolean _tmpIsDynamicallyBatched;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsDynamicallyBatched);
        _tmpIsDynamicallyBatched = _tmp_5 != 0;
        final WeightCategory _tmpWeightCategory;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfWeightCategory)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfWeightCategory);
        }
        _tmpWeightCategory = __tripLiteConverters().toWeightCategory(_tmp_6);
        final PlannedDistance _tmpTotalPlannedDistance;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfTotalPlannedDistance)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfTotalPlannedDistance);
        }
        _tmpTotalPlannedDistance = __tripLiteConverters().fromTotalPlannedDistance(_tmp_7);
        _item_1 = new TripLiteEntity(_tmpTripId,_tmpTripExternalId,_tmpStoreId,_tmpTripStartDateTime,_tmpTripEndDateTime,_tmpPickUpTime,_tmpPickupASAP,_tmpDisplayTripId,_tmpTotalDeliveryTasks,_tmpDeliveryStartPoint,_tmpStatus,_tmpOfferPrice,_tmpTotalPlannedMileage,_tmpLastModifiedDate,_tmpShoppingTasksCount,_tmpDeliveryTasks,_tmpTripEndTime,_tmpIsDynamicallyBatched,_tmpWeightCategory,_tmpTotalPlannedDistance);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns trips whose status is not COMPLETED, earliest tripStartDateTime first.
  @Override
  public List<TripLiteEntity> selectAllDeliverableTrips() {
    // Rows with a NULL status are excluded too, since `NULL != 'COMPLETED'` is not true in SQL.
    // The literal must match the text fromTripStatusType writes.
    final String _sql = "\n"
            + "        SELECT `TripLiteEntity`.`tripId` AS `tripId`, `TripLiteEntity`.`tripExternalId` AS `tripExternalId`, `TripLiteEntity`.`storeId` AS `storeId`, `TripLiteEntity`.`tripStartDateTime` AS `tripStartDateTime`, `TripLiteEntity`.`tripEndDateTime` AS `tripEndDateTime`, `TripLiteEntity`.`pickUpTime` AS `pickUpTime`, `TripLiteEntity`.`pickupASAP` AS `pickupASAP`, `TripLiteEntity`.`displayTripId` AS `displayTripId`, `TripLiteEntity`.`totalDeliveryTasks` AS `totalDeliveryTasks`, `TripLiteEntity`.`deliveryStartPoint` AS `deliveryStartPoint`, `TripLiteEntity`.`status` AS `status`, `TripLiteEntity`.`offerPrice` AS `offerPrice`, `TripLiteEntity`.`totalPlannedMileage` AS `totalPlannedMileage`, `TripLiteEntity`.`lastModifiedDate` AS `lastModifiedDate`, `TripLiteEntity`.`shoppingTasksCount` AS `shoppingTasksCount`, `TripLiteEntity`.`deliveryTasks` AS `deliveryTasks`, `TripLiteEntity`.`tripEndTime` AS `tripEndTime`, `TripLiteEntity`.`isDynamicallyBatched` AS `isDynamicallyBatched`, `TripLiteEntity`.`weightCategory` AS `weightCategory`, `TripLiteEntity`.`totalPlannedDistance` AS `totalPlannedDistance` FROM TripLiteEntity \n"
            + "        WHERE status != 'COMPLETED' \n"
            + "        ORDER BY tripStartDateTime ASC\n"
            + "            ";
    // No bind arguments; the status filter is a literal in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions follow the explicit projection above.
      final int _cursorIndexOfTripId = 0;
      final int _cursorIndexOfTripExternalId = 1;
      final int _cursorIndexOfStoreId = 2;
      final int _cursorIndexOfTripStartDateTime = 3;
      final int _cursorIndexOfTripEndDateTime = 4;
      final int _cursorIndexOfPickUpTime = 5;
      final int _cursorIndexOfPickupASAP = 6;
      final int _cursorIndexOfDisplayTripId = 7;
      final int _cursorIndexOfTotalDeliveryTasks = 8;
      final int _cursorIndexOfDeliveryStartPoint = 9;
      final int _cursorIndexOfStatus = 10;
      final int _cursorIndexOfOfferPrice = 11;
      final int _cursorIndexOfTotalPlannedMileage = 12;
      final int _cursorIndexOfLastModifiedDate = 13;
      final int _cursorIndexOfShoppingTasksCount = 14;
      final int _cursorIndexOfDeliveryTasks = 15;
      final int _cursorIndexOfTripEndTime = 16;
      final int _cursorIndexOfIsDynamicallyBatched = 17;
      final int _cursorIndexOfWeightCategory = 18;
      final int _cursorIndexOfTotalPlannedDistance = 19;
      final List<TripLiteEntity> _result = new ArrayList<TripLiteEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TripLiteEntity _item;
        final String _tmpTripId;
        if (_cursor.isNull(_cursorIndexOfTripId)) {
          _tmpTripId = null;
        } else {
          _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        }
        final String _tmpTripExternalId;
        if (_cursor.isNull(_cursorIndexOfTripExternalId)) {
          _tmpTripExternalId = null;
        } else {
          _tmpTripExternalId = _cursor.getString(_cursorIndexOfTripExternalId);
        }
        final int _tmpStoreId;
        _tmpStoreId = _cursor.getInt(_cursorIndexOfStoreId);
        final long _tmpTripStartDateTime;
        _tmpTripStartDateTime = _cursor.getLong(_cursorIndexOfTripStartDateTime);
        final long _tmpTripEndDateTime;
        _tmpTripEndDateTime = _cursor.getLong(_cursorIndexOfTripEndDateTime);
        final long _tmpPickUpTime;
        _tmpPickUpTime = _cursor.getLong(_cursorIndexOfPickUpTime);
        final boolean _tmpPickupASAP;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPickupASAP);
        _tmpPickupASAP = _tmp != 0;
        final String _tmpDisplayTripId;
        if (_cursor.isNull(_cursorIndexOfDisplayTripId)) {
          _tmpDisplayTripId = null;
        } else {
          _tmpDisplayTripId = _cursor.getString(_cursorIndexOfDisplayTripId);
        }
        final int _tmpTotalDeliveryTasks;
        _tmpTotalDeliveryTasks = _cursor.getInt(_cursorIndexOfTotalDeliveryTasks);
        final DeliveryStartPoint _tmpDeliveryStartPoint;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDeliveryStartPoint)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDeliveryStartPoint);
        }
        // Same read-side conversions as getAllTrips, column for column.
        _tmpDeliveryStartPoint = __tripLiteConverters().toDeliveryStartPoint(_tmp_1);
        final TripStatus _tmpStatus;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
        }
        _tmpStatus = __tripLiteConverters().toTripStatusType(_tmp_2);
        final OfferPrice _tmpOfferPrice;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOfferPrice)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfOfferPrice);
        }
        _tmpOfferPrice = __tripLiteConverters().fromOfferPrice(_tmp_3);
        final double _tmpTotalPlannedMileage;
        _tmpTotalPlannedMileage = _cursor.getDouble(_cursorIndexOfTotalPlannedMileage);
        final long _tmpLastModifiedDate;
        _tmpLastModifiedDate = _cursor.getLong(_cursorIndexOfLastModifiedDate);
        final int _tmpShoppingTasksCount;
        _tmpShoppingTasksCount = _cursor.getInt(_cursorIndexOfShoppingTasksCount);
        final List<TaskLite> _tmpDeliveryTasks;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDeliveryTasks)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfDeliveryTasks);
        }
        _tmpDeliveryTasks = __tripLiteConverters().toDeliveryTaskList(_tmp_4);
        final String _tmpTripEndTime;
        if (_cursor.isNull(_cursorIndexOfTripEndTime)) {
          _tmpTripEndTime = null;
        } else {
          _tmpTripEndTime = _cursor.getString(_cursorIndexOfTripEndTime);
        }
        final boolean _tmpIsDynamicallyBatched;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsDynamicallyBatched);
        _tmpIsDynamicallyBatched = _tmp_5 != 0;
        final WeightCategory _tmpWeightCategory;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfWeightCategory)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfWeightCategory);
        }
        _tmpWeightCategory = __tripLiteConverters().toWeightCategory(_tmp_6);
        final PlannedDistance _tmpTotalPlannedDistance;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfTotalPlannedDistance)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfTotalPlannedDistance);
        }
        _tmpTotalPlannedDistance = __tripLiteConverters().fromTotalPlannedDistance(_tmp_7);
        _item = new TripLiteEntity(_tmpTripId,_tmpTripExternalId,_tmpStoreId,_tmpTripStartDateTime,_tmpTripEndDateTime,_tmpPickUpTime,_tmpPickupASAP,_tmpDisplayTripId,_tmpTotalDeliveryTasks,_tmpDeliveryStartPoint,_tmpStatus,_tmpOfferPrice,_tmpTotalPlannedMileage,_tmpLastModifiedDate,_tmpShoppingTasksCount,_tmpDeliveryTasks,_tmpTripEndTime,_tmpIsDynamicallyBatched,_tmpWeightCategory,_tmpTotalPlannedDistance);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns trips whose stored status text is COMPLETED, in no guaranteed order since the query
  // has no ORDER BY.
  @Override
  public List<TripLiteEntity> selectAllCompletedTrips() {
    // In SQLite `==` behaves the same as `=`, so this keeps exactly the rows the previous query's
    // `!=` left out, apart from NULL status rows, which neither query returns.
    final String _sql = "\n"
            + "        SELECT `TripLiteEntity`.`tripId` AS `tripId`, `TripLiteEntity`.`tripExternalId` AS `tripExternalId`, `TripLiteEntity`.`storeId` AS `storeId`, `TripLiteEntity`.`tripStartDateTime` AS `tripStartDateTime`, `TripLiteEntity`.`tripEndDateTime` AS `tripEndDateTime`, `TripLiteEntity`.`pickUpTime` AS `pickUpTime`, `TripLiteEntity`.`pickupASAP` AS `pickupASAP`, `TripLiteEntity`.`displayTripId` AS `displayTripId`, `TripLiteEntity`.`totalDeliveryTasks` AS `totalDeliveryTasks`, `TripLiteEntity`.`deliveryStartPoint` AS `deliveryStartPoint`, `TripLiteEntity`.`status` AS `status`, `TripLiteEntity`.`offerPrice` AS `offerPrice`, `TripLiteEntity`.`totalPlannedMileage` AS `totalPlannedMileage`, `TripLiteEntity`.`lastModifiedDate` AS `lastModifiedDate`, `TripLiteEntity`.`shoppingTasksCount` AS `shoppingTasksCount`, `TripLiteEntity`.`deliveryTasks` AS `deliveryTasks`, `TripLiteEntity`.`tripEndTime` AS `tripEndTime`, `TripLiteEntity`.`isDynamicallyBatched` AS `isDynamicallyBatched`, `TripLiteEntity`.`weightCategory` AS `weightCategory`, `TripLiteEntity`.`totalPlannedDistance` AS `totalPlannedDistance` FROM TripLiteEntity\n"
            + "         WHERE status == 'COMPLETED'\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions follow the explicit projection above.
      final int _cursorIndexOfTripId = 0;
      final int _cursorIndexOfTripExternalId = 1;
      final int _cursorIndexOfStoreId = 2;
      final int _cursorIndexOfTripStartDateTime = 3;
      final int _cursorIndexOfTripEndDateTime = 4;
      final int _cursorIndexOfPickUpTime = 5;
      final int _cursorIndexOfPickupASAP = 6;
      final int _cursorIndexOfDisplayTripId = 7;
      final int _cursorIndexOfTotalDeliveryTasks = 8;
      final int _cursorIndexOfDeliveryStartPoint = 9;
      final int _cursorIndexOfStatus = 10;
      final int _cursorIndexOfOfferPrice = 11;
      final int _cursorIndexOfTotalPlannedMileage = 12;
      final int _cursorIndexOfLastModifiedDate = 13;
      final int _cursorIndexOfShoppingTasksCount = 14;
      final int _cursorIndexOfDeliveryTasks = 15;
      final int _cursorIndexOfTripEndTime = 16;
      final int _cursorIndexOfIsDynamicallyBatched = 17;
      final int _cursorIndexOfWeightCategory = 18;
      final int _cursorIndexOfTotalPlannedDistance = 19;
      // An empty result gives an empty list, never null.
      final List<TripLiteEntity> _result = new ArrayList<TripLiteEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TripLiteEntity _item;
        final String _tmpTripId;
        if (_cursor.isNull(_cursorIndexOfTripId)) {
          _tmpTripId = null;
        } else {
          _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        }
        final String _tmpTripExternalId;
        if (_cursor.isNull(_cursorIndexOfTripExternalId)) {
          _tmpTripExternalId = null;
        } else {
          _tmpTripExternalId = _cursor.getString(_cursorIndexOfTripExternalId);
        }
        final int _tmpStoreId;
        _tmpStoreId = _cursor.getInt(_cursorIndexOfStoreId);
        final long _tmpTripStartDateTime;
        _tmpTripStartDateTime = _cursor.getLong(_cursorIndexOfTripStartDateTime);
        final long _tmpTripEndDateTime;
        _tmpTripEndDateTime = _cursor.getLong(_cursorIndexOfTripEndDateTime);
        final long _tmpPickUpTime;
        _tmpPickUpTime = _cursor.getLong(_cursorIndexOfPickUpTime);
        final boolean _tmpPickupASAP;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPickupASAP);
        _tmpPickupASAP = _tmp != 0;
        final String _tmpDisplayTripId;
        if (_cursor.isNull(_cursorIndexOfDisplayTripId)) {
          _tmpDisplayTripId = null;
        } else {
          _tmpDisplayTripId = _cursor.getString(_cursorIndexOfDisplayTripId);
        }
        final int _tmpTotalDeliveryTasks;
        _tmpTotalDeliveryTasks = _cursor.getInt(_cursorIndexOfTotalDeliveryTasks);
        final DeliveryStartPoint _tmpDeliveryStartPoint;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDeliveryStartPoint)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDeliveryStartPoint);
        }
        // Decoding is identical to the other list queries; any change to a column's stored form
        // has to be applied in every one of them.
        _tmpDeliveryStartPoint = __tripLiteConverters().toDeliveryStartPoint(_tmp_1);
        final TripStatus _tmpStatus;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
        }
        _tmpStatus = __tripLiteConverters().toTripStatusType(_tmp_2);
        final OfferPrice _tmpOfferPrice;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOfferPrice)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfOfferPrice);
        }
        _tmpOfferPrice = __tripLiteConverters().fromOfferPrice(_tmp_3);
        final double _tmpTotalPlannedMileage;
        _tmpTotalPlannedMileage = _cursor.getDouble(_cursorIndexOfTotalPlannedMileage);
        final long _tmpLastModifiedDate;
        _tmpLastModifiedDate = _cursor.getLong(_cursorIndexOfLastModifiedDate);
        final int _tmpShoppingTasksCount;
        _tmpShoppingTasksCount = _cursor.getInt(_cursorIndexOfShoppingTasksCount);
        final List<TaskLite> _tmpDeliveryTasks;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDeliveryTasks)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfDeliveryTasks);
        }
        _tmpDeliveryTasks = __tripLiteConverters().toDeliveryTaskList(_tmp_4);
        final String _tmpTripEndTime;
        if (_cursor.isNull(_cursorIndexOfTripEndTime)) {
          _tmpTripEndTime = null;
        } else {
          _tmpTripEndTime = _cursor.getString(_cursorIndexOfTripEndTime);
        }
        final boolean _tmpIsDynamicallyBatched;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsDynamicallyBatched);
        _tmpIsDynamicallyBatched = _tmp_5 != 0;
        final WeightCategory _tmpWeightCategory;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfWeightCategory)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfWeightCategory);
        }
        _tmpWeightCategory = __tripLiteConverters().toWeightCategory(_tmp_6);
        final PlannedDistance _tmpTotalPlannedDistance;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfTotalPlannedDistance)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfTotalPlannedDistance);
        }
        _tmpTotalPlannedDistance = __tripLiteConverters().fromTotalPlannedDistance(_tmp_7);
        _item = new TripLiteEntity(_tmpTripId,_tmpTripExternalId,_tmpStoreId,_tmpTripStartDateTime,_tmpTripEndDateTime,_tmpPickUpTime,_tmpPickupASAP,_tmpDisplayTripId,_tmpTotalDeliveryTasks,_tmpDeliveryStartPoint,_tmpStatus,_tmpOfferPrice,_tmpTotalPlannedMileage,_tmpLastModifiedDate,_tmpShoppingTasksCount,_tmpDeliveryTasks,_tmpTripEndTime,_tmpIsDynamicallyBatched,_tmpWeightCategory,_tmpTotalPlannedDistance);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Sets status and lastModifiedDate for one trip without loading or rewriting the rest of its
  // row. If tripId matches nothing, no row changes and no error is raised.
  @Override
  public void updateTripStatus(final String tripId, final TripStatus status, final long lModified) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before binding and released in finally after the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTripStatus.acquire();
    int _argIndex = 1;
    // Status goes through the same converter as the adapters, so it is stored in the same text
    // form that the status queries compare against.
    final String _tmp = __tripLiteConverters().fromTripStatusType(status);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    // Each index is set explicitly to follow the SET and WHERE order. For example, tripId "t1"
    // with lModified 42 binds the status text at 1, 42 at 2 and "t1" at 3.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, lModified);
    _argIndex = 3;
    // A null tripId binds NULL, and the WHERE clause then matches no row.
    if (tripId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tripId);
    }
    // The update commits only if executeUpdateDelete returns without throwing.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returning the statement after the transaction lets the next updateTripStatus call reuse
      // it.
      __preparedStmtOfUpdateTripStatus.release(_stmt);
    }
  }

  // Lazily fetches the converter instance registered on the database.
  private synchronized TripLiteConverters __tripLiteConverters() {
    // synchronized means concurrent callers trigger at most one lookup and all share the same
    // instance. Once set, the field is reused and never looked up again.
    if (__tripLiteConverters == null) {
      __tripLiteConverters = __db.getTypeConverter(TripLiteConverters.class);
    }
    return __tripLiteConverters;
  }

  // Lists the single converter class this DAO asks the database for, which the database needs
  // before any of the conversions above can run.
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.<Class<?>>asList(TripLiteConverters.class);
  }
}
