/*
 * Loads the sortation trip and removes an order line from it through the trip repository, logging
 * the success or failure of the removal to trip analytics.
 */
package com.miroro.swift.sortation.trips.removeContainer

import com.miroro.sparkdriver.analytics.SortationTripAnalyticsManager
import com.miroro.swift.sortation.data.trip.SortationTripRepository
import com.miroro.swift.sortation.model.OrderLine
import com.miroro.swift.sortation.model.RemoveContainerRequest
import com.miroro.swift.sortation.model.SortationTrip

import io.reactivex.Single

class RemoveContainerInteractor(private val tripRepository: SortationTripRepository,
                                private val tripAnalyticsManager: SortationTripAnalyticsManager) {

    fun loadTrip(forceRefresh: Boolean): Single<SortationTrip> {
        return tripRepository.getTrip(forceRefresh)
    }

    fun removeContainer(trip: SortationTrip, orderLine: OrderLine): Single<String> {
        // The request carries only this order line's id, in a one-element list. trip is used only
        // for analytics, and an error is logged and then still passed downstream.
        return tripRepository
                .orderlineRemoved(RemoveContainerRequest(listOf(orderLine.id)))
                .doOnSuccess {
                    tripAnalyticsManager.containerRemoved(trip)
                }
                .doOnError {
                    tripAnalyticsManager.error(it, "Error on Removing orderline", trip)
                }
    }
}
