/*
 * Stores delivery tasks as rows of a "tasks" table in a SQLCipher database and rebuilds Task
 * objects from those rows. Reads join each task row to its customer row and then make further
 * calls to other data sources for event status, order lines and totes. Writes and renumbering run
 * in explicit transactions. Each write except the Completable bulk update catches and logs its
 * exception, so a failure leaves the rows unchanged but is not passed on. Drop numbers are stored
 * as TEXT and cast to INTEGER wherever they are compared or sorted. Populating a trip inserts each
 * task only if its task id is not already stored, then inserts that task's items and customer.
 */
package com.miroro.sparkdriver.db;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;

import com.miroro.sparkdriver.data.model.BillingInfo;
import com.miroro.sparkdriver.data.model.Customer;
import com.miroro.sparkdriver.data.model.DeliveryPriority;
import com.miroro.sparkdriver.data.model.LoadedLocationType;
import com.miroro.sparkdriver.data.model.OrderItem;
import com.miroro.sparkdriver.data.model.OrderPriceInfo;
import com.miroro.sparkdriver.data.model.OrderSize;
import com.miroro.sparkdriver.data.model.OrderType;
import com.miroro.sparkdriver.data.model.RestrictionInfo;
import com.miroro.sparkdriver.data.model.ServiceType;
import com.miroro.sparkdriver.data.model.Task;
import com.miroro.sparkdriver.data.model.TaskStatusType;
import com.miroro.sparkdriver.data.model.WeightCategory;
import com.miroro.sparkdriver.data.model.tote.Tote;
import com.miroro.sparkdriver.extensions.BooleanKt;
import com.miroro.sparkdriver.extensions.CursorKt;
import com.miroro.sparkdriver.extensions.IntKt;
import com.miroro.sparkdriver.extensions.TaskKt;
import com.miroro.sparkdriver.room.upc.ProductsDataSource;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * The database handles, logger and dataBaseAnalyticsManager used below are not declared in this
 * class, so they are inherited through AbstractBaseDataSource.
 */
public class TaskDataSource extends AbstractBaseDataSource {

    /**
     * The same column name is used as the key in the items, substitute, customers, tasks_status
     * and totes tables, and deleteTaskData deletes from all of them by it.
     */
    public static final String TASK_ID = "task_id";
    /**
     * An autoincrement row id that setupTask copies into the Task's primary key. It is separate
     * from task_id, which is the id the other tables use.
     */
    static final String GENERAL_ID = "_id";
    static final String ORDER_ID = "order_id";
    static final String LOADED_LOCATION = "loaded_location";
    static final String TOTAL = "total";
    static final String RAW_TOTAL = "raw_total";
    static final String TOTAL_DISCOUNT = "total_discount";
    static final String DELIVERY_CHARGE = "delivery_charge";
    static final String TOTAL_TAX = "total_tax";
    static final String TOTAL_FEE = "total_fee";
    private static final String FIELD_ID_SCAN_ENABLED = "id_scan_enabled";
    static final String STORE_ID = "store_id";
    private static final String DROP_NUMBER = "drop_number";
    static final String FIELD_CONTAINS_ALCOHOL = "contains_alcohol";
    private static final String FIELD_CONTAINS_PHARMACY = "contains_pharmacy";
    static final String FIELD_PAYMENT_TYPE = "payment_type";
    private static final String FIELD_TENANT_ID = "tenant_id";
    /**
     * These five collaborators are set once by the constructor and used to read or write the rows
     * that belong to each task.
     */
    private OrderItemDataSource orderItemDataSource;
    private CustomerDataSource customerDataSource;
    private TaskStatusDataSource taskStatusDataSource;
    private ProductsDataSource productsDataSource;
    private ToteSqlDataSource toteSqlDataSource;

    /**
     * A comma join, so each row carries the task's columns and the customer's columns, and the
     * same cursor feeds both setupCustomer and setupTask.
     */
    private static final String SELECT_FROM_TASKS_CUSTOMERS = "select * from tasks t, customers c ";
    /**
     * The join condition drops every task that has no matching customer row, so queries built on
     * it never return such tasks.
     */
    private static final String WHERE_TASK_ID_EQUAL = "where t.task_id = c.task_id ";
    /**
     * Four status placeholders followed by the trip id. Callers must bind their arguments in
     * exactly that order.
     */
    private static final String DELIVERY_STATUS_IN = "and delivery_status IN (?,?,?,?) and trip_id = ?";
    /**
     * Takes the trip id first and then six excluded statuses, seven placeholders in all, before
     * any ORDER BY arguments.
     */
    private static final String WHERE_TASK_ID_TRIP_ID_DELIVERY_STATUS_NOT_IN = "where t.task_id = c.task_id and t.trip_id = ? and t.delivery_status NOT IN (?,?,?,?,?,?)";

    /**
     * Gives rank 1 to any row whose status matches one of the five bound values and rank 0 to the
     * rest, so finished tasks sort after open ones. For example, a DELIVERED task with drop 1
     * sorts after an open task with drop 7. The trailing comma expects a second sort key to be
     * appended.
     */
    private static final String ORDER_BY_CASE_DELIVERY = "order by CASE t.delivery_status " +
            "WHEN ? THEN 1 WHEN ? THEN 1 WHEN ? THEN 1 WHEN ? THEN 1 WHEN ? THEN 1 " +
            "ELSE 0 END, ";
    /**
     * Drop numbers are stored as TEXT, so without this cast "10" would sort before "9".
     */
    private static final String CAST_DROP_NUMBER_AS_INTEGER = "CAST(t.drop_number AS INTEGER)";

    /**
     * Placeholders are the drop number and then the task id. updateDropNumber binds them in that
     * order.
     */
    static final String UPDATE_DROP_NUMBER_FOR_TASKID = "update tasks set drop_number = ? where task_id = ?";
    /**
     * Placeholders are the drop number, the status and the task id. updateTasksInTransaction
     * builds its argument array in this order.
     */
    static final String UPDATE_TASK_FOR_TASKID = "update tasks set drop_number = ? , delivery_status = ? where task_id = ?";
    static final String ITEM_COUNT = "itemCount";
    static final String UNIT_COUNT = "unitCount";

