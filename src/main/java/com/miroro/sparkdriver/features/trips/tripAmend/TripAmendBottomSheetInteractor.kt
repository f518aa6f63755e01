/*
 * Wraps the trip-detail and local-notification repositories with analytics logging.
 * fetchChainingTripDetailsLiteData logs on subscribe and fetches the lite trip details. On success
 * it stores each task's item and unit counts through the repository, then logs success.
 * removeLocalNotification logs on subscribe, success and error around removing an amend
 * notification. Errors are logged and still passed to the subscriber, and nothing happens until
 * the caller subscribes.
 */
package com.miroro.sparkdriver.features.trips.tripAmend

import com.miroro.sparkdriver.analytics.TripAmendAnalyticsManager
import com.miroro.sparkdriver.analytics.chaining.ChainTripLiteAnalyticsManager
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripRepository
import com.miroro.sparkdriver.data.model.chaining.tripLite.ChainTripDetailLite
import com.miroro.sparkdriver.sharedprefs.LocalNotificationRepository
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class TripAmendBottomSheetInteractor @Inject constructor(
    private val chainingTripRepository: ChainingTripRepository,
    private val localNotificationRepository: LocalNotificationRepository,
    private val analyticsManager: ChainTripLiteAnalyticsManager,
    private val tripAmendAnalyticsManager: TripAmendAnalyticsManager,
) {

    fun fetchChainingTripDetailsLiteData(tripId: String): Single<ChainTripDetailLite> {
        return chainingTripRepository.fetchTripDetailLite(tripId)
            .doOnSubscribe { analyticsManager.logUpcomingTripsRequested() }
            .doOnSuccess {
                // Counts are stored before the success log. If storing throws, RxJava sends the
                // exception down as an error, and doOnError below logs it.
                handleSuccess(it)
                analyticsManager.logChainTripDetailsLiteSuccess(it)
            }
            .doOnError {
                analyticsManager.logChainTripDetailsLiteError(
                    tripId,
                    it,
                    "Error in fetching tripDetailsLite"
                )
            }
    }

    fun handleSuccess(chainTripDetailLite: ChainTripDetailLite) {
        // One repository update runs per task, and an empty list makes no updates. For example,
        // two tasks lead to two calls, each with that task's id, item count and unit count.
        chainTripDetailLite.tasksDetailsList.forEach {
            chainingTripRepository.updateTaskDetailsWithItemAndUnitQty(
                it.taskId,
                it.itemCount,
                it.unitCount,
            )
        }
    }

    fun removeLocalNotification(tripId: String): Completable {
        return localNotificationRepository.removeAmendNotification(tripId)
            .doOnSubscribe { tripAmendAnalyticsManager.logRemoveAmendNotificationRequested(tripId) }
            .doOnComplete { tripAmendAnalyticsManager.logRemoveAmendNotificationSuccess(tripId) }
            .doOnError {
                tripAmendAnalyticsManager.logRemoveAmendNotificationError(tripId, it)
            }
    }
}
