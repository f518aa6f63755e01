package com.miroro.sparkdriver.data.model.featureflag

import java.io.Serializable

/**
 * At which steps of a trip the order lines may be shown.
 */
data class OrderLineSupport(
    val availableOffers: Boolean = false,
    val preTripStart: Boolean = false,
    val preDeliveryStart: Boolean = false,
    val postDeliveryStart: Boolean = false
) : Serializable
