package com.miroro.sparkdriver.room.chaining.stop

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.AccessPoint
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.OrderLabelInfo
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopInstruction
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopMetaData
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopSchedule

/**
 * One stop of a chaining trip, keyed by its id; the object columns are stored as JSON text.
 */
@Entity(tableName = "StopEntity")
data class StopEntity(
    @PrimaryKey
    val stopId: String,
    val tripId: String,
    val sequenceNumber: Int,
    val type: String,
    val status: String,
    val lastUpdatedTimestamp: Long,
    val schedule: StopSchedule,
    val totalShoppingTime: Int,
    val accessPoint: AccessPoint,
    val instructions: List<StopInstruction>?,
    val stopMetaData: StopMetaData?,
    val fraudDetectionEnabled: Boolean,
    val fraudMaxRetryCount: Int?,
    val orderLabelInfo: OrderLabelInfo?,
    val isAtHomeGeofenceEnabled: Boolean,
    val atHomeMaxRetryCount: Int?
)
