/*
 * Declares the Room database at schema version 26, with twelve entity tables and two converter
 * classes for columns that are not primitives. The top-level Migration objects each pair a start
 * and an end version with private helpers that run raw SQL through SupportSQLiteDatabase. A helper
 * adds a column with ALTER TABLE, creates a table, resets or deletes rows, or rebuilds a table by
 * creating a replacement, dropping the old one and renaming the replacement. Room runs the
 * matching migrations in ascending order, so a later helper can rely on the tables that an earlier
 * one created.
 */
package com.miroro.sparkdriver.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.miroro.sparkdriver.room.chaining.activity.ActivityDao
import com.miroro.sparkdriver.room.chaining.activity.ActivityEntity
import com.miroro.sparkdriver.room.chaining.chainTrip.ChainTripDao
import com.miroro.sparkdriver.room.chaining.chainTrip.ChainTripEntity
import com.miroro.sparkdriver.room.chaining.chainTripLite.ChainTripLiteDao
import com.miroro.sparkdriver.room.chaining.chainTripLite.ChainTripLiteEntity
import com.miroro.sparkdriver.room.chaining.itemScan.ItemScanDao
import com.miroro.sparkdriver.room.chaining.itemScan.ItemScanEntity
import com.miroro.sparkdriver.room.chaining.stop.StopEntity as Stop
import com.miroro.sparkdriver.room.chaining.stop.StopDao
import com.miroro.sparkdriver.room.chaining.taskdetails.TaskDetailsDao
import com.miroro.sparkdriver.room.chaining.taskdetails.TaskDetailsEntity
import com.miroro.sparkdriver.room.parkingBayNumber.ParkingBayDao
import com.miroro.sparkdriver.room.parkingBayNumber.ParkingBayNumberTask as ParkingBayNumberEntity
import com.miroro.sparkdriver.room.plannedDistance.PlannedDistanceDao
import com.miroro.sparkdriver.room.plannedDistance.PlannedDistanceTableEntity
import com.miroro.sparkdriver.room.proofofdelivery.ProofOfDeliveryDao
import com.miroro.sparkdriver.room.proofofdelivery.ProofOfDeliveryEntity
import com.miroro.sparkdriver.room.triplite.TripLiteDao
import com.miroro.sparkdriver.room.triplite.TripLiteEntity
import com.miroro.sparkdriver.room.upc.ProductEntity as ElectronicProductEntity
import com.miroro.sparkdriver.room.upc.ProductsDao
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Every class listed here becomes a table. After any change to an entity's fields, DB_VERSION must
 * be raised and a migration must leave exactly the schema that Room expects, because Room checks
 * the migrated schema against the entities when it opens the file.
 */
@Database(
    entities = [
        TripLiteEntity::class,
        TaskDetailsEntity::class,
        ChainTripEntity::class,
        ItemScanEntity::class,
        ElectronicProductEntity::class,
        PlannedDistanceTableEntity::class,
        ProofOfDeliveryEntity::class,
        ParkingBayNumberEntity::class,
        ChainTripLiteEntity::class,
        ActivityEntity::class,
        Stop::class,
        ShoppingTask::class
    ],
    version = SparkDatabase.DB_VERSION
)
/**
 * Both converter classes apply to every entity and DAO of this database. Room picks a converter by
 * its parameter and return types.
 */
@TypeConverters(value = [Converters::class, ShoppingTaskConverters::class])
abstract class SparkDatabase : RoomDatabase() {

    /**
     * Room generates the body of each abstract DAO accessor.
     */
    abstract fun taskDetailsDao(): TaskDetailsDao

    abstract fun tripLiteDao(): TripLiteDao

    abstract fun chainTripDao(): ChainTripDao

    abstract fun stopDao(): StopDao

    abstract fun itemScanDao(): ItemScanDao

    abstract fun productsDao(): ProductsDao

    abstract fun plannedDistanceDao(): PlannedDistanceDao

    abstract fun proofOfDeliveryDao(): ProofOfDeliveryDao

    abstract fun parkingBayDao(): ParkingBayDao

