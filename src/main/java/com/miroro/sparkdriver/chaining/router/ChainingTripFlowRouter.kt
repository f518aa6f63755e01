/*
 * Decides which screen a driver should see next in a chained trip by reading the current trip,
 * then its current stop, then one of that stop's activities, and handing the result to the step
 * listener. Each lookup is an Rx Single from the interactor that goes through applySchedulers and
 * is registered with autoDispose, so onViewDestroyed can drop work still in flight. Control moves
 * from trip status to stop status to activity type to shopping statuses, and several branches end
 * in handleTripCompletion, which completes the trip and then sends the driver home. Navigation
 * calls use a safe call, so nextChainedTripStepListener must be set before handleTripStatus or
 * every decision is silently lost.
 */
package com.miroro.sparkdriver.chaining.router

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.miroro.sparkdriver.chaining.IChainingTripFlowRouterListener
import com.miroro.sparkdriver.chaining.OnNextChainedTripStepListener
import com.miroro.sparkdriver.chaining.repository.trip.interactor.CurrentChainTripInteractor
import com.miroro.sparkdriver.common.LifecycleDisposable
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.comms.CommsEvent
import com.miroro.sparkdriver.comms.CommsManager
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTrip
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripStatus
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.ActivityType
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopStatus
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.ShoppingStatus
import com.miroro.sparkdriver.data.model.common.StopNotFoundException
import com.miroro.sparkdriver.extensions.hasShopperTasks
import com.miroro.sparkdriver.extensions.hasAnyPendingStops
import com.miroro.sparkdriver.extensions.hasRejectedLocallyActivities
import com.miroro.sparkdriver.util.Schedulers
import com.miroro.sparkdriver.util.log.LoggerContract
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

