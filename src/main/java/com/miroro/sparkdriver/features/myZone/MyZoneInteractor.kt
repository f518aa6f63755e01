/*
 * Loads the stores with offers for the current driver's market and shapes them for the map. The
 * chain gets the driver, requires a market, logs the request and calls the repository. It then
 * adds marker entries to the result and logs either the response or the error. Nothing runs until
 * the Single is subscribed.
 */
package com.miroro.sparkdriver.features.myZone

import com.miroro.sparkdriver.analytics.MyZoneAnalyticsManager
import com.miroro.sparkdriver.data.model.DriverMissingExpectedValue
import com.miroro.sparkdriver.data.model.myzone.DeliveryStore
import com.miroro.sparkdriver.data.model.myzone.HeatMapMarkerEntry
import com.miroro.sparkdriver.extensions.formatEarningValue
import com.miroro.sparkdriver.features.driver.DriverInteractor
import io.reactivex.Single

class MyZoneInteractor(
    private val myZoneRepository: MyZoneRepository,
    private val driverInteractor: DriverInteractor,
    private val myZoneAnalyticsManager: MyZoneAnalyticsManager
) {
    /**
     * Each read builds a new Single, so every subscription triggers a fresh request.
     */
    val storeWithOffersForZone: Single<DeliveryStore>
        get() = getStoresWithOffersForZoneFromLMA()

    /**
     * A driver without a market fails with DriverMissingExpectedValue before any request is logged
     * or sent. The error log reads the market from getCurrentDriver, which may be null.
     */
    private fun getStoresWithOffersForZoneFromLMA(): Single<DeliveryStore> = driverInteractor
        .getDriver()
        .flatMap { driver ->
            driver.market?.let { market ->
                myZoneAnalyticsManager.logStoresWithOffersForZoneRequest(market)
                myZoneRepository.getStoresWithOffersForZoneFromLMA(
                    driver.driverUUID,
                    market
                )
            } ?: Single.error<DeliveryStore>(DriverMissingExpectedValue())
        }
        .map { modifyDeliveryStartPointsDataForUI(it) }
        .doOnSuccess { myZoneAnalyticsManager.logStoresWithOffersForZoneResponse(it) }
        .doOnError { myZoneAnalyticsManager.logStoresWithOffersForZoneAPIError(it, driverInteractor.getCurrentDriver()?.market) }

    /**
     * Mutates and returns the same DeliveryStore and replaces its marker list. Null start points
     * give an empty list.
     */
    private fun modifyDeliveryStartPointsDataForUI(deliveryStartPoints: DeliveryStore): DeliveryStore {
        val heatMapMarkerEntryList: MutableList<HeatMapMarkerEntry> = mutableListOf()
        // Each start point becomes one marker with its coordinates, logo URL and boundary colour.
        deliveryStartPoints.deliveryStartPoints?.forEach { store ->
            HeatMapMarkerEntry(latitude = store.latitude, longitude = store.longitude).apply {
                centerIconUrl = store.markings?.logoURL
                iconBackgroundColor = store.markings?.boundaryColor
                // The popup text is set only when the surge is above 0.0. A surge of 0.0 or null
                // leaves popupViewText unset, while 2.5 with a currency gives "+" followed by the
                // formatted value.
                store.assignmentDetails?.surgePrice?.takeIf {
                    it > 0.0
                }?.let {
                    // The surge label is only set when a currency is known
                    store.assignmentDetails?.currency?.let { currency ->
                        popupViewText = ("+" + store.assignmentDetails?.surgePrice?.formatEarningValue(currency))
                    }
                }
                // Every start point is added to the list, whether or not it has a surge label.
                heatMapMarkerEntryList.add(this)
            }
        }
        return deliveryStartPoints.apply {
            this.heatMapMarkerEntryList = heatMapMarkerEntryList
        }
    }
}
