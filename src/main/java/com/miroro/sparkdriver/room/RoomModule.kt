/*
 * Dagger module that builds the app's single Room database and exposes its DAOs and data-layer
 * bindings. provideSparkDatabase creates the database once, registering Dagger-supplied type
 * converters and the migration chain. Every DAO provider reads its accessor from that instance, so
 * the database is always built before any DAO is handed out. The nested Declarations module pairs
 * each data source and mapper interface with its implementation class.
 */
package com.miroro.sparkdriver.room

import android.content.Context

import androidx.room.Room

import com.miroro.sparkdriver.room.chaining.activity.ActivityDBMapper
import com.miroro.sparkdriver.room.chaining.activity.ActivityDBMapperImpl
import com.miroro.sparkdriver.room.chaining.activity.ActivityDao
import com.miroro.sparkdriver.room.chaining.activity.ActivityDataSource
import com.miroro.sparkdriver.room.chaining.activity.ActivityDataSourceImpl
import com.miroro.sparkdriver.room.chaining.chainTrip.ChainTripDBEntityMapper
import com.miroro.sparkdriver.room.chaining.chainTrip.ChainTripDBEntityMapperImpl
import com.miroro.sparkdriver.room.chaining.chainTrip.ChainTripDao
import com.miroro.sparkdriver.room.chaining.chainTrip.ChainTripDataSource
import com.miroro.sparkdriver.room.chaining.chainTrip.ChainTripDataSourceImpl
import com.miroro.sparkdriver.room.chaining.chainTripLite.ChainTripListLiteDataSource
import com.miroro.sparkdriver.room.chaining.chainTripLite.ChainTripLiteDBEntityMapper
import com.miroro.sparkdriver.room.chaining.chainTripLite.ChainTripLiteDBEntityMapperImpl
import com.miroro.sparkdriver.room.chaining.chainTripLite.ChainTripLiteDao
import com.miroro.sparkdriver.room.chaining.chainTripLite.ChainTripLiteDataSourceImpl
import com.miroro.sparkdriver.room.chaining.db.ChainingTypeConverters
import com.miroro.sparkdriver.room.chaining.itemScan.ItemScanDBMapper
import com.miroro.sparkdriver.room.chaining.itemScan.ItemScanDBMapperImpl
import com.miroro.sparkdriver.room.chaining.itemScan.ItemScanDao
import com.miroro.sparkdriver.room.chaining.itemScan.ItemScanSqlDataSource
import com.miroro.sparkdriver.room.chaining.itemScan.ItemScanSqlDataSourceImpl
import com.miroro.sparkdriver.room.chaining.stop.StopDBMapper
import com.miroro.sparkdriver.room.chaining.stop.StopDBMapperImpl
import com.miroro.sparkdriver.room.chaining.stop.StopDao
import com.miroro.sparkdriver.room.chaining.stop.StopDataSource
import com.miroro.sparkdriver.room.chaining.stop.StopDataSourceImpl
import com.miroro.sparkdriver.room.chaining.taskdetails.TaskDetailsDBMapper
import com.miroro.sparkdriver.room.chaining.taskdetails.TaskDetailsDBMapperImpl
import com.miroro.sparkdriver.room.chaining.taskdetails.TaskDetailsDao
import com.miroro.sparkdriver.room.chaining.taskdetails.TaskDetailsSqlDataSource
import com.miroro.sparkdriver.room.chaining.taskdetails.TaskDetailsSqlDataSourceImpl
import com.miroro.sparkdriver.room.parkingBayNumber.ParkingBayDao
import com.miroro.sparkdriver.room.plannedDistance.PlannedDistanceDao
import com.miroro.sparkdriver.room.proofofdelivery.ProofOfDeliveryDao
import com.miroro.sparkdriver.room.triplite.TripLiteConverters
import com.miroro.sparkdriver.room.triplite.TripLiteDao
import com.miroro.sparkdriver.room.upc.ProductEntityMapper
import com.miroro.sparkdriver.room.upc.ProductEntityMapperImpl
import com.miroro.sparkdriver.room.upc.ProductsDao
import com.miroro.sparkdriver.room.upc.ProductsDataSource
import com.miroro.sparkdriver.room.upc.ProductsDataSourceImpl

