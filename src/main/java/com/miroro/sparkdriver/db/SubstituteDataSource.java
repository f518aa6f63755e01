/*
 * Keeps substitute products for order items in the substitute table and reads them back grouped by
 * item. insertSubstitutes writes one row per substitute inside a single transaction and also hands
 * each one to the injected ProductsDataSource to store its UPC data. getSubstitutesByTask reads a
 * task's rows and groups them through addToMap into lists keyed by item_pk. ReturnsDataSource uses
 * that map to attach substitutes to return items.
 */
package com.miroro.sparkdriver.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.miroro.sparkdriver.data.model.Substitute;
import com.miroro.sparkdriver.room.upc.ProductsDataSource;
import com.miroro.sparkdriver.util.LogMessagesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.sqlcipher.database.SQLiteDatabase;

public class SubstituteDataSource extends AbstractBaseDataSource {

    static final String SUBSTITUTE_TABLE = "substitute";

    /**
     * item_pk is declared TEXT but receives a Long on insert and is read back with getLong; the
     * upc column is never written by insertSubstitutes.
     */
    static final String SUBSTITUTE_CREATE = "CREATE TABLE " + SUBSTITUTE_TABLE + " ( _id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "task_id TEXT, "
            + "item_pk TEXT, "
            + "upc TEXT, "
            + "name TEXT, "
            + "item_id INTEGER, "
            + "unit_price REAL, "
            + "total_price REAL, "
            + "age_restriction TEXT, "
            + "quantity INTEGER )";

    private ProductsDataSource productsDataSource;

    @Inject
    public SubstituteDataSource(ProductsDataSource productsDataSource) {
        this.productsDataSource = productsDataSource;
    }

    /**
     * Insert the list of substitutes associated with an item.
     *
     * @param taskId  The task id.
     * @param itemUid The item unique identifier.
     * @param substituteItems   The list of substitutes
     */
    public void insertSubstitutes(String taskId, Long itemUid, List<Substitute> substituteItems) {
        // A null list is ignored, while an empty list opens and commits a transaction that writes
        // nothing.
        if (substituteItems == null) {
            return;
        }
        SQLiteDatabase database = getWritableDatabase();
        database.beginTransaction();
        try {
            for (Substitute substituteItem : substituteItems) {
                ContentValues values = new ContentValues();
                values.put("task_id", taskId);
                // Every substitute of the call is stored under the same task and item key, which
                // later becomes its map key in getSubstitutesByTask.
                values.put("item_pk", itemUid);
                values.put("name", substituteItem.getDescription());
                values.put("item_id", substituteItem.getItemId());
                values.put("unit_price", substituteItem.getUnitPrice());
                values.put("total_price", substituteItem.getTotalPrice());
                values.put("quantity", substituteItem.getQuantity());
                values.put("age_restriction", substituteItem.getAgeRestrictedFlag());

                // Runs before this row's insert, so a failure there skips the insert and sends
                // control to the catch, which rolls back the batch's substitute rows.
                productsDataSource.persistLineUpcItemsAssociatedWithTaskAndOrderItem(taskId, substituteItem);

                database.insert(SUBSTITUTE_TABLE, null, values);
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            // The error is logged and rethrown, so the caller learns the substitutes were not saved.
            LogMessagesUtil.printErrorLog("Database",
                                          e,
                                          "Error on insert substitute for task:" + taskId);
            throw new RuntimeException("Error on insert substitute for task:" + taskId, e);
        } finally {
            // Ending without setTransactionSuccessful, as happens after an exception, rolls back
            // every row inserted in this call.
            database.endTransaction();
        }
    }

    /**
     * Get all substitutes for a task.
     *
     * @param taskId The task id.
     * @return A map of substitutes associated with an item.
     */
    public Map<Long, List<Substitute>> getSubstitutesByTask(String taskId) {
        SQLiteDatabase database = getReadableDatabase();
        // The read runs inside a transaction that is marked successful and ended only after the
        // cursor is closed.
        database.beginTransaction();
        Cursor cursor = database.rawQuery(
                "select _id,item_id,item_pk,name,unit_price,total_price," +
                        "quantity,age_restriction" +
                        " from substitute where task_id = ? ", new String[] { taskId });
        // A task with no substitutes yields an empty map rather than null.
        Map<Long, List<Substitute>> substituteMap = new HashMap<>();
        while (cursor.moveToNext()) {
            Substitute substituteItem = new Substitute();
            substituteItem.setTaskId(taskId);
            substituteItem.setItemId(cursor.getLong(cursor.getColumnIndexOrThrow("item_id")));
            substituteItem.setQuantity(cursor.getInt(cursor.getColumnIndexOrThrow("quantity")));
            substituteItem.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("name")));
            substituteItem.setTotalPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("total_price")));
            substituteItem.setUnitPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("unit_price")));
            substituteItem.setItemPk(cursor.getLong(cursor.getColumnIndexOrThrow("item_pk")));
            substituteItem.setAgeRestrictedFlag(cursor.getString(cursor.getColumnIndexOrThrow("age_restriction")));
            // Grouping is on item_pk, not item_id, so each list holds all substitutes recorded for
            // one order item.
            addToMap(substituteMap, substituteItem.getItemPk(), substituteItem);
        }

        cursor.close();
        database.setTransactionSuccessful();
        database.endTransaction();

        return substituteMap;
    }

    /**
     * Add the substitute item to the map based on the itemPk
     *
     * @param substituteMap The map of substitutes associated with items
     * @param itemPk        The item primary key
     * @param substituteItem        The substitute to add
     */
    private void addToMap(Map<Long, List<Substitute>> substituteMap, Long itemPk, Substitute substituteItem) {
        // Example: rows with item_pk 7, 7 and 9 give {7: [first, second], 9: [third]}, each list
        // keeping cursor order; the fresh list made here is discarded when the key already exists.
        List<Substitute> substituteArrayList = new ArrayList<>();
        if (substituteMap.containsKey(itemPk)) {
            substituteArrayList = substituteMap.get(itemPk);
            substituteArrayList.add(substituteItem);
            substituteMap.put(itemPk, substituteArrayList);
        } else {
            substituteArrayList.add(substituteItem);
            substituteMap.put(itemPk, substituteArrayList);
        }
    }
}
