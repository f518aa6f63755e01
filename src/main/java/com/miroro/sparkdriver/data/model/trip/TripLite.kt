/*
 * Holds a trip summary read from JSON through Gson, where the key clientEventLatestTimeStamp fills
 * lastModifiedDate; weightCategory and totalPlannedDistance default when the constructor omits
 * them.
 */
package com.miroro.sparkdriver.data.model.trip

import com.google.gson.annotations.SerializedName
import com.miroro.sparkdriver.data.model.TaskLite
import com.miroro.sparkdriver.data.model.TripStatus
import com.miroro.sparkdriver.data.model.WeightCategory

data class TripLite(
    val tripId: String,
    val tripExternalId: String,
    val storeId: Int,
    val tripStartDateTime: Long,
    val tripEndDateTime: Long,
    val pickupTime: Long,
    val pickupASAP: Boolean,
    val displayTripId: String,
    val totalDeliveryTasks: Int,
    val deliveryStartPoint: DeliveryStartPoint,
    val status: TripStatus,
    val offerPrice: OfferPrice,
    val totalPlannedMileage: Double,
    @SerializedName("clientEventLatestTimeStamp")
    val lastModifiedDate: Long,
    val shoppingTasksCount: Int,
    val deliveryTasks: List<TaskLite>?,
    val tripEndTime: String?,
    val isDynamicallyBatched: Boolean,
    val weightCategory: WeightCategory = WeightCategory.NONE,
    val totalPlannedDistance: PlannedDistance? = null
) {

    // Trips are identified by tripId alone
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other has a null class, so it fails here before the cast below.
        if (javaClass != other?.javaClass) return false
        return tripId == (other as TripLite).tripId
    }

    override fun hashCode(): Int {
        // Hashing tripId alone matches equals, so copies of one trip with different status or
        // timestamps share one set or map entry.
        return tripId.hashCode()
    }

}
