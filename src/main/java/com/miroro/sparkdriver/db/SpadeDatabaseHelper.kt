/*
 * Manages the app's SQLCipher-backed SQLite database. It builds the full current schema on a fresh
 * install, applies column-adding migrations when an older version is opened, and can wipe and
 * rebuild the file. SQLiteOpenHelper calls onCreate or onUpgrade by comparing the stored version
 * with DB_VERSION. onUpgrade runs every migration block whose threshold is above the old version;
 * if any statement throws, it drops every table through cleanup and replays onCreate. Every
 * migration statement comes from a companion getter that routes through addColumn, while
 * recreateDb works on the database file directly rather than through the schema callbacks.
 */
package com.miroro.sparkdriver.db

import android.content.Context
import android.database.sqlite.SQLiteException
import com.miroro.sparkdriver.analytics.DataBaseAnalyticsManager
import com.miroro.sparkdriver.util.LogMessagesUtil
import java.util.ArrayList
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SQLiteOpenHelper

/**
 * Passes DB_NAME and DB_VERSION to the SQLCipher open helper, so the version stored in the file
 * decides whether onCreate or onUpgrade runs. The analytics manager receives create, migration and
 * error events, and the wrapper is used only by recreateDb.
 */
class SpadeDatabaseHelper(private val context: Context, private val dataBaseAnalyticsManager: DataBaseAnalyticsManager, private val sqLiteDatabaseWrapper: SQLiteDatabaseWrapper) : SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {

