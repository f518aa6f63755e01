/*
 * Immutable bundle of environment, country, orders, shopper identity and trip id that is flattened
 * for the startShopping analytics events.
 */
package com.miroro.sparkdriver.shopper.model

data class ShopperData(
    val environment: ShopperEnvironment,
    val country: ShopperCountry,
    val orders: List<ShopperOrder>,
    val shopperInfo: ShopperInfo,
    val pendingMessageAvailable: Boolean,
    val tripId: String
)