    abstract fun chainTripLiteDao(): ChainTripLiteDao

    abstract fun activityDao(): ActivityDao

    abstract fun shoppingTaskDao(): ShoppingTaskDao

    companion object {
        /**
         * Room compares this with the version stored in an existing file and runs migrations from
         * that version up to this one.
         */
        const val DB_VERSION = 26
        const val DB_FILE_NAME = "spark-database"
    }
}

/**
 * Files at versions 1, 2 and 3 all jump straight to 4 through the same parking bay rebuild. Room
 * prefers the migration that reaches the highest end version, so a version 1 file uses this one
 * instead of stepping through 2 and 3.
 */
val MIGRATION_1_4 = object : Migration(1, 4) {
	override fun migrate(database: SupportSQLiteDatabase) {
		fixParkingBayTable(database)
	}
}

val MIGRATION_2_4 = object : Migration(2, 4) {
	override fun migrate(database: SupportSQLiteDatabase) {
		fixParkingBayTable(database)
	}
}

val MIGRATION_3_4 = object : Migration(3, 4) {
	override fun migrate(database: SupportSQLiteDatabase) {
		fixParkingBayTable(database)
	}
}

/**
 * fixTripLiteTable creates TripLiteEntity only when it is absent, so a file that already has that
 * table keeps it as it was.
 */
val MIGRATION_4_5 = object : Migration(4, 5) {
	override fun migrate(database: SupportSQLiteDatabase) {
		fixTripLiteTable(database)
	}
}

val MIGRATION_5_6 = object : Migration(5, 6) {
	override fun migrate(database: SupportSQLiteDatabase) {
		addPickupASAPInTripLite(database)
	}
}

val MIGRATION_7_8 = object: Migration(7, 8) {
	override fun migrate(database: SupportSQLiteDatabase) {
		addDynamicBatchingValues(database)
	}
}

val MIGRATION_8_9 = object: Migration(8,9) {
	override fun migrate(database: SupportSQLiteDatabase) {
		addWeightCategory(database)
	}
}

val MIGRATION_9_10 = object: Migration(9,10) {
	override fun migrate(database: SupportSQLiteDatabase) {
		addProductsTable(database)
	}
}

val MIGRATION_10_11 = object: Migration(10,11) {
	override fun migrate(database: SupportSQLiteDatabase) {
			addCustomerSecondaryPhone(database)
	}
}

val MIGRATION_11_12 = object: Migration(11,12) {
	override fun migrate(database: SupportSQLiteDatabase) {
			addShoppingTaskBatchingFields(database)
	}
}

/**
 * Creates the five chain-trip tables. None of these CREATE statements declares a foreign key, so
 * their order does not matter, and IF NOT EXISTS leaves any table that is already present
 * untouched.
 */
val MIGRATION_12_13 = object: Migration(12,13) {
	override fun migrate(database: SupportSQLiteDatabase) {
		addChainTrip(database)
		addTaskDetails(database)
		addActivity(database)
		addStop(database)
		addChainTripLite(database)
	}
}

/**
 * Rebuilds ChainTripEntity without offerPrice. The 19 to 20 step adds the column back as nullable
 * TEXT, so a file that passes through both steps ends with offerPrice allowing NULL.
 */
val MIGRATION_13_14 = object: Migration(13, 14) {
	override fun migrate(database: SupportSQLiteDatabase) {
		removeOfferPriceFieldFromChainTrip(database)
	}
}

/**
 * Both helpers rebuild their table without copying rows, so TaskDetailsEntity and ActivityEntity
 * are empty after this step.
 */
val MIGRATION_14_15 = object : Migration(14, 15) {
	override fun migrate(database: SupportSQLiteDatabase) {
		updateTaskDetailsEntity(database)
		updateActivityEntity(database)
	}
}

/**
 * Keeps the chain trip and stop rows but sets lastUpdatedTimestamp to 0 on each of them.
 */
val MIGRATION_15_16 = object : Migration(15, 16) {
	override fun migrate(database: SupportSQLiteDatabase) {
		expireChainTripTimeStamps(database)
		expireStopTimeStamps(database)
	}
}