    /**
     * Creates every table at its newest layout, so a fresh install needs no migrations. It is also
     * replayed by onUpgrade after cleanup has emptied the database, which is why plain CREATE
     * TABLE statements here do not collide with existing tables.
     */
    override fun onCreate(sqLiteDatabase: SQLiteDatabase) {
        // Records the creation event with the database's version as read at this point, before any
        // table is made.
        dataBaseAnalyticsManager.create(sqLiteDatabase.version)
        // The tasks column list already holds isAgeVerificationRequired and
        // minAgeForIdVerification, which the migration for files older than 61 adds.
        // delivery_priority gets its 'REGULAR' default through string concatenation.
        val createTasksSQL = "CREATE TABLE tasks ( _id INTEGER PRIMARY KEY AUTOINCREMENT, task_id TEXT, order_id TEXT, store_id TEXT, delivery_priority TEXT DEFAULT '" +
                "REGULAR" + "', dispatcher_contact_number TEXT, delivery_time_estimated TEXT, drop_number TEXT, scheduled_start_time TEXT, " + "scheduled_end_time TEXT, deliver_instructions TEXT, order_type TEXT, delivery_status TEXT, " + "service_type TEXT, total REAL, raw_total REAL, total_discount REAL, delivery_charge REAL, total_tax REAL, total_fee REAL, " +
                "packageIdentifier TEXT," +
                "unattended_eligibility INTEGER DEFAULT 0, " +
                "isToAttemptSignature INTEGER DEFAULT 0," +
                "loaded_location TEXT, " +
                "contactless_delivery INTEGER DEFAULT 0, isColdChainEnabled INTEGER DEFAULT 0," +
                "order_size TEXT, returnable INTEGER DEFAULT 0, drop_off_eta REAL," +
                "order_total_amount REAL, payment_reference_id TEXT, credit_card_number INTEGER, credit_card_type TEXT, expiration_date TEXT, name_on_card TEXT, reject_reason_code TEXT, " +
                "reject_reason_description TEXT, delivery_time_actual REAL, " + "trip_id TEXT, poNumber TEXT, scanning_at_pickup INTEGER DEFAULT 0, " +
                "scanning_at_dropoff INTEGER DEFAULT 0, contains_alcohol INTEGER DEFAULT 0," +
                " contains_pharmacy INTEGER DEFAULT 0, id_scan_enabled INTEGER DEFAULT 0," +
                " payment_type TEXT, tenant_id INTEGER DEFAULT 1, orderline_display INTEGER DEFAULT 1, isEligibleForShuffle INTEGER DEFAULT 0, " +
                "maximumShuffleThreshold REAL DEFAULT 0.0, minimumShuffleThreshold REAL DEFAULT 0.0, totalPackageQty INTEGER DEFAULT 0," +
                " customerEndTime REAL, clientDeliveryInstructions TEXT," +
                " coldchainReturnInstructions TEXT, photoPodRequired INTEGER DEFAULT 0, isDynamicallyBatched INTEGER DEFAULT 0, " +
                "itemCount INTEGER DEFAULT 0, unitCount INTEGER DEFAULT 0, barcodeValidation INTEGER DEFAULT 0," +
                " returnWaitDuration  REAL DEFAULT 0.0, scanningMandatoryAtdropoff INTEGER DEFAULT 0, weightCategory TEXT DEFAULT 'NONE', " +
                "arrivedAtDropOffFraudMaxRetryCount INTEGER DEFAULT 0, ReturnsItemSelectionEnabled INTEGER DEFAULT 0," +
                " hasPerishable INTEGER DEFAULT 0, isAgeVerificationRequired INTEGER DEFAULT 0, minAgeForIdVerification INTEGER DEFAULT 0)"

        sqLiteDatabase.execSQL(createTasksSQL)

        // The customers layout is defined in CustomerDataSource; the version 63 migrations add
        // five columns to that same table.
        sqLiteDatabase.execSQL(CustomerDataSource.CUSTOMER_CREATE)

        // The unique (task_id, item_pk) constraint allows each order line only once per task, so a
        // second insert with the same pair violates it. item_bulky is declared with DEFAULT '0',
        // the same quoted form addColumn produces for the version 65 migration.
        val CREATE_ITEMS_TABLE = "CREATE TABLE items ( _id INTEGER PRIMARY KEY AUTOINCREMENT, task_id TEXT, item_pk TEXT, product_id INTEGER, name TEXT, " + "item_id INTEGER, unit_price REAL, total_price REAL, total_tax REAL, quantity INTEGER, uom TEXT, picked_quantity INTEGER, picked_uom TEXT, " + "rejected_quantity INTEGER, age_restriction TEXT, line_status TEXT, substituted_qty INTEGER, image_url TEXT, product_type TEXT, item_bulky INTEGER DEFAULT '0', weight_category TEXT DEFAULT 'NONE', unique (task_id, item_pk) )"
        sqLiteDatabase.execSQL(CREATE_ITEMS_TABLE)

        val CREATE_SUBSTITUTE_TABLE = "CREATE TABLE substitute ( _id INTEGER PRIMARY KEY AUTOINCREMENT, task_id TEXT, item_pk TEXT, upc TEXT, name TEXT, " + "item_id INTEGER, unit_price REAL, total_price REAL, age_restriction TEXT, quantity INTEGER )"
        sqLiteDatabase.execSQL(CREATE_SUBSTITUTE_TABLE)

        val CREATE_TASK_STATUS_TABLE = "CREATE TABLE tasks_status ( _id INTEGER PRIMARY KEY AUTOINCREMENT, task_id TEXT, event_status TEXT, event_time INTEGER )"
        sqLiteDatabase.execSQL(CREATE_TASK_STATUS_TABLE)

        val CREATE_RETURNS_TABLE = "CREATE TABLE returns ( _id INTEGER PRIMARY KEY AUTOINCREMENT, item_pk INTEGER, task_id TEXT, trip_id TEXT, product_id INTEGER, " + "upc TEXT, barcode TEXT, reason_code TEXT, reason_description TEXT, " +
                "product_type TEXT, image_url TEXT," +
                " initial_quantity INTEGER, " +
                "name TEXT, uom TEXT," +
                " age_restriction TEXT, unit_price REAL, " +
                "total_price REAL, rejected_quantity INTEGER) "
        sqLiteDatabase.execSQL(CREATE_RETURNS_TABLE)

        // IF NOT EXISTS makes this statement a no-op against an existing trips table.
        // fraud_detection_enabled_for_store_returns, added for files older than 60, is part of
        // this list, and fraudArrivedAtStoreMaxRetryCount defaults to 2147483647, the largest
        // 32-bit signed integer.
        val CREATE_TRIPS_TABLE = "CREATE TABLE IF NOT EXISTS trips ( _id INTEGER PRIMARY KEY AUTOINCREMENT, trip_id TEXT, status TEXT, display_trip_id TEXT, trip_external_id TEXT, trip_start_time REAL, " + "display_trip_start_time REAL, total_delivery_tasks INTEGER, total_planned_mileage REAL, total_actual_mileage REAL, contactless_loading INTEGER DEFAULT 0, " + "delivery_start_point_store_number TEXT, delivery_start_point_pickup_location_url TEXT, delivery_start_point_name TEXT, " + "delivery_start_point_desc TEXT, delivery_start_point_pickup_instruction TEXT, " +
                "delivery_start_point_return_instruction TEXT, " +
                "tenant_id TEXT DEFAULT 0, tenant_name TEXT, tenant_logo TEXT, country_code TEXT, " +
                "tenant_call_center_number TEXT, last_modified_date REAL DEFAULT 0, " +
                "fulfillment_type TEXT, delivery_start_point_latitude REAL, trip_pick_ready_status TEXT DEFAULT 'DISABLED', " +
                "fraud_detection_enabled INTEGER DEFAULT 0, fraud_detection_enabled_for_store_returns INTEGER DEFAULT 0, delivery_start_point_longitude REAL " +
                ", fraudArrivedAtStoreMaxRetryCount INTEGER DEFAULT 2147483647, " +
                "fraudArrivedAtCustomerLocationMaxRetryCount INTEGER DEFAULT 2," +
                " enableAtPickupArrival INTEGER DEFAULT 0," +
                " enableAtReturnArrival INTEGER DEFAULT 0," +
                " scanningMandatoryAtPickup INTEGER DEFAULT 0," +
                " is_tip_eligible INTEGER DEFAULT 0," +
                " parked_spot TEXT," +
                " order_not_ready_enabled INTEGER DEFAULT 0," +
                "order_not_ready_confirmation_timer INTEGER DEFAULT 0," +
                "capture_associate_info_on_return INTEGER DEFAULT 0," +
                "isPickupASAP INTEGER DEFAULT 0," +
                "delivery_start_point_pickup_notes TEXT," +
                " useAddressForNavigation INTEGER DEFAULT 0," +
                " delivery_start_point_alcohol_license TEXT, trip_weight_category TEXT DEFAULT 'NONE', " +
                "isEtaValidationMandatory INTEGER DEFAULT 0, isPinVerificationEnabled INTEGER DEFAULT 0, driverPin TEXT) "
        sqLiteDatabase.execSQL(CREATE_TRIPS_TABLE)

        val CREATE_RETURNS_REASON_TABLE = "CREATE TABLE returns_reason ( _id INTEGER PRIMARY KEY AUTOINCREMENT, reason_code TEXT, reason_description TEXT, " + "is_full_reject INTEGER, action TEXT, program TEXT) "
        sqLiteDatabase.execSQL(CREATE_RETURNS_REASON_TABLE)

        val CREATE_FEEDBACK_CAUSES_TABLE = "CREATE TABLE feedback_causes (_id INTEGER PRIMARY KEY AUTOINCREMENT, cause_name TEXT, cause_code TEXT) "
        sqLiteDatabase.execSQL(CREATE_FEEDBACK_CAUSES_TABLE)

        // offer_price keys on id rather than _id, and already includes extra_earnings, which the
        // migration for files older than 62 adds.
        val CREATE_OFFER_PRICE_TABLE = """
            CREATE TABLE offer_price (
             id INTEGER PRIMARY KEY AUTOINCREMENT,
                trip_id TEXT,
                currency_unit TEXT,
                pre_tip_amount REAL DEFAULT 0,
                estimated_payout REAL DEFAULT 0,
                extra_earnings REAL DEFAULT 0,
                currency_amount REAL)"""
        sqLiteDatabase.execSQL(CREATE_OFFER_PRICE_TABLE)


        // Totes are keyed by their tote_id text rather than an autoincrement _id, so inserting a
        // tote_id that already exists violates the primary key.
        val CREATE_TOTES_TABLE = """
            CREATE TABLE totes (
            tote_id TEXT PRIMARY KEY,
            status TEXT,
            barcode TEXT,
            trip_id TEXT,
            task_id TEXT,
            is_grouped_for_scan INTEGER DEFAULT 0,
            barcode_image_url TEXT,
            alternate_barcode TEXT)
            """
        sqLiteDatabase.execSQL(CREATE_TOTES_TABLE)

        val CREATE_REASON_CODES_TABLE = "CREATE TABLE reason_codes ( _id INTEGER PRIMARY KEY AUTOINCREMENT, reason_code TEXT, reason_description TEXT, reason_code_type TEXT) "
        sqLiteDatabase.execSQL(CREATE_REASON_CODES_TABLE)

        // taskId is declared here and is also added by the version 64 migration for older files.
        val CREATE_COLD_CHAIN_CANCELLATION_TABLE = "CREATE TABLE IF NOT EXISTS cold_chain_cancellation (" + "_id INTEGER PRIMARY KEY AUTOINCREMENT," + "order_id TEXT," + "tripId TEXT," + "cold_chain_cancellation_time TEXT," + "reasonCode TEXT," + "taskId TEXT) "
        sqLiteDatabase.execSQL(CREATE_COLD_CHAIN_CANCELLATION_TABLE)
    }

