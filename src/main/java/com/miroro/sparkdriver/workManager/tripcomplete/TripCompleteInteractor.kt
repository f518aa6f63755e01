/*
 * Completes a locally stored trip on the server and records analytics around the attempt. The
 * stored trip is read first, and then the server call and the local deletion run in sequence. The
 * cancel path deletes the local trip without calling the server.
 */
package com.miroro.sparkdriver.workManager.tripcomplete

import com.miroro.sparkdriver.data.model.trip.TripComplete
import com.miroro.sparkdriver.rest.ApiService
import com.miroro.sparkdriver.workManager.tripcomplete.analytics.TripCompleteAnalytics
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class TripCompleteInteractor(private val apiService: ApiService, private val analytics: TripCompleteAnalytics, private val tripCompleteRepository: TripCompleteRepository) {
    fun postTripComplete(tripComplete: TripComplete): Completable {
        // If reading the stored trip fails, the Completable errors before any analytics event or
        // server call.
        return tripCompleteRepository.getTrip(tripComplete.tripId)
            .flatMapCompletable { trip ->
                analytics.postTripCompleteRequested(trip, tripComplete)
                // doOnComplete and doOnError wrap both the server call and the deletion. A failed
                // deletion is therefore reported as an error even after the server accepted the
                // trip.
                apiService.tripComplete(tripComplete).andThen(
                    // The local trip is only removed after the server call went through
                    Completable.defer {
                        tripCompleteRepository.deleteTrip(trip.tripId)
                    }
                ).doOnComplete { analytics.postTripCompleteResult(trip, tripComplete) }
                    .doOnError { analytics.postTripCompleteError(trip, tripComplete, it) }
            }
    }

    fun postTripCompleteCancelled(tripComplete: TripComplete) {
        analytics.postTripCompleteCancelled(tripComplete)
        // The deletion runs on the io scheduler and the Disposable is dropped, so this returns
        // before the trip is removed.
        tripCompleteRepository.deleteTrip(tripComplete.tripId)
            .subscribeOn(Schedulers.io())
            .subscribe()
    }
}
