/*
 * Wraps trip cancellation and its related lookups as Rx Single and Completable streams. Each
 * stream adds analytics or log side effects to a repository call without changing the values it
 * emits. Reason codes are fetched for one action type, and a cancel request carries the chosen
 * reason code. After a cancel, cleanup clears local trip state in a fixed order. Chained trips go
 * through the chaining repository with their own analytics managers, and the remaining-time helper
 * compares a stored store-arrival timestamp with the current clock.
 */
package com.miroro.sparkdriver.features.help

import com.miroro.sparkdriver.analytics.chaining.CancelChainedTripAnalyticsManager
import com.miroro.sparkdriver.analytics.chaining.ChainingPickStatusAnalyticsManager
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripRepository
import com.miroro.sparkdriver.data.model.chaining.PickupReadyStatusResponse
import com.miroro.sparkdriver.data.model.pauseOffer.PauseOfferEligiblityResponse
import com.miroro.sparkdriver.data.model.reason.RejectActionType
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.data.model.trip.CancelTripRequest
import com.miroro.sparkdriver.data.reasons.ReturnReasonsRepository
import com.miroro.sparkdriver.data.tote.ToteRepository
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor
import com.miroro.sparkdriver.data.trip.TripRepository
import com.miroro.sparkdriver.extensions.doTryOnSuccess
import com.miroro.sparkdriver.features.help.analytics.CancelTripInteractorAnalytics
import com.miroro.sparkdriver.util.LogMessagesUtil

import io.reactivex.Completable
import io.reactivex.Single

import java.util.Collections

class CancelTripInteractor(
        private val tripRepository: TripRepository,
        private val toteRepository: ToteRepository,
        private val returnReasonsRepository: ReturnReasonsRepository,
        private val analytics: CancelTripInteractorAnalytics,
        private val currentTripInteractor: CurrentTripInteractor,
        private val chainingTripRepository: ChainingTripRepository,
        private val cancelChainedTripAnalyticsManager: CancelChainedTripAnalyticsManager,
        private val chainingPickStatusAnalyticsManager: ChainingPickStatusAnalyticsManager
) {
    fun getReasonCodes(rejectActionType: RejectActionType): Single<List<ReturnReason>> {
        // The requested event is logged in doOnSubscribe, so nothing is recorded until a caller
        // subscribes, and it is then followed by exactly one success or failure event.
        return returnReasonsRepository.getReturnReasonForActionTypes(Collections.singletonList(rejectActionType))
                .doOnSuccess { reasons -> analytics.getReasonCodeSuccess(rejectActionType, reasons) }
                .doOnError { error -> analytics.getReasonCodeFailure(error, rejectActionType) }
                .doOnSubscribe { disposable -> analytics.getReasonCodeRequested(rejectActionType) }
    }

    fun cancelTrip(tripId: String, returnReason: ReturnReason): Completable {
        val trip = CancelTripRequest.Trip(tripId)
        // The request wraps exactly one trip in a single-element list and sends only the reason's
        // code, not the whole ReturnReason.
        val request = CancelTripRequest(Collections.singletonList(trip), returnReason.code)
        return tripRepository.cancelTrip(request)
                .doOnComplete { analytics.cancelTripSuccess(tripId, returnReason.code) }
                .doOnError { t: Throwable -> analytics.cancelTripError(t, tripId, returnReason.code) }
    }

    fun cleanup(tripId: String): Completable {
        // The andThen chain subscribes the steps one after another: clear the current trip, then
        // delete the trip's totes, then remove the trip from trip lite. An error in any step skips
        // the later steps and reaches doOnError, and both outcomes are logged through
        // printErrorLog.
        return currentTripInteractor.clearCurrentTrip()
                .andThen(toteRepository.deleteTotesForTrip(tripId))
                .andThen(tripRepository.deleteTripFromTripLite(tripId))
                .doOnComplete { LogMessagesUtil.printErrorLog("CancelTripInteractor", "Cleanup Successful on Cancel trip") }
                .doOnError { LogMessagesUtil.printErrorLog("CancelTripInteractor", "Error on cleanup after cancel trip") }
    }

    fun clearTrip(tripId: String): Completable {
        return chainingTripRepository.clearTripAsync(tripId)
    }

    fun fetchOfferPauseEligibility(driverUserId: String): Single<PauseOfferEligiblityResponse> {
        // The request, success and failure events follow the same subscribe-time pattern as
        // getReasonCodes.
        return tripRepository.fetchOfferPauseEligibility(driverUserId)
                .doOnSuccess { response -> analytics.logPauseOfferSuccess(response) }
                .doOnError { t: Throwable -> analytics.logPauseOfferFailure(t) }
                .doOnSubscribe { analytics.logPauseOfferRequested() }
    }

    fun fetchPickReadyStatus(tripId: String, taskIds: List<String>, stopId: String): Single<PickupReadyStatusResponse> {
        // Unlike the doOnSubscribe streams above, the requested event is logged as soon as this
        // method is called, so building the stream without subscribing still records a request.
        chainingPickStatusAnalyticsManager.pickReadyStatusRequested(tripId, taskIds, stopId)
        return chainingTripRepository
                .getPickReadyStatus(tripId, taskIds, stopId)
                .doOnError { error ->
                    chainingPickStatusAnalyticsManager.pickReadyStatusError(tripId, taskIds, error)
                }
                .doTryOnSuccess { result ->
                    chainingPickStatusAnalyticsManager.pickReadyStatusResult(tripId, result)
                }
    }

    // Seconds left of the wait timer (given in minutes), counted from the arrival at the store.
    fun getRemainingTime(orderNotReadyWaitTimer: Int): Long {
        val now = System.currentTimeMillis()
        // For example, a 5 minute timer gives 300 seconds; if arrival was 120000 ms ago, 120
        // seconds have passed and 180 are returned. Integer division drops partial seconds, and
        // the result goes negative once the timer has run out.
        return (60 * orderNotReadyWaitTimer) - (now - tripRepository.getArrivedAtStoreTime()) / 1000
    }

    fun cancelChainTrip(tripId: String, reasonCode: String, reasonComment: String): Completable {
        // The request is logged at call time, as in fetchPickReadyStatus, while success and error
        // are logged only when the returned Completable finishes.
        cancelChainedTripAnalyticsManager.cancelTripRequested(tripId, reasonCode, reasonComment)
        return chainingTripRepository.cancelChainTrip(tripId, reasonCode, reasonComment)
                .doOnComplete { cancelChainedTripAnalyticsManager.cancelTripSuccess(tripId, reasonCode) }
                .doOnError { t: Throwable -> cancelChainedTripAnalyticsManager.cancelTripError(t, tripId, reasonCode) }
    }
}
