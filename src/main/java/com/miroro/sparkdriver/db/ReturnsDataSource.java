/*
 * Stores and reads rejected order items in the encrypted SQLite table named returns, whose schema
 * is the RETURNS_CREATE string. insertReturns replaces a task's rows inside one transaction: it
 * first calls deleteReturnsItemsForTask and then inserts each item. The read methods run raw
 * queries and turn every row into a ReturnItem through createReturnItem. getAllReturns also pulls
 * lines from the items and tasks tables for tasks whose delivery status is REJECTED, and
 * getReturnsByTask adds substitutes fetched from the injected SubstituteDataSource. getMaxQuantity
 * looks up an allowed quantity in the item_upcs table.
 */
package com.miroro.sparkdriver.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.miroro.sparkdriver.data.model.OrderItemType;
import com.miroro.sparkdriver.data.model.ReturnItem;
import com.miroro.sparkdriver.data.model.Substitute;
import com.miroro.sparkdriver.data.model.Task;
import com.miroro.sparkdriver.data.model.TaskStatusType;
import com.miroro.sparkdriver.util.LogMessagesUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.sqlcipher.database.SQLiteDatabase;

public class ReturnsDataSource extends AbstractBaseDataSource {

    /**
     * Table name used by every query and write in this class.
     */
    static final String RETURNS_TABLE = "returns";

    private static final String ITEM_PK = "item_pk";
    private static final String TASK_ID = "task_id";
    private static final String TRIP_ID = "trip_id";
    private static final String REASON_CODE = "reason_code";
    private static final String REASON_DESCRIPTION = "reason_description";
    private static final String PRODUCT_TYPE = "product_type";
    private static final String IMAGE_URL = "image_url";
    private static final String INITIAL_QUANTITY = "initial_quantity";
    private static final String NAME = "name";
    private static final String UOM = "uom";
    private static final String AGE_RESTRICTION = "age_restriction";
    private static final String UPC = "upc";
    private static final String BARCODE = "barcode";
    private static final String REJECTED_QUANTITY = "rejected_quantity";
    private static final String TOTAL_PRICE = "total_price";
    private static final String UNIT_PRICE = "unit_price";

    private static final String PRODUCT_ID = "product_id";

    /**
     * Column names here must match the constants above, because createReturnItem fetches each
     * column by name and getColumnIndexOrThrow fails on a missing one; the last eight columns are
     * spelled out as literals rather than through the constants.
     */
    static final String RETURNS_CREATE = "CREATE TABLE " + RETURNS_TABLE + " ( _id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + ITEM_PK + " INTEGER, "
            + TASK_ID + " TEXT, "
            + TRIP_ID + " TEXT, "
            + PRODUCT_ID + " INTEGER, "
            + UPC + " TEXT, "
            + BARCODE + " TEXT, "
            + REASON_CODE + " TEXT, "
            + REASON_DESCRIPTION + " TEXT, "
            + PRODUCT_TYPE + " TEXT, "
            + "image_url TEXT, "
            + "initial_quantity INTEGER, "
            + "name TEXT, "
            + "uom TEXT, "
            + "age_restriction TEXT, "
            + "unit_price REAL, "
            + "total_price REAL, "
            + "rejected_quantity INTEGER) ";

    /**
     * Only getReturnsByTask uses it, to attach substitutes to each return.
     */
    private final SubstituteDataSource substituteDataSource;

    @Inject
    public ReturnsDataSource(SubstituteDataSource substituteDataSource) {
        this.substituteDataSource = substituteDataSource;
    }

