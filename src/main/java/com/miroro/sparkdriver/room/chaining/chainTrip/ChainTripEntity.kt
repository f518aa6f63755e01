package com.miroro.sparkdriver.room.chaining.chainTrip

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripSchedule
import com.miroro.sparkdriver.data.model.chaining.tripDetail.OfferPrice
import com.miroro.sparkdriver.data.model.chaining.tripDetail.TripMetaData

/**
 * One chaining trip, keyed by its id; the object columns are stored as JSON text.
 */
@Entity(tableName = "ChainTripEntity")
data class ChainTripEntity(
    @PrimaryKey
    val tripId: String,
    val lastUpdatedTimestamp: Long,
    val schedule: ChainTripSchedule,
    val status: String,
    val tripMetaData: TripMetaData,
    val offerPrice: OfferPrice?
)