    static final String PACKAGE_IDENTIFIER = "packageIdentifier";
    static final String UNATTENDED_ELIGIBILITY = "unattended_eligibility";
    static final String IS_TO_ATTEMP_SIGNATURE = "isToAttemptSignature";
    static final String CONTACTLESS_DELIVERY = "contactless_delivery";
    static final String RETURNABLE = "returnable";
    static final String DISPATCHER_CONTACT_NUMBER = "dispatcher_contact_number";
    static final String DELIVERY_TIME_ESTIMATED = "delivery_time_estimated";
    static final String DELIVER_INSTRUCTIONS = "deliver_instructions";
    static final String TRIP_ID = "trip_id";
    static final String ORDER_TYPE = "order_type";
    static final String SCHEDULED_START_TIME = "scheduled_start_time";
    static final String SCHEDULED_END_TIME = "scheduled_end_time";
    static final String DELIVERY_STATUS = "delivery_status";
    static final String REJECT_REASON_CODE = "reject_reason_code";
    static final String REJECT_REASON_DESCRIPTION = "reject_reason_description";
    /**
     * These type fragments carry their own separators. TEXT and REAL end in ", ",
     * INTEGER_DEFAULT_1 ends in ", ", and REAL_DEFAULT_0 starts with a space. A column built with
     * INTEGER_DEFAULT_1 therefore needs no COMMA_AND_SPACE after it.
     */
    private static final String TEXT = " TEXT, ";
    private static final String REAL = " REAL, ";
    private static final String TEXT_DEFAULT = "TEXT DEFAULT";
    private static final String REAL_DEFAULT_0 = " REAL DEFAULT 0.0";
    private static final String INTEGER_DEFAULT = "INTEGER DEFAULT";
    private static final String INTEGER_DEFAULT_0 = "INTEGER DEFAULT 0";
    private static final String INTEGER_DEFAULT_1 = "INTEGER DEFAULT 1, ";
    private static final String SPACE = " ";
    static final String DELIVERY_PRIORITY = "delivery_priority";
    private static final String COMMA_AND_SPACE = ", ";
    static final String SERVICE_TYPE = "service_type";
    static final String ORDER_TOTAL_AMOUNT = "order_total_amount";
    static final String PAYMENT_REFERENCE_ID = "payment_reference_id";
    static final String DROP_OFF_ETA = "drop_off_eta";
    static final String ORDER_SIZE = "order_size";
    static final String SCANNING_AT_PICKUP = "scanning_at_pickup";
    static final String SCANNING_AT_DROPOFF = "scanning_at_dropoff";
    static final String IS_COLDCHAIN_ENABLED = "isColdChainEnabled";
    static final String IS_DYNAMIC_BATCHING_ENABLED = "isDynamicallyBatched";
    static final String IS_AGE_VERIFICATION_REQUIRED = "isAgeVerificationRequired";
    static final String MIN_AGE_FOR_ID_VERIFICATION = "minAgeForIdVerification";
    static final String HAS_PERISHABLE = "hasPerishable";
    static final String MAXIMUM_SHUFFLE_THRESHOLD_DISTANCE = "maximumShuffleThreshold";
    static final String MINIMUM_SHUFFLE_THRESHOLD_DISTANCE = "minimumShuffleThreshold";
    static final String PO_NUMBER = "poNumber";
    static final String CUSTOMER_END_TIME = "customerEndTime";
    static final String CLIENT_DELIVERY_INSTRUCTIONS = "clientDeliveryInstructions";
    static final String PHOTO_POD_REQUIRED = "photoPodRequired";
    static final String TOTAL_PACKAGE_QUANTITY = "totalPackageQty";
    static final String BARCODE_VALIDATION = "barcodeValidation";
    static final String RETURN_WAIT_DURATION = "returnWaitDuration";
    static final String SCANNING_MANDATORY_AT_DROPOFF = "scanningMandatoryAtdropoff";
    static final String COLD_CHAIN_RETURN_INSTRUCTIONS = "coldchainReturnInstructions";
    static final String TASK_WEIGHT_CATEGORY = "weightCategory";
    static final String IS_ITEM_SELECTION_IN_RETURNS_ENABLED = "ReturnsItemSelectionEnabled";
    static final String ARRIVED_AT_DROP_OFF_FRAUD_MAX_RETRY_COUNT = "arrivedAtDropOffFraudMaxRetryCount";
    static final String FIELD_IS_ELIGIBLE_FOR_SHUFFLE = "isEligibleForShuffle";
    static final String FIELD_ORDERLINE_DISPLAY = "orderline_display";

    static final String TASK_TABLE = "tasks";

    /**
     * Built by plain concatenation. Every column fragment except the last ends in a comma, and the
     * last one closes with ")". A new column must keep that pattern. The 'REGULAR' and 'NONE'
     * defaults matter because setupTask passes those columns straight to enum valueOf.
     */
    static final String TASK_CREATE = "CREATE TABLE " + TASK_TABLE + " ( " +
        GENERAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
        TASK_ID + TEXT +
        ORDER_ID + TEXT +
        STORE_ID + TEXT +
        DELIVERY_PRIORITY + SPACE + TEXT_DEFAULT + " 'REGULAR', " +
        DISPATCHER_CONTACT_NUMBER + TEXT +
        DELIVERY_TIME_ESTIMATED + TEXT +
        DROP_NUMBER + TEXT +
        SCHEDULED_START_TIME + TEXT +
        SCHEDULED_END_TIME + TEXT +
        DELIVER_INSTRUCTIONS + TEXT +
        ORDER_TYPE + TEXT +
        DELIVERY_STATUS + TEXT +
        SERVICE_TYPE + TEXT +
        TOTAL + REAL +
        RAW_TOTAL + REAL +
        TOTAL_DISCOUNT + REAL +
        DELIVERY_CHARGE + REAL +
        TOTAL_TAX + REAL +
        TOTAL_FEE + REAL +
        PACKAGE_IDENTIFIER + " TEXT," +
        UNATTENDED_ELIGIBILITY + SPACE + INTEGER_DEFAULT_0 + COMMA_AND_SPACE +
        IS_TO_ATTEMP_SIGNATURE + SPACE + INTEGER_DEFAULT_0 + "," +
        LOADED_LOCATION + TEXT +
        CONTACTLESS_DELIVERY + SPACE + INTEGER_DEFAULT_0 + COMMA_AND_SPACE +
        IS_COLDCHAIN_ENABLED + SPACE + INTEGER_DEFAULT_0 + "," +
        ORDER_SIZE + TEXT +
        RETURNABLE + SPACE + INTEGER_DEFAULT_0 + COMMA_AND_SPACE +
        DROP_OFF_ETA + " REAL," +
        ORDER_TOTAL_AMOUNT + REAL +
        PAYMENT_REFERENCE_ID + TEXT +
        "credit_card_number INTEGER, " +
        "credit_card_type" + TEXT +
        "expiration_date" + TEXT +
        "name_on_card" + TEXT +
        REJECT_REASON_CODE + TEXT +
        REJECT_REASON_DESCRIPTION + TEXT +
        "delivery_time_actual" + REAL +
        TRIP_ID + TEXT +
        PO_NUMBER + TEXT +
        SCANNING_AT_PICKUP + SPACE + INTEGER_DEFAULT_0 + COMMA_AND_SPACE +
        SCANNING_AT_DROPOFF + SPACE + INTEGER_DEFAULT_0 + COMMA_AND_SPACE +
        FIELD_CONTAINS_ALCOHOL + SPACE + INTEGER_DEFAULT_0 + COMMA_AND_SPACE +
        FIELD_CONTAINS_PHARMACY + SPACE + INTEGER_DEFAULT_0 + COMMA_AND_SPACE +
        FIELD_ID_SCAN_ENABLED + SPACE + INTEGER_DEFAULT_0 + COMMA_AND_SPACE +
        FIELD_PAYMENT_TYPE + TEXT +
        FIELD_TENANT_ID + SPACE + INTEGER_DEFAULT_1 +
        FIELD_ORDERLINE_DISPLAY + SPACE + INTEGER_DEFAULT_1 +
        FIELD_IS_ELIGIBLE_FOR_SHUFFLE + SPACE + INTEGER_DEFAULT_0 + COMMA_AND_SPACE +
        MAXIMUM_SHUFFLE_THRESHOLD_DISTANCE + REAL_DEFAULT_0 + COMMA_AND_SPACE +
        MINIMUM_SHUFFLE_THRESHOLD_DISTANCE + REAL_DEFAULT_0 + COMMA_AND_SPACE +
        TOTAL_PACKAGE_QUANTITY + SPACE + INTEGER_DEFAULT_0 + COMMA_AND_SPACE +
            CUSTOMER_END_TIME + REAL +
        CLIENT_DELIVERY_INSTRUCTIONS + TEXT +
            COLD_CHAIN_RETURN_INSTRUCTIONS + TEXT +
            PHOTO_POD_REQUIRED + SPACE + INTEGER_DEFAULT_0 + COMMA_AND_SPACE +
            IS_DYNAMIC_BATCHING_ENABLED + SPACE + INTEGER_DEFAULT_0 + COMMA_AND_SPACE +
            ITEM_COUNT + SPACE + INTEGER_DEFAULT_0 + COMMA_AND_SPACE +
            UNIT_COUNT + SPACE + INTEGER_DEFAULT_0 + COMMA_AND_SPACE +
            BARCODE_VALIDATION + SPACE + INTEGER_DEFAULT_0 + COMMA_AND_SPACE +
            RETURN_WAIT_DURATION + SPACE + REAL_DEFAULT_0 + COMMA_AND_SPACE +
            SCANNING_MANDATORY_AT_DROPOFF + SPACE + INTEGER_DEFAULT_0 + COMMA_AND_SPACE +
            TASK_WEIGHT_CATEGORY + SPACE + TEXT_DEFAULT + " 'NONE', " +
            ARRIVED_AT_DROP_OFF_FRAUD_MAX_RETRY_COUNT + SPACE + INTEGER_DEFAULT_0 + COMMA_AND_SPACE +
            IS_ITEM_SELECTION_IN_RETURNS_ENABLED + SPACE + INTEGER_DEFAULT_0 + COMMA_AND_SPACE +
            HAS_PERISHABLE + SPACE + INTEGER_DEFAULT_0 + COMMA_AND_SPACE +
            IS_AGE_VERIFICATION_REQUIRED + SPACE + INTEGER_DEFAULT_0 + COMMA_AND_SPACE +
            MIN_AGE_FOR_ID_VERIFICATION + SPACE + INTEGER_DEFAULT_0 + ")";

