/*
 * Holds optional pickup time text and an optional ASAP label that defaults to null.
 */
package com.miroro.sparkdriver.chaining.tripdetails.ui.models

data class PickupTimeUiModel(
    val pickupTimeString: String?,
    val pickupASAP: String? = null
)