    /**
     * Inserts the returns into the DB
     *
     * @param returns The list of returns to insert the DB
     */
    public void insertReturns(List<ReturnItem> returns) {
        // Null or empty input returns before any transaction starts, so the task's existing rows
        // stay untouched.
        if (returns == null || returns.isEmpty()) {
            return;
        }

        final SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        // Task and trip ids come from the first item and are written on every row, so the list is
        // expected to hold items of a single task; items from another task would be stored under
        // the first one's ids.
        final ReturnItem item = returns.get(0);
        final String taskId = item.getTaskId();
        final String tripID = item.getTripId();
        try {
            // Deleting first turns the insert into a replace: calling insertReturns twice for the
            // same task leaves only the second list's rows.
            deleteReturnsItemsForTask(taskId);

            for (ReturnItem returnItem : returns) {
                ContentValues values = new ContentValues();

                values.put(TASK_ID, taskId);
                values.put(TRIP_ID, tripID);
                values.put(ITEM_PK, returnItem.getItemId());
                values.put(UPC, returnItem.getUpc());
                values.put(BARCODE, returnItem.getProductBarcode());
                values.put(REJECTED_QUANTITY, returnItem.getRejectedQuantity());
                values.put(INITIAL_QUANTITY, returnItem.getInitialQuantity());
                values.put(REASON_CODE, returnItem.getRejectReasonCode());
                values.put(REASON_DESCRIPTION, returnItem.getReturnReason());
                values.put(IMAGE_URL, returnItem.getProductImageURL());
                values.put(NAME, returnItem.getDescription());
                values.put(UOM, returnItem.getUom());
                values.put(AGE_RESTRICTION, returnItem.getAgeRestrictedFlag());
                // A null product type throws here; the catch below logs it, and because
                // setTransactionSuccessful is never reached, ending the transaction rolls back the
                // delete and every insert of this batch.
                values.put(PRODUCT_TYPE, returnItem.getProductType().name());
                values.put(TOTAL_PRICE, returnItem.getTotalPrice());
                values.put(UNIT_PRICE, returnItem.getUnitPrice());
                values.put(PRODUCT_ID, returnItem.getProductId());
                db.insert(RETURNS_TABLE, null, values);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // The failure is logged but not rethrown, so callers get no signal that the returns
            // were not saved.
            LogMessagesUtil.printErrorLog("Database", e, "Error on insert returns for task:" + taskId);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Deletes the return items from the DB for the given task id.
     *
     * @param taskId The task id.
     */
    private void deleteReturnsItemsForTask(String taskId) {
        // Runs from insertReturns after its transaction has begun; its own catch logs a failed
        // delete and lets the inserts go ahead.
        final SQLiteDatabase db = getWritableDatabase();
        String[] whereArgs = new String[1];
        whereArgs[0] = taskId;

        try {
            db.delete(RETURNS_TABLE, TASK_ID + "=?", whereArgs);
        } catch (Exception e) {
            LogMessagesUtil.printErrorLog("Database", e, "Error on deleting returns for task:" + taskId);
        }
    }

    /**
     * Deletes all the return items from the DB.
     */
    public void deleteReturnsItems() {
        final SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // A null where clause and null arguments delete every row in the table.
            db.delete(RETURNS_TABLE, null, null);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            LogMessagesUtil.printErrorLog("Database", e, "Error on delete returns items");
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Retrieves all returns items from the db and returns them in a list
     *
     * @return The return items in a list
     */
    public List<ReturnItem> getAllReturns() {
        final SQLiteDatabase db = getReadableDatabase();
        ArrayList<ReturnItem> returnItems = new ArrayList<>();
        // The second half of the union turns each item line of a REJECTED task into a return row,
        // using its quantity as both rejected and initial quantity and null for upc and barcode;
        // neither half selects reason code, reason description or age restriction, which is why
        // createReturnItem treats those columns as optional.
        final String query = "select r.item_pk, r.task_id, r.trip_id, r.name, r.rejected_quantity,r.initial_quantity, r.uom, r.image_url, r.upc,r.barcode, r.product_type, r.total_price, r.unit_price, r.product_id, o.order_id from returns r join tasks o on r.task_id = o.task_id union all select i.item_id as item_pk, i.task_id, o.trip_id, i.name, i.quantity,i.quantity as initial_quantity, i.uom, i.image_url, null as upc,null as barcode, i.product_type, i.total_price, i.unit_price, i.product_id, o.order_id from items i join tasks o on i.task_id = o.task_id where o.delivery_status = ?";

        final Cursor cursor = db.rawQuery(query, new String[]{ TaskStatusType.REJECTED.name() });

        while (cursor.moveToNext()) {
            ReturnItem returnItem  = createReturnItem(cursor);
            // order_id comes from the joined tasks row; a Task holding only that id is attached,
            // and a null or empty id leaves the item without a task.
            String orderId = cursor.getString(cursor.getColumnIndexOrThrow("order_id"));
            if (!TextUtils.isEmpty(orderId)) {
                Task task = new Task();
                task.setOrderId(orderId);
                returnItem.setTask(task);
            }
            returnItems.add(returnItem);
        }

        cursor.close();
        return returnItems;
    }

    /**
     * Get the max quantity of returnItem that can be rejected
     *
     * @param taskId     The task id
     * @param returnItem The return for which we need the max quantity
     * @return The max quantity of returnItem that can be rejected
     */
    public int getMaxQuantity(String taskId, ReturnItem returnItem) {
        String[] selectionArgs = {taskId, returnItem.getUpc(), returnItem.getProductBarcode()};
        final SQLiteDatabase db = getReadableDatabase();
        int maxQuantity = 0;
        // A row matches on task id and either the UPC or the barcode; only the first match is
        // read, and no match yields 0.
        final Cursor cursor = db.rawQuery("select quantity from item_upcs where task_id = ? and (upc = ? or barcode = ?) ", selectionArgs);
        if (cursor.moveToFirst()) {
            maxQuantity = Integer.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("quantity")));
        }
        cursor.close();
        return maxQuantity;
    }

    /**
     * Retrieves all return items for the given task
     *
     * @param taskId The task id
     * @return The items that have been rejected for the given task
     */
    public List<ReturnItem> getReturnsByTask(String taskId) {
        final SQLiteDatabase db = getReadableDatabase();
        ArrayList<ReturnItem> returns = new ArrayList<>();
        // select * brings every column, so the optional reason and age fields are filled in as
        // well.
        final Cursor cursor = db.rawQuery("select * from " + RETURNS_TABLE + " r where r.task_id = ?", new String[]{ taskId });

        while (cursor.moveToNext()) {
            ReturnItem returnItem = createReturnItem(cursor);
            // The map is keyed by the item_pk stored with each substitute, so a return picks up
            // the list stored under its own item id; the map is fetched again for every row, and
            // items without an entry get no list set.
            final Map<Long, List<Substitute>> substituteMap = substituteDataSource.getSubstitutesByTask(taskId);
            if (substituteMap.containsKey(returnItem.getItemId())) {
                returnItem.setSubstituteList(substituteMap.get(returnItem.getItemId()));
            }
            returns.add(returnItem);
        }

        cursor.close();
        return returns;
    }

    /**
     * Retrieves all return items for the given trip
     *
     * @param tripId The trip id
     * @return The items that have been rejected for the given trip
     */
    public List<ReturnItem> getReturnsByTrip(String tripId) {
        final SQLiteDatabase db = getReadableDatabase();
        ArrayList<ReturnItem> returns = new ArrayList<>();
        // Unlike getReturnsByTask, no substitutes are attached to these items.
        final Cursor cursor = db.rawQuery("select * from " + RETURNS_TABLE + " r where r.trip_id = ?", new String[]{ tripId });

        while (cursor.moveToNext()) {
            ReturnItem returnItem = createReturnItem(cursor);
            returns.add(returnItem);
        }

        cursor.close();
        return returns;
    }

    /**
     * Maps one cursor row to a ReturnItem and marks it checked; the fourteen columns read with
     * getColumnIndexOrThrow must be present in the query, while the last three are read only when
     * the query selected them, which getAllReturns does not.
     */
    private ReturnItem createReturnItem(Cursor cursor) {
        ReturnItem returnItem  = new ReturnItem();
        returnItem.setItemId(cursor.getLong(cursor.getColumnIndexOrThrow(ITEM_PK)));
        returnItem.setTaskId(cursor.getString(cursor.getColumnIndexOrThrow(TASK_ID)));
        returnItem.setTripId(cursor.getString(cursor.getColumnIndexOrThrow(TRIP_ID)));
        returnItem.setDescription(cursor.getString(cursor.getColumnIndexOrThrow(NAME)));
        returnItem.setRejectedQuantity(cursor.getInt(cursor.getColumnIndexOrThrow(REJECTED_QUANTITY)));
        returnItem.setInitialQuantity(cursor.getInt(cursor.getColumnIndexOrThrow(INITIAL_QUANTITY)));
        returnItem.setUom(cursor.getString(cursor.getColumnIndexOrThrow(UOM)));
        returnItem.setProductImageURL(cursor.getString(cursor.getColumnIndexOrThrow(IMAGE_URL)));
        returnItem.setUpc(cursor.getString(cursor.getColumnIndexOrThrow(UPC)));
        returnItem.setProductBarcode(cursor.getString(cursor.getColumnIndexOrThrow(BARCODE)));
        returnItem.setProductType(OrderItemType.getOrderItemType(cursor.getString(cursor.getColumnIndexOrThrow(PRODUCT_TYPE))));
        // Prices are stored as REAL but read back as float, so values are narrowed to float
        // precision.
        returnItem.setTotalPrice(cursor.getFloat(cursor.getColumnIndexOrThrow(TOTAL_PRICE)));
        returnItem.setUnitPrice(cursor.getFloat(cursor.getColumnIndexOrThrow(UNIT_PRICE)));
        returnItem.setProductId(cursor.getLong(cursor.getColumnIndexOrThrow(PRODUCT_ID)));
        returnItem.setChecked(true);

        // getColumnIndex returns -1 for a column absent from the result, which skips the setter
        // instead of throwing.
        int columnIndex = cursor.getColumnIndex(REASON_DESCRIPTION);
        if (columnIndex != -1) {
            returnItem.setReturnReason(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(REASON_CODE);
        if (columnIndex != -1) {
            returnItem.setRejectReasonCode(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(AGE_RESTRICTION);
        if (columnIndex != -1) {
            returnItem.setAgeRestrictedFlag(cursor.getString(columnIndex));
        }
        return returnItem;
    }
}