/**
 * Also empties ChainTripLiteEntity. The 17 to 18 step empties it again, so a file starting at 16
 * runs the delete twice, and the second delete finds no rows.
 */
val MIGRATION_16_17 = object : Migration(16, 17) {
	override fun migrate(database: SupportSQLiteDatabase) {
		addPinConfirmationWaitDuration(database)
		expireChainTripLiteTimeStamps(database)
	}
}

val MIGRATION_17_18 = object : Migration(17, 18) {
	override fun migrate(database: SupportSQLiteDatabase) {
		expireChainTripLiteTimeStamps(database)
	}
}

/**
 * Creates the PlannedDistance table and then adds totalPlannedDistance to TripLiteEntity. The two
 * statements touch different tables.
 */
val MIGRATION_18_19 = object : Migration(18, 19) {
	override fun migrate(database: SupportSQLiteDatabase) {
		addPlannedDistanceTable(database)
		addPlannedDistance(database)
	}
}

val MIGRATION_19_20 = object : Migration(19, 20) {
	override fun migrate(database: SupportSQLiteDatabase) {
		addOfferPriceForChainTrip(database)
	}
}

val MIGRATION_20_21 = object : Migration(20, 21) {
	override fun migrate(db: SupportSQLiteDatabase) {
		addActivityLastUpdatedTimeStamp(db)
		addDeliveryPinToTaskDetails(db)
	}
}

val MIGRATION_21_22 = object : Migration(21, 22) {
	override fun migrate(db: SupportSQLiteDatabase) {
		addOrderLabelInfo(db)
	}
}

/**
 * Replaces ActivityEntity with a layout that adds a required tasks column. Existing activities are
 * dropped rather than given a value for that column.
 */
val MIGRATION_22_23 = object : Migration(22, 23) {
	override fun migrate(db: SupportSQLiteDatabase) {
		addActivityTaskInfo(db)
	}
}

/**
 * Existing stops get 0 in both new columns, but only isAtHomeGeofenceEnabled is NOT NULL.
 */
val MIGRATION_23_24 = object : Migration(23, 24) {
	override fun migrate(db: SupportSQLiteDatabase) {
		addAtHomeMaxRetryCount(db)
		addisAtHomeGeofenceEnabled(db)
	}
}

val MIGRATION_24_25 = object : Migration(24, 25) {
	override fun migrate(db: SupportSQLiteDatabase) {
		addItemScanTable(db)
	}
}

/**
 * Creates the version 13 layout of ActivityEntity, where instructions is still NOT NULL. The 14 to
 * 15 rebuild relaxes that.
 */
private fun addActivity(
	database: SupportSQLiteDatabase,
) {
	database.execSQL(
		""" CREATE TABLE IF NOT EXISTS ActivityEntity (
            activityId TEXT PRIMARY KEY NOT NULL,
            stopId TEXT NOT NULL,
            sequenceNumber INTEGER NOT NULL,
            type TEXT NOT NULL,
            status TEXT NOT NULL,
            featureFlag TEXT NOT NULL,
            taskIds TEXT NOT NULL,
            instructions TEXT NOT NULL
            )
        """
	)
}

/**
 * SQLite requires a non-null default when ALTER TABLE adds a NOT NULL column, so every existing
 * activity receives 0.
 */
private fun addActivityLastUpdatedTimeStamp(db: SupportSQLiteDatabase) {
	db.execSQL("ALTER TABLE ActivityEntity ADD COLUMN lastUpdatedTimestamp INTEGER DEFAULT 0 NOT NULL")
}

/**
 * The replacement is built under a temporary name. No INSERT ... SELECT runs between the create
 * and the drop, so every existing activity row is discarded.
 */
