package com.miroro.sparkdriver.shopper.model

/**
 * The markets the picking SDK shops in, named by their country codes.
 */
enum class ShopperCountry {
    US, MX, GB
}
