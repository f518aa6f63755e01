/*
 * Stores and loads task-detail rows in the TaskDetailsEntity table of a Room database and
 * implements the TaskDetailsDao interface over that table. The constructor prepares reusable
 * statement holders: an insert-or-replace adapter, a delete adapter and an update adapter keyed on
 * taskId, plus four shared statements for targeted deletes and single-column updates. Each write
 * binds its values, then runs inside a begin/mark-successful/end transaction, so a failure rolls
 * that write back. Each read binds a RoomSQLiteQuery, runs it through DBUtil.query and rebuilds
 * every row column by column into a new TaskDetailsEntity. Nine object or enum columns are turned
 * into strings on the way in and back on the way out by three converter objects, two of which are
 * fetched lazily from the database and cached for the life of this DAO.
 */
package com.miroro.sparkdriver.room.chaining.taskdetails;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;

import androidx.room.util.StringUtil;
import com.miroro.sparkdriver.data.model.BilledCustomer;
import com.miroro.sparkdriver.data.model.DeliveryPriority;
import com.miroro.sparkdriver.data.model.LoadedLocationType;
import com.miroro.sparkdriver.data.model.OrderSize;
import com.miroro.sparkdriver.data.model.WeightCategory;
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Phone;
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.ShoppingTaskDetails;
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.TaskAttributes;
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.TaskType;
import com.miroro.sparkdriver.room.ShoppingTaskConverters;
import com.miroro.sparkdriver.room.chaining.db.ChainingTypeConverters;
import com.miroro.sparkdriver.room.triplite.TripLiteConverters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.room.util.DBUtil;

/**
 * Every public method here is blocking and starts with assertNotSuspendingTransaction, so callers
 * must not invoke it from inside a suspending transaction on the same database.
 */
public final class TaskDetailsDao_Impl implements TaskDetailsDao {
  /**
   * The database every adapter and shared statement is bound to; all transactions opened by the
   * write methods are begun and ended on this instance.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so inserting an entity whose key already exists replaces the stored
   * row with the new values instead of failing.
   */
  private final EntityInsertionAdapter<TaskDetailsEntity> __insertionAdapterOfTaskDetailsEntity;

  /**
   * Binds only the entity's taskId, so any entity carrying the right taskId deletes the matching
   * row regardless of its other fields.
   */
  private final EntityDeletionOrUpdateAdapter<TaskDetailsEntity> __deletionAdapterOfTaskDetailsEntity;

  /**
   * Rewrites all 28 columns of the row whose taskId matches the entity's taskId.
   */
  private final EntityDeletionOrUpdateAdapter<TaskDetailsEntity> __updateAdapterOfTaskDetailsEntity;

  /**
   * Shared statements are acquired at the start of a call and released in its finally block, which
   * lets the compiled statement be reused by later calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTaskDetails;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateShoppingTaskStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateItemCountAndQty;

  /**
   * Created directly here rather than looked up from the database, so it is usable immediately and
   * is read as a field, not through a lazy accessor; it handles only the size column.
   */
  private final ShoppingTaskConverters __shoppingTaskConverters = new ShoppingTaskConverters();

  /**
   * Null until __chainingTypeConverters() first runs; every use in this class goes through that
   * accessor, because reading the field directly before then would give null.
   */
  private ChainingTypeConverters __chainingTypeConverters;

  /**
   * Filled lazily by __tripLiteConverters() in the same way; it converts only the weightCategory
   * column in both directions.
   */
  private TripLiteConverters __tripLiteConverters;

