/*
 * Bundles offer, driver and coordinates; driverOfferId may be null and isChainingFlow defaults to
 * true.
 */
package com.miroro.sparkdriver.data.model.chaining.availableoffer

data class AcceptChainOfferRequest(
    val offerId: String,
    val driverOfferId: String? = null,
    val driverId: String,
    val latitude: Double,
    val longitude: Double,
    val isChainingFlow: Boolean = true
)
