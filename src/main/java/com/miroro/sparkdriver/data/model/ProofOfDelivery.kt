package com.miroro.sparkdriver.data.model

import java.io.Serializable

/**
 * One proof (its type and value) taken for a task of a trip.
 */
data class ProofOfDelivery(
    val type: ProofType,
    val value: String,
    val taskId: String,
    val tripId: String
) : Serializable