private fun addActivityTaskInfo(db: SupportSQLiteDatabase) {
	db.execSQL(
		""" CREATE TABLE IF NOT EXISTS ActivityEntityNew (
            activityId TEXT PRIMARY KEY NOT NULL,
            stopId TEXT NOT NULL,
            sequenceNumber INTEGER NOT NULL,
            type TEXT NOT NULL,
            status TEXT NOT NULL,
            lastUpdatedTimestamp  INTEGER DEFAULT 0 NOT NULL,
            featureFlag TEXT NOT NULL,
            taskIds TEXT NOT NULL,
            instructions TEXT,
            tasks TEXT NOT NULL
            )
        """
	)
	// A DROP TABLE without IF EXISTS throws when ActivityEntity is absent, and that aborts the
	// migration.
	db.execSQL("DROP TABLE ActivityEntity")
	// The rename has to follow the drop, because the target name is taken until the old table is
	// gone.
	db.execSQL("ALTER TABLE ActivityEntityNew RENAME TO ActivityEntity")
}

/**
 * The column is nullable. Existing stops receive 0 from the default, while later inserts may still
 * store NULL.
 */
private fun addAtHomeMaxRetryCount(db : SupportSQLiteDatabase){
	db.execSQL("ALTER TABLE StopEntity ADD COLUMN atHomeMaxRetryCount INTEGER DEFAULT 0")
}

/**
 * Creates ChainTripEntity with offerPrice NOT NULL, which is the column the 13 to 14 rebuild
 * removes.
 */
private fun addChainTrip(
	database: SupportSQLiteDatabase,
) {
	database.execSQL(
		""" CREATE TABLE IF NOT EXISTS ChainTripEntity (
            tripId TEXT PRIMARY KEY NOT NULL,
            lastUpdatedTimestamp INTEGER NOT NULL,
            schedule TEXT NOT NULL,
            status TEXT NOT NULL,
            tripMetaData TEXT NOT NULL,
            offerPrice TEXT NOT NULL
            )
        """
	)
}

/**
 * Built by string concatenation instead of a raw string. SQLite treats the embedded newlines as
 * whitespace.
 */
private fun addChainTripLite(database: SupportSQLiteDatabase) {
	database.execSQL(
		"CREATE TABLE IF NOT EXISTS ChainTripLiteEntity (\n" +
				"    tripId TEXT PRIMARY KEY NOT NULL,\n" +
				"    lastUpdatedTimestamp INTEGER NOT NULL,\n" +
				"    schedule TEXT NOT NULL,\n" +
				"    status TEXT NOT NULL,\n" +
				"    tripMetaData TEXT NOT NULL,\n" +
				"    totalPrice TEXT NOT NULL,\n" +
				"    startPoint TEXT NOT NULL\n" +
				")"
	)
}

/**
 * The column is nullable, so existing shopping task rows hold NULL and no default is needed.
 */
private fun addCustomerSecondaryPhone(database: SupportSQLiteDatabase) {
	database.execSQL("ALTER TABLE ShoppingTask ADD COLUMN customerSecondaryPhone TEXT")

}

private fun addDeliveryPinToTaskDetails(db: SupportSQLiteDatabase) {
	db.execSQL("ALTER TABLE TaskDetailsEntity ADD COLUMN deliveryPin TEXT")
}

/**
 * The default of 0 fills existing trips, which keeps NOT NULL satisfied when the column is added.
 */
private fun addDynamicBatchingValues(database: SupportSQLiteDatabase) {
	database.execSQL("ALTER TABLE TripLiteEntity ADD COLUMN isDynamicallyBatched INTEGER DEFAULT 0 NOT NULL")
}

/**
 * The composite key (id, taskId) lets the same id appear once under each task. A second row with
 * the same pair violates the key.
 */
private fun addItemScanTable(
	database: SupportSQLiteDatabase,
) {
	database.execSQL(
		""" CREATE TABLE IF NOT EXISTS ItemScanEntity (
            id TEXT NOT NULL, 
            taskId TEXT NOT NULL,
            tripId TEXT NOT NULL, 
            orderId TEXT NOT NULL,
            status TEXT NOT NULL,
            description TEXT NOT NULL,
            barcode TEXT NOT NULL,
            category TEXT NOT NULL,
            minUniqueItemsScanRequired INTEGER NOT NULL,
            minItemsScanningRequired INTEGER NOT NULL, PRIMARY KEY(id, taskId))
        """
	)
}

