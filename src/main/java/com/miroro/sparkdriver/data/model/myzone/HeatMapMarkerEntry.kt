package com.miroro.sparkdriver.data.model.myzone

/**
 * A store's marker on the zone heat map, with the icon, colour and surge label it shows.
 */
data class HeatMapMarkerEntry(
    val latitude: Double,
    val longitude: Double
) {
    var centerIconUrl: String? = null
    var iconBackgroundColor: String? = null
    var popupViewText: String? = null
    var entryIndex: Int = 0
}
