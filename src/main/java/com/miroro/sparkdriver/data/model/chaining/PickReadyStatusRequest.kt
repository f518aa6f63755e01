/*
 * Carries a list of delivery task IDs plus one trip ID and one stop ID.
 */
package com.miroro.sparkdriver.data.model.chaining

data class PickReadyStatusRequest(
    val deliveryTaskIds: List<String>,
    val tripId: String,
    val stopId: String
)