    /**
     * Each block is gated on oldVersion alone, so upgrades are cumulative. Opening a version 62
     * file runs the 63, 64 and 65 blocks in that order, while a version 64 file runs just the 65
     * block. A new migration needs another block keyed on the next number, a matching DB_VERSION
     * bump and the same column in onCreate.
     */
    override fun onUpgrade(sqLiteDatabase: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Logged before any statement runs, so the migration event is recorded even when a step
        // then fails.
        dataBaseAnalyticsManager.migration(oldVersion, newVersion)
        try {
            if (oldVersion < 60) {
                sqLiteDatabase.execSQL(TRIP_TABLE_UPDATE_IS_FRAUD_DETECTION_ENABLED_FOR_STORE_RETURNS)
            }

            if (oldVersion < 61) {
                sqLiteDatabase.execSQL(TASK_TABLE_ADD_COLUMN_IS_AGE_VERIFICATION_REQUIRED)
                sqLiteDatabase.execSQL(TASK_TABLE_ADD_COLUMN_MIN_AGE_FOR_ID_VERIFICATION)
            }

            if (oldVersion < 62) {
                sqLiteDatabase.execSQL(OFFER_PRICE_TABLE_ADD_COLUMN_EXTRA_EARNINGS)
            }

            if (oldVersion < 63) {
                sqLiteDatabase.execSQL(CUSTOMER_TABLE_UPDATE_ADD_ENTRY_CODE_CALL_BOX_NUMBER)
                sqLiteDatabase.execSQL(CUSTOMER_TABLE_UPDATE_ADD_ACCESS_CODE)
                sqLiteDatabase.execSQL(CUSTOMER_TABLE_UPDATE_ADD_DROP_OFF_LOCATION)
                sqLiteDatabase.execSQL(CUSTOMER_TABLE_UPDATE_ADD_GUIDED_DELIVERY_ADDRESS_TYPE)
                sqLiteDatabase.execSQL(CUSTOMER_TABLE_UPDATE_ADD_GUIDED_DELIVERY_INSTRUCTION)
            }

            if (oldVersion < 64){
                sqLiteDatabase.execSQL(COLD_CHAIN_CANCELLATION_TABLE_ADD_COLUMN_TASK_ID)
            }

            if (oldVersion < 65){
                sqLiteDatabase.execSQL(ORDER_LINE_ADD_IS_BILLABLE_BULKY_MIGRATION)
            }
        } catch (E: SQLiteException) {
            // Any SQLiteException from any block, such as an ALTER naming a column that already
            // exists, sends the database down the rebuild path. That path discards all stored rows
            // instead of retrying the remaining steps.
            val message = "DB Exception Occurred. Recreating everything again. Exception: " + E.message
            dataBaseAnalyticsManager.error(sqLiteDatabase, message, "dbMigration")
            // cleanup drops every user table, the VACUUM compacts the emptied file, and onCreate
            // then builds the current schema. The drop must come first, because onCreate's plain
            // CREATE TABLE statements would fail against surviving tables.
            cleanup(sqLiteDatabase)
            sqLiteDatabase.rawQuery("vacuum", null).close()
            this.onCreate(sqLiteDatabase)
        }
    }

