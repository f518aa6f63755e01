/*
 * Contract the map home presenter drives: button visibility, the store card, settings screens, and
 * results sent to child fragments.
 */
package com.miroro.sparkdriver.chaining.home

import com.miroro.sparkdriver.data.model.myzone.StoreWithOfferDetail

interface IHomeWithHeatMapView {
    /**
     * The sheet's current half-expanded ratio, which the presenter uses as the base of its slide
     * threshold.
     */
    val bottomSheetExpandedRatio: Float
    fun lowerBottomSheetIfNotAlready()

    fun turnOnLocationSettings()

    fun allowLocationPermission()

    fun navigateToStore(latitude: Double, longitude: Double)

    fun showStoreInfo(storeInfo: StoreWithOfferDetail)

    fun hideStoreInfo()

    fun hideMapActionButtons()

    fun showInfoAndCurrentLocationButton()

    fun showChangeZoneButton()

    fun hideChangeZoneButton()

    fun sendHomeClickEvent(event: HomeScreenEvents)

    fun sendBottomSheetEvent(behavior: Int)

    fun sendBlockingBannerState(state: HomeState)

    fun showBusyHoursButton()

    fun navigateToOfferForecast()

    fun setNetworkViewVisibilityChange(hasConnectivity: Boolean)
}
