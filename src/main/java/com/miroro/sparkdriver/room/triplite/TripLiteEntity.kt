package com.miroro.sparkdriver.room.triplite

import com.miroro.sparkdriver.data.model.TaskLite
import com.miroro.sparkdriver.data.model.TripStatus
import com.miroro.sparkdriver.data.model.WeightCategory
import com.miroro.sparkdriver.data.model.trip.DeliveryStartPoint
import com.miroro.sparkdriver.data.model.trip.OfferPrice
import com.miroro.sparkdriver.data.model.trip.PlannedDistance

/**
 *  Represents the Room database entity for Trip Lite
 *
 * @property tripId The ID for the trip.
 * @property tripExternalId The external ID for trip.
 * @property tripStartDateTime The start time of the trip.
 * @property displayTripId The display id for the trip
 *
 */
data class TripLiteEntity(
    val tripId: String,
    val tripExternalId: String,
    val storeId: Int,
    val tripStartDateTime: Long,
    val tripEndDateTime: Long,
    val pickUpTime: Long,
    val pickupASAP: Boolean,
    val displayTripId: String,
    val totalDeliveryTasks: Int,
    val deliveryStartPoint: DeliveryStartPoint,
    val status: TripStatus,
    val offerPrice: OfferPrice,
    val totalPlannedMileage: Double,
    val lastModifiedDate: Long,
    val shoppingTasksCount: Int,
    val deliveryTasks: List<TaskLite>?,
    val tripEndTime: String?,
    val isDynamicallyBatched: Boolean,
    val weightCategory: WeightCategory,
    val totalPlannedDistance: PlannedDistance?
)