    // Drops every user table so the schema can be rebuilt from scratch.
    private fun cleanup(sqLiteDatabase: SQLiteDatabase) {
        // Table names are collected and the cursor closed before any DROP runs, so no query cursor
        // is open while the schema changes.
        val temp = ArrayList<String>()
        // Excludes SQLite's internal tables, such as the sqlite_sequence table that AUTOINCREMENT
        // keys create.
        val cursor = sqLiteDatabase.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%'", null)
        if (cursor.moveToFirst()) {
            do {
                temp.add(cursor.getString(0))
            } while (cursor.moveToNext())
        }
        cursor.close()

        for (name in temp) {
            // For a table named trips this yields DROP TABLE IF EXISTS trips;
            val dropSQL = String.format(DROP_TABLE_DDL, name)
            sqLiteDatabase.execSQL(dropSQL)
        }
    }

    /**
     * Bypasses onCreate and onUpgrade: it removes the database file and asks the wrapper to open a
     * new one at the same path with the given key.
     */
    fun recreateDb(key: String) {
        val databaseFile = context.getDatabasePath(DB_NAME)
        // mkdirs followed by delete leaves the parent directories in place. If no file exists,
        // mkdirs creates the parents plus a directory named SPADE.db, which delete then removes.
        // If the file exists, mkdirs does nothing and delete removes the file.
        databaseFile.mkdirs()
        databaseFile.delete()
        sqLiteDatabaseWrapper.openOrCreateDatabase(databaseFile, key)
        LogMessagesUtil.printLog(TAG, "database was recreated successfully")
    }

