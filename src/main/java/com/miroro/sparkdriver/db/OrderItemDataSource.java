/*
 * Stores a task's order line items in the items table and reads them back for display, working
 * with a substitutes source and a products (UPC) source. insertItems handles each item in turn
 * inside one transaction: it hands the item's substitutes to the substitutes source, its line UPCs
 * to the products source, then inserts the item row. getListItemsByTask loads the task's
 * substitutes once as a map keyed by product id, converts each row, and attaches the line UPC
 * details fetched per product. Price totals for the order come from the tasks table, not from the
 * items rows.
 */
package com.miroro.sparkdriver.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import com.miroro.sparkdriver.data.model.OrderItem;
import com.miroro.sparkdriver.data.model.OrderItemType;
import com.miroro.sparkdriver.data.model.OrderPriceInfo;
import com.miroro.sparkdriver.data.model.Substitute;
import com.miroro.sparkdriver.data.model.UnitOfMeasureType;
import com.miroro.sparkdriver.data.model.WeightCategory;
import com.miroro.sparkdriver.db.SpadeDatabaseHelper.SqlTypes;
import com.miroro.sparkdriver.extensions.CursorKt;
import com.miroro.sparkdriver.room.upc.ProductsDataSource;
import com.miroro.sparkdriver.util.LogMessagesUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;

public class OrderItemDataSource extends AbstractBaseDataSource {

    static final String WEIGHT_CATEGORY = "weight_category";
    final static String ITEM_TABLE = "items";
    /**
     * unique (task_id, item_pk) rejects a second row for the same line of the same task.
     * item_bulky defaults to 0 and weight_category to 'NONE' when an insert leaves them out.
     */
    static final String ITEM_CREATE = "CREATE TABLE " + ITEM_TABLE + " ( "
            + BaseColumns._ID + " " + SqlTypes.INTEGER.name() + " PRIMARY KEY AUTOINCREMENT, "
            + "task_id " + SqlTypes.TEXT.name() + ", "
            + "item_pk " + SqlTypes.TEXT.name() + ", "
            + "product_id " + SqlTypes.INTEGER.name() + ", "
            + "name " + SqlTypes.TEXT.name() + ", "
            + "item_id " + SqlTypes.INTEGER.name() + ", "
            + "unit_price " + SqlTypes.REAL.name() + ", "
            + "total_price " + SqlTypes.REAL.name() + ", "
            + "total_tax " + SqlTypes.REAL.name() + ", "
            + "quantity " + SqlTypes.INTEGER.name() + ", "
            + "uom " + SqlTypes.TEXT.name() + ", "
            + "picked_quantity " + SqlTypes.INTEGER.name() + ", "
            + "picked_uom " + SqlTypes.TEXT.name() + ", "
            + "rejected_quantity " + SqlTypes.INTEGER.name() + ", "
            + "age_restriction " + SqlTypes.TEXT.name() + ", "
            + "line_status " + SqlTypes.TEXT.name() + ", "
            + "substituted_qty " + SqlTypes.INTEGER.name() + ", "
            + "image_url " + SqlTypes.TEXT.name() + ", "
            + "product_type " + SqlTypes.TEXT.name() + ", "
            + "item_bulky " + SqlTypes.INTEGER.name() + " DEFAULT '0', "
            + "weight_category " + SqlTypes.TEXT.name() + " DEFAULT 'NONE', "
            + "unique (task_id, item_pk)"
            + " )";
    /**
     * Constant naming the item_bulky column, shared by the insert and the cursor read.
     */
    static final String IS_BILLABLE_BULKY = "item_bulky";
    private final SubstituteDataSource substituteDataSource;
    private final ProductsDataSource productsDataSource;

    /**
     * Both dependencies are used on the read path and on the write path, so each must be ready
     * before either path runs.
     */
    public OrderItemDataSource(SubstituteDataSource substituteDataSource, ProductsDataSource productsDataSource) {
        this.substituteDataSource = substituteDataSource;
        this.productsDataSource = productsDataSource;
    }