class ChainingTripFlowRouter(
    override var schedulers: Schedulers,
    val chainingTripInteractor: CurrentChainTripInteractor,
    val logger: LoggerContract,
    private val featureFlagProvider: FeatureFlagProvider,
    private val commsManager: CommsManager
) : LifecycleDisposable {

    var chainingTripFlowRouterListener: IChainingTripFlowRouterListener? = null
    /**
     * Receives every navigation decision made here; when it is null the decision has no effect and
     * nothing is logged.
     */
    var nextChainedTripStepListener: OnNextChainedTripStepListener? = null

    /**
     * Collects the subscriptions passed to autoDispose so that the LifecycleDisposable contract
     * can clear them together.
     */
    override var compositeDisposable: CompositeDisposable? = CompositeDisposable()

    fun setupChainingTripFlowRouterListener(chainingTripFlowRouterListener: IChainingTripFlowRouterListener?) {
        this.chainingTripFlowRouterListener = chainingTripFlowRouterListener
    }

    /**
     * Starts the decision chain; if the trip cannot be fetched, the failure is only logged and no
     * navigation happens.
     */
    fun handleTripStatus() {
        autoDispose(chainingTripInteractor.getCurrentTrip()
            .applySchedulers()
            .subscribe(
                { chainTrip -> analyzeCurrentTrip(chainTrip) },
                { logger.printLog(TAG, "Current Trip fetch failed ${it.message}") }
            ))
    }

    private fun analyzeCurrentTrip(currentTrip: ChainTrip) {
        logger.printLog(TAG, "current trip status: ${currentTrip.status}")
        // Any status that maps to none of these four values, such as an unrecognised string, falls
        // to the else branch and sends the driver home.
        when (ChainTripStatus.getByValue(currentTrip.status)) {
            ChainTripStatus.CREATED,
            ChainTripStatus.ASSIGNED,
            ChainTripStatus.INPROGRESS -> {
                handleStopStatus(currentTrip)
            }
            ChainTripStatus.COMPLETE -> {
                handleTripCompletion()
            }
            else -> {
                logger.printLog(TAG, "Unknown trip status ${currentTrip.status}")
                nextChainedTripStepListener?.navigateToHome()
            }
        }
    }

    private fun handleStopStatus(currentTrip: ChainTrip) {
        autoDispose(chainingTripInteractor.getCurrentStop()
            .applySchedulers()
            .subscribe(
                { stopResponse -> analyzeStopStatus(currentTrip, stopResponse) },
                {
                    logger.printLog(TAG, "Current Stop fetch failed ${it.message}")
                    // Only a missing stop is recovered from, by checking the remaining stops or
                    // completing the trip; any other error is just logged and leaves the screen as
                    // it is.
                    if (it is StopNotFoundException) {
                        handleAnyPendingStopsOrTripCompletion(currentTrip)
                    }
                }
            ))
    }

    private fun analyzeStopStatus(
        currentTrip: ChainTrip,
        stop: Stop
    ) {
        logger.printLog(TAG, "current stop status: ${stop.status}")
        when (StopStatus.getByValue(stop.status)) {
            StopStatus.UNKNOWN,
            StopStatus.CREATED -> {
                // A CREATED or UNKNOWN stop with sequence number 1 goes to the arrival screen,
                // while the same status on stop 2 or later goes to the stop list.
                if (stop.seqNo == 1) {
                    nextChainedTripStepListener?.navigateToStopArrivalFragment(
                        currentTrip.tripId,
                        currentTrip.tripMetaData.displayId
                    )
                } else {
                    nextChainedTripStepListener?.navigateToStopListFragment()
                }
            }
            StopStatus.ENROUTE -> {
                nextChainedTripStepListener?.navigateToStopArrivalFragment(
                    currentTrip.tripId,
                    currentTrip.tripMetaData.displayId
                )
            }
            StopStatus.ARRIVED -> {
                handleActivityStatus(stop, currentTrip.tripId)
            }
            // A finished or cancelled current stop falls through to the same pending-stop check
            // that is used when no current stop exists.
            StopStatus.COMPLETED,
            StopStatus.CANCELLED -> {
                handleAnyPendingStopsOrTripCompletion(currentTrip)
            }
            StopStatus.REJECTED,
            StopStatus.REJECTED_LOCALLY -> {
                nextChainedTripStepListener?.navigateToStopListFragment()
            }
            else -> { }
        }
    }

    private fun handleActivityStatus(stop: Stop, tripId: String) {
        autoDispose(getActivityForAnalysis(stop, tripId)
            .applySchedulers()
            .subscribe(
                { activity ->
                    analyzeActivityType(stop, activity)
                },
                {
                    // Reached only after all three sources in getActivityForAnalysis have failed,
                    // so no screen is chosen.
                    logger.printErrorLog(
                        TAG,
                        it,
                        "Activity fetching for stop navigation failed. There are no available activities"
                    )
                })
        )
    }

    /**
     * Tries the current activity first, then the next pending activity, then the stop's last
     * activity. Each onErrorResumeNext fires only when everything before it has failed, so the
     * last-activity lookup also covers a failed pending-activity lookup.
     */
    fun getActivityForAnalysis(stop: Stop, tripId: String): Single<Activity> {
        return chainingTripInteractor.getCurrentActivity()
            // fall back to the next pending activity, then to the last activity of the stop
            .onErrorResumeNext { chainingTripInteractor.getNextPendingActivity(tripId, stop) }
            .onErrorResumeNext { chainingTripInteractor.getLastActivity(stop.stopId) }
    }

    private fun analyzeActivityType(stop: Stop, activity: Activity) {
        logger.printLog(TAG, "activity type: ${activity.type}")
        when (activity.type) {
            ActivityType.PICKUP -> {
                // Pickups with shopper tasks depend on the shopping state, and plain pickups go
                // straight to the checklist.
                if (stop.hasShopperTasks()) {
                    handleShoppingStatus(activity)
                } else {
                    nextChainedTripStepListener?.navigateToPickupChecklistFragment()
                }
            }
            ActivityType.DROPOFF,
            ActivityType.RETURN -> {
                nextChainedTripStepListener?.navigateToDropOffChecklist(stop.stopId)
            }
            else -> {
            }
        }
    }

    private fun handleShoppingStatus(activity: Activity) {
        // Task details that have no shoppingTaskDetails are dropped by mapNotNull, so this list
        // can be empty even when the activity has tasks.
        val shoppingStatuses = activity.taskDetailsList
            .mapNotNull { it.shoppingTaskDetails }
            .map { ShoppingStatus.getByValue(it.status) }

        logger.printLog(TAG, "ShoppingStatus: $shoppingStatuses")

        if (shoppingStatuses.isNotEmpty()) {
            // The first status that is NOT_STARTED, IN_PROGRESS or COMPLETED starts shopping; the
            // return leaves handleShoppingStatus itself, because forEach is inline.
            shoppingStatuses.forEach {
                if (it == ShoppingStatus.NOT_STARTED || it == ShoppingStatus.IN_PROGRESS
                    || it == ShoppingStatus.COMPLETED) {
                    nextChainedTripStepListener?.startShopping()
                    return
                }
            }
        }

        if (shoppingStatuses.isNotEmpty()) {
            // CANCELLED entries are skipped, and the first other status sends the driver to the
            // stop list. For example, [CANCELLED, X] goes to the stop list, while [CANCELLED,
            // CANCELLED] falls through to trip completion.
            shoppingStatuses.forEach {
                if (it == ShoppingStatus.CANCELLED) return@forEach
                else {
                    nextChainedTripStepListener?.navigateToStopListFragment()
                    return
                }
            }
        }

        // Reached only when there are no shopping statuses or every status is CANCELLED.
        handleTripCompletion()
    }

    private fun handleAnyPendingStopsOrTripCompletion(trip: ChainTrip) {
        // Stops rejected locally also keep the driver on the stop list, even when no stop is
        // pending.
        if (trip.hasAnyPendingStops() || trip.hasRejectedLocallyActivities()) {
            nextChainedTripStepListener?.navigateToStopListFragment()
        } else {
            handleTripCompletion()
        }
    }

    /**
     * doFinally runs on both success and error, so the driver is sent home even if completeTrip
     * fails. The comms event is sent only after a successful completion.
     */
    private fun handleTripCompletion() {
        autoDispose(
            chainingTripInteractor.completeTrip()
                .applySchedulers()
                .doFinally {
                    // we would always navigate to Home Screen on trip Complete
                    nextChainedTripStepListener?.navigateToHome()
                }
                .subscribe(
                    { sendCommsEvent(CommsEvent.TripCompleted) },
                    {
                        logger.printErrorLog(
                            TAG,
                            it,
                            "failed clearing current trip ${it.message}"
                        )
                    }
                )
        )
    }

    /**
     * Runs when a lifecycle this router observes reaches ON_DESTROY, and releases the tracked
     * subscriptions through the parent implementation.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onViewDestroyed() {
        super.onViewDestroyed()
    }

    private fun sendCommsEvent(event: CommsEvent) {
        // The TripCompleted event reaches the comms manager only while the third-party comms
        // feature flag is enabled.
        if (featureFlagProvider.isThirdPartyCommsEnabled) {
            commsManager.sendEvent(event)
        }
    }

    companion object {
        private const val TAG = "ChainingTripFlowRouter"
    }
}