    /**
     * Only stores the collaborators. No database work happens until a method is called.
     */
    public TaskDataSource(@NonNull OrderItemDataSource orderItemDataSource,
                          @NonNull CustomerDataSource customerDataSource,
                          @NonNull TaskStatusDataSource taskStatusDataSource,
                          @NonNull ToteSqlDataSource toteSqlDataSource,
                          @NonNull ProductsDataSource productsDataSource) {
        this.orderItemDataSource = orderItemDataSource;
        this.customerDataSource = customerDataSource;
        this.taskStatusDataSource = taskStatusDataSource;
        this.toteSqlDataSource = toteSqlDataSource;
        this.productsDataSource = productsDataSource;
    }


    /**
     * Runs inside a transaction its callers open on db. It deletes the task row and its rows in
     * the items, substitute, customers, tasks_status and totes tables by task_id, and asks
     * productsDataSource to drop that task's records. A task id with no rows simply deletes
     * nothing.
     */
    private void deleteTaskData(@NonNull SQLiteDatabase db, String taskId) {
        db.delete(TASK_TABLE, TASK_ID + "=?", new String[]{taskId});
        db.delete("items", TASK_ID + "=?", new String[]{taskId});
        db.delete("substitute", TASK_ID + "=?", new String[]{taskId});
        db.delete("customers", TASK_ID + "=?", new String[]{taskId});
        db.delete("tasks_status", TASK_ID + "=?", new String[]{taskId});
        productsDataSource.deleteRecordsForTask(taskId);
        db.delete("totes", TASK_ID + "=?", new String[]{taskId});// Deleting totes for given task

    }

    /**
     * Reads only the payment type column. The cursor must already be positioned on a task row.
     */
    private BillingInfo setupBillingInfo(Cursor cursor) {
        return new BillingInfo(cursor.getString(cursor.getColumnIndexOrThrow(FIELD_PAYMENT_TYPE)));
    }

    /**
     * Reads the six price columns as floats from the current row. insertTask writes these columns
     * only when the task has price info.
     */
    private OrderPriceInfo setupOrderPriceInfo(Cursor cursor) {
        OrderPriceInfo priceInfo = new OrderPriceInfo();
        priceInfo.setTotal(cursor.getFloat(cursor.getColumnIndexOrThrow(TOTAL)));
        priceInfo.setRawTotal(cursor.getFloat(cursor.getColumnIndexOrThrow(RAW_TOTAL)));
        priceInfo.setTotalDiscount(cursor.getFloat(cursor.getColumnIndexOrThrow(TOTAL_DISCOUNT)));
        priceInfo.setDeliveryCharges(cursor.getFloat(cursor.getColumnIndexOrThrow(DELIVERY_CHARGE)));
        priceInfo.setTotalTax(cursor.getFloat(cursor.getColumnIndexOrThrow(TOTAL_TAX)));
        priceInfo.setTotalFee(cursor.getFloat(cursor.getColumnIndexOrThrow(TOTAL_FEE)));
        return priceInfo;
    }

    /**
     * Converts the three stored 0/1 flags to booleans and passes them in the order alcohol, ID
     * scan, pharmacy.
     */
    private RestrictionInfo setupRestrictionInfo(Cursor cursor) {
        return new RestrictionInfo(IntKt.toBoolean(cursor.getInt(cursor.getColumnIndexOrThrow(FIELD_CONTAINS_ALCOHOL))),
            IntKt.toBoolean(cursor.getInt(cursor.getColumnIndexOrThrow(FIELD_ID_SCAN_ENABLED))),
            IntKt.toBoolean(cursor.getInt(cursor.getColumnIndexOrThrow(FIELD_CONTAINS_PHARMACY))));
    }

    /**
     * Setup Task with customer and Order Price information.
     *
     * @param cursor at current position
     * @return Task object
     */
    private Task setupTask(Cursor cursor, Customer customer, OrderPriceInfo orderPriceInfo,
                           BillingInfo billingInfo,
                           RestrictionInfo restrictionInfo) {
        // The customer comes from the same joined row the caller already parsed. This overload
        // only attaches it after the plain build.
        Task task = setupTask(cursor, orderPriceInfo, billingInfo, restrictionInfo);
        task.setCustomerInfo(customer);
        return task;
    }

