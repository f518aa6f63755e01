/*
 * Turns ProductsDao calls into SQL on the one RoomDatabase passed in. The constructor prepares an
 * insertion adapter and two reusable delete statements, and each method asserts it is not inside a
 * suspending transaction before touching the database. Reads bind a pooled RoomSQLiteQuery, walk
 * the cursor into ProductEntity objects and free both cursor and statement in a finally block.
 * Writes acquire their statement, run it between beginTransaction and endTransaction, and return
 * it afterwards.
 */
package com.miroro.sparkdriver.room.upc;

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
 * Room's implementation of ProductsDao over the ProductEntity table, in the shape of the generated DAOs
 * beside it. Each write runs in its own transaction; bind positions follow the column order of
 * each statement.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductsDao_Impl implements ProductsDao {
  // Database that every statement and transaction of this DAO runs against.
  private final RoomDatabase __db;

  // Builds and binds the INSERT for one ProductEntity at a time; insertAll hands it the whole
  // list.
  private final EntityInsertionAdapter<ProductEntity> __insertionAdapterOfProductEntity;

  // Shared, so repeated deletes reuse one compiled statement; each use must be followed by
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRecordsForTask;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProductsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductEntity = new EntityInsertionAdapter<ProductEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity built with id 0 is inserted with a
        // NULL id while one with id 7 keeps 7. OR ABORT makes a constraint violation fail the
        // statement with an exception.
        return "INSERT OR ABORT INTO `ProductEntity` (`id`,`taskId`,`productId`,`uom`,`imageUrl`,`name`,`pickedQuantity`,`upc`,`productBarcode`,`ageRestrictedFlag`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductEntity value) {
        // Positions 1 to 10 follow the column list of the INSERT, so reordering either side shifts
        // every value. id and pickedQuantity get no null check because their getters return
        // primitives.
        stmt.bindLong(1, value.getId());
        // Each nullable field is bound with bindNull when absent, so a null field is stored as SQL
        // NULL.
        if (value.getTaskId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTaskId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getProductId());
        }
        if (value.getUom() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUom());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImageUrl());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        stmt.bindLong(7, value.getPickedQuantity());
        if (value.getUpc() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUpc());
        }
        if (value.getProductBarcode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getProductBarcode());
        }
        if (value.getAgeRestrictedFlag() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAgeRestrictedFlag());
        }
      }
    };
    this.__preparedStmtOfDeleteRecordsForTask = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ProductEntity WHERE taskId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ProductEntity";
        return _query;
      }
    };
  }

  // Empty because no type converters are needed: every column maps directly to an int, long or
  // String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<ProductEntity> products) {
    __db.assertNotSuspendingTransaction();
    // One transaction for the whole batch: if any row throws, setTransactionSuccessful is skipped
    // and endTransaction discards the rows already inserted. An empty list runs an empty
    // transaction and inserts nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductEntity.insert(products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ProductEntity> getAllProductsRelatedToTaskIdAndProductId(final String taskId, final long productId) {
    final String _sql = "SELECT * FROM ProductEntity WHERE taskId = ? AND productId = ?";
    // Takes a pooled statement with room for two arguments; the release in the finally block
    // returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // A null taskId binds NULL, and taskId = NULL is never true in SQL, so the call then returns
    // an empty list even if rows with a null taskId exist.
    if (taskId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, taskId);
    }
    _statement.bindLong(2, productId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop; a missing column throws instead of
      // reading the wrong slot.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfUom = CursorUtil.getColumnIndexOrThrow(_cursor, "uom");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPickedQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "pickedQuantity");
      final int _cursorIndexOfUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "upc");
      final int _cursorIndexOfProductBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "productBarcode");
      final int _cursorIndexOfAgeRestrictedFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "ageRestrictedFlag");
      // Sized to the row count, so the list does not grow while it fills.
      final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProductEntity _item;
        final int _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTaskId;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        }
        final Long _tmpProductId;
        // Nullable columns are tested with isNull first, since getLong on a NULL column returns 0.
        // A stored NULL productId therefore comes back as null, not 0.
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
        }
        final String _tmpUom;
        if (_cursor.isNull(_cursorIndexOfUom)) {
          _tmpUom = null;
        } else {
          _tmpUom = _cursor.getString(_cursorIndexOfUom);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpPickedQuantity = _cursor.getInt(_cursorIndexOfPickedQuantity);
        final String _tmpUpc;
        if (_cursor.isNull(_cursorIndexOfUpc)) {
          _tmpUpc = null;
        } else {
          _tmpUpc = _cursor.getString(_cursorIndexOfUpc);
        }
        final String _tmpProductBarcode;
        if (_cursor.isNull(_cursorIndexOfProductBarcode)) {
          _tmpProductBarcode = null;
        } else {
          _tmpProductBarcode = _cursor.getString(_cursorIndexOfProductBarcode);
        }
        final String _tmpAgeRestrictedFlag;
        if (_cursor.isNull(_cursorIndexOfAgeRestrictedFlag)) {
          _tmpAgeRestrictedFlag = null;
        } else {
          _tmpAgeRestrictedFlag = _cursor.getString(_cursorIndexOfAgeRestrictedFlag);
        }
        // The constructor arguments follow the same column order as the INSERT.
        _item = new ProductEntity(_tmpId,_tmpTaskId,_tmpProductId,_tmpUom,_tmpImageUrl,_tmpName,_tmpPickedQuantity,_tmpUpc,_tmpProductBarcode,_tmpAgeRestrictedFlag);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when a read throws, so neither the cursor nor the pooled statement is left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteRecordsForTask(final String taskId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction begins; binding needs no open
    // transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecordsForTask.acquire();
    // A null taskId deletes nothing, since taskId = NULL matches no row.
    if (taskId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, taskId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of removed rows, which is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in the finally block, so the shared statement is returned even when the delete
      // throws.
      __preparedStmtOfDeleteRecordsForTask.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Empties the whole table, whichever task the rows belong to; no argument is bound.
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
