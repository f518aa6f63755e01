/*
 * Coordinates the pickup step of a chained trip by wrapping the stop, tote, trip, activity,
 * checklist and PIN repositories behind RxJava Single and Completable calls. Checklist state is
 * stored per activity, so saving it first resolves the current activity id. The pick ready status,
 * tote, PIN and latest ETA calls have their request, error and result logged by analytics
 * managers. Completing a pickup marks the activity and then the stop as completed, using one
 * location and timestamp for both. It then makes the next pending stop the current one.
 */
package com.miroro.sparkdriver.chaining.pickup

import android.location.Location
import com.miroro.sparkdriver.analytics.DriverPinAnalyticsManager
import com.miroro.sparkdriver.analytics.LatestETAAnalyticsManager
import com.miroro.sparkdriver.analytics.chaining.ChainingPickupAnalyticsManager
import com.miroro.sparkdriver.analytics.chaining.ScanItemsAnalyticsManager
import com.miroro.sparkdriver.chaining.repository.activity.ActivityRepository
import com.miroro.sparkdriver.chaining.repository.pickup.PickupChecklistStateRepository
import com.miroro.sparkdriver.chaining.repository.pin.PinRepository
import com.miroro.sparkdriver.chaining.repository.stop.StopRepository
import com.miroro.sparkdriver.chaining.repository.tote.ChainToteRepository
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripRepository
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.chaining.PickupReadyStatusResponse
import com.miroro.sparkdriver.data.model.chaining.pin.PinResponse
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.TaskInfoItem
import com.miroro.sparkdriver.data.model.chaining.tripDetail.latesteta.LatestETA
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.data.model.common.TripNotFoundException
import com.miroro.sparkdriver.data.model.tote.TaskWithTotes
import com.miroro.sparkdriver.data.trip.TripRepository
import com.miroro.sparkdriver.extensions.doTryOnSuccess
import com.miroro.sparkdriver.extensions.isStorePickUp
import com.miroro.sparkdriver.mapper.toLatLong
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper
import io.reactivex.Completable
import io.reactivex.Single

