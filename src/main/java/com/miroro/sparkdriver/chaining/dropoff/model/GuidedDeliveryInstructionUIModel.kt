/*
 * Carries delivery instruction text for display; only the view flag is required, and the other
 * fields default to null.
 */
package com.miroro.sparkdriver.chaining.dropoff.model

data class GuidedDeliveryInstructionUIModel(
    val showCustomerInstructionsView: Boolean,
    val accessCode: String? = null,
    val preferredDropOffLocation: String? = null,
    val deliveryInstructions: String? = null
)
