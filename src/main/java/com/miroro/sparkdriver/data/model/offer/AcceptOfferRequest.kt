package com.miroro.sparkdriver.data.model.offer

/**
 * Body of the offer acceptance call: the trip, the driver and where the driver stood.
 */
data class AcceptOfferRequest(
    val tripExternalId: String,
    val driverId: String,
    val offerLatitude: Double,
    val offerLongitude: Double
)