  /**
   * Only builds the adapter and statement objects; no SQL runs here, since each createQuery is
   * called later when a statement is first needed.
   */
  public TaskDetailsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaskDetailsEntity = new EntityInsertionAdapter<TaskDetailsEntity>(__db) {
      @Override
      public String createQuery() {
        // The order of the column list fixes the meaning of placeholders 1 to 28, and bind below
        // must use the same indexes; adding, removing or reordering a column means changing both
        // together or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `TaskDetailsEntity` (`taskId`,`tripId`,`startTime`,`endTime`,`orderId`,`poNumber`,`customerName`,`packageIdentifier`,`clientId`,`type`,`priority`,`loadedLocation`,`unitCount`,`itemCount`,`size`,`weightCategory`,`shopDetails`,`taskAttributes`,`returnWaitDuration`,`minAgeForIdVerification`,`phone`,`store`,`customerId`,`tenantName`,`billedCustomer`,`email`,`pinConfirmationWaitDuration`,`deliveryPin`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Nullable strings go in as NULL when absent, primitive fields go in through bindLong, and
      // each converted field is first turned into a string whose null result also becomes NULL.
      // For example an entity with taskId "T1", startTime 1000 and no orderId binds "T1" at 1,
      // 1000 at 3 and NULL at 5.
      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final TaskDetailsEntity value) {
        if (value.getTaskId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTaskId());
        }
        if (value.getTripId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTripId());
        }
        // Start and end times are primitive longs, so these columns always receive a number and
        // never NULL from this path.
        stmt.bindLong(3, value.getStartTime());
        stmt.bindLong(4, value.getEndTime());
        if (value.getOrderId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOrderId());
        }
        if (value.getPoNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPoNumber());
        }
        if (value.getCustomerName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCustomerName());
        }
        if (value.getPackageIdentifier() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPackageIdentifier());
        }
        // The int clientId is widened to long by bindLong; the read path narrows it back with
        // getInt.
        stmt.bindLong(9, value.getClientId());
        // Type, priority and loadedLocation are stored as the strings the chaining converter
        // produces; whatever that converter returns for a null input decides whether the column
        // becomes NULL.
        final String _tmp = __chainingTypeConverters().fromTaskType(value.getType());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        final String _tmp_1 = __chainingTypeConverters().fromDeliveryPriority(value.getPriority());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        final String _tmp_2 = __chainingTypeConverters().fromLoadedLocationType(value.getLoadedLocation());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        stmt.bindLong(13, value.getUnitCount());
        stmt.bindLong(14, value.getItemCount());
        // The size column is the only one encoded by the directly constructed shopping converter;
        // the read path decodes it with toOrderSize from the same object.
        final String _tmp_3 = __shoppingTaskConverters.fromOrderSize(value.getSize());
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_3);
        }
        // Weight category is encoded with fromTripWeightCategory here and decoded with
        // toWeightCategory on read, so both methods must agree on the string format for a round
        // trip to restore the same value.
        final String _tmp_4 = __tripLiteConverters().fromTripWeightCategory(value.getWeightCategory());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_4);
        }
        // The shopping details and task attributes objects are each flattened into one string
        // column; the same fromShoppingTaskDetails call is used by updateShoppingTaskStatus, so
        // both write paths store the same format.
        final String _tmp_5 = __chainingTypeConverters().fromShoppingTaskDetails(value.getShopDetails());
        if (_tmp_5 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_5);
        }
        final String _tmp_6 = __chainingTypeConverters().fromTaskAttributes(value.getTaskAttributes());
        if (_tmp_6 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_6);
        }
        stmt.bindLong(19, value.getReturnWaitDuration());
        stmt.bindLong(20, value.getMinAgeForIdVerification());
        // The phone object becomes a single string column; on read it is rebuilt with toPhone from
        // the same converter.
        final String _tmp_7 = __chainingTypeConverters().fromPhone(value.getPhone());
        if (_tmp_7 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_7);
        }
        if (value.getStore() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getStore());
        }
        if (value.getCustomerId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCustomerId());
        }
        if (value.getTenantName() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getTenantName());
        }
        // Billed customer is converted like the other object columns; columns 22 to 24 and 26
        // around it are plain strings bound as is.
        final String _tmp_8 = __chainingTypeConverters().fromBilledCustomer(value.getBilledCustomer());
        if (_tmp_8 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_8);
        }
        if (value.getEmail() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getEmail());
        }
        // Another primitive column, bound as a number even when it is zero.
        stmt.bindLong(27, value.getPinConfirmationWaitDuration());
        if (value.getDeliveryPin() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getDeliveryPin());
        }
      }
    };
    // The delete adapter's bind touches only index 1, matching the single placeholder in its WHERE
    // clause.
    this.__deletionAdapterOfTaskDetailsEntity = new EntityDeletionOrUpdateAdapter<TaskDetailsEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TaskDetailsEntity` WHERE `taskId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final TaskDetailsEntity value) {
        // A null taskId binds NULL, and in SQL the comparison taskId = NULL is never true, so such
        // an entity deletes nothing.
        if (value.getTaskId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTaskId());
        }
      }
    };
    // Used by update(); UPDATE OR ABORT stops the statement on a constraint conflict, and since
    // the call runs inside a transaction the failure propagates and the transaction ends without
    // being marked successful.
    this.__updateAdapterOfTaskDetailsEntity = new EntityDeletionOrUpdateAdapter<TaskDetailsEntity>(__db) {
      @Override
      public String createQuery() {
        // There are 29 placeholders: 1 to 28 for the SET list in the same order as the insert
        // columns, and 29 for the WHERE key.
        return "UPDATE OR ABORT `TaskDetailsEntity` SET `taskId` = ?,`tripId` = ?,`startTime` = ?,`endTime` = ?,`orderId` = ?,`poNumber` = ?,`customerName` = ?,`packageIdentifier` = ?,`clientId` = ?,`type` = ?,`priority` = ?,`loadedLocation` = ?,`unitCount` = ?,`itemCount` = ?,`size` = ?,`weightCategory` = ?,`shopDetails` = ?,`taskAttributes` = ?,`returnWaitDuration` = ?,`minAgeForIdVerification` = ?,`phone` = ?,`store` = ?,`customerId` = ?,`tenantName` = ?,`billedCustomer` = ?,`email` = ?,`pinConfirmationWaitDuration` = ?,`deliveryPin` = ? WHERE `taskId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final TaskDetailsEntity value) {
        // Indexes 1 to 28 are bound exactly as in the insertion adapter, so a change to one bind
        // method must be mirrored in the other.
        if (value.getTaskId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTaskId());
        }
        if (value.getTripId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTripId());
        }
        stmt.bindLong(3, value.getStartTime());
        stmt.bindLong(4, value.getEndTime());
        if (value.getOrderId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOrderId());
        }
        if (value.getPoNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPoNumber());
        }
        if (value.getCustomerName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCustomerName());
        }
        if (value.getPackageIdentifier() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPackageIdentifier());
        }
        stmt.bindLong(9, value.getClientId());
        final String _tmp = __chainingTypeConverters().fromTaskType(value.getType());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        final String _tmp_1 = __chainingTypeConverters().fromDeliveryPriority(value.getPriority());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        final String _tmp_2 = __chainingTypeConverters().fromLoadedLocationType(value.getLoadedLocation());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        stmt.bindLong(13, value.getUnitCount());
        stmt.bindLong(14, value.getItemCount());
        final String _tmp_3 = __shoppingTaskConverters.fromOrderSize(value.getSize());
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_3);
        }
        final String _tmp_4 = __tripLiteConverters().fromTripWeightCategory(value.getWeightCategory());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_4);
        }
        final String _tmp_5 = __chainingTypeConverters().fromShoppingTaskDetails(value.getShopDetails());
        if (_tmp_5 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_5);
        }
        final String _tmp_6 = __chainingTypeConverters().fromTaskAttributes(value.getTaskAttributes());
        if (_tmp_6 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_6);
        }
        stmt.bindLong(19, value.getReturnWaitDuration());
        stmt.bindLong(20, value.getMinAgeForIdVerification());
        final String _tmp_7 = __chainingTypeConverters().fromPhone(value.getPhone());
        if (_tmp_7 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_7);
        }
        if (value.getStore() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getStore());
        }
        if (value.getCustomerId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCustomerId());
        }
        if (value.getTenantName() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getTenantName());
        }
        final String _tmp_8 = __chainingTypeConverters().fromBilledCustomer(value.getBilledCustomer());
        if (_tmp_8 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_8);
        }
        if (value.getEmail() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getEmail());
        }
        stmt.bindLong(27, value.getPinConfirmationWaitDuration());
        if (value.getDeliveryPin() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getDeliveryPin());
        }
        // Index 29 feeds the WHERE clause with the same taskId bound at index 1, so the update
        // finds the row by its current key and leaves that key unchanged.
        if (value.getTaskId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getTaskId());
        }
      }
    };
    // Deletes by taskId without needing a full entity; its single placeholder is bound by
    // deleteTaskDetails.
    this.__preparedStmtOfDeleteTaskDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n        DELETE FROM TaskDetailsEntity \n        WHERE taskId = ?\n        ";
        return _query;
      }
    };
    // Has no WHERE clause, so executing it removes every row in the table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TaskDetailsEntity";
        return _query;
      }
    };
    // Changes only the shopDetails column of one row and leaves every other column as stored;
    // placeholder 1 is the new value and 2 the key.
    this.__preparedStmtOfUpdateShoppingTaskStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n        UPDATE TaskDetailsEntity\n        SET shopDetails = ?\n        WHERE taskId = ?\n    ";
        return _query;
      }
    };
    // SET lists itemCount before unitCount, so placeholder 1 is the item count, 2 the unit count
    // and 3 the key.
    this.__preparedStmtOfUpdateItemCountAndQty = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n        UPDATE TaskDetailsEntity\n        SET itemCount = ?, unitCount = ?\n        WHERE taskId = ?\n    ";
        return _query;
      }
    };
  }

  /**
   * Writes one entity in its own transaction and returns the id reported by insertAndReturnId; if
   * the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
   * back.
   */
  @Override
  public long insert(final TaskDetailsEntity taskDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    final long _result;
    try {
      _result = __insertionAdapterOfTaskDetailsEntity.insertAndReturnId(taskDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  /**
   * All entities in the array are written in one transaction, so a failure on any of them rolls
   * back the whole batch; an empty array commits an empty transaction.
   */
  @Override
  public void insert(final TaskDetailsEntity... taskDetailsList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTaskDetailsEntity.insert(taskDetailsList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same batch behaviour as the array overload: one transaction for the whole list, with each
   * entity going through the insert-or-replace adapter.
   */
  @Override
  public void insertAll(final List<? extends TaskDetailsEntity> taskDetailsList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTaskDetailsEntity.insert(taskDetailsList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes by the entity's taskId only; a taskId with no matching row completes without error and
   * changes nothing.
   */
  @Override
  public void delete(final TaskDetailsEntity taskDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTaskDetailsEntity.handle(taskDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handleMultiple runs the delete once per entity, all within the single transaction opened here,
   * so either every delete in the list is kept or none is.
   */
  @Override
  public void delete(final List<? extends TaskDetailsEntity> taskDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTaskDetailsEntity.handleMultiple(taskDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Matches the row by taskId and overwrites all its columns; the affected row count is not
   * returned, so a taskId with no row silently changes nothing.
   */
  @Override
  public void update(final TaskDetailsEntity task) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTaskDetailsEntity.handle(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The statement is acquired and bound before the transaction opens; releasing it in finally
   * returns it for reuse even when execution throws.
   */
  @Override
  public void deleteTaskDetails(final String taskId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTaskDetails.acquire();
    int _argIndex = 1;
    // A null taskId is bound as NULL, which matches no row, so the call deletes nothing.
    if (taskId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, taskId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement stays held until the transaction is
      // fully closed.
      __preparedStmtOfDeleteTaskDetails.release(_stmt);
    }
  }

  /**
   * Clears the table in one transaction; rows are removed regardless of trip or task.
   */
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

  /**
   * Replaces only the stored shopping details of one task, encoding them with the same converter
   * call the insert path uses so getTaskDetailsById and the list queries decode them the same way.
   */
  @Override
  public void updateShoppingTaskStatus(final String taskId, final ShoppingTaskDetails shopDetails) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateShoppingTaskStatus.acquire();
    int _argIndex = 1;
    // The encoded details are bound first because shopDetails is placeholder 1 in the SET clause;
    // the key follows at index 2.
    final String _tmp = __chainingTypeConverters().fromShoppingTaskDetails(shopDetails);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (taskId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, taskId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateShoppingTaskStatus.release(_stmt);
    }
  }

  /**
   * Sets both counters of one task in a single statement. For example a call with taskID "T1",
   * itemCount 3 and unitCount 10 binds 3 at 1, 10 at 2 and "T1" at 3, leaving that row with
   * itemCount 3 and unitCount 10.
   */
  @Override
  public void updateItemCountAndQty(final String taskID, final int itemCount, final int unitCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateItemCountAndQty.acquire();
    int _argIndex = 1;
    // The ints are widened to long for binding and read back with getInt, so they round-trip
    // unchanged.
    _stmt.bindLong(_argIndex, itemCount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, unitCount);
    _argIndex = 3;
    if (taskID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, taskID);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateItemCountAndQty.release(_stmt);
    }
  }

  @Override
  public List<TaskDetailsEntity> getAllTaskDetails(final List<String> taskIds) {
    // The IN list is built at call time because its length depends on the argument; taskIds must
    // not be null since size() is called on it.
    final StringBuilder _stringBuilder = new StringBuilder("\n        SELECT * FROM TaskDetailsEntity\n        WHERE taskId IN (");
    final int _inputSize = taskIds.size();
    // one "?" placeholder per id
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of ids, so with three ids the SQL ends in IN (?,?,?)
    // and three values are bound; with an empty list no placeholder is appended and nothing is
    // bound.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in list order at indexes 1, 2, 3 and so on; a repeated id is bound twice but
    // IN still matches each stored row at most once, so duplicates do not repeat rows in the
    // result.
    for (String _item : taskIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so the query runs to completion on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop, and getColumnIndexOrThrow
      // throws if a column is absent, so a table whose columns differ from this mapping fails at
      // once instead of reading wrong data.
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfPoNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "poNumber");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfPackageIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "packageIdentifier");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfLoadedLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedLocation");
      final int _cursorIndexOfUnitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unitCount");
      final int _cursorIndexOfItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCount");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfWeightCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "weightCategory");
      final int _cursorIndexOfShopDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "shopDetails");
      final int _cursorIndexOfTaskAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "taskAttributes");
      final int _cursorIndexOfReturnWaitDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "returnWaitDuration");
      final int _cursorIndexOfMinAgeForIdVerification = CursorUtil.getColumnIndexOrThrow(_cursor, "minAgeForIdVerification");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfStore = CursorUtil.getColumnIndexOrThrow(_cursor, "store");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfTenantName = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantName");
      final int _cursorIndexOfBilledCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "billedCustomer");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPinConfirmationWaitDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "pinConfirmationWaitDuration");
      final int _cursorIndexOfDeliveryPin = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryPin");
      // The list is sized to the cursor's row count up front so adding rows does not need to grow
      // it.
      final List<TaskDetailsEntity> _result = new ArrayList<TaskDetailsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaskDetailsEntity _item_1;
        final String _tmpTaskId;
        // Each nullable string column is checked with isNull first, so a stored NULL comes back as
        // null rather than through getString.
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
        final long _tmpStartTime;
        // Primitive columns are read straight into longs or ints without a null check, matching
        // the write path, which always stores a number in them.
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        final String _tmpPoNumber;
        if (_cursor.isNull(_cursorIndexOfPoNumber)) {
          _tmpPoNumber = null;
        } else {
          _tmpPoNumber = _cursor.getString(_cursorIndexOfPoNumber);
        }
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        final String _tmpPackageIdentifier;
        if (_cursor.isNull(_cursorIndexOfPackageIdentifier)) {
          _tmpPackageIdentifier = null;
        } else {
          _tmpPackageIdentifier = _cursor.getString(_cursorIndexOfPackageIdentifier);
        }
        final int _tmpClientId;
        _tmpClientId = _cursor.getInt(_cursorIndexOfClientId);
        final TaskType _tmpType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfType);
        }
        // The converter receives null when the column is NULL, so what a missing type becomes is
        // decided by toTaskType alone.
        _tmpType = __chainingTypeConverters().toTaskType(_tmp);
        final DeliveryPriority _tmpPriority;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPriority);
        }
        _tmpPriority = __chainingTypeConverters().toDeliveryPriority(_tmp_1);
        final LoadedLocationType _tmpLoadedLocation;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLoadedLocation)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLoadedLocation);
        }
        _tmpLoadedLocation = __chainingTypeConverters().toLoadedLocationType(_tmp_2);
        final int _tmpUnitCount;
        _tmpUnitCount = _cursor.getInt(_cursorIndexOfUnitCount);
        final int _tmpItemCount;
        _tmpItemCount = _cursor.getInt(_cursorIndexOfItemCount);
        final OrderSize _tmpSize;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfSize);
        }
        // Size is decoded by the directly constructed shopping converter, the same instance that
        // encoded it on insert and update.
        _tmpSize = __shoppingTaskConverters.toOrderSize(_tmp_3);
        final WeightCategory _tmpWeightCategory;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfWeightCategory)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfWeightCategory);
        }
        // Weight category goes through the lazily fetched trip converter; its first use in any
        // call triggers the database lookup.
        _tmpWeightCategory = __tripLiteConverters().toWeightCategory(_tmp_4);
        final ShoppingTaskDetails _tmpShopDetails;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfShopDetails)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfShopDetails);
        }
        _tmpShopDetails = __chainingTypeConverters().toShoppingTaskDetails(_tmp_5);
        final TaskAttributes _tmpTaskAttributes;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTaskAttributes)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfTaskAttributes);
        }
        _tmpTaskAttributes = __chainingTypeConverters().toTaskAttributes(_tmp_6);
        final int _tmpReturnWaitDuration;
        _tmpReturnWaitDuration = _cursor.getInt(_cursorIndexOfReturnWaitDuration);
        final int _tmpMinAgeForIdVerification;
        _tmpMinAgeForIdVerification = _cursor.getInt(_cursorIndexOfMinAgeForIdVerification);
        final Phone _tmpPhone;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfPhone);
        }
        _tmpPhone = __chainingTypeConverters().toPhone(_tmp_7);
        final String _tmpStore;
        if (_cursor.isNull(_cursorIndexOfStore)) {
          _tmpStore = null;
        } else {
          _tmpStore = _cursor.getString(_cursorIndexOfStore);
        }
        final String _tmpCustomerId;
        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
          _tmpCustomerId = null;
        } else {
          _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
        }
        final String _tmpTenantName;
        if (_cursor.isNull(_cursorIndexOfTenantName)) {
          _tmpTenantName = null;
        } else {
          _tmpTenantName = _cursor.getString(_cursorIndexOfTenantName);
        }
        final BilledCustomer _tmpBilledCustomer;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfBilledCustomer)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfBilledCustomer);
        }
        _tmpBilledCustomer = __chainingTypeConverters().toBilledCustomer(_tmp_8);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final int _tmpPinConfirmationWaitDuration;
        _tmpPinConfirmationWaitDuration = _cursor.getInt(_cursorIndexOfPinConfirmationWaitDuration);
        final String _tmpDeliveryPin;
        if (_cursor.isNull(_cursorIndexOfDeliveryPin)) {
          _tmpDeliveryPin = null;
        } else {
          _tmpDeliveryPin = _cursor.getString(_cursorIndexOfDeliveryPin);
        }
        // Arguments are passed in the exact order of the entity's constructor parameters, which
        // here also matches the table's column order.
        _item_1 = new TaskDetailsEntity(_tmpTaskId,_tmpTripId,_tmpStartTime,_tmpEndTime,_tmpOrderId,_tmpPoNumber,_tmpCustomerName,_tmpPackageIdentifier,_tmpClientId,_tmpType,_tmpPriority,_tmpLoadedLocation,_tmpUnitCount,_tmpItemCount,_tmpSize,_tmpWeightCategory,_tmpShopDetails,_tmpTaskAttributes,_tmpReturnWaitDuration,_tmpMinAgeForIdVerification,_tmpPhone,_tmpStore,_tmpCustomerId,_tmpTenantName,_tmpBilledCustomer,_tmpEmail,_tmpPinConfirmationWaitDuration,_tmpDeliveryPin);
        _result.add(_item_1);
      }
      // Rows come back in whatever order the cursor yields them, since the query has no ORDER BY;
      // ids with no stored row are simply absent from the result.
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both even if mapping a row
      // throws, for example from a converter.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads every task of one trip using the same row mapping as the id-list query; a null tripId
   * binds NULL, which matches no row, so the result is an empty list.
   */
  @Override
  public List<TaskDetailsEntity> getAllTaskDetails(final String tripId) {
    final String _sql = " \n        SELECT * FROM TaskDetailsEntity\n        WHERE tripId =?\n        ";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    // The assertion runs after binding but before the query executes, so the same blocking
    // restriction holds as for the writes.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfPoNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "poNumber");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfPackageIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "packageIdentifier");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfLoadedLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedLocation");
      final int _cursorIndexOfUnitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unitCount");
      final int _cursorIndexOfItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCount");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfWeightCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "weightCategory");
      final int _cursorIndexOfShopDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "shopDetails");
      final int _cursorIndexOfTaskAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "taskAttributes");
      final int _cursorIndexOfReturnWaitDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "returnWaitDuration");
      final int _cursorIndexOfMinAgeForIdVerification = CursorUtil.getColumnIndexOrThrow(_cursor, "minAgeForIdVerification");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfStore = CursorUtil.getColumnIndexOrThrow(_cursor, "store");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfTenantName = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantName");
      final int _cursorIndexOfBilledCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "billedCustomer");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPinConfirmationWaitDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "pinConfirmationWaitDuration");
      final int _cursorIndexOfDeliveryPin = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryPin");
      // With no matching rows the loop never runs and an empty list is returned, never null.
      final List<TaskDetailsEntity> _result = new ArrayList<TaskDetailsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaskDetailsEntity _item;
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
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        final String _tmpPoNumber;
        if (_cursor.isNull(_cursorIndexOfPoNumber)) {
          _tmpPoNumber = null;
        } else {
          _tmpPoNumber = _cursor.getString(_cursorIndexOfPoNumber);
        }
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        final String _tmpPackageIdentifier;
        if (_cursor.isNull(_cursorIndexOfPackageIdentifier)) {
          _tmpPackageIdentifier = null;
        } else {
          _tmpPackageIdentifier = _cursor.getString(_cursorIndexOfPackageIdentifier);
        }
        final int _tmpClientId;
        _tmpClientId = _cursor.getInt(_cursorIndexOfClientId);
        final TaskType _tmpType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfType);
        }
        // Decoding mirrors the id-list query column for column; any change to the table mapping
        // has to be made in all three read methods.
        _tmpType = __chainingTypeConverters().toTaskType(_tmp);
        final DeliveryPriority _tmpPriority;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPriority);
        }
        _tmpPriority = __chainingTypeConverters().toDeliveryPriority(_tmp_1);
        final LoadedLocationType _tmpLoadedLocation;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLoadedLocation)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLoadedLocation);
        }
        _tmpLoadedLocation = __chainingTypeConverters().toLoadedLocationType(_tmp_2);
        final int _tmpUnitCount;
        _tmpUnitCount = _cursor.getInt(_cursorIndexOfUnitCount);
        final int _tmpItemCount;
        _tmpItemCount = _cursor.getInt(_cursorIndexOfItemCount);
        final OrderSize _tmpSize;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfSize);
        }
        _tmpSize = __shoppingTaskConverters.toOrderSize(_tmp_3);
        final WeightCategory _tmpWeightCategory;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfWeightCategory)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfWeightCategory);
        }
        _tmpWeightCategory = __tripLiteConverters().toWeightCategory(_tmp_4);
        final ShoppingTaskDetails _tmpShopDetails;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfShopDetails)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfShopDetails);
        }
        _tmpShopDetails = __chainingTypeConverters().toShoppingTaskDetails(_tmp_5);
        final TaskAttributes _tmpTaskAttributes;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTaskAttributes)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfTaskAttributes);
        }
        _tmpTaskAttributes = __chainingTypeConverters().toTaskAttributes(_tmp_6);
        final int _tmpReturnWaitDuration;
        _tmpReturnWaitDuration = _cursor.getInt(_cursorIndexOfReturnWaitDuration);
        final int _tmpMinAgeForIdVerification;
        _tmpMinAgeForIdVerification = _cursor.getInt(_cursorIndexOfMinAgeForIdVerification);
        final Phone _tmpPhone;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfPhone);
        }
        _tmpPhone = __chainingTypeConverters().toPhone(_tmp_7);
        final String _tmpStore;
        if (_cursor.isNull(_cursorIndexOfStore)) {
          _tmpStore = null;
        } else {
          _tmpStore = _cursor.getString(_cursorIndexOfStore);
        }
        final String _tmpCustomerId;
        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
          _tmpCustomerId = null;
        } else {
          _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
        }
        final String _tmpTenantName;
        if (_cursor.isNull(_cursorIndexOfTenantName)) {
          _tmpTenantName = null;
        } else {
          _tmpTenantName = _cursor.getString(_cursorIndexOfTenantName);
        }
        final BilledCustomer _tmpBilledCustomer;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfBilledCustomer)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfBilledCustomer);
        }
        _tmpBilledCustomer = __chainingTypeConverters().toBilledCustomer(_tmp_8);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final int _tmpPinConfirmationWaitDuration;
        _tmpPinConfirmationWaitDuration = _cursor.getInt(_cursorIndexOfPinConfirmationWaitDuration);
        final String _tmpDeliveryPin;
        if (_cursor.isNull(_cursorIndexOfDeliveryPin)) {
          _tmpDeliveryPin = null;
        } else {
          _tmpDeliveryPin = _cursor.getString(_cursorIndexOfDeliveryPin);
        }
        _item = new TaskDetailsEntity(_tmpTaskId,_tmpTripId,_tmpStartTime,_tmpEndTime,_tmpOrderId,_tmpPoNumber,_tmpCustomerName,_tmpPackageIdentifier,_tmpClientId,_tmpType,_tmpPriority,_tmpLoadedLocation,_tmpUnitCount,_tmpItemCount,_tmpSize,_tmpWeightCategory,_tmpShopDetails,_tmpTaskAttributes,_tmpReturnWaitDuration,_tmpMinAgeForIdVerification,_tmpPhone,_tmpStore,_tmpCustomerId,_tmpTenantName,_tmpBilledCustomer,_tmpEmail,_tmpPinConfirmationWaitDuration,_tmpDeliveryPin);
        _result.add(_item);
      }
      // Rows are returned in cursor order, with no sorting by start time or any other column.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one task by key and returns the entity built from the first matching row, or null
   * when no row matches.
   */
  @Override
  public TaskDetailsEntity getTaskDetailsById(final String taskId) {
    final String _sql = "\n        SELECT * FROM TaskDetailsEntity\n        WHERE taskId = ?\n    ";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfPoNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "poNumber");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfPackageIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "packageIdentifier");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfLoadedLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedLocation");
      final int _cursorIndexOfUnitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unitCount");
      final int _cursorIndexOfItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCount");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfWeightCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "weightCategory");
      final int _cursorIndexOfShopDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "shopDetails");
      final int _cursorIndexOfTaskAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "taskAttributes");
      final int _cursorIndexOfReturnWaitDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "returnWaitDuration");
      final int _cursorIndexOfMinAgeForIdVerification = CursorUtil.getColumnIndexOrThrow(_cursor, "minAgeForIdVerification");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfStore = CursorUtil.getColumnIndexOrThrow(_cursor, "store");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfTenantName = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantName");
      final int _cursorIndexOfBilledCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "billedCustomer");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPinConfirmationWaitDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "pinConfirmationWaitDuration");
      final int _cursorIndexOfDeliveryPin = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryPin");
      final TaskDetailsEntity _result;
      // moveToFirst reads only the first row; if more than one row shared the taskId the rest
      // would be ignored.
      if (_cursor.moveToFirst()) {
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
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        final String _tmpPoNumber;
        if (_cursor.isNull(_cursorIndexOfPoNumber)) {
          _tmpPoNumber = null;
        } else {
          _tmpPoNumber = _cursor.getString(_cursorIndexOfPoNumber);
        }
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        final String _tmpPackageIdentifier;
        if (_cursor.isNull(_cursorIndexOfPackageIdentifier)) {
          _tmpPackageIdentifier = null;
        } else {
          _tmpPackageIdentifier = _cursor.getString(_cursorIndexOfPackageIdentifier);
        }
        final int _tmpClientId;
        _tmpClientId = _cursor.getInt(_cursorIndexOfClientId);
        final TaskType _tmpType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfType);
        }
        _tmpType = __chainingTypeConverters().toTaskType(_tmp);
        final DeliveryPriority _tmpPriority;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPriority);
        }
        _tmpPriority = __chainingTypeConverters().toDeliveryPriority(_tmp_1);
        final LoadedLocationType _tmpLoadedLocation;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLoadedLocation)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLoadedLocation);
        }
        _tmpLoadedLocation = __chainingTypeConverters().toLoadedLocationType(_tmp_2);
        final int _tmpUnitCount;
        _tmpUnitCount = _cursor.getInt(_cursorIndexOfUnitCount);
        final int _tmpItemCount;
        _tmpItemCount = _cursor.getInt(_cursorIndexOfItemCount);
        final OrderSize _tmpSize;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfSize);
        }
        _tmpSize = __shoppingTaskConverters.toOrderSize(_tmp_3);
        final WeightCategory _tmpWeightCategory;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfWeightCategory)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfWeightCategory);
        }
        _tmpWeightCategory = __tripLiteConverters().toWeightCategory(_tmp_4);
        final ShoppingTaskDetails _tmpShopDetails;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfShopDetails)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfShopDetails);
        }
        _tmpShopDetails = __chainingTypeConverters().toShoppingTaskDetails(_tmp_5);
        final TaskAttributes _tmpTaskAttributes;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTaskAttributes)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfTaskAttributes);
        }
        _tmpTaskAttributes = __chainingTypeConverters().toTaskAttributes(_tmp_6);
        final int _tmpReturnWaitDuration;
        _tmpReturnWaitDuration = _cursor.getInt(_cursorIndexOfReturnWaitDuration);
        final int _tmpMinAgeForIdVerification;
        _tmpMinAgeForIdVerification = _cursor.getInt(_cursorIndexOfMinAgeForIdVerification);
        final Phone _tmpPhone;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfPhone);
        }
        _tmpPhone = __chainingTypeConverters().toPhone(_tmp_7);
        final String _tmpStore;
        if (_cursor.isNull(_cursorIndexOfStore)) {
          _tmpStore = null;
        } else {
          _tmpStore = _cursor.getString(_cursorIndexOfStore);
        }
        final String _tmpCustomerId;
        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
          _tmpCustomerId = null;
        } else {
          _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
        }
        final String _tmpTenantName;
        if (_cursor.isNull(_cursorIndexOfTenantName)) {
          _tmpTenantName = null;
        } else {
          _tmpTenantName = _cursor.getString(_cursorIndexOfTenantName);
        }
        final BilledCustomer _tmpBilledCustomer;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfBilledCustomer)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfBilledCustomer);
        }
        _tmpBilledCustomer = __chainingTypeConverters().toBilledCustomer(_tmp_8);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final int _tmpPinConfirmationWaitDuration;
        _tmpPinConfirmationWaitDuration = _cursor.getInt(_cursorIndexOfPinConfirmationWaitDuration);
        final String _tmpDeliveryPin;
        if (_cursor.isNull(_cursorIndexOfDeliveryPin)) {
          _tmpDeliveryPin = null;
        } else {
          _tmpDeliveryPin = _cursor.getString(_cursorIndexOfDeliveryPin);
        }
        // The row is rebuilt exactly as in the list queries, through the same converters and
        // constructor order.
        _result = new TaskDetailsEntity(_tmpTaskId,_tmpTripId,_tmpStartTime,_tmpEndTime,_tmpOrderId,_tmpPoNumber,_tmpCustomerName,_tmpPackageIdentifier,_tmpClientId,_tmpType,_tmpPriority,_tmpLoadedLocation,_tmpUnitCount,_tmpItemCount,_tmpSize,_tmpWeightCategory,_tmpShopDetails,_tmpTaskAttributes,_tmpReturnWaitDuration,_tmpMinAgeForIdVerification,_tmpPhone,_tmpStore,_tmpCustomerId,_tmpTenantName,_tmpBilledCustomer,_tmpEmail,_tmpPinConfirmationWaitDuration,_tmpDeliveryPin);
      } else {
        // No row for the key, including a null taskId bound as NULL, yields null, so callers must
        // check the result before using it.
        _result = null;
      }
      // The result is computed inside try so the finally block below always closes the cursor and
      // releases the pooled query before returning.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fetches the converter from the database on first use and caches it in the field; synchronized
   * so two threads making the first call at once store a single instance, and every later call
   * returns the cached one.
   */
  private synchronized ChainingTypeConverters __chainingTypeConverters() {
    if (__chainingTypeConverters == null) {
      __chainingTypeConverters = __db.getTypeConverter(ChainingTypeConverters.class);
    }
    return __chainingTypeConverters;
  }

  /**
   * Same lazy, synchronized caching as the chaining accessor, for the converter used by the
   * weightCategory column.
   */
  private synchronized TripLiteConverters __tripLiteConverters() {
    if (__tripLiteConverters == null) {
      __tripLiteConverters = __db.getTypeConverter(TripLiteConverters.class);
    }
    return __tripLiteConverters;
  }

  /**
   * Names the converter classes this DAO expects the database to supply through getTypeConverter;
   * ShoppingTaskConverters is absent because this class constructs it itself.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.<Class<?>>asList(ChainingTypeConverters.class, TripLiteConverters.class);
  }
}