    /**
     * The item's id is set from the row's _id, not from the stored item_id column, which the list
     * query does not select. Substitutes are looked up by product id in the preloaded map, so a
     * product with no entry gets null. The caller passes taskId because the query does not return
     * it.
     */
    private OrderItem convertToOrderItem(Cursor cursor, String taskId, Map<Long, List<Substitute>> substitutesMapByProductId) {
        OrderItem item = new OrderItem();
        item.setItemId(cursor.getLong(cursor.getColumnIndexOrThrow(BaseColumns._ID)));
        item.setTaskId(taskId);
        item.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("name")));
        item.setQuantity(cursor.getInt(cursor.getColumnIndexOrThrow("quantity")));
        item.setProductId(cursor.getLong(cursor.getColumnIndexOrThrow("product_id")));
        item.setProductImageURL(cursor.getString(cursor.getColumnIndexOrThrow("image_url")));
        item.setTotalPrice(cursor.getFloat(cursor.getColumnIndexOrThrow("total_price")));
        item.setUnitPrice(cursor.getFloat(cursor.getColumnIndexOrThrow("unit_price")));
        final String uom = cursor.getString(cursor.getColumnIndexOrThrow("uom"));
        item.setUom(uom);
        item.setUnitOfMeasureType(UnitOfMeasureType.getByValue(uom));
        item.setAgeRestrictedFlag(cursor.getString(cursor.getColumnIndexOrThrow("age_restriction")));
        item.setProductType(cursor.getString(cursor.getColumnIndexOrThrow("product_type")));
        item.setSubstitutedLines(substitutesMapByProductId.get(item.getProductId()));

        item.setPickedQuantity(cursor.getInt(cursor.getColumnIndexOrThrow("picked_quantity")));
        item.setSubstitutedItemsQuantity(cursor.getInt(cursor.getColumnIndexOrThrow("substituted_qty")));
        item.setRejectedQuantity(cursor.getInt(cursor.getColumnIndexOrThrow("rejected_quantity")));
        item.setIsBillableBulky(CursorKt.getBooleanFromCursor(cursor, IS_BILLABLE_BULKY));
        // valueOf throws on text that is not exactly a WeightCategory constant name. insertItems
        // always writes name(), so rows it creates convert back cleanly.
        item.setWeightCategory(WeightCategory.valueOf(cursor.getString(cursor.getColumnIndexOrThrow(WEIGHT_CATEGORY))));
        return item;
    }

    /**
     * Returns an order by task.
     *
     * @param taskId The task id to find the order items.
     * @return List of order items.
     */
    public List<OrderItem> getListItemsByTask(String taskId) {
        // Parameters bind by position: the first two feed the CASE in the select list, the third
        // is task_id, and the last three set the sort ranks. For example, a RETURNED row ranks 0
        // and sorts ahead of a SUBSTITUTES row (2) and of any other type (3). Ties are broken by
        // age_restriction descending, then product_type, then name.
        String sql = "select _id, product_id, name, quantity, uom, age_restriction, "
                + "case product_type when ? THEN ? ELSE product_type end as product_type ,image_url,unit_price,total_price,picked_quantity,substituted_qty,rejected_quantity,weight_category,item_bulky "
                + "from " + ITEM_TABLE + " where task_id = ? "
                + "order by CASE product_type "
                + " WHEN ? THEN 0 "
                + "WHEN ? THEN 1 "
                + "WHEN ? THEN 2 "
                + "ELSE 3 "
                + "END, age_restriction DESC, product_type, name ;";
        SQLiteDatabase db = getReadableDatabase();
        // Loaded once for the whole task, so converting each row is a map lookup rather than
        // another query.
        Map<Long, List<Substitute>> substitutesMapByProductId = substituteDataSource.getSubstitutesByTask(taskId);
        // The order of these arguments must match the order of the ? placeholders in sql.
        Cursor cursor = db.rawQuery(sql, new String[]{
                OrderItemType.NILPICK.name(),
                OrderItemType.UNAVAILABLE_ITEMS.name(),
                taskId,
                OrderItemType.RETURNED.name(),
                OrderItemType.NILPICK.name(),
                OrderItemType.SUBSTITUTES.name()});

        ArrayList<OrderItem> list = new ArrayList<>();

        while (cursor.moveToNext()) {
            final OrderItem orderItem = convertToOrderItem(cursor, taskId, substitutesMapByProductId);
            // One products lookup runs per item row, keyed by this task and the row's product id.
            orderItem.setLineDespenseDetails(productsDataSource.getLineUpcItemsWithTaskIdAndProductId(taskId, orderItem.getProductId()));
            list.add(orderItem);
        }

        cursor.close();
        return list;
    }

    @SuppressWarnings("unused")
    public BigDecimal getMostExpensiveItemFromOrder(String taskId) {
        String sql = "select coalesce(max(unit_price), 0.00) as max_value "
                + "from " + ITEM_TABLE + " where task_id = ?";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(sql, new String[]{taskId});

        BigDecimal maxPrice = BigDecimal.ZERO;
        while (cursor.moveToNext()) {
            maxPrice = BigDecimal.valueOf(cursor.getDouble(cursor.getColumnIndexOrThrow("max_value")));
        }
        cursor.close();
        return maxPrice;
    }

    /**
     * Returns the price information values of an order by taskID.
     *
     * @param taskId The task id to find the order items.
     * @return OrderPriceInfo of an item
     */
    public OrderPriceInfo getPriceInfoByTask(String taskId) {
        // Reads the order totals from the tasks table. If no row matches, the returned
        // OrderPriceInfo keeps its constructor defaults.
        String sql = "select total,raw_total,total_discount,delivery_charge,total_tax,total_fee " +
                "from tasks where task_id=?;";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(sql, new String[]{taskId});
        OrderPriceInfo orderPriceInfo = new OrderPriceInfo();
        while (cursor.moveToNext()) {
            orderPriceInfo.setTotal(cursor.getFloat(cursor.getColumnIndexOrThrow("total")));
            orderPriceInfo.setRawTotal(cursor.getFloat(cursor.getColumnIndexOrThrow("raw_total")));
            orderPriceInfo.setDeliveryCharges(cursor.getFloat(cursor.getColumnIndexOrThrow("delivery_charge")));
            orderPriceInfo.setTotalDiscount(cursor.getFloat(cursor.getColumnIndexOrThrow("total_discount")));
            orderPriceInfo.setTotalFee(cursor.getFloat(cursor.getColumnIndexOrThrow("total_fee")));
            orderPriceInfo.setTotalTax(cursor.getFloat(cursor.getColumnIndexOrThrow("total_tax")));
        }
        cursor.close();

        return orderPriceInfo;
    }

    /**
     * This method insert item information
     *
     * @param taskId - Task's Identifier
     * @param items  - List OrderItem that will be persisted
     */
    @SuppressWarnings({"TryFinallyCanBeTryWithResources"})
    public void insertItems(String taskId, List<OrderItem> items) {
        // Returns before opening a write transaction when there is nothing to insert.
        if (items == null || items.isEmpty()) {
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // For each item, the substitutes are handed off first, then the row values are built,
            // then the UPCs are persisted, and finally the row is inserted. An exception at any
            // step aborts the rest of the list.
            for (OrderItem item : items) {
                /*
                 * Insert the substitutions of the line item.
                 */
                substituteDataSource.insertSubstitutes(taskId,
                        item.getProductId(),
                        item.getSubstitutedLines());

                String id = item.getId();
                ContentValues values = new ContentValues();
                values.put("task_id", taskId);
                values.put("item_pk", id);
                values.put("product_id", item.getProductId());
                values.put("name", item.getDescription());
                values.put("item_id", item.getItemId());
                values.put("unit_price", item.getUnitPrice());
                values.put("total_price", item.getTotalPrice());
                values.put("total_tax", item.getTotalTax());
                values.put("quantity", item.getQuantity());
                values.put("uom", item.getUom());
                values.put("picked_quantity", item.getPickedQuantity());
                values.put("picked_uom", item.getPickedUOM());
                values.put("rejected_quantity", item.getRejectedQuantity());
                values.put("age_restriction", item.getAgeRestrictedFlag());
                values.put("line_status", item.getLineStatus());
                values.put("substituted_qty", item.getSubstitutedItemsQuantity());
                // getProductType must be non-null. Uppercasing with Locale.ROOT keeps the stored
                // text matching constant names such as NILPICK, which the list query compares
                // against, whatever the device locale.
                values.put("product_type", item.getProductType().toUpperCase(Locale.ROOT));
                values.put("image_url", item.getProductImageURL());
                values.put(IS_BILLABLE_BULKY, item.getIsBillableBulky());
                values.put(WEIGHT_CATEGORY, item.getWeightCategory().name());

                /*
                 * Insert the UPCs associated with the line item.
                 */
                productsDataSource.persistLineUpcItemsAssociatedWithTaskAndOrderItem(taskId, item);

                // Passing no null-column hack is fine here because values always contains task_id.
                db.insert(ITEM_TABLE, null, values);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            dataBaseAnalyticsManager.error(db, e.getMessage(), "Error on order lines for task:" + taskId);
            LogMessagesUtil.printErrorLog("Database", e, "Error on insert item for task:" + taskId);
        } finally {
            db.endTransaction();
        }
    }
}