class ChainingPickupInteractor(private val stopRepository: StopRepository,
                               private val toteRepository: ChainToteRepository,
                               private val tripRepository: TripRepository,
                               private val chainingTripRepository: ChainingTripRepository,
                               private val activityRepository: ActivityRepository,
                               private val checklistStateRepository: PickupChecklistStateRepository,
                               private val chainTripAnalyticsManager: ChainingPickupAnalyticsManager,
                               private val scanItemsAnalyticsManager: ScanItemsAnalyticsManager,
                               private val driverPinAnalyticsManager: DriverPinAnalyticsManager,
                               private val latestETAAnalyticsManager: LatestETAAnalyticsManager,
                               private val pinRepository: PinRepository,
                               private val dateUtilsWrapper: DateUtilsWrapper,
                               private val featureFlagProvider: FeatureFlagProvider) {

    /**
     * Persisting waits for the current activity id to resolve. If no id is set, the Completable
     * fails with the IllegalStateException from fetchCurrentActivityId and persistState is never
     * called.
     */
    fun persistCheckListState(state: PickupCheckListState): Completable {
        return fetchCurrentActivityId()
            .flatMapCompletable {
                Completable.fromAction { checklistStateRepository.persistState(state, it) }
            }
    }

    fun fetchCurrentStop(): Single<Stop> {
        return stopRepository.getCurrentStop()
    }

    fun fetchCurrentActivityId(): Single<String> {
        // The id is read when the Single is subscribed, not when it is built. A null id becomes an
        // error rather than an emission.
        return Single.create { emitter ->
            activityRepository.currentActivityId?.let { emitter.onSuccess(it) }
                ?: emitter.onError(IllegalStateException("There is no currentActivityId"))
        }
    }

    fun fetchChecklistState(activityId: String): Single<PickupCheckListState> {
        // Single.just runs fetchChecklistState as soon as this method is called, before anyone
        // subscribes. Any exception it throws therefore escapes directly instead of arriving as an
        // onError.
        return Single.just(checklistStateRepository.fetchChecklistState(activityId))
    }

    fun clearChecklistState(): Completable {
        return Completable.fromAction {
            checklistStateRepository.clearChecklistState()
        }
    }

    fun setPickupTimeExpiryBottomSheetShown(stopId: String) {
        stopRepository.setWaitTimeExpiryBottomSheetShownFlag(stopId)
    }

    fun isPickupTimeExpiryBottomSheetDisplayed(stopId: String) =
        stopRepository.getWaitTimeExpiryBottomSheetShownFlag(stopId)

    @Throws(TripNotFoundException::class)
    fun fetchCurrentTripId(): String = chainingTripRepository.getCurrentTripId() ?: throw TripNotFoundException()

    fun fetchPickReadyStatus(tripId: String, taskIds: List<String>, stopId: String): Single<PickupReadyStatusResponse> {
        // The request event is logged at call time. It is logged even if the returned Single is
        // never subscribed, and logged again for each call.
        chainTripAnalyticsManager.pickReadyStatusRequested(tripId, taskIds, stopId)
        return chainingTripRepository.getPickReadyStatus(tripId, taskIds, stopId)
            .doOnError {
                chainTripAnalyticsManager.pickReadyStatusError(tripId, taskIds, it)
            }
            .doTryOnSuccess {
                chainTripAnalyticsManager.pickReadyStatusResult(tripId, it)
            }
    }

    fun fetchTotesForTasks(tripId: String,
                           taskIds: List<String>,
                           taskInfoItemList: List<TaskInfoItem>,
                           refresh: Boolean = false,
                           isEasyReturn: Boolean): Single<List<TaskWithTotes>> {
        // As with pick ready status, the request is logged eagerly at call time. The refresh flag
        // goes to the repository, while isEasyReturn is used only for analytics.
        scanItemsAnalyticsManager.logFetchTotesRequested(tripId, taskIds, taskInfoItemList, refresh, isEasyReturn)
        return toteRepository.fetchTotes(tripId, taskIds, taskInfoItemList, refresh)
            .doOnSuccess {
                scanItemsAnalyticsManager.logFetchTotesResult(tripId, taskIds, refresh, it, isEasyReturn)
            }
            .doOnError {
                scanItemsAnalyticsManager.logFetchTotesError(tripId, taskIds, taskInfoItemList, refresh, isEasyReturn, it)
            }
    }

    fun getArrivedAtStoreTimeStamp(): Long {
        return tripRepository.getArrivedAtStoreTime()
    }

    fun pickupComplete(tripId: String, stopId: String, activityId: String, location: Location): Completable {
        // A single timestamp is taken so the activity and the stop record the same completion
        // instant.
        val now = dateUtilsWrapper.getCurrentTimeEpoch()

        // The steps run in order: activity, then stop, then the optional ETA flag, then advancing
        // the stop. If any step errors, the later steps are skipped and the returned Completable
        // errors.
        return activityRepository.setStatusToCompleted(tripId, stopId, activityId, location.toLatLong(), now)
            .flatMap { stopRepository.statusCompleted(tripId, stopId, location.toLatLong(), now) }
            .map {
                // Flag store pickups for ETA recalibration when the feature is on
                if (featureFlagProvider.isETARecalibrationEnabled && it.isStorePickUp()) {
                    // This runs only when the feature flag is on and the value returned by
                    // statusCompleted is a store pickup. The map's result is discarded because the
                    // flag is set purely as a side effect.
                    stopRepository.updateStorePickupCompletedForEtaRecalibration(stopId)
                }
            }
            .flatMap {
                // The next pending stop is looked up only after the current stop has been marked
                // completed.
                stopRepository.getNextPendingStop(tripId)
            }
            .flatMap { stopRepository.setCurrentStop(it.stopId) }
            .ignoreElement()
    }

    fun confirmDriverPinCode(tripId: String, stopId: String, activityType: String): Single<PinResponse> {
        return pinRepository.validateDriverPin(tripId, stopId, activityType)
            .doOnSubscribe {
                // Unlike fetchPickReadyStatus, this logs the request on subscribe, so each
                // resubscription or retry logs another request.
                driverPinAnalyticsManager.logDriverPinRequest(tripId, stopId, activityType)
            }
            .doOnError {
                driverPinAnalyticsManager.logDriverPinError(tripId, stopId, activityType, it)
            }
            .doOnSuccess {
                driverPinAnalyticsManager.logDriverPinSuccess(tripId, stopId, activityType, it)
            }
    }

    fun latestETA(tripId: String, stopId: String): Single<LatestETA> {
        return stopRepository.latestETA(tripId, stopId)
            .doOnSubscribe {
                // The request is logged on subscribe, so every subscription to this Single
                // produces its own request event.
                latestETAAnalyticsManager.latestETARequest(tripId, stopId)
            }
            .doOnError {
                latestETAAnalyticsManager.latestETAError(tripId, stopId, it)
            }
            .doOnSuccess {
                latestETAAnalyticsManager.latestETAResult(it)
            }
    }
}
