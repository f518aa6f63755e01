/*
 * Maps a task's customer details between the Customer model and one row of the customers table. On
 * the write path, createCustomerContentValues flattens a Customer, its address attributes and the
 * first guided delivery instruction into column values. insertCustomer then writes those values in
 * a transaction and replaces any earlier row for the same task_id. On the read path,
 * getCustomerByTaskId selects the row by task_id, and setupCustomer rebuilds the Customer from it,
 * using the two private helpers to rebuild the address attribute and a one-element instruction
 * list. Both paths go through the column constants declared here, so a column must be written and
 * read under the same name.
 */
package com.miroro.sparkdriver.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import androidx.annotation.NonNull;

import com.miroro.sparkdriver.data.model.AddressInfo;
import com.miroro.sparkdriver.data.model.AddressInfoAttribute;
import com.miroro.sparkdriver.data.model.AddressType;
import com.miroro.sparkdriver.data.model.BilledCustomer;
import com.miroro.sparkdriver.data.model.Customer;
import com.miroro.sparkdriver.data.model.DropOffLocationType;
import com.miroro.sparkdriver.data.model.GuidedDeliveryInstruction;
import com.miroro.sparkdriver.data.model.MiscellaneousAttribute;
import com.miroro.sparkdriver.db.SpadeDatabaseHelper.SqlTypes;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Relies on inherited members for database access and error reporting: getReadableDatabase,
 * getWritableDatabase, dataBaseAnalyticsManager and logger.
 */
public class CustomerDataSource extends AbstractBaseDataSource {

    /**
     * Column names of the customers table. The package-private ones can be shared with other
     * classes in this package, while the private ones are used only here.
     */
    static final String FIRST_NAME = "first_name";
    private static final String TASK_ID = "task_id";
    static final String PRIMARY_PHONE_NUMBER = "primary_phone_number";
    static final String DISPLAY_NAME = "display_name";
    static final String ENTRY_CODE_CALL_BOX_NUMBER = "entry_code_call_box_number";
    private static final String CREDIT_CARD_NUMBER = "credit_card_number";
    static final String LAST_NAME = "last_name";
    private static final String SECONDARY_PHONE_NUMBER = "secondary_phone_number";
    static final String ADDRESS_ID = "address_id";
    static final String ADDRESS_LINE_1 = "address_line1";
    static final String ADDRESS_LINE_2 = "address_line2";
    static final String ADDRESS_LINE_3 = "address_line3";
    static final String ADDRESS_LINE_4 = "address_line4";
    static final String DROP_OFF_LOCATION = "dropOffLocation";
    static final String ADDRESS_TYPE = "address_type";
    private static final String CREDIT_CARD_TYPE = "credit_card_type";
    private static final String EXPIRATION_DATE = "expiration_date";
    private static final String CREDIT_CARD_NAME = "credit_card_name";
    static final String CITY = "city";
    static final String ZIP = "zip";
    static final String LATITUDE = "latitude";
    static final String USE_ADDRESS_FOR_NAVIGATION = "useAddressForNavigation";
    static final String LONGITUDE = "longitude";
    static final String COUNTRY = "country";
    static final String CID = "cid";
    static final String STATE = "state";
    static final String BILLED_FIRST_NAME = "billed_first_name";
    static final String BILLED_LAST_NAME = "billed_last_name";
    /**
     * Some column names are camelCase while others are snake_case. Each string must match the name
     * used in CUSTOMER_CREATE exactly, or getColumnIndexOrThrow fails on read.
     */
    static final String IS_ELIGIBLE_FOR_CHAT = "isEligibleForChat";
    static final String GUIDED_DELIVERY_ADDRESS_TYPE = "guided_delivery_address_type";
    static final String GUIDED_DELIVERY_INSTRUCTION = "guided_delivery_instruction";
    static final String ACCESS_CODE = "accessCode";

