package com.miroro.sparkdriver.data.model.offer

/**
 * Body of the offer rejection call: the trip, the driver and where the driver stood. A chained
 * offer also names the driver's offer (driverOfferId); a single-trip offer leaves it out.
 */
data class RejectOfferRequest(
    val tripExternalId: String,
    val driverOfferId: String? = null,
    val driverId: String,
    val offerLatitude: Double,
    val offerLongitude: Double
)
