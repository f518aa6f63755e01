/*
 * Loads a driver's completed trips and returns them grouped by the day each trip started, newest
 * day first. Each public method first resolves the current driver, then asks the offer repository
 * for trips with that driver's user id. The resulting list always goes through the same grouping
 * step, so callers get one map shape.
 */
package com.miroro.sparkdriver.features.offers.completed

import com.miroro.sparkdriver.data.model.trip.TripLite
import com.miroro.sparkdriver.data.offer.OfferRepository
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.util.DateUtils

import io.reactivex.Observable
import io.reactivex.Single

import java.util.Collections
import java.util.SortedMap
import java.util.TreeMap

internal class CompletedTripInteractor(
    private val offerRepository: OfferRepository,
    private val driverInteractor: DriverInteractor
) {

    /**
     * Always starts at offset 0, so this returns the first page.
     */
    fun fetchCompletedTrips(): Single<SortedMap<Long, Collection<TripLite>>> {
        return driverInteractor.getDriver()
            .flatMap { driver -> offerRepository.fetchCompletedTrips(0, driver.driverUserId).flatMap { groupOfferDesc(it) } }
    }

    fun loadMore(offset: Int): Single<SortedMap<Long, Collection<TripLite>>> {
        return driverInteractor.getDriver()
            .flatMap { driver -> offerRepository.fetchCompletedTripsLoadMore(offset, driver.driverUserId).flatMap { groupOfferDesc(it) } }
    }

    fun refreshCompletedTrips(offset: Int): Single<SortedMap<Long, Collection<TripLite>>> {
        return driverInteractor.getDriver()
            .flatMap { driver -> offerRepository.fetchCompletedTrips(offset, driver.driverUserId, true).flatMap { groupOfferDesc(it) } }
    }

    // Groups trips by the day they started, newest day first.
    private fun groupOfferDesc(offers: List<TripLite>): Single<SortedMap<Long, Collection<TripLite>>> {
        // Trips with the same day-only epoch share one key, keeping input order within that day;
        // an empty list yields an empty map.
        return Observable.fromIterable(offers)
            .toMultimap { o: TripLite ->
                DateUtils.getEpochWithoutTime(o.tripStartDateTime)
            }
            .map { map: Map<Long, Collection<TripLite>> ->
                val sortedMapDesc: SortedMap<Long, Collection<TripLite>> = TreeMap<Long, Collection<TripLite>>(Collections.reverseOrder())
                // The reverse-ordered TreeMap iterates the largest epoch first, so keys 1000 and
                // 2000 come out as 2000, 1000.
                sortedMapDesc.putAll(map)
                sortedMapDesc
            }
    }
}
