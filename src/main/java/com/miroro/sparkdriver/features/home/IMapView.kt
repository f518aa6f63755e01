package com.miroro.sparkdriver.features.home

/**
 * A screen with a map centred on one point, shown or hidden by its presenter.
 */
interface IMapView {
    fun setupMap(latitude: Double, longitude: Double)
    fun showMap()
    fun hideMap()
}
