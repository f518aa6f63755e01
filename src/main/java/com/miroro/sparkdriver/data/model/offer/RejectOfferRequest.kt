package com.miroro.sparkdriver.data.model.offer

/**
 * Body of the offer rejection call: the trip, the driver and where the driver stood.
 */
data class RejectOfferRequest(
    val tripExternalId: String,
    val driverId: String,
    val offerLatitude: Double,
    val offerLongitude: Double
)
