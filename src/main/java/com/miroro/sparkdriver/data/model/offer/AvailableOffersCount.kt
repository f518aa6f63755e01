package com.miroro.sparkdriver.data.model.offer

/**
 * How many offers the driver can accept now.
 */
data class AvailableOffersCount(
    val availableOffersToAccept: Int = 0
)
