/*
 * Serves chain offers to callers, passing accept and reject calls straight through to
 * RemoteOfferData and reshaping only the fetched list. A fetch flows from the remote call into
 * groupOffer, which buckets offers under their trip start time in a date-ordered map, so callers
 * can walk the offers chronologically.
 */
package com.miroro.sparkdriver.chaining.repository.offer

import android.location.Location
import com.miroro.sparkdriver.chaining.repository.offer.remote.RemoteOfferData
import com.miroro.sparkdriver.data.model.chaining.availableoffer.ChainOffer
import com.miroro.sparkdriver.data.model.offer.AcceptOfferResponse
import com.miroro.sparkdriver.data.model.offer.RejectOfferResponse
import com.miroro.sparkdriver.extensions.getTripStartTime
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Date
import java.util.SortedMap
import java.util.TreeMap

class ChainOfferRepository(
    private val remoteOfferData: RemoteOfferData
) {

    // Groups offers by their trip start time, ordered by date.
    private fun groupOffer(chainOffers: List<ChainOffer>): Single<SortedMap<Date, Collection<ChainOffer>>> {
        // Offers that share a start time go into the same collection, and TreeMap sorts keys by
        // Date order; two offers at 9:00 and one at 8:00 give the 8:00 key first with one offer,
        // then 9:00 with two. An empty list yields an empty map.
        return Observable.fromIterable(chainOffers).toMultimap { offer ->
            offer.trip.getTripStartTime()
        }.map { map ->
            TreeMap(map)
        }
    }

    fun acceptChainOffers(
        tripId: String, driverOfferId: String?, location: Location, driverUserId: String
    ): Single<AcceptOfferResponse> {
        return remoteOfferData.acceptChainOffer(tripId, driverOfferId, location, driverUserId)
    }

    fun fetchAvailableChainOffers(driverUserId: String): Single<SortedMap<Date, Collection<ChainOffer>>> {
        // Grouping runs only after the fetch succeeds; a fetch error skips grouping and reaches
        // the subscriber.
        return remoteOfferData.fetchAvailableOffers(driverUserId).flatMap(this::groupOffer)
    }

    fun rejectChainOffers(
        tripId: String, driverOfferId: String?, location: Location, driverUserId: String
    ): Single<RejectOfferResponse> {
        return remoteOfferData.rejectChainOffer(tripId, driverOfferId, location, driverUserId)
    }
}
