/*
 * Supports the delivery details flow by wrapping task, trip, return-reason, customer-call and
 * settings repositories in RxJava Single calls and synchronous checks. Proceeding to proof of
 * delivery reloads the current task from remote, saves it as current, then sets the
 * proof-of-delivery status. The two rejection paths share one rejectTask call and analytics chain,
 * and the no-address path also bumps a stored counter. The fraud check reads customer-call timer
 * and call-attempt state.
 */
package com.miroro.sparkdriver.features.trips.deliveryDetails

import android.location.Location
import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.ReturnItem
import com.miroro.sparkdriver.data.model.RestrictionInfo
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.reasons.ReturnReasonsRepository
import com.miroro.sparkdriver.data.task.TaskRepository
import com.miroro.sparkdriver.data.trip.TripRepository
import com.miroro.sparkdriver.features.trips.CallCustomerRepository
import com.miroro.sparkdriver.features.trips.ReturnsUseCase
import com.miroro.sparkdriver.sharedprefs.SettingsRepository
import io.reactivex.Single

class DeliveryDetailsInteractor(
    private val taskRepository: TaskRepository,
    private val returnsUseCase: ReturnsUseCase,
    private val returnReasonsRepository: ReturnReasonsRepository,
    private val tripAnalyticsManager: TripAnalyticsManager,
    private val callCustomerRepository: CallCustomerRepository,
    private val tripRepository: TripRepository,
    private val settingsRepository: SettingsRepository
) {
    fun getReturnedItems(): Single<List<ReturnItem>> = returnsUseCase.getReturnItemsByCurrentTask()

    /**
     * The steps run in order: remote fetch, local fallback on error, save as current, then status
     * change, so the status is set only after a task is stored as current. If the local read also
     * fails, the error reaches the caller.
     */
    fun proceedToProofOfDelivery(driver: Driver): Single<Task> {
        return tripRepository.getCurrentTaskFromRemote(driver)
            .onErrorResumeNext { t: Throwable ->
                tripAnalyticsManager.error(t, "Error on getting trip from remote for alcohol flag")
                // Fall back to the locally stored current task when the remote fetch fails
                taskRepository.currentTask.map {
                    // apply changes the local task object in place and emits that same instance,
                    // so the replaced restriction info is what setAsCurrentTask stores.
                    it.apply {
                        restrictionInfo = RestrictionInfo(true, false)
                    }
                }
            }
            .flatMap { task -> taskRepository.setAsCurrentTask(task) }
            .flatMap { taskRepository.setProofOfDeliveryStatus() }
    }

    fun proceedToReturnItems(): Single<Task> = taskRepository.setReturnItemsStatus()

    /**
     * location must be non-null, because the !! below throws before any Single is built.
     */
    fun sendReason(trip: Trip, task: Task, returnReason: ReturnReason, location: Location?): Single<Task> {
        return taskRepository.rejectTask(trip, task, returnReason, location!!)
            .doOnSuccess { updatedTask: Task ->
                tripAnalyticsManager.rejectOrder(updatedTask, trip, returnReason)
                // doOnSuccess runs before the task reaches the subscriber, so both analytics
                // events are logged first, reject then en route.
                tripAnalyticsManager.enRouteToReturn(updatedTask, trip)
            }
            .doOnError {
                tripAnalyticsManager.error(
                    trip,
                    it,
                    "Error on rejecting task for trip:" + trip.tripId
                )
            }
    }

    fun loadReasonCodesFullReject(): Single<List<ReturnReason>> =
        returnReasonsRepository.getRejectReasonCodes()

    fun confirmNoAddressFound(trip: Trip, task: Task, returnReason: ReturnReason, location: Location?): Single<Task> =
        taskRepository.rejectTask(trip, task, returnReason, location!!)
            .doOnSuccess { updatedTask: Task ->
                settingsRepository.setTaskBottomSheetDisplayCount(settingsRepository.getTaskBottomSheetDisplayCount() + 1)
                tripAnalyticsManager.rejectOrder(updatedTask, trip, returnReason)
                tripAnalyticsManager.enRouteToReturn(updatedTask, trip)
            }
            .doOnError { tripAnalyticsManager.error(trip, it, "Error on rejecting task for trip:" + trip.tripId) }

    fun setShownContactlessDeliveryAlert(orderId: String) =
        taskRepository.setShownContactlessDeliveryAlert(orderId)

    fun hasShownContactlessDeliveryAlert(orderId: String): Boolean =
        taskRepository.hasShownContactlessDeliveryAlert(orderId)

    /**
     * True only while the timer is still running and no call was attempted; a running timer with
     * an attempted call gives false.
     */
    fun isFraudDetected() = callCustomerRepository.hasTimerNotElapsed() && !callCustomerRepository.isCustomerCallAttempted()

    fun clearTimer() = callCustomerRepository.clearTime()
}
