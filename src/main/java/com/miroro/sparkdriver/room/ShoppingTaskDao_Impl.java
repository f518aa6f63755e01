/*
 * Stores and loads ShoppingTask rows in the ShoppingTask table through Room. insert binds twelve
 * fields to positional parameters, getAllByTripId maps rows back into ShoppingTask objects by
 * column name, and two shared DELETE statements clear one trip's rows or all rows. The event
 * status, order size and PO number list pass through one ShoppingTaskConverters instance, held by
 * the DAO and used in both directions. Every method calls assertNotSuspendingTransaction before it
 * touches the database, and each write runs in its own transaction. Pooled statements and queries
 * are acquired per call and released in finally blocks.
 */
package com.miroro.sparkdriver.room;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;

import com.miroro.sparkdriver.data.model.OrderSize;
import com.miroro.sparkdriver.data.model.TaskEventStatusType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.DBUtil;

public final class ShoppingTaskDao_Impl implements ShoppingTaskDao {
    /**
     * The DAO builds this converter itself rather than asking the database for one. The insert
     * binder reaches it through the static accessor, and the read path uses it directly, so both
     * directions share one instance.
     */
    private final ShoppingTaskConverters shoppingTaskConverters = new ShoppingTaskConverters();

    private final RoomDatabase db;

    /**
     * Uses INSERT OR ABORT: a constraint violation throws out of insert. Because insert never
     * reaches setTransactionSuccessful in that case, the whole batch is rolled back, not just the
     * failing row.
     */
    private final EntityInsertionAdapter<ShoppingTask> __insertionAdapterOfShoppingTask;

    /**
     * Compiled once and reused across calls. Each acquire must be paired with a release, which
     * deleteByTripId does in its finally block.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByTripId;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ShoppingTaskDao_Impl(RoomDatabase database) {
        this.db = database;
        this.__insertionAdapterOfShoppingTask = new EntityInsertionAdapter<ShoppingTask>(database) {
            @Override
            public String createQuery() {
                // The column order here fixes the bind indexes 1 to 12 below. Adding a column
                // means changing this list, the placeholder count and every index after it
                // together.
                return "INSERT OR ABORT INTO `ShoppingTask` (`id`,`eventStatus`,`shoppingTimeInMinutes`,`itemCount`,`orderSize`,`customerOrderNumber`,`poNumbers`,`customerPhoneNumber`,`tripId`,`customerSecondaryPhone`,`storeId`,`deliveryTaskId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ShoppingTask shoppingTask) {
                // Each nullable String field follows this pattern: a null value becomes SQL NULL,
                // and anything else is bound as text.
                if (shoppingTask.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, shoppingTask.getId());
                }
                // Converter output is bound instead of the enum itself. A null result is stored as
                // NULL. The convertedValue variable is reused for the order size and PO number
                // columns.
                String convertedValue = ShoppingTaskDao_Impl.getShoppingTaskConverters(ShoppingTaskDao_Impl.this).fromTaskEventStatusType(shoppingTask.getEventStatus());
                if (convertedValue == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, convertedValue);
                }
                if (shoppingTask.getShoppingTimeInMinutes() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, shoppingTask.getShoppingTimeInMinutes());
                }
                // Bound without a null check and widened to a 64-bit integer. getAllByTripId reads
                // it back with getInt.
                supportSQLiteStatement.bindLong(4, shoppingTask.getItemCount());
                convertedValue = ShoppingTaskDao_Impl.getShoppingTaskConverters(ShoppingTaskDao_Impl.this).fromOrderSize(shoppingTask.getOrderSize());
                if (convertedValue == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, convertedValue);
                }
                if (shoppingTask.getCustomerOrderNumber() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, shoppingTask.getCustomerOrderNumber());
                }
                // The whole PO number list is flattened by the converter into one text column.
                // toPONumbers reverses this on read.
                convertedValue = ShoppingTaskDao_Impl.getShoppingTaskConverters(ShoppingTaskDao_Impl.this).fromPONumbers(shoppingTask.getPoNumbers());
                if (convertedValue == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, convertedValue);
                }
                if (shoppingTask.getCustomerPhoneNumber() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, shoppingTask.getCustomerPhoneNumber());
                }
                if (shoppingTask.getTripId() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, shoppingTask.getTripId());
                }
                if (shoppingTask.getCustomerSecondaryPhone() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, shoppingTask.getCustomerSecondaryPhone());
                }
                if (shoppingTask.getStoreId() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, shoppingTask.getStoreId());
                }
                if (shoppingTask.getDeliveryTaskId() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, shoppingTask.getDeliveryTaskId());
                }
            }
        };
        this.__preparedStmtOfDeleteByTripId = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // With tripId bound to NULL, the SQL comparison tripId = NULL is never true, so
                // deleteByTripId(null) removes no rows.
                return "\n        DELETE FROM shoppingTask \n        WHERE tripId = ?\n    ";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM shoppingTask";
            }
        };
    }

    /**
     * Lets the anonymous insertion adapter reach the outer instance's converter.
     */
    public static ShoppingTaskConverters getShoppingTaskConverters(ShoppingTaskDao_Impl impl) {
        return impl.shoppingTaskConverters;
    }

