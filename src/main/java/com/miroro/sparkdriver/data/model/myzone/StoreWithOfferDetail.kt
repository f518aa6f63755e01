package com.miroro.sparkdriver.data.model.myzone

/**
 * A delivery start point (store) in the driver's zone that has offers.
 */
data class StoreWithOfferDetail(
    val deliveryStartPointId: String? = null,
    val storeName: String? = null,
    val deliveryArea: String = "",
    val latitude: Double,
    val longitude: Double,
    val markings: Marking? = null,
    val assignmentDetails: AssignmentDetails? = null,
    val address: String? = null
) {
    /**
     * The address shown under the store's name; null when the store came without one.
     */
    fun sortAddress(): String? = address?.trim()?.takeIf { it.isNotEmpty() }
}