    /**
     * Setup Task with Order Price information.
     *
     * @param cursor at current position
     * @return Task object
     */
    private Task setupTask(Cursor cursor, OrderPriceInfo orderPriceInfo,
                           BillingInfo billingInfo,
                           RestrictionInfo restrictionInfo) {
        // Reads every task column from the current cursor row, then makes two more data-source
        // queries, so building each task costs extra round trips.
        Task task = new Task();

        task.setId(cursor.getString(cursor.getColumnIndexOrThrow(TASK_ID)));
        task.setEstDeliveryTime(cursor.getString(cursor.getColumnIndexOrThrow(DELIVERY_TIME_ESTIMATED)));
        task.setOrderType(OrderType.getFromValue(cursor.getString(cursor.getColumnIndexOrThrow(ORDER_TYPE))));
        task.setDispatcherContactNo(cursor.getString(cursor.getColumnIndexOrThrow(DISPATCHER_CONTACT_NUMBER)));
        task.setDeliveryInstructions(cursor.getString(cursor.getColumnIndexOrThrow(DELIVER_INSTRUCTIONS)));
        task.setSchedulerStartTime(cursor.getString(cursor.getColumnIndexOrThrow(SCHEDULED_START_TIME)));
        task.setSchedulerEndTime(cursor.getString(cursor.getColumnIndexOrThrow(SCHEDULED_END_TIME)));
        task.setOrderId(cursor.getString(cursor.getColumnIndexOrThrow(ORDER_ID)));
        task.setStoreId(cursor.getString(cursor.getColumnIndexOrThrow(STORE_ID)));
        // The row's _id column. This is the value insertTask stored from db.insert.
        task.setPrimaryKey(cursor.getInt(cursor.getColumnIndexOrThrow(GENERAL_ID)));
        // drop_number is a TEXT column. getInt relies on SQLite converting numeric text such as
        // "3" into 3.
        task.setDropNumber(cursor.getInt(cursor.getColumnIndexOrThrow(DROP_NUMBER)));
        task.setDeliveryStatus(cursor.getString(cursor.getColumnIndexOrThrow(DELIVERY_STATUS)));
        task.setReasonCode(cursor.getString(cursor.getColumnIndexOrThrow(REJECT_REASON_CODE)));
        task.setRejectedDescription(cursor.getString(cursor.getColumnIndexOrThrow(REJECT_REASON_DESCRIPTION)));
        task.setTripId(cursor.getString(cursor.getColumnIndexOrThrow(TRIP_ID)));

        // Setters are skipped for NULL columns so the Task's own default values stay in place.
        String packageIdentifier = cursor.getString(cursor.getColumnIndexOrThrow(PACKAGE_IDENTIFIER));
        if (packageIdentifier != null) {
            task.setPackageIdentifier(packageIdentifier);
        }
        boolean isColdChainEnabled = IntKt.toBoolean(cursor.getInt(cursor.getColumnIndexOrThrow(IS_COLDCHAIN_ENABLED)));
        task.setColdChainEnabled(isColdChainEnabled);

        boolean isUnattendedEligibility = IntKt.toBoolean(cursor.getInt(cursor.getColumnIndexOrThrow(UNATTENDED_ELIGIBILITY)));
        task.setUnattendedEligibility(isUnattendedEligibility);

        boolean isSignatureRequired = IntKt.toBoolean(cursor.getInt(cursor.getColumnIndexOrThrow(IS_TO_ATTEMP_SIGNATURE)));
        task.setSignatureRequired(isSignatureRequired);

        boolean isContactlessDelivery = IntKt.toBoolean(cursor.getInt(cursor.getColumnIndexOrThrow(CONTACTLESS_DELIVERY)));
        task.setContactlessDelivery(isContactlessDelivery);

        // valueOf throws if the stored text is not an exact enum name. Rows get 'REGULAR' from the
        // schema default or the name() written by insertTask.
        DeliveryPriority deliveryPriority = DeliveryPriority.valueOf(cursor.getString(cursor.getColumnIndexOrThrow(DELIVERY_PRIORITY)));
        task.setDeliveryPriority(deliveryPriority);

        boolean isReturnable = IntKt.toBoolean(cursor.getInt(cursor.getColumnIndexOrThrow(RETURNABLE)));
        task.setReturnable(isReturnable);

        // The following flags go through the CursorKt helpers, which look up the column by name,
        // instead of the getInt and IntKt.toBoolean pair used above.
        boolean scanningAtPickup = CursorKt.getBooleanFromCursor(cursor, SCANNING_AT_PICKUP);
        task.setScanningAtPickup(scanningAtPickup);

        boolean scanningAtDropOff = CursorKt.getBooleanFromCursor(cursor, SCANNING_AT_DROPOFF);
        task.setScanningAtDropOff(scanningAtDropOff);

        task.setTenantId(cursor.getInt(cursor.getColumnIndexOrThrow(FIELD_TENANT_ID)));

        task.setOrderlineDisplay(CursorKt.getBooleanFromCursor(cursor, FIELD_ORDERLINE_DISPLAY));

        task.setIsShuffleEligible(CursorKt.getBooleanFromCursor(cursor, FIELD_IS_ELIGIBLE_FOR_SHUFFLE));

        task.setMaxThresholdDistanceToShuffle(CursorKt.getFloatFromCursor(cursor, MAXIMUM_SHUFFLE_THRESHOLD_DISTANCE));

        task.setMinThresholdDistanceToShuffle(CursorKt.getFloatFromCursor(cursor, MINIMUM_SHUFFLE_THRESHOLD_DISTANCE));

        task.setColdChainReturnInstructions(CursorKt.getStringFromCursor(cursor, COLD_CHAIN_RETURN_INSTRUCTIONS));

        task.setDynamicallyBatched(CursorKt.getBooleanFromCursor(cursor, IS_DYNAMIC_BATCHING_ENABLED));
        task.setHasPerishable(CursorKt.getBooleanFromCursor(cursor, HAS_PERISHABLE));
        task.setAgeVerificationRequired(CursorKt.getBooleanFromCursor(cursor, IS_AGE_VERIFICATION_REQUIRED));
        task.setMinAgeForIdVerification(CursorKt.getIntFromCursor(cursor, MIN_AGE_FOR_ID_VERIFICATION));


        //region check if db contains value as null other wise set default
        String taskOrderSize = cursor.getString(cursor.getColumnIndexOrThrow(ORDER_SIZE));
        if (taskOrderSize != null) {
            // Only non-null text reaches valueOf, because insertTask leaves order_size NULL when
            // the task has no size.
            task.setOrderSize(OrderSize.valueOf(taskOrderSize));
        }

        // The eta is stored as REAL and read back as a long. Zero or NULL, which is what
        // insertTask leaves for a non-positive eta, keeps the Task default.
        long taskDropOffEta = cursor.getLong(cursor.getColumnIndexOrThrow(DROP_OFF_ETA));
        if (taskDropOffEta > 0) {
            task.setDropOffEta(taskDropOffEta);
        }

        String taskServiceType = cursor.getString(cursor.getColumnIndexOrThrow(SERVICE_TYPE));
        if (taskServiceType != null) {
            task.setServiceType(ServiceType.valueOf(taskServiceType));
        }

        // Read without a null check. insertTask writes this column only when the amount is
        // non-null, and otherwise the column stays NULL.
        double orderTotalAmount = cursor.getDouble(cursor.getColumnIndexOrThrow(ORDER_TOTAL_AMOUNT));
        task.setOrderTotalAmount(orderTotalAmount);

        String paymentReferenceId = cursor.getString(cursor.getColumnIndexOrThrow(PAYMENT_REFERENCE_ID));
        if (paymentReferenceId != null) {
            task.setPaymentReferenceId(paymentReferenceId);
        }

        String loadedLocationType = cursor.getString(cursor.getColumnIndexOrThrow(LOADED_LOCATION));
        if (loadedLocationType != null) {
            task.setLoadedLocation(LoadedLocationType.valueOf(loadedLocationType));
        }
        //endregion

        task.setPriceInfo(orderPriceInfo);
        task.setBillingInfo(billingInfo);
        // Both lookups use the task id just read, so setId must run before these lines.
        task.setEventStatus(taskStatusDataSource.getEventStatusByTaskId(task.getId()));
        task.setOrderLines(orderItemDataSource.getListItemsByTask(task.getId()));
        task.setItemCount(cursor.getInt(cursor.getColumnIndexOrThrow(ITEM_COUNT)));
        task.setUnitCount(cursor.getInt(cursor.getColumnIndexOrThrow(UNIT_COUNT)));
        task.setRestrictionInfo(restrictionInfo);

        // Same rule as the drop-off eta: only a positive stored time replaces the Task default.
        long taskCustomerEndTime = cursor.getLong(cursor.getColumnIndexOrThrow(CUSTOMER_END_TIME));
        if (taskCustomerEndTime > 0) {
            task.setCustomerEndTime(taskCustomerEndTime);
        }

        task.setPoNumber(cursor.getString(cursor.getColumnIndexOrThrow(PO_NUMBER)));
        task.setClientDeliveryInstructions(cursor.getString(cursor.getColumnIndexOrThrow(CLIENT_DELIVERY_INSTRUCTIONS)));
        task.setPhotoProofRequired(CursorKt.getBooleanFromCursor(cursor, PHOTO_POD_REQUIRED));
        task.setTotalPackageQty(cursor.getInt(cursor.getColumnIndexOrThrow(TOTAL_PACKAGE_QUANTITY)));
        task.setBarcodeValidation(CursorKt.getBooleanFromCursor(cursor, BARCODE_VALIDATION));
        task.setReturnWaitDuration(cursor.getLong(cursor.getColumnIndexOrThrow(RETURN_WAIT_DURATION)));
        task.setScanningMandatoryAtDropoff(CursorKt.getBooleanFromCursor(cursor, SCANNING_MANDATORY_AT_DROPOFF));
        // No null check is made here. Rows rely on the schema default 'NONE' or on insertTask,
        // which substitutes NONE for a null category.
        task.setWeightCategory(WeightCategory.valueOf(cursor.getString(cursor.getColumnIndexOrThrow(TASK_WEIGHT_CATEGORY))));
        task.setItemSelectionInReturnsEnabled(CursorKt.getBooleanFromCursor(cursor, IS_ITEM_SELECTION_IN_RETURNS_ENABLED));
        task.setArrivedAtDropOffFraudMaxRetryCount(cursor.getInt(cursor.getColumnIndexOrThrow(ARRIVED_AT_DROP_OFF_FRAUD_MAX_RETRY_COUNT)));


        return task;
    }

