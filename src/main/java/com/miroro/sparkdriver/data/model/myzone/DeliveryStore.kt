package com.miroro.sparkdriver.data.model.myzone

/**
 * The stores with offers in the driver's zone; heatMapMarkerEntryList is filled in on the app
 * side from them.
 */
data class DeliveryStore(
    val deliveryStartPoints: List<StoreWithOfferDetail>? = null
) {
    var heatMapMarkerEntryList: List<HeatMapMarkerEntry> = emptyList()
}