/**
 * The column is nullable, so ChainTripEntity rows kept from earlier versions get NULL.
 */
private fun addOfferPriceForChainTrip(db : SupportSQLiteDatabase){
	db.execSQL("ALTER TABLE ChainTripEntity ADD COLUMN offerPrice TEXT")
}

private fun addOrderLabelInfo(db: SupportSQLiteDatabase) {
	db.execSQL("ALTER TABLE StopEntity ADD COLUMN orderLabelInfo TEXT")
}

/**
 * The default of 0 fills existing trips so that the NOT NULL column can be added.
 */
private fun addPickupASAPInTripLite(database: SupportSQLiteDatabase) {
	database.execSQL("ALTER TABLE TripLiteEntity ADD COLUMN pickupASAP INTEGER DEFAULT 0 NOT NULL")
}

private fun addPinConfirmationWaitDuration(db: SupportSQLiteDatabase) {
	db.execSQL("ALTER TABLE TaskDetailsEntity ADD COLUMN pinConfirmationWaitDuration INTEGER DEFAULT 0 NOT NULL")
}

/**
 * Stored as nullable TEXT, so existing trips have NULL here until they are written again.
 */
private fun addPlannedDistance(database: SupportSQLiteDatabase) {
	database.execSQL("ALTER TABLE TripLiteEntity ADD COLUMN totalPlannedDistance TEXT")
}

/**
 * tripId alone is the primary key, so at most one planned distance row exists per trip.
 */
private fun addPlannedDistanceTable(
	database: SupportSQLiteDatabase,
) {
	database.execSQL(
		""" CREATE TABLE IF NOT EXISTS PlannedDistance (
            tripId TEXT NOT NULL, 
            uom TEXT NOT NULL,
            displayUom TEXT NOT NULL, 
            value REAL NOT NULL, PRIMARY KEY(tripId))
        """
	)
}

/**
 * SQLite assigns id, and AUTOINCREMENT keeps it from reusing the ids of deleted rows. Only id and
 * pickedQuantity are NOT NULL.
 */
private fun addProductsTable(database: SupportSQLiteDatabase) {
	database.execSQL(
		""" CREATE TABLE IF NOT EXISTS ProductEntity (
            uom TEXT,
            productId INTEGER,
            productBarcode TEXT,
            imageUrl TEXT,
            ageRestrictedFlag TEXT,
            name TEXT,
            upc TEXT,
            id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
            pickedQuantity INTEGER NOT NULL,
            taskId TEXT
        )
        """
	)
}

/**
 * SQLite's ALTER TABLE adds one column per statement. The '' default fills existing rows so that
 * both NOT NULL columns can be added.
 */
private fun addShoppingTaskBatchingFields(db: SupportSQLiteDatabase) {
	db.execSQL("ALTER TABLE ShoppingTask ADD COLUMN storeId TEXT DEFAULT '' NOT NULL")
	db.execSQL("ALTER TABLE ShoppingTask ADD COLUMN deliveryTaskId TEXT DEFAULT '' NOT NULL")
}

/**
 * instructions, stopMetaData and fraudMaxRetryCount are the only nullable columns in this layout.
 */
private fun addStop(
	database: SupportSQLiteDatabase,
) {
	database.execSQL(
		""" CREATE TABLE IF NOT EXISTS StopEntity (
            stopId TEXT PRIMARY KEY NOT NULL,
            tripId TEXT NOT NULL,
            sequenceNumber INTEGER NOT NULL,
            type TEXT NOT NULL,
            status TEXT NOT NULL,
            lastUpdatedTimestamp INTEGER NOT NULL,
            schedule TEXT NOT NULL,
            totalShoppingTime INTEGER NOT NULL,
            accessPoint TEXT NOT NULL,
            instructions TEXT,
            stopMetaData TEXT,
            fraudDetectionEnabled INTEGER NOT NULL,
            fraudMaxRetryCount INTEGER
            )
        """
	)
}

/**
 * Creates the version 13 layout, where tenantName is NOT NULL. The 14 to 15 rebuild makes
 * tenantName nullable and adds billedCustomer and email.
 */
