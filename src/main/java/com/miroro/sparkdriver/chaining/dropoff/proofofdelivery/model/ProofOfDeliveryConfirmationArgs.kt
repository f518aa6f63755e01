/*
 * Bundles optional proof-of-delivery values. Every field defaults to null, so callers set only
 * what they collected.
 */
package com.miroro.sparkdriver.chaining.dropoff.proofofdelivery.model

import com.miroro.sparkdriver.data.model.LocationDetails

data class ProofOfDeliveryConfirmationArgs(
    val dropOffLocation: String? = null,
    val signature: String? = null,
    val photoUri: String? = null,
    val location: LocationDetails? = null,
    val proofOfDeliveryTime: Long? = null,
    val deliveryPin: String? = null,
)
