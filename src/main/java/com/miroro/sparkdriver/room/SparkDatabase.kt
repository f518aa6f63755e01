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
import com.miroro.sparkdriver.room.chaining.stop.Stop
import com.miroro.sparkdriver.room.chaining.stop.StopDao
import com.miroro.sparkdriver.room.chaining.taskdetails.TaskDetailsDao
import com.miroro.sparkdriver.room.chaining.taskdetails.TaskDetailsEntity
import com.miroro.sparkdriver.room.parkingBayNumber.ParkingBayDao
import com.miroro.sparkdriver.room.parkingBayNumber.ParkingBayNumberEntity
import com.miroro.sparkdriver.room.plannedDistance.PlannedDistanceDao
import com.miroro.sparkdriver.room.plannedDistance.PlannedDistanceTableEntity
import com.miroro.sparkdriver.room.proofofdelivery.ProofOfDeliveryDao
import com.miroro.sparkdriver.room.proofofdelivery.ProofOfDeliveryEntity
import com.miroro.sparkdriver.room.triplite.TripLiteDao
import com.miroro.sparkdriver.room.triplite.TripLiteEntity
import com.miroro.sparkdriver.room.upc.ElectronicProductEntity
import com.miroro.sparkdriver.room.upc.ProductsDao

/**
 * Each listed entity becomes a table. Adding, removing or reshaping one changes the schema Room
 * checks at open time.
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
 * Registered at database level, these converters apply to every entity and DAO listed above.
 */
@TypeConverters(value = [Converters::class, ShoppingTaskConverters::class])
abstract class SparkDatabase : RoomDatabase() {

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
         * Raise this whenever any listed entity's schema changes. Room rejects a schema that
         * differs from the stored one at the same version, and a higher version needs a migration
         * or a destructive fallback when the database is built.
         */
        const val DB_VERSION = 26
        /**
         * Changing the file name opens a fresh, empty database and leaves the old file in place.
         */
        const val DB_FILE_NAME = "spark-database"
    }
}
