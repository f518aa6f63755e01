/*
 * Drives the home screen's zone map on top of MyZonePresenter. handleEvent routes home screen
 * events to zone migration, location, legend and reconnect handling. The overridden lifecycle
 * hooks keep the map and the selected store marker in step. One flag records whether the last
 * store load finished: storesLoadingStarted clears it and storesLoadingCompleted sets it. A
 * restored connection refreshes stores only while that flag is true. After a zone migration, the
 * clicked marker is cleared and the map reset before stores are fetched for the new zone, unless
 * the redesign flag is off, in which case the view changes the whole home screen.
 */
package com.miroro.sparkdriver.chaining.myzone

import com.miroro.sparkdriver.analytics.MyZoneAnalyticsManager
import com.miroro.sparkdriver.chaining.home.HomeScreenEvents
import com.miroro.sparkdriver.common.MapsSdkInteractor
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.features.availability.busyHour.BusyHoursInteractor
import com.miroro.sparkdriver.features.myZone.MyZoneInteractor
import com.miroro.sparkdriver.features.myZone.MyZonePresenter
import com.miroro.sparkdriver.util.NetworkUtils

class HomeZonePresenter (
    myZoneInteractor: MyZoneInteractor,
    busyHoursInteractor: BusyHoursInteractor,
    featureFlagProvider: FeatureFlagProvider,
    networkUtils: NetworkUtils,
    mapsSdkInteractor: MapsSdkInteractor,
    analytics : MyZoneAnalyticsManager)
    : MyZonePresenter(myZoneInteractor, busyHoursInteractor, featureFlagProvider, networkUtils,
    mapsSdkInteractor, analytics) {

    /**
     * False before the first load and again while any load is in flight, because
     * storesLoadingStarted resets it and only storesLoadingCompleted sets it.
     */
    private var isStoresLoadedSuccessfully = false

    private fun launchZoneMigration() {
        // With the zone migration flag off, a CHANGE_ZONE event only writes a log line and nothing
        // is shown to the driver.
        if (featureFlagProvider.isZoneMigrationEnabled) {
            launchZoneChangeScreenWithCurrentZone()
        } else {
            logger.printLog("HomeZonePresenter", "ZoneMigration is not supported")
        }
    }

    private fun onConnectionAvailable() {
        logger.printLog("HomeZonePresenter", "onInternetConnected isStoresLoadedSuccessfully=${isStoresLoadedSuccessfully}")
        // Skips the refresh both before any load has completed and while one is still running,
        // since the flag is false in both cases.
        if (isStoresLoadedSuccessfully) {
            refreshZoneStores()
        }
    }

    fun handleEvent(event: HomeScreenEvents) {
        logger.printLog("HomeZonePresenter", "handleEvent $event")
        // Any event other than the five listed falls to the else branch and is only logged.
        when (event) {
            HomeScreenEvents.CHANGE_ZONE -> launchZoneMigration()
            HomeScreenEvents.MY_LOCATION -> {
                view?.showMyLocation()
            }
            HomeScreenEvents.LEGENDS -> {
                view?.showLegend()
            }
            HomeScreenEvents.LOCATION_PERMISSION_CHANGED -> {
                onLocationPermissionChanged()
            }
            HomeScreenEvents.CONNECTION_AVAILABLE -> onConnectionAvailable()
            else -> logger.printLog("HomeZonePresenter", "Unhandled event")
        }
    }

    /**
     * launchSrc is ignored here, and onMapLoadCompleted runs before the zonal store fetch with
     * scheduled refresh is started.
     */
    override fun initialize(launchSrc:String?){
        logger.printLog("HomeZonePresenter", "initialize")
        onMapLoadCompleted()
        getZonalStoresWithScheduleRefresh()
    }

    fun onLocationPermissionChanged() {
        logger.printLog("HomeZonePresenter", "onLocationPermissionChanged")
        view?.setupMyLocation()
    }

    override fun onMapClick() {
        logger.printLog("HomeZonePresenter", "onMapClick")
        // Zooms the selected marker back out before the reference is dropped, so a tap on empty
        // map clears both the marker state and the store details panel.
        clickedStoreMarker?.let {
            view?.zoomOutMarker(it)
        }
        clickedStoreMarker = null
        view?.setStoreDetails(null)
    }

    override fun onZoneMigrationSuccess() {
        logger.printLog("HomeZonePresenter", "onZoneMigrationSuccess")
        // The old selection belongs to the previous zone's stores, so it is cleared and the map
        // reset before stores with offers are requested for the new zone.
        clickedStoreMarker = null
        view?.resetGoogleMap()
        getStoresWithOffersForZone()
    }

    fun onZoneMigrationSuccessEventReceived(){
        // With the redesign flag off, the presenter does not reload its own map; the view changes
        // the home screen instead.
        if(featureFlagProvider.isHomeRedesignEnabled){
            onZoneMigrationSuccess()
        }else{
            view?.changeHomeScreen()
        }
    }

    fun refreshZoneStores(){
        getStoresWithOffersForZone()
    }

    override fun storesLoadingCompleted() {
        logger.printLog("HomeZonePresenter", "storesLoadingCompleted")
        isStoresLoadedSuccessfully = true
    }

    override fun storesLoadingStarted() {
        logger.printLog("HomeZonePresenter", "storesLoadingStarted")
        isStoresLoadedSuccessfully = false
    }
}
