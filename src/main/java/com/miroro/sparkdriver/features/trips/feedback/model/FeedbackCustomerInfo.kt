package com.miroro.sparkdriver.features.trips.feedback.model

import java.io.Serializable

/**
 * The customer's address and ids that a feedback post carries.
 */
data class FeedbackCustomerInfo(
    val addressLine1: String?,
    val addressLine2: String?,
    val city: String?,
    val state: String?,
    val postalCode: String?,
    val country: String?,
    val id: String?,
    val cid: String?,
) : Serializable