    /**
     * SQL columns to identify a customer for a delivery or pick up (customer information).
     */
    static final String CUSTOMER_TABLE = "customers";
    /**
     * task_id is UNIQUE, so insertCustomer's CONFLICT_REPLACE overwrites the task's earlier row
     * instead of adding a second one. Several columns are spelled as literals here rather than
     * through their constants, so renaming a constant alone does not rename the column.
     * address_type and guided_delivery_address_type default to 'NONE', so a row written without
     * them reads back as NONE. Boolean flags live in INTEGER columns.
     */
    static final String CUSTOMER_CREATE = "CREATE TABLE " + CUSTOMER_TABLE + " ( "
            + BaseColumns._ID + " " + SqlTypes.INTEGER.name() + " PRIMARY KEY AUTOINCREMENT, "
            + "task_id " + SqlTypes.TEXT.name() + " UNIQUE, "
            + "first_name " + SqlTypes.TEXT.name() + ", "
            + "last_name " + SqlTypes.TEXT.name() + ", "
            + "display_name " + SqlTypes.TEXT.name() + ", "
            + "primary_phone_number " + SqlTypes.TEXT.name() + ", "
            + "secondary_phone_number " + SqlTypes.TEXT.name() + ", "
            + "credit_card_type " + SqlTypes.TEXT.name() + ", "
            + "credit_card_number " + SqlTypes.TEXT.name() + ", "
            + "expiration_date " + SqlTypes.TEXT.name() + ", "
            + "credit_card_name " + SqlTypes.TEXT.name() + ", "
            + "address_line1 " + SqlTypes.TEXT.name() + ", "
            + "address_line2 " + SqlTypes.TEXT.name() + ", "
            + "address_line3 " + SqlTypes.TEXT.name() + ", "
            + "address_line4 " + SqlTypes.TEXT.name() + ", "
            + ADDRESS_ID + " " + SqlTypes.TEXT.name() + ", "
            + ADDRESS_TYPE + " " + SqlTypes.TEXT.name() + " DEFAULT 'NONE', "
            + "city " + SqlTypes.TEXT.name() + ", "
            + "state " + SqlTypes.TEXT.name() + ", "
            + "zip " + SqlTypes.TEXT.name() + ", "
            + USE_ADDRESS_FOR_NAVIGATION + " " + SqlTypes.INTEGER.name() + ", "
            + "country " + SqlTypes.TEXT.name() + ", "
            + "latitude " + SqlTypes.REAL.name() + ", "
            + "longitude " + SqlTypes.REAL.name() + ", "
            + IS_ELIGIBLE_FOR_CHAT + " " + SqlTypes.INTEGER.name() + ", "
            + CID + " " + SqlTypes.TEXT.name() + ", "
            + BILLED_FIRST_NAME + " " + SqlTypes.TEXT.name() + ", "
            + BILLED_LAST_NAME + " " + SqlTypes.TEXT.name() + ", "
            + ENTRY_CODE_CALL_BOX_NUMBER + " " + SqlTypes.TEXT.name() + ", "
            + DROP_OFF_LOCATION + " " + SqlTypes.TEXT.name() + ", "
            + GUIDED_DELIVERY_ADDRESS_TYPE + " " + SqlTypes.TEXT.name() + " DEFAULT 'NONE', "
            + GUIDED_DELIVERY_INSTRUCTION + " " + SqlTypes.TEXT.name() + ", "
            + ACCESS_CODE + " " + SqlTypes.TEXT.name()
            + " )";