private fun addTaskDetails(
	database: SupportSQLiteDatabase,
) {
	database.execSQL(
		""" CREATE TABLE IF NOT EXISTS TaskDetailsEntity (
            taskId TEXT PRIMARY KEY NOT NULL,
            tripId TEXT NOT NULL,
            startTime INTEGER NOT NULL,
            endTime INTEGER NOT NULL,
            orderId TEXT NOT NULL,
            poNumber TEXT,
            customerName TEXT NOT NULL,
            packageIdentifier TEXT,
            clientId INTEGER NOT NULL,
            type TEXT NOT NULL,
            priority TEXT NOT NULL,
            loadedLocation TEXT NOT NULL,
            unitCount INTEGER NOT NULL,
            itemCount INTEGER NOT NULL,
            size TEXT,
            weightCategory TEXT NOT NULL,
            shopDetails TEXT,
            taskAttributes TEXT NOT NULL,
            returnWaitDuration INTEGER NOT NULL,
            minAgeForIdVerification INTEGER NOT NULL,
            store TEXT NOT NULL,
            customerId TEXT,
            tenantName TEXT NOT NULL,
            phone TEXT NOT NULL
            )
        """
	)
}

/**
 * Existing trips get the text 'NONE', which keeps NOT NULL satisfied.
 */
private fun addWeightCategory(database: SupportSQLiteDatabase) {
	database.execSQL("ALTER TABLE TripLiteEntity ADD COLUMN weightCategory TEXT DEFAULT 'NONE' NOT NULL")
}

private fun addisAtHomeGeofenceEnabled(db: SupportSQLiteDatabase) {
	db.execSQL("ALTER TABLE StopEntity ADD COLUMN isAtHomeGeofenceEnabled INTEGER DEFAULT 0 NOT NULL")
}

/**
 * Deletes every row instead of resetting a timestamp the way the other expire helpers do. The
 * table and its schema stay.
 */
private fun expireChainTripLiteTimeStamps(db: SupportSQLiteDatabase) {
	db.execSQL("DELETE from ChainTripLiteEntity")
}

/**
 * Keeps all rows and sets lastUpdatedTimestamp to 0 on every one of them.
 */
private fun expireChainTripTimeStamps(db: SupportSQLiteDatabase) {
	db.execSQL("UPDATE ChainTripEntity SET lastUpdatedTimestamp = 0")
}

private fun expireStopTimeStamps(db: SupportSQLiteDatabase) {
	db.execSQL("UPDATE StopEntity SET lastUpdatedTimestamp = 0")
}

/**
 * Creates the new table, drops the old one if present and renames the new one, without copying
 * rows, so any stored parking bay data is lost. IF EXISTS lets this run on files from versions 1
 * to 3 whether or not the old table exists. coursePrimaryKey is the key, so id and tripId can
 * repeat.
 */