    /**
     * The DAO constructs its converter at field initialization, so it declares none for the
     * database to provide.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void deleteAll() {
        this.db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins and released only after
        // endTransaction, so it returns to the pool even when the delete throws.
        SupportSQLiteStatement supportSQLiteStatement = this.__preparedStmtOfDeleteAll.acquire();
        this.db.beginTransaction();
        try {
            supportSQLiteStatement.executeUpdateDelete();
            // If this line is skipped because executeUpdateDelete threw, endTransaction rolls the
            // delete back.
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(supportSQLiteStatement);
        }
    }

    @Override
    public void deleteByTripId(String tripId) {
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement supportSQLiteStatement = this.__preparedStmtOfDeleteByTripId.acquire();
        // A null tripId is bound as NULL, which matches no rows.
        if (tripId == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, tripId);
        }
        this.db.beginTransaction();
        try {
            supportSQLiteStatement.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.__preparedStmtOfDeleteByTripId.release(supportSQLiteStatement);
        }
    }

    @Override
    public List<ShoppingTask> getAllByTripId(String tripId) {
        // The query is taken from a shared pool with room for one argument, and it must be
        // released, which the finally block does.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM shoppingTask \n        WHERE tripId = ?\n    ", 1);
        if (tripId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, tripId);
        }
        this.db.assertNotSuspendingTransaction();
        // Runs the query with no cancellation signal. The cursor must be closed, which the finally
        // block does.
        Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            // SELECT * gives no fixed column order, so each index is looked up by name. A missing
            // column throws before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int eventStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventStatus");
            int shoppingTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shoppingTimeInMinutes");
            int itemCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "itemCount");
            int orderSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderSize");
            int customerOrderNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customerOrderNumber");
            int poNumbersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "poNumbers");
            int customerPhoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customerPhoneNumber");
            int tripIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tripId");
            int customerSecondaryPhoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customerSecondaryPhone");
            int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
            int deliveryTaskIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deliveryTaskId");
            // Presized to the row count, so the list never grows while rows are added.
            ArrayList<ShoppingTask> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String id;
                if (cursor.isNull(idIndex)) {
                    id = null;
                } else {
                    id = cursor.getString(idIndex);
                }
                String eventStatus;
                if (cursor.isNull(eventStatusIndex)) {
                    eventStatus = null;
                } else {
                    eventStatus = cursor.getString(eventStatusIndex);
                }
                // A NULL column reaches the converter as null. What it returns in that case
                // decides the task's status.
                TaskEventStatusType taskEventStatusType = this.shoppingTaskConverters.toTaskEventStatusType(eventStatus);
                String shoppingTimeInMinutes;
                if (cursor.isNull(shoppingTimeIndex)) {
                    shoppingTimeInMinutes = null;
                } else {
                    shoppingTimeInMinutes = cursor.getString(shoppingTimeIndex);
                }
                int itemCount = cursor.getInt(itemCountIndex);
                String orderSizeValue;
                if (cursor.isNull(orderSizeIndex)) {
                    orderSizeValue = null;
                } else {
                    orderSizeValue = cursor.getString(orderSizeIndex);
                }
                OrderSize orderSize = this.shoppingTaskConverters.toOrderSize(orderSizeValue);
                String customerOrderNumber;
                if (cursor.isNull(customerOrderNumberIndex)) {
                    customerOrderNumber = null;
                } else {
                    customerOrderNumber = cursor.getString(customerOrderNumberIndex);
                }
                String poNumbersValue;
                if (cursor.isNull(poNumbersIndex)) {
                    poNumbersValue = null;
                } else {
                    poNumbersValue = cursor.getString(poNumbersIndex);
                }
                // Rebuilds the PO number list from the single text column written by
                // fromPONumbers.
                List<String> list = this.shoppingTaskConverters.toPONumbers(poNumbersValue);
                String customerPhoneNumber;
                if (cursor.isNull(customerPhoneNumberIndex)) {
                    customerPhoneNumber = null;
                } else {
                    customerPhoneNumber = cursor.getString(customerPhoneNumberIndex);
                }
                String rowTripId;
                if (cursor.isNull(tripIdIndex)) {
                    rowTripId = null;
                } else {
                    rowTripId = cursor.getString(tripIdIndex);
                }
                String customerSecondaryPhone;
                if (cursor.isNull(customerSecondaryPhoneIndex)) {
                    customerSecondaryPhone = null;
                } else {
                    customerSecondaryPhone = cursor.getString(customerSecondaryPhoneIndex);
                }
                String storeId;
                if (cursor.isNull(storeIdIndex)) {
                    storeId = null;
                } else {
                    storeId = cursor.getString(storeIdIndex);
                }
                String deliveryTaskId;
                if (cursor.isNull(deliveryTaskIdIndex)) {
                    deliveryTaskId = null;
                } else {
                    deliveryTaskId = cursor.getString(deliveryTaskIdIndex);
                }
                // The arguments must follow the constructor's parameter order. rowTripId comes
                // from the row, not from the method parameter.
                arrayList.add(new ShoppingTask(id, taskEventStatusType, shoppingTimeInMinutes, itemCount, orderSize, customerOrderNumber, list, customerPhoneNumber, rowTripId, customerSecondaryPhone, storeId, deliveryTaskId));
            }
            return arrayList;
        } finally {
            // Closing the cursor and releasing the pooled query both happen even when mapping a
            // row throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public void insert(ShoppingTask... shoppingTasks) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // All given tasks go in within one transaction. An empty array inserts nothing but
            // still commits.
            this.__insertionAdapterOfShoppingTask.insert(shoppingTasks);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }
}
