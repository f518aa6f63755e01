package com.miroro.sparkdriver.shopper.model

/**
 * How a shopping session of the picking SDK ended.
 */
sealed class ShopperStatus {
    object CANCELLED : ShopperStatus()
    object COMPLETED : ShopperStatus()
    data class ERROR(val message: String) : ShopperStatus()
}
