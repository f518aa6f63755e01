/*
 * Logs the zone store-details flow: a requested event carrying only the zone, a success event
 * listing every delivery start point as a map, an error event carrying the zone, and two tap
 * events for changing zone or picking a store. setUpDriverZone gives the first three events one
 * shape, with the keys stores, total and zone. setUpStoreWithOffersMap and setupMarking turn each
 * start point into nested maps. Nothing is stored between calls.
 */
package com.miroro.sparkdriver.analytics

import com.miroro.sparkdriver.data.model.myzone.DeliveryStore
import com.miroro.sparkdriver.data.model.myzone.Marking
import com.miroro.sparkdriver.data.model.myzone.StoreWithOfferDetail
import com.lanletra.anivia.Event as AnalyticsEvent

class MyZoneAnalyticsManager(private val analytics: Analytics) {
    private fun buildResponseSuccess() = analytics.buildEvent("zoneStoreDetails", "success")
    private fun buildResponseRequested(): AnalyticsEvent = analytics.buildEvent("zoneStoreDetails", "requested")


    private fun track(event: AnalyticsEvent) = analytics.track(event)


    /**
     * Through the defaults, request and error events carry stores as an empty list and total as 0,
     * so consumers see the same three keys in all three event kinds.
     */
    private fun setUpDriverZone(zone: String, storesWithOffers: ArrayList<Any> = ArrayList(), total: Int = 0): Map<String, Any?> {

        return mapOf("stores" to storesWithOffers, "total" to total, "zone" to zone)
    }

    private fun setUpStoreWithOffersMap(storeWithOfferDetails: StoreWithOfferDetail): Map<String, Any?> {
        val id = storeWithOfferDetails.deliveryStartPointId
        val name = storeWithOfferDetails.storeName
        val zone = storeWithOfferDetails.deliveryArea
        val latitude = storeWithOfferDetails.latitude
        val longitude = storeWithOfferDetails.longitude
        val marking = setupMarking(storeWithOfferDetails.markings)
        return mapOf("id" to id, "name" to name, "zone" to zone, "latitude" to latitude, "longitude" to longitude,
                "marking" to marking)
    }

    /**
     * A null Marking still yields both keys, with null values, so every store map has the same
     * marking layout.
     */
    private fun setupMarking(markings: Marking?): Map<String, String?> {
        val boundaryColor = markings?.boundaryColor
        val logoURL = markings?.logoURL
        return mapOf("boundaryColor" to boundaryColor,
                "logoURL" to logoURL)
    }

    fun logStoresWithOffersForZoneRequest(zone: String) {
        val driverZone = setUpDriverZone(zone)
        val event = buildResponseRequested()
        event.putValue(driverZone, "driverZone")

        track(event)
    }

    fun logStoresWithOffersForZoneResponse(deliveryStore: DeliveryStore) {
        val stores = arrayListOf<Any>()
        // storeZone is overwritten on each item, so the zone reported is the deliveryArea of the
        // last start point. It stays an empty string when the list is null or empty.
        var storeZone = ""
        deliveryStore.deliveryStartPoints?.forEach { item ->
            stores.add(setUpStoreWithOffersMap(item))

            storeZone = item.deliveryArea
        }
        // total matches stores.size because each start point is added exactly once. For example,
        // three start points give three store maps and a total of 3, and a null list gives 0.
        val driverZone = setUpDriverZone(zone = storeZone, storesWithOffers = stores, total = deliveryStore.deliveryStartPoints?.size
                ?: 0)
        val event = buildResponseSuccess()
        event.putValue(driverZone, "driverZone")
        track(event)
    }

    fun logStoresWithOffersForZoneAPIError(exception: Throwable, zone: String?) {
        // A null zone becomes an empty string in the driverZone payload, so the key is always
        // present.
        val zoneInfo = setUpDriverZone(zone ?: "")
        val event = analytics.buildErrorEvent(exception, "zoneStoreDetails",
            "Error in fetching stores with offers for zone: $zone")
        event.putValue(zoneInfo, "driverZone")
        track(event)
    }

    //Tapped
    fun changeZoneTapped(storeDetails: StoreWithOfferDetail, launchType: String) {
        val action = "changeZone"

        val event = analytics.buildEvent(action, "tapped")
        event.putString("storeName", storeDetails.storeName)
        event.putString("storeId", storeDetails.deliveryStartPointId)
        event.putString("colorCode", storeDetails.markings?.boundaryColor)
        // Latitude and longitude go through putValue, with the value first, instead of putString.
        event.putValue(storeDetails.latitude, "latitude")
        event.putValue(storeDetails.longitude, "longitude")
        event.putString("launchType", launchType)

        track(event)
    }

    fun onStoreSelection(storeDetails: StoreWithOfferDetail, launchType: String) {
        val action = "zoneStoreSelection"

        val event = analytics.buildEvent(action, "tapped")

        event.putString("storeName", storeDetails.storeName)
        event.putString("storeId", storeDetails.deliveryStartPointId)
        event.putString("colorCode", storeDetails.markings?.boundaryColor)
        event.putValue(storeDetails.latitude, "latitude")
        event.putValue(storeDetails.longitude, "longitude")
        event.putString("launchType", launchType)

        track(event)
    }
}
