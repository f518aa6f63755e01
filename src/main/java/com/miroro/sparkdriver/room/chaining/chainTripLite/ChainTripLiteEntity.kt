package com.miroro.sparkdriver.room.chaining.chainTripLite

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripLiteSchedule
import com.miroro.sparkdriver.data.model.chaining.tripDetail.PriceDetail
import com.miroro.sparkdriver.data.model.chaining.tripDetail.StartPoint
import com.miroro.sparkdriver.data.model.chaining.tripDetail.TripMetaData

/**
 * The table and column names are the stored schema; renaming any of them changes what existing
 * databases must contain. The four object columns are stored as JSON text
 * through ChainingTypeConverters.
 */
@Entity(tableName = "chain_trip_lite")
data class ChainTripLiteEntity(
    @PrimaryKey
    @ColumnInfo(name = "trip_id")
    val tripId: String,
    @ColumnInfo(name = "last_updated_timestamp")
    val lastUpdatedTimestamp: Long,
    @ColumnInfo(name = "schedule")
    val schedule: ChainTripLiteSchedule,
    @ColumnInfo(name = "status")
    val status: String,
    @ColumnInfo(name = "trip_meta_data")
    val tripMetaData: TripMetaData,
    @ColumnInfo(name = "total_price")
    val totalPrice: PriceDetail,
    @ColumnInfo(name = "start_point")
    val startPoint: StartPoint
)