    /**
     * Always puts task_id. For a null customer the result holds only that key, so every other
     * column takes its default or NULL. Because REPLACE deletes the old row before inserting, any
     * column left out here does not keep its previous value for that task.
     */
    private ContentValues createCustomerContentValues(String taskId, final Customer customer) {
        ContentValues values = new ContentValues();
        values.put(TASK_ID, taskId);
        if (customer != null) {
            values.put(FIRST_NAME, customer.getCustomerFirstName());
            values.put(LAST_NAME, customer.getCustomerLastName());
            values.put(DISPLAY_NAME, customer.getDisplayName());
            values.put(PRIMARY_PHONE_NUMBER, customer.getPrimaryPhone());
            values.put(SECONDARY_PHONE_NUMBER, customer.getSecondaryPhone());
            // The address id and attribute columns are written only when address info is present.
            // Otherwise they stay NULL, apart from address_type, which falls back to 'NONE'.
            if (customer.getAddressInfo() != null) {
                values.put(ADDRESS_ID, customer.getAddressInfo().getId());
                final AddressInfoAttribute addressInfoAttribute = customer.getAddressInfo().getAttributes();
                if (addressInfoAttribute != null) {
                    // The address type is stored only when present; otherwise the column keeps its
                    // 'NONE' default. The entry code is stored whenever present.
                    if (addressInfoAttribute.getAddressType() != null) {
                        values.put(ADDRESS_TYPE, customer.getAddressInfo().getAttributes().getAddressType().name());
                    }
                    if (addressInfoAttribute.getAccessCode() != null) {
                        values.put(ENTRY_CODE_CALL_BOX_NUMBER, addressInfoAttribute.getAccessCode());
                    }
                }

                // Only the first guided delivery instruction is kept, because the table has a
                // single set of columns for it. Any later entries in the list are not stored.
                final MiscellaneousAttribute miscellaneousAttribute = customer.getAddressInfo().getMiscAttributes();
                if (miscellaneousAttribute != null) {
                    final List<GuidedDeliveryInstruction> deliveryInstructionList = miscellaneousAttribute.getGuidedDeliveryInstructions();
                    if (deliveryInstructionList != null && !deliveryInstructionList.isEmpty()) {
                        final GuidedDeliveryInstruction deliveryInstruction = deliveryInstructionList.get(0);
                        String dropOffLocation;
                        // A missing drop-off location is stored as UNKNOWN and a missing address
                        // type as NONE. These two values are therefore never null, so the
                        // putIfNotNull calls below can only skip the access code and the
                        // instruction text.
                        if (deliveryInstruction.getDropOffLocation() != null) {
                            dropOffLocation = deliveryInstruction.getDropOffLocation().name();
                        } else {
                            dropOffLocation = DropOffLocationType.UNKNOWN.name();
                        }
                        String addressType;
                        if (deliveryInstruction.getAddressType() != null) {
                            addressType = deliveryInstruction.getAddressType().name();
                        } else {
                            addressType = AddressType.NONE.name();
                        }

                        putIfNotNull(values, ACCESS_CODE, deliveryInstruction.getAccessCode());
                        putIfNotNull(values, DROP_OFF_LOCATION, dropOffLocation);
                        putIfNotNull(values, GUIDED_DELIVERY_ADDRESS_TYPE, addressType);
                        putIfNotNull(values, GUIDED_DELIVERY_INSTRUCTION, deliveryInstruction.getDeliveryInstruction());
                    }
                }
            }

            values.put(ADDRESS_LINE_1, customer.getAddressLine1());
            values.put(ADDRESS_LINE_2, customer.getAddressLine2());
            values.put(ADDRESS_LINE_3, customer.getAddressLine3());
            values.put(ADDRESS_LINE_4, customer.getAddressLine4());
            values.put(CITY, customer.getCity());
            values.put(STATE, customer.getState());
            values.put(ZIP, customer.getPostalCode());
            values.put(COUNTRY, customer.getCountry());
            // Latitude and longitude are written with the value returned by the model getters.
            values.put(LATITUDE, customer.getLatitude());
            values.put(LONGITUDE, customer.getLongitude());
            // ContentValues stores the boolean as 1 or 0. setupCustomer reads it back by comparing
            // with 1.
            values.put(USE_ADDRESS_FOR_NAVIGATION, customer.isUseAddressForNavigation());
            values.put(CID, customer.getCid());
            values.put(IS_ELIGIBLE_FOR_CHAT, customer.isEligibleForChat());
            // Both billed name columns read from getBilledCustomer(), which is dereferenced
            // directly here. A Customer passed to insertCustomer therefore needs a billed customer
            // set.
            values.put(BILLED_FIRST_NAME, customer.getBilledCustomer().getFirstName());
            values.put(BILLED_LAST_NAME, customer.getBilledCustomer().getLastName());
        }

        return values;
    }

    /**
     * Puts the value into the content values only when it is not null.
     */
    public void putIfNotNull(final ContentValues values,
                             final String keyName,
                             final String value) {
        if (value != null) {
            values.put(keyName, value);
        }
    }

    /**
     * Reads the cursor's current row, so the caller must already have moved the cursor onto a row.
     * getColumnIndexOrThrow throws if any column used here is absent, which is why callers query
     * with select *. An AddressInfo is always built, even when address_id is NULL.
     */
    public Customer setupCustomer(Cursor cursor) {
        Customer customer = new Customer();
        customer.setCustomerFirstName(cursor.getString(cursor.getColumnIndexOrThrow(FIRST_NAME)));
        customer.setCustomerLastName(cursor.getString(cursor.getColumnIndexOrThrow(LAST_NAME)));
        customer.setDisplayName(cursor.getString(cursor.getColumnIndexOrThrow(DISPLAY_NAME)));
        customer.setPrimaryPhone(cursor.getString(cursor.getColumnIndexOrThrow(PRIMARY_PHONE_NUMBER)));
        customer.setSecondaryPhone(cursor.getString(cursor.getColumnIndexOrThrow(SECONDARY_PHONE_NUMBER)));
        final AddressInfo addressInfo = new AddressInfo(
                cursor.getString(cursor.getColumnIndexOrThrow(ADDRESS_ID)),
                getAddressInfoAttribute(cursor),
                getMiscellaneousAttribute(cursor));

        customer.setAddressInfo(addressInfo);
        customer.setAddressLine1(cursor.getString(cursor.getColumnIndexOrThrow(ADDRESS_LINE_1)));
        customer.setAddressLine2(cursor.getString(cursor.getColumnIndexOrThrow(ADDRESS_LINE_2)));
        customer.setAddressLine3(cursor.getString(cursor.getColumnIndexOrThrow(ADDRESS_LINE_3)));
        customer.setAddressLine4(cursor.getString(cursor.getColumnIndexOrThrow(ADDRESS_LINE_4)));
        customer.setCity(cursor.getString(cursor.getColumnIndexOrThrow(CITY)));
        customer.setCountry(cursor.getString(cursor.getColumnIndexOrThrow(COUNTRY)));
        customer.setState(cursor.getString(cursor.getColumnIndexOrThrow(STATE)));
        customer.setPostalCode(cursor.getString(cursor.getColumnIndexOrThrow(ZIP)));
        customer.setLatitude(cursor.getDouble(cursor.getColumnIndexOrThrow(LATITUDE)));
        customer.setLongitude(cursor.getDouble(cursor.getColumnIndexOrThrow(LONGITUDE)));
        // Any stored value other than 1 reads back as false.
        customer.setUseAddressForNavigation(cursor.getInt(cursor.getColumnIndexOrThrow(USE_ADDRESS_FOR_NAVIGATION)) == 1);
        customer.setCid(cursor.getString(cursor.getColumnIndexOrThrow(CID)));
        customer.setEligibleForChat(cursor.getInt(cursor.getColumnIndexOrThrow(IS_ELIGIBLE_FOR_CHAT)) == 1);
        // The billed first and last names are rebuilt into a new BilledCustomer, so setupCustomer
        // always returns a customer with one.
        customer.setBilledCustomer(new BilledCustomer(
                cursor.getString(cursor.getColumnIndexOrThrow(BILLED_FIRST_NAME)),
                cursor.getString(cursor.getColumnIndexOrThrow(BILLED_LAST_NAME))

        ));

        return customer;
    }