private fun fixParkingBayTable(database: SupportSQLiteDatabase) {
	database.execSQL("CREATE TABLE IF NOT EXISTS parkingBay_new (id TEXT NOT NULL, tripId TEXT NOT NULL, spotNumber TEXT NOT NULL, coursePrimaryKey INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
	database.execSQL("DROP TABLE IF EXISTS ParkingBayNumberTask")
	database.execSQL("ALTER TABLE parkingBay_new RENAME TO ParkingBayNumberTask")
}

/**
 * IF NOT EXISTS makes this do nothing when TripLiteEntity already exists, whatever its columns
 * are. The table is created only for files that lack it.
 */
private fun fixTripLiteTable(database: SupportSQLiteDatabase) {
	database.execSQL(
		"CREATE TABLE IF NOT EXISTS TripLiteEntity (\n" +
				"                tripId TEXT PRIMARY KEY NOT NULL,\n" +
				"                tripExternalId TEXT NOT NULL,\n" +
				"                storeId INTEGER NOT NULL,\n" +
				"                tripStartDateTime INTEGER NOT NULL,\n" +
				"                tripEndDateTime INTEGER NOT NULL,\n" +
				"                pickUpTime INTEGER NOT NULL,\n" +
				"                displayTripId TEXT NOT NULL,\n" +
				"                totalDeliveryTasks INTEGER NOT NULL,\n" +
				"                deliveryStartPoint TEXT,\n" +
				"                status TEXT NOT NULL,\n" +
				"                offerPrice TEXT,\n" +
				"                totalPlannedMileage REAL NOT NULL,\n" +
				"                lastModifiedDate INTEGER NOT NULL,\n" +
				"                shoppingTasksCount INTEGER NOT NULL,\n" +
				"                deliveryTasks TEXT,\n" +
				"                tripEndTime TEXT)"
	)
}

/**
 * Rows are not copied into the new table, so existing chain trips are discarded along with the
 * offerPrice column.
 */
private fun removeOfferPriceFieldFromChainTrip(database: SupportSQLiteDatabase) {
	database.execSQL(
		""" CREATE TABLE IF NOT EXISTS NewChainTripEntity (
            tripId TEXT PRIMARY KEY NOT NULL,
            lastUpdatedTimestamp INTEGER NOT NULL,
            schedule TEXT NOT NULL,
            status TEXT NOT NULL,
            tripMetaData TEXT NOT NULL
            )
        """
	)
	// IF EXISTS keeps this step from failing when ChainTripEntity was never created.
	database.execSQL("DROP TABLE IF EXISTS ChainTripEntity")
	database.execSQL("ALTER TABLE NewChainTripEntity RENAME TO ChainTripEntity")
}

/**
 * Uses the same create, drop and rename sequence as addActivityTaskInfo, this time making
 * instructions nullable. Existing rows are discarded.
 */
private fun updateActivityEntity(database: SupportSQLiteDatabase) {
	database.execSQL(
		""" CREATE TABLE IF NOT EXISTS ActivityEntityNew (
            activityId TEXT PRIMARY KEY NOT NULL,
            stopId TEXT NOT NULL,
            sequenceNumber INTEGER NOT NULL,
            type TEXT NOT NULL,
            status TEXT NOT NULL,
            featureFlag TEXT NOT NULL,
            taskIds TEXT NOT NULL,
            instructions TEXT
            )
        """
	)
	// This plain DROP TABLE requires ActivityEntity to exist, as created in the 12 to 13 step.
	database.execSQL("DROP TABLE ActivityEntity")
	database.execSQL("ALTER TABLE ActivityEntityNew RENAME TO ActivityEntity")
}

/**
 * Rebuilds the table so that tenantName is nullable and billedCustomer and email are added. No
 * rows are copied, so existing task details are discarded.
 */
private fun updateTaskDetailsEntity(database: SupportSQLiteDatabase) {
	database.execSQL(
		""" CREATE TABLE IF NOT EXISTS TaskDetailsEntityNew (
            taskId TEXT PRIMARY KEY NOT NULL,
            tripId TEXT NOT NULL,
            startTime INTEGER NOT NULL,
            endTime INTEGER NOT NULL,
            orderId TEXT NOT NULL,
            poNumber TEXT,
            customerName TEXT NOT NULL,
            packageIdentifier TEXT,
            clientId INTEGER NOT NULL,
            type TEXT NOT NULL,
            priority TEXT NOT NULL,
            loadedLocation TEXT NOT NULL,
            unitCount INTEGER NOT NULL,
            itemCount INTEGER NOT NULL,
            size TEXT,
            weightCategory TEXT NOT NULL,
            shopDetails TEXT,
            taskAttributes TEXT NOT NULL,
            returnWaitDuration INTEGER NOT NULL,
            minAgeForIdVerification INTEGER NOT NULL,
            store TEXT NOT NULL,
            customerId TEXT,
            tenantName TEXT,
            phone TEXT NOT NULL,
            billedCustomer TEXT,
            email TEXT
            )
        """
	)
	// This plain DROP TABLE requires TaskDetailsEntity to exist, as created in the 12 to 13 step.
	database.execSQL("DROP TABLE TaskDetailsEntity")
	database.execSQL("ALTER TABLE TaskDetailsEntityNew RENAME TO TaskDetailsEntity")
}