import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class RoomModule {
    /**
     * Each DAO provider takes the singleton SparkDatabase and returns one of its accessors; these
     * providers are unscoped, so Dagger calls them again for each injection.
     */
    @Provides
    fun provideActivityDao(db: SparkDatabase): ActivityDao {
        return db.activityDao()
    }

    @Provides
    fun provideChainTripDao(db: SparkDatabase): ChainTripDao {
        return db.chainTripDao()
    }

    @Provides
    fun provideChainTripLiteDao(db: SparkDatabase): ChainTripLiteDao {
        return db.chainTripLiteDao()
    }

    @Provides
    fun provideItemScanDao(db: SparkDatabase): ItemScanDao {
        return db.itemScanDao()
    }

    @Provides
    fun provideParkingBayDao(db: SparkDatabase): ParkingBayDao {
        return db.parkingBayDao()
    }


    @Provides
    fun providePlannedDistanceDao(db: SparkDatabase): PlannedDistanceDao {
        return db.plannedDistanceDao()
    }

    @Provides
    fun provideProofOfDeliveryDao(db: SparkDatabase): ProofOfDeliveryDao {
        return db.proofOfDeliveryDao()
    }

    @Provides
    fun provideShoppingTaskDao(db: SparkDatabase): ShoppingTaskDao {
        return db.shoppingTaskDao()
    }

    @Provides
    @Singleton
    fun provideSparkDatabase(
        context: Context,
        chainingTypeConverters: ChainingTypeConverters,
        tripLiteConverters: TripLiteConverters
    ): SparkDatabase {
        // The file name identifies the stored database; a different name would open a separate,
        // empty database file.
        return Room
            .databaseBuilder(context, SparkDatabase::class.java, "spark-database")
            .run {
                // Passing instances lets Room use converters that Dagger has constructed, with
                // their own dependencies, instead of creating them itself.
                addTypeConverter(chainingTypeConverters)
                addTypeConverter(tripLiteConverters)
                // When Room finds no unbroken migration path from the installed version, this
                // makes it drop and recreate all tables, losing the stored rows, instead of
                // throwing. The migrations added next are still used wherever they form a complete
                // path.
                fallbackToDestructiveMigration()
                // Room walks from the installed version toward the current one, at each start
                // taking the migration with the highest end version; a version 2 database runs
                // MIGRATION_2_4, then MIGRATION_4_5 and onward.
                addMigrations(
                    MIGRATION_1_4,
                    MIGRATION_2_4,
                    MIGRATION_3_4,
                    MIGRATION_4_5,
                    MIGRATION_5_6,
                    MIGRATION_7_8,
                    MIGRATION_8_9,
                    MIGRATION_9_10,
                    MIGRATION_10_11,
                    MIGRATION_11_12,
                    MIGRATION_12_13,
                    MIGRATION_13_14,
                    MIGRATION_14_15,
                    MIGRATION_15_16,
                    MIGRATION_16_17,
                    MIGRATION_17_18,
                    MIGRATION_18_19,
                    MIGRATION_19_20,
                    MIGRATION_20_21,
                    MIGRATION_21_22,
                    MIGRATION_22_23,
                    MIGRATION_23_24,
                    MIGRATION_24_25
                )
                return@run build()
            }
    }

    @Provides
    fun provideStopDao(db: SparkDatabase): StopDao {
        return db.stopDao()
    }

    @Provides
    fun provideTaskDetailsDao(db: SparkDatabase): TaskDetailsDao {
        return db.taskDetailsDao()
    }

    @Provides
    fun provideTripLiteDao(db: SparkDatabase): TripLiteDao {
        return db.tripLiteDao()
    }


    @Provides
    fun provideUPCDao(db: SparkDatabase): ProductsDao {
        return db.productsDao()
    }

    @Module
    interface Declarations {
        @Binds
        fun bindActivityDataSource(dataSourceImpl: ActivityDataSourceImpl): ActivityDataSource

        @Binds
        fun bindActivityMapper(stopsDBMapperImpl: ActivityDBMapperImpl): ActivityDBMapper

        @Binds
        fun bindChainTripDataSource(chainTripDataSourceImpl: ChainTripDataSourceImpl): ChainTripDataSource

        @Binds
        fun bindChainTripLiteDBEntityMapper(chainTripLiteDBEntityMapperImpl: ChainTripLiteDBEntityMapperImpl): ChainTripLiteDBEntityMapper

        /**
         * The parameter type is ChainTripLiteDataSourceImpl and the returned interface is
         * ChainTripListLiteDataSource; Dagger binds by these types, not by the method or parameter
         * names.
         */
        @Binds
        fun bindChainTripLiteDataSource(chainTripListLiteDataSourceImpl: ChainTripLiteDataSourceImpl): ChainTripListLiteDataSource

        @Binds
        fun bindChainTripMapper(chainTripDBEntityMapperImpl: ChainTripDBEntityMapperImpl): ChainTripDBEntityMapper

        @Binds
        fun bindItemScanMapper(itemScanDBMapperImpl: ItemScanDBMapperImpl): ItemScanDBMapper

        @Binds
        fun bindItemScanSqlDataSource(sqlDataSourceImpl: ItemScanSqlDataSourceImpl): ItemScanSqlDataSource

        @Binds
        fun bindProductDataSource(productsDataSourceImpl: ProductsDataSourceImpl): ProductsDataSource

        @Binds
        fun bindProductMapper(productEntityMapperImpl: ProductEntityMapperImpl): ProductEntityMapper

        @Binds
        fun bindStopDataSource(stopDataSourceImpl: StopDataSourceImpl): StopDataSource

        @Binds
        fun bindStopMapper(stopsDBMapperImpl: StopDBMapperImpl): StopDBMapper

        @Binds
        fun bindTaskDetailsDataSource(taskDetailsDataSourceImpl: TaskDetailsSqlDataSourceImpl): TaskDetailsSqlDataSource

        @Binds
        fun bindTaskDetailsMapper(taskDetailsDBMapperImpl: TaskDetailsDBMapperImpl): TaskDetailsDBMapper
    }
}