    @NonNull
    private AddressInfoAttribute getAddressInfoAttribute(final Cursor cursor) {
        // The address type is rebuilt from the stored enum name via getByValue. A row written
        // without a type holds the column default 'NONE'.
        return new AddressInfoAttribute(AddressType.Companion.getByValue(cursor.getString(cursor.getColumnIndexOrThrow(ADDRESS_TYPE))),
                cursor.getString(cursor.getColumnIndexOrThrow(ENTRY_CODE_CALL_BOX_NUMBER)));
    }

    @NonNull
    private MiscellaneousAttribute getMiscellaneousAttribute(final Cursor cursor) {
        // Always returns a list with exactly one instruction, matching the write path, which
        // stores only the first. A customer saved without instructions therefore reads back with
        // one instruction built from NULL columns and the 'NONE' address-type default.
        ArrayList<GuidedDeliveryInstruction> deliveryInstructionList = new ArrayList<>();
        deliveryInstructionList.add(new GuidedDeliveryInstruction(cursor.getString(cursor.getColumnIndexOrThrow(ACCESS_CODE)),
                DropOffLocationType.Companion.getByValue(cursor.getString(cursor.getColumnIndexOrThrow(DROP_OFF_LOCATION))),
                cursor.getString(cursor.getColumnIndexOrThrow(GUIDED_DELIVERY_INSTRUCTION)),
                AddressType.Companion.getByValue(cursor.getString(cursor.getColumnIndexOrThrow(GUIDED_DELIVERY_ADDRESS_TYPE)))));
        return new MiscellaneousAttribute(deliveryInstructionList);
    }

    /**
     * Gets from the database the customer information for a task.
     *
     * @return The customer information for the task.
     */
    public Customer getCustomerByTaskId(String taskId) {
        // task_id is UNIQUE, so at most one row matches. The loop keeps the last row read, and the
        // method returns null when the task has no customer row.
        String sql = "select * from " + CUSTOMER_TABLE + " where task_id = ?;";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(sql, new String[]{taskId});
        Customer customer = null;
        while (cursor.moveToNext()) {
            customer = setupCustomer(cursor);
        }

        // Closes the cursor after the loop, once the last row has been converted.
        cursor.close();
        return customer;
    }

    @SuppressWarnings({"TryFinallyCanBeTryWithResources"})
    public void insertCustomer(String taskId, Customer customer) {
        if (customer != null) {
            SQLiteDatabase db = getWritableDatabase();
            db.beginTransaction();
            try {
                // With the UNIQUE task_id, inserting a second customer for task "T1" deletes the
                // first row and inserts a new one. Because of AUTOINCREMENT, the new row also
                // receives a new _id. TASK_ID is passed as the null-column hack.
                db.insertWithOnConflict(CUSTOMER_TABLE, TASK_ID, createCustomerContentValues(taskId, customer), SQLiteDatabase.CONFLICT_REPLACE);
                db.setTransactionSuccessful();
            } catch (Exception e) {
                dataBaseAnalyticsManager.error(db, e.getMessage(), "Error on customer for task:" + taskId);
                logger.printErrorLog("Database", e, "Error on insert customer for task:" + taskId);
            } finally {
                db.endTransaction();
            }
        } else {
            dataBaseAnalyticsManager.error("Error on inserting task:" + taskId + ", Customer is null");
        }
    }
}