    /**
     * Each constant's name is written verbatim as the column type in addColumn's SQL.
     */
    internal enum class SqlTypes {
        REAL, TEXT, INTEGER
    }

    companion object {
        private const val TAG = "SpadeDatabaseHelper"
        const val DB_NAME = "SPADE.db"
        /**
         * A file stored at a lower version triggers onUpgrade; the last migration block checks
         * oldVersion < 65, matching this value.
         */
        private const val DB_VERSION = 65
        private const val DROP_TABLE_DDL = "DROP TABLE IF EXISTS %s;"

        /**
         * Each constant is a getter, so its SQL string is rebuilt through addColumn on every
         * access rather than stored.
         */
        val TRIP_TABLE_UPDATE_IS_FRAUD_DETECTION_ENABLED_FOR_STORE_RETURNS: String
            get() = addColumn("trips", "fraud_detection_enabled_for_store_returns", SqlTypes.INTEGER, 0)

        val COLD_CHAIN_CANCELLATION_TABLE_ADD_COLUMN_TASK_ID: String
            get() = addColumn("cold_chain_cancellation", "taskId", SqlTypes.TEXT, null)

        val TASK_TABLE_ADD_COLUMN_IS_AGE_VERIFICATION_REQUIRED: String
            get() = addColumn("tasks", "isAgeVerificationRequired", SqlTypes.INTEGER, 0)
        val TASK_TABLE_ADD_COLUMN_MIN_AGE_FOR_ID_VERIFICATION: String
            get() = addColumn("tasks", "minAgeForIdVerification", SqlTypes.INTEGER, 21)

        val CUSTOMER_TABLE_UPDATE_ADD_ENTRY_CODE_CALL_BOX_NUMBER: String
            get() = addColumn("customers", "entry_code_call_box_number", SqlTypes.TEXT, null)
        val CUSTOMER_TABLE_UPDATE_ADD_ACCESS_CODE: String
            get() = addColumn("customers", "accessCode", SqlTypes.TEXT, null)
        val CUSTOMER_TABLE_UPDATE_ADD_DROP_OFF_LOCATION: String
            get() = addColumn("customers", "dropOffLocation", SqlTypes.TEXT, null)
        val CUSTOMER_TABLE_UPDATE_ADD_GUIDED_DELIVERY_ADDRESS_TYPE: String
            get() = addColumn("customers", "guided_delivery_address_type", SqlTypes.TEXT, null)
        val CUSTOMER_TABLE_UPDATE_ADD_GUIDED_DELIVERY_INSTRUCTION: String
            get() = addColumn("customers", "guided_delivery_instruction", SqlTypes.TEXT, null)

        val OFFER_PRICE_TABLE_ADD_COLUMN_EXTRA_EARNINGS: String
            get() = addColumn("offer_price", "extra_earnings", SqlTypes.REAL, 0)
        val ORDER_LINE_ADD_IS_BILLABLE_BULKY_MIGRATION: String
            get() = addColumn("items", "item_bulky", SqlTypes.INTEGER, 0)

        /**
         * Builds the ALTER TABLE text by interpolation. A non-null default is quoted whatever its
         * type, and null leaves out the DEFAULT clause. For example, ("tasks",
         * "minAgeForIdVerification", INTEGER, 21) gives ALTER TABLE tasks ADD COLUMN
         * minAgeForIdVerification INTEGER DEFAULT '21'. ("customers", "accessCode", TEXT, null)
         * gives ALTER TABLE customers ADD COLUMN accessCode TEXT.
         */
        private fun <T> addColumn(tableName: String, columnName: String, sqlTypes: SqlTypes, defaultValue: T?): String {
            val columnType = sqlTypes.name
            var result = ""
            if (defaultValue != null) result = " DEFAULT '$defaultValue'"
            return "ALTER TABLE $tableName ADD COLUMN $columnName $columnType$result"
        }
    }

}
