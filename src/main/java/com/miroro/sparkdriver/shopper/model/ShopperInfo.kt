/*
 * Holds the shopper identity taken from a Driver. getData copies the ids directly and replaces a
 * missing first name, last name or market with an empty string, while a missing contact or phone
 * number stays null.
 */
package com.miroro.sparkdriver.shopper.model

import com.miroro.sparkdriver.data.model.Driver

data class ShopperInfo(
    val userId: String,
    val driverUUID: String,
    val firstName: String,
    val lastName: String,
    val phoneNumber: String?,
    val market: String,
) {
    companion object {
        fun getData(driver: Driver) =
            ShopperInfo(
                userId = driver.driverUserId,
                driverUUID = driver.driverUUID,
                firstName = driver.firstName ?: "",
                lastName = driver.lastName ?: "",
                phoneNumber = driver.contact?.phoneNumber,
                market = driver.market ?: ""
            )
    }
}
