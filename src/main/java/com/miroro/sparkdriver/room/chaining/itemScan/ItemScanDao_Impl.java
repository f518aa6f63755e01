/*
 * Runs ItemScanDao's reads and writes on one RoomDatabase. Insert, update and delete go through
 * adapters built once in the constructor. The status update and the full delete reuse shared
 * statements that each call acquires and releases. The two reads build their SQL on every call,
 * because the IN list needs one placeholder per task id. Text fields are bound as strings and the
 * two scan minimums as integers. Every write closes its transaction in a finally block, so a throw
 * leaves nothing half-written.
 */
package com.miroro.sparkdriver.room.chaining.itemScan;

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
 * Room's implementation of ItemScanDao over the ItemScanEntity table, in the shape of the generated DAOs
 * beside it. Each write runs in its own transaction; bind positions follow the column order of
 * each statement.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ItemScanDao_Impl implements ItemScanDao {
  // The database that all adapters and shared statements here are bound to; every transaction
  // begins and ends on it.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so a conflicting row is replaced instead of failing the insert.
  private final EntityInsertionAdapter<ItemScanEntity> __insertionAdapterOfItemScanEntity;

  // Deletes match on both id and taskId, so only those two fields of the passed entity matter.
  private final EntityDeletionOrUpdateAdapter<ItemScanEntity> __deletionAdapterOfItemScanEntity;

  // Rewrites all ten columns of the row that matches the entity's id and taskId. UPDATE OR ABORT
  // makes a constraint conflict fail the statement.
  private final EntityDeletionOrUpdateAdapter<ItemScanEntity> __updateAdapterOfItemScanEntity;

  // Reused for updateItemStatus. Each acquire must be paired with a release, and the finally block
  // in that method does this.
  private final SharedSQLiteStatement __preparedStmtOfUpdateItemStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the adapter and statement holders; nothing reaches the database here.
  public ItemScanDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfItemScanEntity = new EntityInsertionAdapter<ItemScanEntity>(__db) {
      @Override
      public String createQuery() {
        // Ten placeholders in the same column order that bind fills. Adding a column means
        // changing this list, the bind positions and both read loops together.
        return "INSERT OR REPLACE INTO `ItemScanEntity` (`id`,`taskId`,`tripId`,`orderId`,`status`,`description`,`barcode`,`category`,`minUniqueItemsScanRequired`,`minItemsScanningRequired`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemScanEntity value) {
        // Each string field binds NULL when absent, so the later positions never shift. Position 1
        // is id, and the rest follow the column list.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTaskId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTaskId());
        }
        if (value.getTripId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTripId());
        }
        if (value.getOrderId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrderId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatus());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getBarcode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBarcode());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCategory());
        }
        // The two minimums go straight to bindLong with no null branch; a value of 3 binds as 3.
        stmt.bindLong(9, value.getMinUniqueItemsScanRequired());
        stmt.bindLong(10, value.getMinItemsScanningRequired());
      }
    };
    this.__deletionAdapterOfItemScanEntity = new EntityDeletionOrUpdateAdapter<ItemScanEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ItemScanEntity` WHERE `id` = ? AND `taskId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemScanEntity value) {
        // Only the key pair is bound. A null id binds NULL, and since NULL = NULL is not true in
        // SQL, such an entity deletes nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTaskId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTaskId());
        }
      }
    };
    this.__updateAdapterOfItemScanEntity = new EntityDeletionOrUpdateAdapter<ItemScanEntity>(__db) {
      @Override
      public String createQuery() {
        // Twelve placeholders: ten SET values, then the two WHERE keys. The entity's own id and
        // taskId both set and find the row, so this update cannot move a row to a new key.
        return "UPDATE OR ABORT `ItemScanEntity` SET `id` = ?,`taskId` = ?,`tripId` = ?,`orderId` = ?,`status` = ?,`description` = ?,`barcode` = ?,`category` = ?,`minUniqueItemsScanRequired` = ?,`minItemsScanningRequired` = ? WHERE `id` = ? AND `taskId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemScanEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTaskId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTaskId());
        }
        if (value.getTripId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTripId());
        }
        if (value.getOrderId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrderId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatus());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getBarcode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBarcode());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCategory());
        }
        stmt.bindLong(9, value.getMinUniqueItemsScanRequired());
        stmt.bindLong(10, value.getMinItemsScanningRequired());
        // Positions 11 and 12 repeat id and taskId for the WHERE clause; a null here matches no
        // row, so nothing changes.
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getId());
        }
        if (value.getTaskId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTaskId());
        }
      }
    };
    this.__preparedStmtOfUpdateItemStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Bind order is status, id, taskId, the same order as the method's parameters.
        final String _query = "UPDATE ItemScanEntity SET status = ? WHERE id = ? AND taskId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ItemScanEntity";
        return _query;
      }
    };
  }

  // No type converters are needed, because every column here is bound and read as text or integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Returns the row id reported for the single insert, taken inside the same transaction.
  @Override
  public long insert(final ItemScanEntity item) {
    // Room's check that this blocking call is not made inside a suspending transaction; every
    // write and read below starts with it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfItemScanEntity.insertAndReturnId(item);
      // Success is marked before endTransaction. If the insert throws, this line is skipped and
      // the finally block rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final ItemScanEntity... item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfItemScanEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends ItemScanEntity> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfItemScanEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ItemScanEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the changed row count, but it is dropped here, so an entity with no
      // matching row is a silent no-op.
      __updateAdapterOfItemScanEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ItemScanEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes at most the rows keyed by this entity's id and taskId; finding no row is not an
      // error.
      __deletionAdapterOfItemScanEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends ItemScanEntity> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the keyed delete once per entity, all inside this one transaction.
      __deletionAdapterOfItemScanEntity.handleMultiple(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ItemScanEntity> getItems(final List<String> taskIds) {
    // The IN list is built per call. With taskIds [a, b, c] the SQL ends in IN(?,?,?), and a
    // statement with three arguments is acquired. An empty list appends no placeholders.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ItemScanEntity WHERE taskId IN (");
    final int _inputSize = taskIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Counts only the task ids, because this query has no other parameter.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Bind positions start at 1 and follow the list order. A null entry binds NULL, which IN never
    // matches.
    int _argIndex = 1;
    for (String _item : taskIds) {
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
      // Column positions are looked up by name once, before the loop; a missing column throws here
      // instead of misreading rows.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfMinUniqueItemsScanRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "minUniqueItemsScanRequired");
      final int _cursorIndexOfMinItemsScanningRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "minItemsScanningRequired");
      // Sized to the row count, so the list does not grow while it is filled.
      final List<ItemScanEntity> _result = new ArrayList<ItemScanEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemScanEntity _item;
        final String _tmpId;
        // Text columns can hold NULL, so each is checked first and passed to the entity as null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTaskId;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        }
        final String _tmpTripId;
        if (_cursor.isNull(_cursorIndexOfTripId)) {
          _tmpTripId = null;
        } else {
          _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        }
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpBarcode;
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _tmpBarcode = null;
        } else {
          _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        // On Android's cursor, getInt on a NULL column yields 0, so a missing minimum reads as 0.
        final int _tmpMinUniqueItemsScanRequired = _cursor.getInt(_cursorIndexOfMinUniqueItemsScanRequired);
        final int _tmpMinItemsScanningRequired = _cursor.getInt(_cursorIndexOfMinItemsScanningRequired);
        // Arguments follow the entity constructor's order, which matches the column list used by
        // the inserts.
        _item = new ItemScanEntity(_tmpId,_tmpTaskId,_tmpTripId,_tmpOrderId,_tmpStatus,_tmpDescription,_tmpBarcode,_tmpCategory,_tmpMinUniqueItemsScanRequired,_tmpMinItemsScanningRequired);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, even when reading a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ItemScanEntity> getItemsWithStatus(final List<String> taskIds, final String status) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ItemScanEntity WHERE taskId IN (");
    final int _inputSize = taskIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // status comes after the IN list, so with two task ids it binds at position 3; _argCount has
    // one extra slot for it.
    _stringBuilder.append(") AND status = ?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : taskIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // A null status binds NULL, and since status = NULL is never true, the result is then an empty
    // list.
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    // The query runs outside any explicit transaction, with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfMinUniqueItemsScanRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "minUniqueItemsScanRequired");
      final int _cursorIndexOfMinItemsScanningRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "minItemsScanningRequired");
      // Rows keep the order SQLite returns them in; no ORDER BY is applied, so callers should not
      // rely on order.
      final List<ItemScanEntity> _result = new ArrayList<ItemScanEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemScanEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTaskId;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        }
        final String _tmpTripId;
        if (_cursor.isNull(_cursorIndexOfTripId)) {
          _tmpTripId = null;
        } else {
          _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        }
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpBarcode;
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _tmpBarcode = null;
        } else {
          _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final int _tmpMinUniqueItemsScanRequired = _cursor.getInt(_cursorIndexOfMinUniqueItemsScanRequired);
        final int _tmpMinItemsScanningRequired = _cursor.getInt(_cursorIndexOfMinItemsScanningRequired);
        _item = new ItemScanEntity(_tmpId,_tmpTaskId,_tmpTripId,_tmpOrderId,_tmpStatus,_tmpDescription,_tmpBarcode,_tmpCategory,_tmpMinUniqueItemsScanRequired,_tmpMinItemsScanningRequired);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateItemStatus(final String status, final String id, final String taskId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, so it is free for
    // the next caller even when executeUpdateDelete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateItemStatus.acquire();
    if (status == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, status);
    }
    if (id == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, id);
    }
    if (taskId == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, taskId);
    }
    __db.beginTransaction();
    try {
      // The count of rows changed, 0 when no row matches both id and taskId, is returned after the
      // commit is marked.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateItemStatus.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Clears every row in one statement, including rows of all tasks, unlike the keyed deletes.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded, since the method returns nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction returns the shared statement whether or not the delete
      // succeeded.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