    /**
     * Writes one task row in its own transaction and puts the generated row id back on the task.
     * Any exception, including a null order type or delivery priority reaching name(), is reported
     * to analytics and logged, and the row is not written. populateTask does not learn of the
     * failure and still inserts items and the customer.
     */
    private void insertTask(final Task task) {

        final SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues taskColumns = new ContentValues();

            taskColumns.put(TASK_ID, task.getId());
            taskColumns.put(ORDER_ID, task.getOrderId());
            taskColumns.put(STORE_ID, task.getStoreId());
            taskColumns.put(DISPATCHER_CONTACT_NUMBER, task.getDispatcherContactNo());
            taskColumns.put(DELIVERY_TIME_ESTIMATED, task.getEstDeliveryTime());
            taskColumns.put(DROP_NUMBER, task.getDropNumber());
            taskColumns.put(SCHEDULED_START_TIME, task.getSchedulerStartTime());
            taskColumns.put(SCHEDULED_END_TIME, task.getSchedulerEndTime());
            taskColumns.put(DELIVER_INSTRUCTIONS, task.getDeliveryInstructions());
            taskColumns.put(DELIVERY_STATUS, task.getTaskStatus());
            // Stored as the enum name so that OrderType.getFromValue in setupTask can map it back.
            taskColumns.put(ORDER_TYPE, task.getOrderType().name());
            taskColumns.put(REJECT_REASON_CODE, task.getReasonCode());
            taskColumns.put(REJECT_REASON_DESCRIPTION, task.getRejectedDescription());
            taskColumns.put(TRIP_ID, task.getTripId());
            // A null identifier leaves the column NULL, which setupTask treats as "keep the Task
            // default".
            String packageIdentifier = task.getPackageIdentifier();
            if (packageIdentifier != null) {
                taskColumns.put(PACKAGE_IDENTIFIER, packageIdentifier);
            }
            taskColumns.put(UNATTENDED_ELIGIBILITY, BooleanKt.toInt(task.isUnattendedEligibility()));
            taskColumns.put(IS_TO_ATTEMP_SIGNATURE, BooleanKt.toInt(task.isSignatureRequired()));
            taskColumns.put(CONTACTLESS_DELIVERY, BooleanKt.toInt(task.isContactlessDelivery()));
            taskColumns.put(IS_COLDCHAIN_ENABLED, BooleanKt.toInt(task.isColdChainEnabled()));
            taskColumns.put(DELIVERY_PRIORITY, task.getDeliveryPriority().name());
            taskColumns.put(RETURNABLE, BooleanKt.toInt(task.isReturnable()));
            taskColumns.put(SCANNING_AT_PICKUP, BooleanKt.toInt(task.isScanningAtPickup()));
            taskColumns.put(SCANNING_AT_DROPOFF, BooleanKt.toInt(task.isScanningAtDropOff()));
            taskColumns.put(COLD_CHAIN_RETURN_INSTRUCTIONS, task.getColdChainReturnInstructions());
            taskColumns.put(IS_DYNAMIC_BATCHING_ENABLED, task.isDynamicallyBatched());
            taskColumns.put(HAS_PERISHABLE, BooleanKt.toInt(task.getHasPerishable()));
            taskColumns.put(IS_AGE_VERIFICATION_REQUIRED, BooleanKt.toInt(task.isAgeVerificationRequired()));
            taskColumns.put(MIN_AGE_FOR_ID_VERIFICATION, task.getMinAgeForIdVerification());
            //region check if db contains value as null other wise set default
            OrderSize orderSize = task.getOrderSize();
            if (orderSize != null) {
                taskColumns.put(ORDER_SIZE, orderSize.name());
            }

            if (task.getServiceType() != null) {
                taskColumns.put(SERVICE_TYPE, task.getServiceType().name());
            }

            if (task.getOrderTotalAmount() != null) {
                taskColumns.put(ORDER_TOTAL_AMOUNT, task.getOrderTotalAmount());
            }

            if (task.getPaymentReferenceId() != null) {
                taskColumns.put(PAYMENT_REFERENCE_ID, task.getPaymentReferenceId());
            }

            if (task.getLoadedLocation() != null) {
                taskColumns.put(LOADED_LOCATION, task.getLoadedLocation().name());
            }

            // Only a positive eta is stored, which mirrors the "greater than zero" check on read.
            if (task.getDropOffEta() > 0) {
                taskColumns.put(DROP_OFF_ETA, task.getDropOffEta());
            }
            //endregion
            if (task.getBillingInfo() != null && task.getBillingInfo().getPaymentType() != null) {
                taskColumns.put(FIELD_PAYMENT_TYPE, task.getBillingInfo().getPaymentType());
            }

            // All six price columns are written together, or none at all when the task has no
            // price info.
            if (task.getPriceInfo() != null) {
                taskColumns.put(TOTAL, task.getPriceInfo().getTotal());
                taskColumns.put(RAW_TOTAL, task.getPriceInfo().getRawTotal());
                taskColumns.put(TOTAL_DISCOUNT, task.getPriceInfo().getTotalDiscount());
                taskColumns.put(DELIVERY_CHARGE, task.getPriceInfo().getDeliveryCharges());
                taskColumns.put(TOTAL_TAX, task.getPriceInfo().getTotalTax());
                taskColumns.put(TOTAL_FEE, task.getPriceInfo().getTotalFee());
            }

            // The three flags come from the same restriction object that setupRestrictionInfo
            // rebuilds on read.
            if (null != task.getRestrictionInfo()) {
                taskColumns.put(FIELD_CONTAINS_ALCOHOL, BooleanKt.toInt(task.getRestrictionInfo().getContainAlcohol()));
                taskColumns.put(FIELD_CONTAINS_PHARMACY, BooleanKt.toInt(task.getRestrictionInfo().getContainPharmacy()));
                taskColumns.put(FIELD_ID_SCAN_ENABLED, BooleanKt.toInt(task.getRestrictionInfo().getIdScanEnabled()));
            }

            taskColumns.put(FIELD_TENANT_ID, task.getTenantId());
            taskColumns.put(CUSTOMER_END_TIME, task.getCustomerEndTime());

            taskColumns.put(FIELD_ORDERLINE_DISPLAY, BooleanKt.toInt(task.getOrderlineDisplay()));
            taskColumns.put(FIELD_IS_ELIGIBLE_FOR_SHUFFLE, BooleanKt.toInt(task.isShuffleEligible()));
            taskColumns.put(MAXIMUM_SHUFFLE_THRESHOLD_DISTANCE, task.getMaxThresholdDistanceToShuffle());
            taskColumns.put(MINIMUM_SHUFFLE_THRESHOLD_DISTANCE, task.getMinThresholdDistanceToShuffle());
            taskColumns.put(PO_NUMBER, task.getPoNumber());
            taskColumns.put(TOTAL_PACKAGE_QUANTITY, task.getTotalPackageQty());
            String clientDeliveryInstructions = task.getClientDeliveryInstructions();
            if (clientDeliveryInstructions != null) {
                taskColumns.put(CLIENT_DELIVERY_INSTRUCTIONS, clientDeliveryInstructions);
            }
            taskColumns.put(PHOTO_POD_REQUIRED, BooleanKt.toInt(task.isPhotoProofRequired()));
            taskColumns.put(ITEM_COUNT, task.getItemCount());
            taskColumns.put(UNIT_COUNT, task.getUnitCount());
            taskColumns.put(BARCODE_VALIDATION, BooleanKt.toInt(task.isBarcodeValidation()));
            taskColumns.put(RETURN_WAIT_DURATION, task.getReturnWaitDuration());
            taskColumns.put(SCANNING_MANDATORY_AT_DROPOFF, BooleanKt.toInt(task.isScanningMandatoryAtDropoff()));
            // Defaulting to NONE here means valueOf in setupTask never receives NULL for rows
            // inserted through this method.
            WeightCategory weightCategory = task.getWeightCategory();
            if (weightCategory == null) {
                weightCategory = WeightCategory.NONE;
            }
            taskColumns.put(TASK_WEIGHT_CATEGORY, weightCategory.name());
            taskColumns.put(IS_ITEM_SELECTION_IN_RETURNS_ENABLED, BooleanKt.toInt(task.isItemSelectionInReturnsEnabled()));
            taskColumns.put(ARRIVED_AT_DROP_OFF_FRAUD_MAX_RETRY_COUNT, task.getArrivedAtDropOffFraudMaxRetryCount());

            // Keep the generated row id on the task as its primary key
            task.setPrimaryKey(db.insert(TASK_TABLE, null, taskColumns));
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // Failures go to both analytics and the log. The finally block then ends the
            // transaction without it being marked successful.
            dataBaseAnalyticsManager.error(db, e.getMessage(), "Error on inserting task:" + task.getId() + ", trip:" + task.getTripId());
            logger.printErrorLog("Database", e, "Error on insert task:" + task.getId());
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Sets one task's drop number in a transaction of its own. Each call commits separately, so
     * two calls in a row are not atomic. An exception is logged and the update is dropped.
     */
    private void updateDropNumber(String taskId, int dropNumber) {
        final SQLiteDatabase db = getSqLiteDatabase();
        db.beginTransaction();
        try {
            String[] whereArgs = new String[2];
            whereArgs[0] = String.valueOf(dropNumber);
            whereArgs[1] = taskId;
            // The drop number is bound as a string, which matches the TEXT column it is stored in.
            db.execSQL(UPDATE_DROP_NUMBER_FOR_TASKID, whereArgs);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            logger.printErrorLog("Database", e, "Error on update drop number for task:" + taskId + ", dropNumber:" + dropNumber);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Reports whether any task in the trip has a status of REJECTED, ENROUTE_TO_RETURN or
     * ENROUTE_TO_STORE. A count query always yields one row, so reading column 0 after moveToFirst
     * is safe even when nothing matches.
     */
    public boolean anyTasksRejected(String tripId) {
        String REJECTED_ENROUTE_TO_RETURN_ENROUTE_TO_STORE = "and delivery_status IN (?,?,?) and trip_id = ?";
        SQLiteDatabase db = getReadableDatabase();

        // Three statuses for the IN list followed by the trip id, matching the placeholder order
        // of the local clause.
        String[] selectionArgs = new String[]{TaskStatusType.REJECTED.name(),
                TaskStatusType.ENROUTE_TO_RETURN.name(),
                TaskStatusType.ENROUTE_TO_STORE.name(),
                tripId};

        String query = "select count(*) from " + TASK_TABLE + " where " + DELIVERY_STATUS + " IS NOT NULL " + REJECTED_ENROUTE_TO_RETURN_ENROUTE_TO_STORE;

        Cursor cursor = db.rawQuery(query, selectionArgs);
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();

        return (count > 0);
    }

    /**
     * Delete the Task that match the provided task ID.
     *
     * @param taskId specific Task ID
     */
    public void deleteTaskByTaskId(@NonNull String taskId) {
        final SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();

        try {
            deleteTaskData(db, taskId);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            logger.printErrorLog("Database", e, "Error on delete task:" + taskId);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Clears the task table and the related tables for every trip at once, including returns, and
     * asks productsDataSource to delete all of its records.
     */
    public void deleteTasks() {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();

        try {
            db.delete(TASK_TABLE, null, null);
            db.delete("items", null, null);
            db.delete("substitute", null, null);
            db.delete("customers", null, null);
            productsDataSource.deleteAll();
            db.delete("tasks_status", null, null);
            db.delete("returns", null, null);

            db.setTransactionSuccessful();
        } catch (Exception e) {
            dataBaseAnalyticsManager.error(db, e.getMessage(), "Error on deleting task");
            logger.printErrorLog("Database", e, "Error on delete tasks");
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Each order id is resolved to a task through getTaskByOrderId while the write transaction is
     * open. Ids with no stored task are skipped. All database deletions commit together or roll
     * back together on an exception.
     */
    public void deleteTasksByOrderIds(@NonNull String[] orderIds) {
        final SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();

        try {
            Task task;
            for (String orderId : orderIds) {
                task = getTaskByOrderId(orderId);
                if (task != null) {
                    deleteTaskData(db, task.getId());
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            logger.printErrorLog("Database", e, "Error on delete tasks for orderIds:" + Arrays.toString(orderIds));
        } finally {
            db.endTransaction();
        }
    }

    /**
     * All ids are deleted in one transaction. An exception on any id rolls back the database
     * deletions for every id in the batch.
     */
    public void deleteTasksByTaskIds(@NonNull String[] taskIds) {
        final SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();

        try {
            for (String taskId : taskIds) {
                deleteTaskData(db, taskId);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            logger.printErrorLog("Database", e, "Error on delete task:" + Arrays.toString(taskIds));
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Loads the trip through selectTasksForTrip, so only tasks with a customer row are found and
     * deleted. Each deletion commits in its own transaction. Returns the tasks as they were before
     * deletion.
     */
    public List<Task> deleteTasksByTripId(@NonNull String tripId) {
        List<Task> tasks = selectTasksForTrip(tripId);
        for (Task task : tasks) {
            deleteTaskByTaskId(task.getId());
        }
        return tasks;
    }

    @NonNull
    public SQLiteDatabase getSqLiteDatabase() {
        return getWritableDatabase();
    }

    /**
     * Returns null when no row matches or the task has no customer row, because of the join. If
     * several rows match, the last one wins. Each tote is given the customer's display name and
     * the task's package identifier or order id.
     */
    public Task getTaskById(String taskId) {
        Task task = null;
        SQLiteDatabase db = getReadableDatabase();
        String query = SELECT_FROM_TASKS_CUSTOMERS +
            WHERE_TASK_ID_EQUAL +
            "and t." + TASK_ID + " = ?";
        Cursor cursor = db.rawQuery(query, new String[]{taskId});

        while (cursor.moveToNext()) {
            Customer customer = customerDataSource.setupCustomer(cursor);
            task = setupTask(cursor, customer, setupOrderPriceInfo(cursor),
                setupBillingInfo(cursor), setupRestrictionInfo(cursor));
            List<Tote> totes = toteSqlDataSource.getTotesByTaskId(task.getId());
            for (Tote tote: totes) {
                // Setting display name and order package id for each tote
                tote.setDisplayName(customer.getDisplayName());
                tote.setOrderPackageIdentifier(TaskKt.packageIdentifierOrOrderId(task));
            }
            task.setTotes(totes);// Setting totes to task
        }
        cursor.close();

        return task;
    }

    /**
     * Uses no join, so a task without a customer row is still found, and the customer is loaded by
     * a separate query. Unlike getTaskById, the totes are attached without display names. If
     * several tasks share the order id, the last row read is returned.
     */
    public Task getTaskByOrderId(String orderId) {
        Task task = null;
        String query = "select * from " + TASK_TABLE + " t "
            + "where t." + ORDER_ID + " = ?";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{orderId});

        while (cursor.moveToNext()) {
            task = setupTask(cursor, setupOrderPriceInfo(cursor), setupBillingInfo(cursor), setupRestrictionInfo(cursor));
            task.setCustomerInfo(customerDataSource.getCustomerByTaskId(task.getId()));
            task.setTotes(toteSqlDataSource.getTotesByTaskId(task.getId()));// Setting totes to task
        }

        cursor.close();

        return task;
    }

    /**
     * Delegates to orderItemDataSource without touching the task row.
     */
    public void insertOrderLines(@NonNull String taskId, @NonNull List<OrderItem> items) {
        orderItemDataSource.insertItems(taskId, items);
    }


    /**
     * Moves the task to the last drop of its trip. The maximum is read before the shift, and the
     * tasks after the moved one each move down by one, so the old maximum becomes free for it. For
     * example, with drops 1 to 5 and the task at 2: max is 5, drops 3, 4 and 5 become 2, 3 and 4,
     * and the task gets 5.
     */
    public void moveTaskToEnd(Task task, String tripId) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            String query = "select " + "max(CAST(drop_number AS INTEGER)) as " + DROP_NUMBER + " from " + TASK_TABLE + " where trip_id = ?";
            String[] selectionArgs = new String[]{tripId};

            Cursor cursor = db.rawQuery(query, selectionArgs);
            int lastStopNumber = 0;
            while (cursor.moveToNext()) {
                lastStopNumber = cursor.getInt(cursor.getColumnIndexOrThrow(DROP_NUMBER));
            }
            cursor.close();

            // Shift other tasks' drop numbers and move task to end
            String decrementDropNumber = "update " + TASK_TABLE + " set drop_number = drop_number - 1 where CAST(drop_number AS INTEGER) > CAST(? AS INTEGER) and trip_id = ?";
            // Uses the drop number carried by the passed Task, so that object must hold the
            // current stored value for the shift to start at the right place.
            db.execSQL(decrementDropNumber, new String[]{String.valueOf(task.getDropNumber()), tripId});
            String updateTaskDropNumber = "update " + TASK_TABLE + " set drop_number = ? where task_id = ? and trip_id = ?";
            db.execSQL(updateTaskDropNumber, new String[]{String.valueOf(lastStopNumber), task.getId(), tripId});

            db.setTransactionSuccessful();
        } catch (Exception e) {
            logger.printErrorLog("Database", e, "Error on move task:" + task.getId() + ", to end, tripId:" + tripId);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Inserts the tasks one at a time, each with its own transactions. A failure on one task does
     * not stop the rest.
     */
    public void populateTasks(List<Task> tasks, String tripId) {
        for (Task task : tasks) {
            populateTask(task, tripId);
        }
    }

    /**
     * An existing task id returns early, so re-populating a trip neither duplicates nor refreshes
     * stored tasks. The trip id is set on the task before insertTask stores it.
     */
    private void populateTask(Task task, String tripId) {
        String taskId = task.getId();

        if (taskExists(taskId)) {
            return;
        }

        task.setTripId(tripId);
        insertTask(task);
        orderItemDataSource.insertItems(taskId, task.getOrderLines());
        customerDataSource.insertCustomer(taskId, task.getCustomerInfo());
    }

    /**
     * Checks whether a task with the given task ID is stored.
     */
    private boolean taskExists(String taskId) {
        int countNumber = 0;
        String query = "select count(*) from " + TASK_TABLE + " where " + TASK_ID + " = ?";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;

        try {
            cursor = db.rawQuery(query, new String[]{taskId});
            cursor.moveToFirst();
            countNumber = cursor.getInt(0);
        } catch (Exception e) {
            dataBaseAnalyticsManager.error(db, e.getMessage(), "Error on getting task for given taskId: " + taskId);
            logger.printErrorLog("Database", e, "Error on getting task for given taskId");
            throw e;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return (countNumber > 0);
    }

    /**
     * Select the list of tasks for tripId and return them.
     *
     * @param tripId tripId
     * @return list of tasks for a tripId
     */
    public List<Task> selectTasksForTrip(String tripId) {
        List<Task> tasks = new ArrayList<>();

        String query = SELECT_FROM_TASKS_CUSTOMERS +
            WHERE_TASK_ID_EQUAL +
            "and t." + TRIP_ID + " = ?" +
            ORDER_BY_CASE_DELIVERY +
            CAST_DROP_NUMBER_AS_INTEGER;

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{tripId,
            TaskStatusType.DELIVERED.name(),
            TaskStatusType.PARTIAL_DELIVERY.name(),
            TaskStatusType.REJECTED.name(),
            TaskStatusType.ENROUTE_TO_RETURN.name(),
            TaskStatusType.REASSIGNED.name()
        });

        while (cursor.moveToNext()) {
            Task task = setupTask(cursor, customerDataSource.setupCustomer(cursor),
                setupOrderPriceInfo(cursor), setupBillingInfo(cursor), setupRestrictionInfo(cursor));
            task.setTotes(toteSqlDataSource.getTotesByTaskId(task.getId()));//task is set with totes
            tasks.add(task);
        }
        cursor.close();

        return tasks;
    }

    /**
     * Selects the tasks of the trip that are not reassigned.
     */
    public List<Task> selectTasksDeliverableForTrip(String tripId) {
        List<Task> tasks = new ArrayList<>();

        String query = SELECT_FROM_TASKS_CUSTOMERS +
                WHERE_TASK_ID_EQUAL +
                "and t." + TRIP_ID + " = ? " +
                "and t." + DELIVERY_STATUS + " <> 'REASSIGNED'"
                + "order by CASE t.delivery_status WHEN ? THEN 1 WHEN ? THEN 1 ELSE 0 END, "
                + CAST_DROP_NUMBER_AS_INTEGER;

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{tripId,
                TaskStatusType.DELIVERED.name(),
                TaskStatusType.REJECTED.name()
        });

        while (cursor.moveToNext()) {
            Task task = setupTask(cursor, customerDataSource.setupCustomer(cursor),
                    setupOrderPriceInfo(cursor), setupBillingInfo(cursor), setupRestrictionInfo(cursor));
            task.setTotes(toteSqlDataSource.getTotesByTaskId(task.getId()));//task is set with totes
            tasks.add(task);
        }
        cursor.close();

        return tasks;
    }

    /**
     * Returns the single first row, or null if none remains. Twelve arguments are bound: the trip
     * id, six excluded statuses, then five ORDER BY statuses. Every status in the ORDER BY list is
     * also excluded, so every remaining row ranks 0 and the lowest numeric drop number decides.
     */
    public Task selectNextTask(String tripId) {
        Task nextTask = null;
        String query = SELECT_FROM_TASKS_CUSTOMERS +
            WHERE_TASK_ID_TRIP_ID_DELIVERY_STATUS_NOT_IN +
            ORDER_BY_CASE_DELIVERY +
            CAST_DROP_NUMBER_AS_INTEGER;

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(query,
            new String[]{tripId,
                TaskStatusType.DELIVERED.name(),
                TaskStatusType.PARTIAL_DELIVERY.name(),
                TaskStatusType.REJECTED.name(),
                TaskStatusType.RETURNED.name(),
                TaskStatusType.REASSIGNED.name(),
                TaskStatusType.ENROUTE_TO_RETURN.name(),
                TaskStatusType.DELIVERED.name(),
                TaskStatusType.PARTIAL_DELIVERY.name(),
                TaskStatusType.REJECTED.name(),
                TaskStatusType.REASSIGNED.name(),
                TaskStatusType.ENROUTE_TO_RETURN.name(),});

        // Only the first row is read. The cursor is closed whether or not a row was found.
        if (cursor.moveToNext()) {
            Customer customer = customerDataSource.setupCustomer(cursor);
            nextTask = setupTask(cursor, customer, setupOrderPriceInfo(cursor),
                setupBillingInfo(cursor), setupRestrictionInfo(cursor));
            List<Tote> totes = toteSqlDataSource.getTotesByTaskId(nextTask.getId());
            nextTask.setTotes(totes);// Setting totes for next task
        }
        cursor.close();

        return nextTask;
    }

    /**
     * Select the rejected and returning tasks of the provided trip ID and return them.
     *
     * @param tripId specific trip ID to match Tasks
     * @return list of tasks for a tripId
     */
    public List<Task> selectAllRejectedTasks(@NonNull String tripId) {
        List<Task> tasks = new ArrayList<>();
        String query = SELECT_FROM_TASKS_CUSTOMERS +
                WHERE_TASK_ID_EQUAL +
                DELIVERY_STATUS_IN +
                ORDER_BY_CASE_DELIVERY +
                CAST_DROP_NUMBER_AS_INTEGER;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{
                TaskStatusType.REJECTED.name(),
                TaskStatusType.ENROUTE_TO_RETURN.name(),
                TaskStatusType.ENROUTE_TO_STORE.name(),
                TaskStatusType.RETURNED_TO_STORE.name(),
                tripId,
                TaskStatusType.DELIVERED.name(),
                TaskStatusType.REJECTED.name(),
                TaskStatusType.ENROUTE_TO_RETURN.name(),
                TaskStatusType.ENROUTE_TO_STORE.name(),
                TaskStatusType.RETURNED_TO_STORE.name()
        });
        while (cursor.moveToNext()) {
            Customer customer = customerDataSource.setupCustomer(cursor);
            tasks.add(setupTask(cursor, customer, setupOrderPriceInfo(cursor),
                    setupBillingInfo(cursor), setupRestrictionInfo(cursor)));
        }
        cursor.close();
        return tasks;
    }

    /**
     * Exchanges the two tasks' drop numbers using the values held by the passed objects. For
     * example, previous 2 and next 3 become 3 and 2. The two updates commit separately, so if the
     * second one fails the two tasks share a drop number.
     */
    public void shuffleTasks(Task previousTask, Task nextTask) {
        String nextTaskId = nextTask.getId();
        int nextTaskDropNumber = nextTask.getDropNumber();
        String previousTaskId = previousTask.getId();
        int previousTaskDropNumber = previousTask.getDropNumber();

        updateDropNumber(previousTaskId, nextTaskDropNumber);
        updateDropNumber(nextTaskId, previousTaskDropNumber);
    }

    /**
     * Moves the new task to the drop number of the old task and shifts the tasks in between by one.
     */
    public void swapTasks(Task oldTask, Task newTask, String tripId) {
        final SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            int oldTaskDropNumber = oldTask.getDropNumber();
            int newTaskDropNumber = newTask.getDropNumber();
            String[] shiftArgs = new String[]{String.valueOf(oldTaskDropNumber),
                    String.valueOf(newTaskDropNumber - 1), tripId};
            db.execSQL("UPDATE " + TASK_TABLE + " SET drop_number = drop_number + 1 WHERE CAST(drop_number AS INTEGER) BETWEEN CAST(? AS INTEGER) AND CAST(? AS INTEGER) AND trip_id = ?",
                    shiftArgs);
            String[] updateArgs = new String[]{String.valueOf(oldTaskDropNumber), newTask.getId(), tripId};
            db.execSQL("UPDATE " + TASK_TABLE + " SET drop_number = ? WHERE task_id = ? and trip_id = ?", updateArgs);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            logger.printErrorLog("Database", e,
                    "Error on swapping dropNumber newTask:" + newTask.getId() + ", old task:" + oldTask.getId());
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Writes the status, reason code and description for one task in a single statement. Null
     * values from the task are written as NULL.
     */
    public void updateTaskRejectStatus(@NonNull Task task) {
        final SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        String deliveryStatus = task.getTaskStatus();
        String rejectedCode = task.getReasonCode();
        String rejectedDescription = task.getRejectedDescription();
        String taskId = task.getId();

        try {
            String query = "update " + TASK_TABLE + " set " + DELIVERY_STATUS + " = ?, "
                    + REJECT_REASON_CODE + " = ?, " + REJECT_REASON_DESCRIPTION + " = ? where "
                    + TASK_ID + " = ?";
            db.execSQL(query, new String[]{deliveryStatus, rejectedCode, rejectedDescription, taskId});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            logger.printErrorLog("Database", e, "Error on reject task:" + taskId + ", rejectedCode:" + rejectedCode +
                ", rejectedDescription:" + rejectedDescription);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Sets one task's status by enum name. The trailing log line runs even when the update failed
     * and was rolled back.
     */
    public void updateTaskStatus(@NonNull TaskStatusType taskStatusType, @NonNull String taskId) {
        final SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();

        try {
            String query = "update " + TASK_TABLE + " set " + DELIVERY_STATUS + " = ? where " + TASK_ID + " = ?";
            db.execSQL(query, new String[]{taskStatusType.name(), taskId});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            logger.printErrorLog("Database", e, "Error on update task:" + taskId + ", to status:" + taskStatusType);
        } finally {
            db.endTransaction();
        }
        logger.printLog("Database", "### updateTaskStatus: " + taskStatusType + " taskId: " + taskId);
    }

    /**
     * Bulk update the task and stop numbers.
     * When we update tasks, the operation includes updating drop_number and delivery_status
     * fields.
     *
     * @param taskList list of tasks to be updated
     */
    public Completable updateTasks(@NonNull final List<Task> taskList) {
        return Completable.create(emitter -> updateTasksInTransaction(taskList, emitter));
    }

    /**
     * Applies every drop number and status change in one transaction. onComplete is signalled
     * before the finally block's endTransaction commits. Any exception skips
     * setTransactionSuccessful, rolls back the whole batch and is passed to onError.
     */
    private void updateTasksInTransaction(List<Task> taskList, CompletableEmitter emitter) throws Exception {
        SQLiteDatabase db = getSqLiteDatabase();
        db.beginTransaction();
        try {
            String query = UPDATE_TASK_FOR_TASKID;
            for (Task task : taskList) {
                String[] whereArgs = new String[3];
                whereArgs[0] = String.valueOf(task.getDropNumber());
                whereArgs[1] = task.getDeliveryStatus();
                whereArgs[2] = task.getId();
                db.execSQL(query, whereArgs);
            }
            db.setTransactionSuccessful();
            emitter.onComplete();
        } catch (Exception e) {
            logger.printErrorLog("Database", e, "Error on update task:");
            emitter.onError(e);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Sets every task of the trip to the given status except REASSIGNED ones. Rows whose status is
     * NULL are also left unchanged, because the "<>" comparison is not true for NULL.
     */
    public void updateTasksStatusForTrip(String status, String tripId) {
        final SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            String query = "update " + TASK_TABLE + " set " + DELIVERY_STATUS + " = ? where " + TRIP_ID + " = ? and " + DELIVERY_STATUS + " <> 'REASSIGNED'";
            db.execSQL(query, new String[]{status, tripId});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            logger.printErrorLog("Database", e, "Error on update task status for trip:" + tripId + ", status:" + status);
        } finally {
            db.endTransaction();
        }
    }
}
